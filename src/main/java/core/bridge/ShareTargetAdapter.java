/*
 * Fills each chooser row with a ShareTarget's icon and label from the selector layout, reusing the
 * recycled row view whenever the list supplies one.
 */
package core.bridge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import vn.solnovo.baimoi2016.R;

public final class ShareTargetAdapter extends ArrayAdapter<ShareTarget> {
	/**
	 * The same list that is passed to the superclass, so rows read from the items the adapter
	 * holds.
	 */
	private ArrayList<ShareTarget> items;
	private LayoutInflater inflater;

	public ShareTargetAdapter(Context context, ArrayList<ShareTarget> apps) {
		super(context, R.layout.selector, apps);
		this.items = apps;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// Inflated without a parent, so the layout parameters on the selector layout's root
			// are not applied.
			view = inflater.inflate(R.layout.selector, null);
		}
		ShareTarget shareTarget = items.get(position);
		if (shareTarget != null) {
			((ImageView) view.findViewById(R.id.iv_icon)).setImageDrawable(shareTarget.icon);
			((TextView) view.findViewById(R.id.tv_name)).setText(shareTarget.label);
		} else {
			view = null;
		}
		return view;
	}
}
