/*
 * Activity class that adds nothing, taking all behavior from MainActivity.
 */
package vn.solnovo.baimoi2016;

import core.bridge.MainActivity;

public class Online extends MainActivity {
}
