/*
 * Callback with one method for each result shape: JSON array, boolean flag, login status and
 * string.
 */
package core.bridge;

import org.json.JSONArray;

public interface JsCallback
{
    void onArrayResult(JSONArray data);
    
    void onFlagResult(boolean status);
    
    void onLoginResult(boolean status);
    
    void onStringResult(String response);
}
