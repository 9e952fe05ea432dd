package com.zoho.invoice.handler.common;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Process-wide mutable settings, so every write is seen by all callers in the process.
 */
@StabilityInferred(parameters = 0)
public final class AppConstants {
    @NotNull
    public static final JSONObject accountProviders;
    public static boolean cacheEnabled = true;
    public static int defaultMode = 1;
    public static JSONObject featureFlags = null;
    public static boolean featureEnabled = false;
    public static int retryLimit = 25;
    public static boolean syncEnabled = true;
    @NotNull
    public static JSONObject pendingConfig;
    @NotNull
    public static String releaseDate = "31_May_2022";

    // Numbers the composables name: the folder icon's kind (4) and width fractions.
    public static final int FOUR = 4;
    public static final float POINT_EIGHT_FLOAT = 0.8f;
    public static final float POINT_NINE_FLOAT = 0.9f;

    // Devices at or below this SDK level (the oldest the app installs on, minSdkVersion 24) are
    // warned that support for them is ending.
    public static final int DEPRECATED_SDK_VERSION = 24;

    // English month names, January first: short ("Jan") and full ("January").
    @NotNull
    public static final String[] shortMonthNames =
            java.util.Arrays.copyOf(new java.text.DateFormatSymbols(java.util.Locale.ENGLISH).getShortMonths(), 12);
    @NotNull
    public static final String[] monthNames2 =
            java.util.Arrays.copyOf(new java.text.DateFormatSymbols(java.util.Locale.ENGLISH).getMonths(), 12);

    static {
        accountProviders = new JSONObject();
        try {
            // Every flag starts as the string "false" and not a boolean, so readers must compare
            // strings.
            AppConstants.featureFlags = new JSONObject().put("0", "false").put("1", "false").put("140", "false").put("111", "false")
                    .put("1019", "false").put("7000", "false").put("4000", "false");
            // All account providers are disabled until something changes these entries.
            accountProviders.put("canAddTokenIOAccount", false);
            accountProviders.put("canAddYodleeAccount", false);
            accountProviders.put("canAddPlaidAccount", false);
            AppConstants.pendingConfig = new JSONObject();
        } catch(org.json.JSONException e) {
            // JSONException can only come from put with bad values, so it is rethrown unchecked
            // and class loading fails.
            throw new RuntimeException(e);
        }
    }
}
