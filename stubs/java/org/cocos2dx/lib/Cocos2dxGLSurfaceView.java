// Stand-in for the cocos2d-x engine's GL view (an engine: not rebuilt): a focusable SurfaceView
// that listens to its own surface, with no renderer.
package org.cocos2dx.lib;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class Cocos2dxGLSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public static Cocos2dxGLSurfaceView mCocos2dxGLSurfaceView;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        mCocos2dxGLSurfaceView = this;
        setFocusable(true);
        setFocusableInTouchMode(true);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
