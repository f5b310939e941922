package core.bridge;

import org.json.JSONArray;

/**
 * Result callbacks with one method per kind of value.
 */
public interface JsCallback
{
    void onArrayResult(JSONArray p0);
    
    void onFlagResult(boolean p0);
    
    void onLoginResult(boolean p0);
    
    void onStringResult(String p0);
}
