// Stand-in for the billing SDK: no billing service is reached, and every order is answered unpaid.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	private static final int INIT_OK = 0;
	private static final int UNPAID = 401;

	private static Purchase instance;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public static String getReason(int code) {
		return "billing stand-in: code " + code + (code == UNPAID ? ", not paid" : "");
	}

	/**
	 * Both arguments are ignored; no app ID or key is kept.
	 */
	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, int count, String data,
			boolean flag, OnPurchaseListener listener) {
		listener.onBillingFinish(UNPAID, null);
	}
}
