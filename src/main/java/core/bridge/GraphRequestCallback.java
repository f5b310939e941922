/*
 * Adapts a Graph API response to a JsonCallback: a response error goes to onCancel, and otherwise
 * the JSON body goes to onJsonResult. Any exception thrown by either is printed and not rethrown.
 */
package core.bridge;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

final class GraphRequestCallback implements GraphRequest.Callback {
	final FacebookManager manager;
	final JsonCallback callback;

	GraphRequestCallback(FacebookManager fbManager, JsonCallback cb) {
		manager = fbManager;
		callback = cb;
	}

	@Override
	public final void onCompleted(GraphResponse response) {
		try {
			if (response.getError() != null) {
				callback.onCancel();
				return;
			}
			callback.onJsonResult(response.getJSONObject());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
