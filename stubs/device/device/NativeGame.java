// Stand-in for the native game (a game: not rebuilt). Under Robolectric it shadows NativeHelper's
// native methods and records each call, in order, for the start command to print and tests to read.
package device;

import core.global.util.NativeHelper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeHelper.class)
public class NativeGame {
    public static final List<String> calls = new ArrayList<String>();

    @Implementation
    protected static boolean onEditBoxEvent(int id, String text, String beforeCaret, int caret, int type) {
        calls.add("onEditBoxEvent " + id + " " + text + "|" + beforeCaret + "|" + caret + " type " + type);
        return true;
    }

    @Implementation
    protected static void nativePutData(int what, String param) {
        calls.add("nativePutData " + what + " " + param);
    }

    @Implementation
    protected static void nativePutData2(int what, int arg1, int arg2) {
        calls.add("nativePutData2 " + what + " " + arg1 + " " + arg2);
    }
}
