/*
 * Wraps a JSON config and reads interstitial and style settings from it. Several lookups first
 * look for a "globalStyleParams" object inside "globalStyle", a JSON string that is parsed on
 * every call, and fall back to top-level keys.
 */
package sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkConfig {

    public JSONObject config;

    public SdkConfig(JSONObject config){
        this.config = config;
    }

    public final String getInterstitialHtmlUrl(){
        String templateUrl = "";
        // A null config yields an empty string.
        if (config != null){
            JSONObject jsonObject = getGlobalStyleParams();
            // The style-params entry wins whenever that key exists; otherwise the top-level key is
            // used, and a missing key gives "".
            if (jsonObject != null && jsonObject.has("interstitialHTMLURL")){
                templateUrl =  jsonObject.optString("interstitialHTMLURL", "");
            } else {
                templateUrl = config.optString("interstitialHTMLURL", "");
            }
        }

        return templateUrl;
    }

    public final JSONObject getGlobalStyleParams(){
        JSONObject res = null;
        // Expects config to be non-null; both callers check for that before calling.
        if(config.has("globalStyle")){
            String gs = config.optString("globalStyle");
            JSONObject o;
            if(gs != null) {
                try {
                    // Malformed globalStyle text is caught and yields null instead of throwing.
                    o = new JSONObject(gs);
                    if (o.has("globalStyleParams")){
                        res = o.optJSONObject("globalStyleParams");
                    }
                } catch (JSONException e) {
                    res = null;
                }
            }
        }

        return res;
    }

    public final String getInterstitialValue(String valueName){
        if (config != null){
            // "DorlebexInterstitial" holds another JSON string that is parsed on each call. A
            // parse failure or a missing valueName returns null.
            String interstitialConfigStr = config.optString("DorlebexInterstitial");

            if (interstitialConfigStr != null){
                try {
                    JSONObject obj = new JSONObject(interstitialConfigStr);
                    return obj.optString(valueName, null);
                }
                catch (Exception e){
                }
            }
        }
        return null;
    }

    /**
     * Reads the style id; the value read is not used
     */
    public final void readStyleId(){
        if (config != null){
            JSONObject styleData = this.getGlobalStyleParams();
            if (styleData != null && styleData.has("style_id")){
                styleData.optInt("style_id", 0);
            } else{
                config.optInt("style", 0);
            }
        }
    }
    
}
