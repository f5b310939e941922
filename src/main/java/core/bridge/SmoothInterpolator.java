/*
 * Interpolator that returns its input unchanged, giving linear animation progress.
 */
package core.bridge;

import android.view.animation.Interpolator;

final class SmoothInterpolator implements Interpolator
{
    @Override
    public final float getInterpolation(float input)
    {
        return input;
    }
}
