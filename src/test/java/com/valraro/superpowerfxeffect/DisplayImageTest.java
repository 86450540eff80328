/*
 * Drives DisplayImage under Robolectric: each test clicks a view or feeds a callback, then reads
 * from the activity's shadow the Intent it started. One set-up activity per test instance is
 * shared by the helpers. They drain started activities or idle the main looper so that effects are
 * visible before asserting. Connectivity handling is checked through the static check field, and
 * exit handling through the back dialog's buttons.
 */
package com.valraro.superpowerfxeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DisplayImageTest {

	/**
	 * setup() runs the lifecycle through resume, so listeners and receivers registered there exist
	 * before any test acts; JUnit builds a new instance, and so a new activity, per test.
	 */
	private final ActivityController<DisplayImage> controller = Robolectric.buildActivity(DisplayImage.class).setup();
	private final DisplayImage activity = controller.get();
	private final ShadowActivity shadow = shadowOf(activity);

	/**
	 * Returns the next started Intent, or null if the click started nothing.
	 */
	private Intent click(int id) {
		activity.findViewById(id).performClick();
		return shadow.getNextStartedActivity();
	}

	@Test
	public void moreAppsOpensDeveloperPage() {
		Intent started = click(R.id.button1);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=exampledev&hl=en", started.getDataString());
	}

	@Test
	public void shareOffersStoreLink() {
		Intent chooser = click(R.id.share1);
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Share This App...!", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.opeslink.superpowerfx",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void galleryPickOpensMainActivity1WithUri() {
		activity.findViewById(R.id.button2).performClick();
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		assertEquals(1, pick.requestCode);
		// Queued starts are cleared so the cancelled result below can be shown to start nothing.
		shadow.clearNextStartedActivities();

		// A cancelled pick must start nothing, while the OK result carrying a Uri then opens
		// MainActivity1 with that Uri as its data.
		shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());

		Uri uri = Uri.parse("content://media/external/images/media/7");
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		Intent started = shadow.getNextStartedActivity();
		assertEquals(MainActivity1.class.getName(), started.getComponent().getClassName());
		assertEquals(uri, started.getData());
	}

	@Test
	public void request20HandsBitmapOnAsName() {
		Bitmap thumbnail = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		// Request code 20 is fed in directly without any started Intent; the "data" Bitmap must
		// come out as the same object under "name", which MainActivity1 reads when no Uri is set.
		activity.onActivityResult(20, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
		Intent started = shadow.getNextStartedActivity();
		assertEquals(MainActivity1.class.getName(), started.getComponent().getClassName());
		assertSame(thumbnail, started.getParcelableExtra("name"));
	}

	@Test
	public void connectivityBroadcastSetsCheck() {
		connectivity(true);
		// check is static, so it outlives activities and tests; a connected broadcast sets it to
		// 1, a disconnected one to 2.
		assertEquals(1, DisplayImage.check);
		connectivity(false);
		assertEquals(2, DisplayImage.check);

		// After destroy the receiver must no longer react, so a connected broadcast leaves check
		// at 2.
		controller.destroy();
		connectivity(true);
		assertEquals(2, DisplayImage.check);
	}

	private void connectivity(boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, connected,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
				.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
		// Broadcasts are delivered on the main looper, so it is idled before the caller reads
		// check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AlertDialog back(int button) {
		activity.onBackPressed();
		// Takes the most recent dialog, which must be the one this back press opened.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void backAsksBeforeExit() {
		// Negative dismisses and keeps the activity, neutral opens the app's own store page, and
		// positive finishes; the finishing press comes last because the later steps need a live
		// activity.
		assertFalse(back(DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertFalse(activity.isFinishing());

		back(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("https://play.google.com/store/apps/details?id=com.valraro.superpowerfxeffect",
				shadow.getNextStartedActivity().getDataString());

		back(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
