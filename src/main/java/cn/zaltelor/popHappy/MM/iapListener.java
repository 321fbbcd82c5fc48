/*
 * Receives the purchase SDK's callbacks for this game's activity and turns each billing result
 * into a pay result for the native game code. On billing finish it gathers the order fields from
 * the info map into a log string. It then calls popStar.returnNativeCallback with the product
 * index from popStar.getPaycode: 0 for the success codes, 1 otherwise. Query and unsubscribe
 * results are only printed.
 */
package cn.zaltelor.popHappy.MM;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class iapListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private popStar context;
	private IAPHandler iapHandler;

	public iapListener(Context context, IAPHandler iapHandler) {
		// The context must be a popStar, or this cast throws ClassCastException; onBillingFinish
		// needs it to read the current product index.
		this.context = (popStar) context;
		this.iapHandler = iapHandler;

	}

	// Called when initialization of the billing SDK finishes
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		iapHandler.obtainMessage(10000);
	}

	// Called when a purchase finishes
	public void onBillingFinish(int code, HashMap info) {
		Log.d(TAG, "billing finish, status code = " + code);

		iapHandler.obtainMessage(10001);

		String result = "";
		// 此处获得商品计费信息
		// Acquire billing (purchase) information.
		if (code == 810 || code == 102
				|| code == 104 || code == 1001) {
			// Codes 810, 102, 104 and 1001 count as success; a null info still reports success,
			// with an empty result string.
			if (null != info) {
				String value = (String) info.get("LeftDay");
				// Each field is appended only when present and not blank, so for LeftDay "30" and
				// Paycode "P1" the result is "30,Paycode:P1".
				if (null != value && value.trim().length() != 0) {
					result += value;
				}
				value = (String) info.get("OrderId");
				if (null != value && value.trim().length() != 0) {
					result += ",OrderID \u951b\ufffd " + value;
				}
				value = (String) info.get("Paycode");
				if (null != value && value.trim().length() != 0) {
					result += ",Paycode:" + value;
				}
				value = (String) info.get("TradeID");
				if (null != value && value.trim().length() != 0) {
					result += ",tradeID:" + value;
				}
				value = (String) info.get("OrderType");
				if (null != value && value.trim().length() != 0) {
					result += ",ORDERTYPE:" + value;
				}
			}

			// The event name is the decimal product index from the last startPay, so index 3
			// reports "3" with code 0.
			popStar.returnNativeCallback(String.valueOf(this.context
					.getPaycode()), 0);

		} else {
			// Every other code reports 1 and appends the SDK's reason text.
			popStar.returnNativeCallback(String.valueOf(this.context
					.getPaycode()), 1);
			result += Purchase.getReason(code);

		}
		System.out.println(result);

	}

	private static native void returnStrPayResult(String eventName,
			int resultCode
	);

	// Called when a license query finishes
	public void onQueryFinish(int code, HashMap info) {
		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);
		String result = "";
		// 此处获得包月计费是否还在有效期内
		// Acquire billing (purchase) information.
		if (code != 101) {
			result += Purchase.getReason(code);
		} else {
			// Only code 101 reads the map, and this branch expects info to be non-null; TradeID
			// and OrderType are not collected here.
			String value = (String) info.get("LeftDay");
			if (null != value && value.trim().length() != 0) {
				result += value;
			}
			value = (String) info.get("OrderId");
			if (null != value && value.trim().length() != 0) {
				result += ",OrderID \u951b\ufffd " + value;
			}
			value = (String) info.get("Paycode");
			if (null != value && value.trim().length() != 0) {
				result += ",Paycode:" + value;
			}
		}
		System.out.println(result);

	}

	// Called when an unsubscribe request finishes
	public void onUnsubscribeFinish(int code) {
		String result = "" + Purchase.getReason(code);
		System.out.println(result);
	}

	/**
	 * The four apply and download hooks take no action.
	 */
	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

}
