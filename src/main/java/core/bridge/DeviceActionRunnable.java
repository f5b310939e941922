/*
 * Posted by NativeBridge.dispatchIntAction to run a device action with two int arguments on the UI
 * thread; any exception is printed.
 */
package core.bridge;

import android.os.Vibrator;

final class DeviceActionRunnable implements Runnable
{
    final int actionCode;
    final int arg1;
    final int arg2;
    
    DeviceActionRunnable(final int actionCode, final int arg1, final int arg2) {
        this.actionCode = actionCode;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
    
    @Override
    public final void run() {
        try {
            switch (this.actionCode) {
                // Code 36 vibrates for arg1 milliseconds, widened to long; arg2 is unused.
                case 36:
                    ((Vibrator)MainActivity.instance.getSystemService("vibrator")).vibrate(this.arg1);
                    break;
                case 35:
                    // Nonzero means true, so (1, 0) passes true and false.
                    MainActivity.instance.setLandscape(this.arg1 != 0, this.arg2 != 0);
                    break;
                default:
                    break;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
