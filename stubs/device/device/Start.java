// The start command's runner (the device and the game's calls; not a test): starts Online under
// Robolectric, makes action 25 (the game is loaded), then each call given on the command line
// (separated by " ; "), printing what each made happen. Calls that name 25 themselves choose when
// the game is loaded.
package device;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.setProperty("device.calls", String.join(" ; ", args));
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Device device = Device.start();
        System.out.println("started " + device.activity.getClass().getName());
        String calls = System.getProperty("device.calls", "");
        for (String call : ((" ; " + calls + " ; ").contains(" ; 25 ; ") ? calls : "25 ; " + calls).split(" ; ")) {
            if (!call.trim().isEmpty()) {
                System.out.println("> " + call.trim());
                String report = device.call(call.trim());
                System.out.println(report.isEmpty() ? "  (nothing)" : "  " + report.replace("\n", "\n  "));
            }
        }
    }
}
