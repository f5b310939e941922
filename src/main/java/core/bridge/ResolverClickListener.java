/*
 * Launches the share target picked in a chooser dialog, chosen by the clicked position, using the
 * crop request code; a launch failure is printed and not rethrown.
 */
package core.bridge;

import android.content.DialogInterface;

import java.util.ArrayList;

final class ResolverClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	final ArrayList targets;

	ResolverClickListener(MainActivity activity, ArrayList targets) {
		this.activity = activity;
		this.targets = targets;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			activity.startActivityForResult(((ShareTarget) targets.get(which)).intent, MainActivity.REQUEST_CROP);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
