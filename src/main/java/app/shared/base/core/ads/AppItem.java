/*
 * Mutable holder for one promoted app: its name, logo link and app link. Setters let the config be
 * filled field by field, as the tests do.
 */
package app.shared.base.core.ads;

/**
 * One promoted app from the splash config.
 */
public class AppItem {
    private String appName, logoLink, appLink;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLogoLink() {
        return logoLink;
    }

    public void setLogoLink(String logoLink) {
        this.logoLink = logoLink;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}
