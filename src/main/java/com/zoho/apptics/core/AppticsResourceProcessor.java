/*
 * Supplies the Apptics configuration as fixed strings: app, project and sender identifiers, a
 * public key and secret, per-build app ids, numeric and boolean settings, and the service base
 * URL. Every value is a constant, so nothing here reads resources or build state at run time.
 */
package com.zoho.apptics.core;

public class AppticsResourceProcessor implements AppticsDataProcessor {
    @Override
    public String getAppId() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getAppSecret() {
        return "YOUR_APP_SECRET";
    }

    @Override
    public String getProjectId(){
        return "YOUR_PROJECT_ID";
    }

    @Override
    public String getSenderId(){
        return "YOUR_SENDER_ID";
    }

    @Override
    public String getPublicKey() {
        return "YOUR_PUBLIC_KEY";
    }

    @Override
    public String getDebugAppId() {
        return "YOUR_DEBUG_APP_ID";
    }

    @Override
    public String getBetaAppId() {
        return "YOUR_BETA_APP_ID";
    }

    @Override
    public String getStagingAppId() {
        return "YOUR_STAGING_APP_ID";
    }

    /**
     * Boolean and numeric settings are returned as text ("false", "1", "4"), matching the
     * string-typed methods of AppticsDataProcessor.
     */
    @Override
    public String isLoggingEnabled() {
        return "false";
    }

    @Override
    public String getSamplingRate() {
        return "1";
    }

    /**
     * Returned as-is; no unit or scaling is applied in this class.
     */
    @Override
    public String getFlushInterval() {
        return "5864";
    }

    @Override
    public String getMaxRetries() {
        return "1";
    }

    @Override
    public String getLogLevel() {
        return "4";
    }

    @Override
    public String getBaseUrl() {
        return "https://apptics.zoho.in";
    }

    @Override
    public String getReleaseAppId() {
        return "YOUR_RELEASE_APP_ID";
    }

    public String getAppPackageName() {
        return "com.zoho.zsm";
    }

    public String isCrashReportingEnabled() {
        return "true";
    }

    public String getSchemaVersion() {
        return "1";
    }
}
