/*
 * Label, launch intent and icon of one entry in a chooser list.
 */
package core.bridge;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public final class ShareTarget {
	public CharSequence label;
	public Intent intent;
	public Drawable icon;
}
