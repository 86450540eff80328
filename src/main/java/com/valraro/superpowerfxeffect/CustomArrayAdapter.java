/*
 * Shows one image per row in a list: each row is inflated from custom_data_view, its ImageView is
 * cached in a Holder stored as the row's tag, and the row background is set from the drawable
 * table by position. The string values passed in only set the row count, because getView never
 * reads them.
 */
package com.valraro.superpowerfxeffect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

public class CustomArrayAdapter extends ArrayAdapter<String> {

	/**
	 * Row N shows drawableIds[N], so the values array passed in should have at most as many entries as
	 * this one (80).
	 */
	Integer[] drawableIds = { R.drawable.zombi1,R.drawable.zombi2,R.drawable.zombi3,R.drawable.zombi4,R.drawable.zombi5,
			R.drawable.zombi6,R.drawable.zombi7,R.drawable.zombi8,R.drawable.zombi9,R.drawable.zombi10,
			R.drawable.zombi11,R.drawable.zombi12,R.drawable.zombi13,R.drawable.zombi14,R.drawable.zombi15,
			R.drawable.zombi16,R.drawable.zombi17,R.drawable.zombi18,R.drawable.zombi19,R.drawable.zombi20,
			R.drawable.zombi21,R.drawable.zombi22,R.drawable.zombi23,R.drawable.zombi24,R.drawable.zombi25,
			R.drawable.zombi26,R.drawable.zombi27,R.drawable.zombi28,R.drawable.zombi29,R.drawable.zombi30,
			R.drawable.zombi31,R.drawable.zombi32,R.drawable.zombi33, R.drawable.zombi34,R.drawable.zombi35,
			R.drawable.zombi36,R.drawable.zombi37,R.drawable.zombi38,R.drawable.zombi39,R.drawable.zombi40,
			R.drawable.zombi41,R.drawable.zombi42,R.drawable.zombi43,R.drawable.zombi44,R.drawable.zombi45,
			R.drawable.zombi46,R.drawable.zombi47,R.drawable.zombi48,R.drawable.zombi49,R.drawable.zombi50,
			R.drawable.zombi51,R.drawable.zombi52,R.drawable.zombi53,R.drawable.zombi54,R.drawable.zombi55,
			R.drawable.zombi56,R.drawable.zombi57,R.drawable.zombi58,R.drawable.zombi59,R.drawable.zombi60,
			R.drawable.zombi61,R.drawable.zombi62,R.drawable.zombi63,R.drawable.zombi64,R.drawable.zombi65,
			R.drawable.zombi66,R.drawable.zombi67,R.drawable.zombi68,R.drawable.zombi69,R.drawable.zombi70,
			R.drawable.zombi71,R.drawable.zombi72,R.drawable.zombi73,R.drawable.zombi74,R.drawable.zombi75,
			R.drawable.zombi76,R.drawable.zombi77,R.drawable.zombi78,R.drawable.zombi79,R.drawable.zombi80
			
	};
	/**
	 * Got once in the constructor from the context's system service and reused for every newly
	 * inflated row.
	 */
	private LayoutInflater mInflater;

	public CustomArrayAdapter(Context context, String[] values) {
		// The superclass keeps the values array, so getCount equals its length, but rows are built
		// only by the getView override below.
		super(context, R.layout.custom_data_view, values);
		mInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * Stored in each row's tag so findViewById runs only when a row is first inflated, not when it
	 * is recycled.
	 */
	private static class Holder {
		public ImageView imageView;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A null convertView means no recycled row is available; otherwise the row was built by an
		// earlier call and already carries a Holder, so its tag can be cast back.
		if (convertView == null) {
			// Passing parent with attachToRoot false applies the XML layout params while leaving
			// attachment to the list itself.
			convertView = mInflater.inflate(R.layout.custom_data_view, parent,
					false);
			holder = new Holder();

			holder.imageView = convertView
					.findViewById(R.id.textView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Set on every call, recycled or not, because a reused row still shows its previous image;
		// for example a row first built for position 0 and reused for position 12 switches to
		// zombi13.
		holder.imageView.setBackgroundResource(drawableIds[position]);

		return convertView;
	}

	
}
