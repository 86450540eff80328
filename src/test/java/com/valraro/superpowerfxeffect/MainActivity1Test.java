/*
 * Checks MainActivity1 for both ways it receives a picture and checks CustomArrayAdapter's row
 * views. Each test builds a fresh activity through start, which runs the full set-up lifecycle
 * with the given Intent, and then reads views by id.
 */
package com.valraro.superpowerfxeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {

	private MainActivity1 start(Intent intent) {
		return Robolectric.buildActivity(MainActivity1.class, intent).setup().get();
	}

	@Test
	public void showsPickedUriAndListsEveryEffect() throws Exception {
		// A real PNG on disk lets setImageURI decode it, so a 3 by 2 drawable proves the Uri
		// branch was taken.
		File png = File.createTempFile("picked", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		MainActivity1 activity = start(new Intent().setData(Uri.fromFile(png)));
		Drawable photo = ((ImageView) activity.findViewById(R.id.photo)).getDrawable();
		assertEquals(3, photo.getIntrinsicWidth());
		assertEquals(2, photo.getIntrinsicHeight());
		// Expects 80 rows, one for each slot of the String[80] given to the adapter.
		assertEquals(80, ((ListView) activity.findViewById(R.id.effects)).getCount());
	}

	@Test
	public void showsBitmapAndLaysTappedEffectOverIt() {
		Bitmap thumbnail = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		MainActivity1 activity = start(new Intent().putExtra("name", thumbnail));
		assertSame(thumbnail, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.photo)).getDrawable()).getBitmap());

		ListView effects = (ListView) activity.findViewById(R.id.effects);
		// Position 4 must map to zombi5, so the drawable ids are expected to begin at zombi1.
		effects.performItemClick(null, 4, 4);
		ImageView effect = (ImageView) activity.findViewById(R.id.effect);
		assertSame(activity.getDrawable(R.drawable.zombi5).getConstantState(), effect.getDrawable().getConstantState());
	}

	@Test
	public void adapterRowShowsItsEffectAndRecycles() {
		MainActivity1 activity = start(new Intent());
		// Builds its own adapter: the activity supplies the Context and its list serves as the
		// parent.
		CustomArrayAdapter adapter = new CustomArrayAdapter(activity, new String[80]);
		ListView parent = (ListView) activity.findViewById(R.id.effects);
		View row = adapter.getView(3, null, parent);
		assertSame(activity.getDrawable(adapter.drawableIds[3]).getConstantState(), row.findViewById(R.id.textView).getBackground().getConstantState());
		// Passing the row back as convertView must return that same view, with its background
		// rebound to position 79's drawable, zombi80.
		assertSame(row, adapter.getView(79, row, parent));
		assertSame(activity.getDrawable(R.drawable.zombi80).getConstantState(), row.findViewById(R.id.textView).getBackground().getConstantState());
	}
}
