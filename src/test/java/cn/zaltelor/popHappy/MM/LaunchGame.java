/*
 * Starts whichever activity the manifest names as launcher and drives it through create, start and
 * resume under Robolectric. It prints the activity's class and title, then places one order
 * through popStar.startPay. Finally it idles the main looper, so anything the order posts runs
 * before the test returns.
 */
package cn.zaltelor.popHappy.MM;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The start: launches the manifest's launcher activity as Android would, then asks for one item as the game does.
@RunWith(RobolectricTestRunner.class)
public class LaunchGame {
	@Test
	public void launch() throws Exception {
		ShadowLog.stream = System.out;
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity game = Robolectric.buildActivity(launcher, intent).setup().get();
		System.out.println("launched " + launcher.getName() + ", title: " + game.getTitle());
		// The item comes from the system property item, so -Ditem=5 gives 5; unset or not a number
		// gives 3.
		int item = Integer.getInteger("item", 3);
		System.out.println("startPay(" + item + ")");
		popStar.startPay(item);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
