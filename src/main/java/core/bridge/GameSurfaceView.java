/*
 * Cocos2d-x GL surface that runs any crop action the activity has deferred once its surface is
 * created.
 */
package core.bridge;

import android.content.Context;
import android.view.SurfaceHolder;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

final class GameSurfaceView extends Cocos2dxGLSurfaceView {
	final MainActivity activity;

	GameSurfaceView(MainActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void surfaceCreated(SurfaceHolder surfaceHolder) {
		super.surfaceCreated(surfaceHolder);
		// This runs after the superclass has set up the surface;
		// MainActivity.finishPendingCropAction is called right after the action has run.
		if (activity.pendingCropAction != null) {
			activity.pendingCropAction.run();
			MainActivity.finishPendingCropAction(activity);
		}
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		super.surfaceDestroyed(surfaceHolder);
	}
}
