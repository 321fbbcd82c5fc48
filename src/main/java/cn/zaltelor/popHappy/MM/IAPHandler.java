/*
 * Binds a Handler to the activity's main looper, so its messages run on that thread.
 */
package cn.zaltelor.popHappy.MM;

import android.app.Activity;
import android.os.Handler;

// Handler for the billing listener's messages, on the activity's main thread
public class IAPHandler extends Handler {
	public IAPHandler(Activity activity) {
		super(activity.getMainLooper());
	}
}
