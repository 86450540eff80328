/*
 * Fills the screen from the layout, picks the photo source by whether the Intent carries data, and
 * binds a list whose row positions index straight into the adapter's drawable ids.
 */
package com.valraro.superpowerfxeffect;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Shows the image handed on by DisplayImage (a Uri as the Intent's data, or a Bitmap under "name")
 * and lists the effects; a tapped effect is laid over the image.
 */
public class MainActivity1 extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1);
		ImageView photo = findViewById(R.id.photo);
		final ImageView effect = findViewById(R.id.effect);
		ListView effects = findViewById(R.id.effects);

		// A Uri takes priority, and the "name" extra is read only when the Intent has no data, so
		// an Intent with neither still takes the Bitmap branch.
		if (getIntent().getData() != null)
		{
			photo.setImageURI(getIntent().getData());
		}
		else
		{
			photo.setImageBitmap(getIntent().getParcelableExtra("name"));
		}

		// One value a row, as many as the adapter has effects.
		final CustomArrayAdapter adapter = new CustomArrayAdapter(this, new String[80]);
		effects.setAdapter(adapter);
		effects.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The clicked position is used directly as an index into drawableIds, so tapping
				// row 4 shows zombi5, as MainActivity1Test checks.
				effect.setImageResource(adapter.drawableIds[position]);
			}
		});
	}
}
