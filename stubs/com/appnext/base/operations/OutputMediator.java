// Working replacement for the Appnext SDK's operation runner (not served here): runs an operation
// by recording its time under "<key>_lastupdate", the value OperationService throttles on.
package com.appnext.base.operations;

import android.os.Bundle;
import android.util.Log;

import com.appnext.base.data.model.ConfigDataModel;
import com.appnext.base.util.SettingsStore;

public class OutputMediator {
    private static final OutputMediator instance = new OutputMediator();

    public static OutputMediator getInstance() {
        return instance;
    }

    public void runOperation(String operation, ConfigDataModel config, Bundle params) {
        SettingsStore.getInstance().putLong(config.getKey() + "_lastupdate", System.currentTimeMillis());
        Log.d("OutputMediator", "ran " + operation);
    }
}
