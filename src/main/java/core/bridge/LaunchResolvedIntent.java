/*
 * Starts the first activity that resolves an intent. It copies the intent and pins the copy to
 * that activity's package and class name, using the crop request code.
 */
package core.bridge;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

final class LaunchResolvedIntent implements Runnable {
	final MainActivity activity;
	final Intent intent;
	final List resolveInfos;

	LaunchResolvedIntent(MainActivity activity, Intent intent, List resolveInfos) {
		this.activity = activity;
		this.intent = intent;
		this.resolveInfos = resolveInfos;
	}

	@Override
	public final void run() {
		Runtime.getRuntime().gc();
		// The copy leaves the stored intent unchanged.
		Intent resolvedIntent = new Intent(intent);
		// Only the first entry is used, so the list must not be empty.
		ResolveInfo chosenInfo = (ResolveInfo) resolveInfos.get(0);
		ComponentName componentName = new ComponentName(chosenInfo.activityInfo.packageName, chosenInfo.activityInfo.name);
		resolvedIntent.setComponent(componentName);
		// The request code is shared with ResolverClickListener, so both paths report through one
		// result branch.
		activity.startActivityForResult(resolvedIntent, MainActivity.REQUEST_CROP);
	}
}
