/*
 * Tests popStar against the stub engine and SDKs. Launch must make the stub GL view, found through
 * its static instance, the first child of the content view, with a chooser of 16 depth and 8
 * stencil bits, and billing init must log under IAPListener. Pause and resume must reach
 * MobileAgent in that order, and FinishGame must exit with status 0.
 */
package cn.zaltelor.popHappy.MM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.security.Permission;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class popStarTest {
	@Test
	public void launchShowsGlViewAndInitsBilling() {
		popStar game = Robolectric.buildActivity(popStar.class).setup().get();
		assertEquals("popHappy", game.getTitle().toString());
		ViewGroup content = game.findViewById(android.R.id.content);
		Cocos2dxGLSurfaceView view = Cocos2dxGLSurfaceView.getInstance();
		assertSame(view, content.getChildAt(0));
		// Reads GLSurfaceView's private chooser fields by reflection, so the test depends on those
		// field names.
		Object chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
		assertEquals(16, (int) ReflectionHelpers.getField(chooser, "mDepthSize"));
		assertEquals(8, (int) ReflectionHelpers.getField(chooser, "mStencilSize"));
		assertTrue(ShadowLog.getLogsForTag("IAPListener").get(0).msg.startsWith("Init finish"));
	}

	@Test
	public void pauseAndResumeAreReported() {
		ActivityController<popStar> controller = Robolectric.buildActivity(popStar.class).setup();
		// Clears the launch logs, so index 0 is the pause report.
		ShadowLog.clear();
		controller.pause().resume();
		String name = popStar.class.getName();
		assertEquals("onPause " + name, ShadowLog.getLogsForTag("MobileAgent").get(0).msg);
		assertEquals("onResume " + name, ShadowLog.getLogsForTag("MobileAgent").get(1).msg);
	}

	@Test
	public void finishGameExitsWithZero() {
		// Starts at -1, so the assertion fails if System.exit is never reached.
		int[] status = { -1 };
		// checkExit records the code and throws, so the JVM keeps running; the empty
		// checkPermission lets every other check pass, including the later reset to null.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			popStar.FinishGame();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
	}
}
