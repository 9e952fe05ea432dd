// Stand-in for the analytics SDK's configuration source (com.zoho.apptics, not to be had): what
// an app hands the SDK about itself, every value as a string. The stand-in SDK sends nothing, so
// it reads none of them.
package com.zoho.apptics.core;

public interface AppticsDataProcessor {
    String getAppId();

    String getAppSecret();

    String getProjectId();

    String getSenderId();

    String getPublicKey();

    String getDebugAppId();

    String getBetaAppId();

    String getStagingAppId();

    String isLoggingEnabled();

    String getSamplingRate();

    String getFlushInterval();

    String getMaxRetries();

    String getLogLevel();

    String getBaseUrl();

    String getReleaseAppId();

    String getAppPackageName();

    String isCrashReportingEnabled();

    String getSchemaVersion();
}
