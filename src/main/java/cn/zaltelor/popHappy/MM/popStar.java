/*
 * Runs the Cocos2d-x game activity and links native game code to the purchase SDK. onCreate builds
 * the listener, the main-thread handler and the Purchase singleton, then calls setAppInfo before
 * init. The static startPay stores a product index in buttonTag and posts message 1, and the
 * handler turns that index into an order. Results come back through returnNativeCallback, which
 * queues the native returnStrPayResult on the GL thread.
 */
package cn.zaltelor.popHappy.MM;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class popStar extends Cocos2dxActivity {
	private Context context;
	private iapListener mListener;
	private static final String APPID = "";
	private static final String APPKEY = "";// 游戏密钥

	private static final String LEASE_PAYCODE = ""; // 查询包月是否有效
	public static Purchase purchase;

	static {
		System.loadLibrary("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(getResources().getString(R.string.app_name) + "" + "" + "");
		// Create an instance of IAPListener
		this.context = this;
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new iapListener(this, iapHandler);

		// Create an instance of Purchase with the method getInstance
		purchase = Purchase.getInstance();

		// This Handler binds to the thread running onCreate, so orders run on the main thread even
		// when startPay is called from the game thread.
		handle = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// Thirteen entries are indexed by buttonTag; an index outside 0 to 12 throws
					// inside handleMessage.
					String[] arr = { "", "", "", "", "",
							"", "", "", "", "", "",
							"", "" }; // 产品列表
					String sWaresid = String.format("",
							arr[buttonTag]);
					// The order's extra data is the current time passed through the formatter.
					String szData = makeCpParam();
					// Quantity is 1, and the result arrives in the listener's onBillingFinish.
					purchase.order(context, sWaresid, 1, szData, false,
							mListener);
					break;
				case 2:
					break;
				case 3:
					break;
				}
			}
		};
		// This must be set up before you call init.
		try {
			// Execute setAppInfo with your Game ID and Game Key
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// Execute init.
		try {
			// Init results arrive in onInitFinish; exceptions are only printed.
			purchase.init(context, mListener);

		} catch (Exception e) {
			// Process all exceptions here.
			e.printStackTrace();
		}

	}

	private String makeCpParam() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("");
		return formatter.format(currentTime);
	}

	public static Handler handle;
	static int buttonTag;

	static public void startPay(int i) {
		try {
			// Before onCreate has run, handle is null; the exception is caught and printed, and no
			// order is placed.
			Message message = handle.obtainMessage();
			message.what = 1;
			message.arg1 = i;
			// The handler reads buttonTag, not arg1, so two quick calls both order the later
			// index.
			buttonTag = i;
			handle.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// popStar should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	private void initShow(String msg) {
		Toast.makeText(context, "" + msg, Toast.LENGTH_LONG).show();
	}

	public static native void returnStrPayResult(String eventName,
			int resultCode
	);

	static String m_lev;
	static int m_resultCode;

	static public void returnNativeCallback(String lev, int resultCode) {

		// Both values sit in static fields until the queued task runs, so two calls before it runs
		// both report the latest pair.
		m_lev = lev;
		m_resultCode = resultCode;
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

			@Override
			public void run() {

				popStar.returnStrPayResult(m_lev, m_resultCode);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public int getPaycode() {
		return popStar.buttonTag;
	}

	public static void FinishGame() {
		// Ends the process at once, without the activity's normal shutdown.
		System.exit(0);
	}

	protected void onPause() {
		super.onPause();
		// Pairs with MobileAgent.onResume in onResume.
		MobileAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);
	}
}
