/*
 * Tests iapListener through the instance that a launched popStar keeps in its mListener field,
 * capturing System.out to check what the callbacks print. pay calls the static startPay and idles
 * the main looper, so the stub's answer reaches the game's static fields m_lev and m_resultCode
 * before any assertion.
 */
package cn.zaltelor.popHappy.MM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class iapListenerTest {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private iapListener listener;

	@Before
	public void launch() {
		popStar game = Robolectric.buildActivity(popStar.class).setup().get();
		listener = ReflectionHelpers.getField(game, "mListener");
		// Redirected only after launch, so output from init is not in the buffer; autoflush makes
		// each println readable at once.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void restoreOut() {
		System.setOut(stdout);
	}

	private void pay(int item) {
		popStar.startPay(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidOrderHandsItemAndOneToGame() {
		// The stub answers every order with code 401, and the game is expected to report that as
		// result 1 with the item as a string; the second order overwrites both fields.
		pay(2);
		assertEquals("2", popStar.m_lev);
		assertEquals(1, popStar.m_resultCode);
		pay(5);
		assertEquals("5", popStar.m_lev);
		assertEquals(1, popStar.m_resultCode);
		assertTrue(printed.toString().contains("not paid"));
	}

	@Test
	public void paidOrderHandsItemAndZeroAndLeavesBlankOut() {
		// The callback below carries no item, so m_lev must still read 4 from this order.
		pay(4);
		// Drops the unpaid message printed by the stub's answer to the order.
		printed.reset();
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("OrderId", "A1");
		info.put("Paycode", "30000");
		// A blank TradeID is expected to be left out of the output.
		info.put("TradeID", " ");
		listener.onBillingFinish(102, info);
		assertEquals("4", popStar.m_lev);
		assertEquals(0, popStar.m_resultCode);
		assertTrue(printed.toString().contains(" A1,Paycode:30000"));
		assertFalse(printed.toString().contains("tradeID"));
	}

	@Test
	public void queryAndUnsubscribePrintDetailsOrReason() {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("LeftDay", "30");
		info.put("Paycode", "30000");
		listener.onQueryFinish(101, info);
		assertEquals("30,Paycode:30000", printed.toString().trim());
		printed.reset();
		// Null info with a code other than 101 must print only the reason.
		listener.onQueryFinish(200, null);
		listener.onUnsubscribeFinish(300);
		assertEquals(Purchase.getReason(200) + System.lineSeparator() + Purchase.getReason(300),
				printed.toString().trim());
	}
}
