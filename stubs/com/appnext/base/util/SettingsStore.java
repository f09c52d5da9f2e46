// Working replacement for the Appnext SDK's settings store (not served here): SharedPreferences,
// with only the members that OperationService and OutputMediator call.
package com.appnext.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    private static final SettingsStore instance = new SettingsStore();
    private SharedPreferences preferences;

    public static SettingsStore getInstance() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("appnext_settings", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
