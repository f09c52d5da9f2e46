// Working replacement for the Appnext SDK's config parser (not served here): a JSON object with
// "key" and optional "service_type" and "cycle_type"; null when absent or unparseable.
package com.appnext.base.util;

import com.appnext.base.data.model.ConfigDataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigHelper {
    private static final ConfigHelper instance = new ConfigHelper();

    public static ConfigHelper getInstance() {
        return instance;
    }

    public ConfigDataModel parseConfig(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject config = new JSONObject(json);
            return new ConfigDataModel(config.getString("key"),
                    config.optString("service_type", null), config.optString("cycle_type", null));
        } catch (JSONException e) {
            return null;
        }
    }
}
