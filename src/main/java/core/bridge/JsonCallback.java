/*
 * Callback that receives either a JSON object result or a cancellation.
 */
package core.bridge;

import org.json.JSONObject;

interface JsonCallback
{
    void onCancel();
    
    void onJsonResult(JSONObject data);
}
