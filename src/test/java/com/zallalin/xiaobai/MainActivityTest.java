/*
 * Robolectric tests that start whatever activity the package manager reports as this package's
 * launcher, then check what it does. They cover the notice and agree views, the toast-launch
 * counter kept in shared preferences, the hand-off after agreement, and an empty test screen.
 * Views are found by child index, so the layout order matters.
 */
package com.zallalin.xiaobai;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Resolves the launcher class from the launch intent and runs it through setup, so onCreate
	 * effects are complete before anything is asserted.
	 */
	private Activity launch() throws Exception {
		Intent intent = getApplication().getPackageManager().getLaunchIntentForPackage("com.zallalin.xiaobai");
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private TextView child(Activity activity, int index) {
		return (TextView) ((ViewGroup) shadowOf(activity).getContentView()).getChildAt(index);
	}

	/**
	 * Reads the "xiaobai" preferences; -1 means the key was never written.
	 */
	private int stored(String key) {
		return getApplication().getSharedPreferences("xiaobai", 0).getInt(key, -1);
	}

	@Test
	public void noticeStaysAndOpensAuthorPage() throws Exception {
		Activity activity = launch();
		assertEquals(new Notice().xiaobai(), child(activity, 0).getText());
		assertEquals("同意", child(activity, 1).getText());
		assertFalse(activity.isFinishing());
		child(activity, 0).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://weibo.example/user", intent.getDataString());
	}

	@Test
	public void firstFiveLaunchesToast() throws Exception {
		// num runs from 4 down to -1 over six launches. The toast count goes 1 to 5 and then stays
		// at 5, while the stored num goes 4 to 0 and then stays at 0.
		for (int num = 4; num >= -1; num--) {
			launch();
			assertEquals(Math.min(5, 5 - num), ShadowToast.shownToastCount());
			assertEquals(Math.max(0, num), stored("num"));
		}
		assertEquals(new Notice().xiaobai(), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void agreeHandsOverAndIsRemembered() throws Exception {
		Activity activity = launch();
		child(activity, 1).performClick();
		assertEquals(0, stored("test"));
		// On the first pass this checks the activity that agreed; on the second it checks a fresh
		// launch, which must also forward at once because the stored 0 is remembered.
		for (int i = 0; i < 2; i++, activity = launch()) {
			assertTrue(activity.isFinishing());
			assertEquals(com.watcher.app.MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void testScreenIsEmpty() {
		// Expects com.zallalin.xiaobai.Test to set no content view.
		assertNull(shadowOf(Robolectric.buildActivity(com.zallalin.xiaobai.Test.class).setup().get()).getContentView());
	}
}
