/*
 * Runnable that, when run, hands its string to native code under the PENDING_RESULT key.
 */
package core.bridge;

import core.global.util.NativeHelper;

final class PutDataTask implements Runnable {
	final MainActivity activity;
	final String data;

	PutDataTask(MainActivity activity, String data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final void run() {
		NativeHelper.putData(NativeKeys.PENDING_RESULT, data);
	}
}
