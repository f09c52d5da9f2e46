// Working replacement for the Appnext SDK's operation config (not served here).
package com.appnext.base.data.model;

/**
 * Immutable key, service type and cycle type of one config.
 */
public class ConfigDataModel {
    private final String key;
    private final String serviceType;
    private final String cycleType;

    public ConfigDataModel(String key, String serviceType, String cycleType) {
        this.key = key;
        this.serviceType = serviceType;
        this.cycleType = cycleType;
    }

    public String getKey() {
        return key;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getCycleType() {
        return cycleType;
    }
}
