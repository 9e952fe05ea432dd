package com.zoho.core.sharedpreference;

import com.zoho.finance.util.Version;
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import organization.OrganizationDetails;
import app.product.address.GeneralPreferenceSettings;

/**
 * Read and write access to the stored account, organization and feature settings.
 */
public interface AppPreferences {

boolean isLoggedIn();

boolean isPasscodeEnabled();

boolean isFingerprintEnabled();

@NotNull
String getAccessToken();

boolean isAutoCompleteEnabled(@NotNull AutoCompleteEntity autoCompleteEntity);

int getLoginCount();

int getLaunchCount();

boolean isOnboardingCompleted();

boolean isTaxEnabled();

boolean isModuleEnabled(@NotNull String module);

@NotNull
String getAuthToken();

/**
 * Takes the passcode timeout value; getPasscodeTimeout returns what was last stored here.
 */
void setPasscodeTimeout(int timeout);

void setLoggedIn(boolean loggedIn);

@NotNull
Version getVersion();

@NotNull
String getCountryCode();

boolean isInventoryEnabled();

boolean isMultiCurrencyEnabled();

boolean isTimesheetEnabled();

@NotNull
String getCurrency();

boolean isPriceListEnabled();

boolean isDiscountEnabled();

/**
 * Increments the count returned by getLaunchCount.
 */
void incrementLaunchCount();

boolean isShippingChargeEnabled();

boolean isAdjustmentEnabled();

boolean isSalesPersonEnabled();

boolean isProjectEnabled();

@NotNull
String getDateFormat();

@NotNull
String getDeviceId();

boolean isRetainerEnabled();

boolean isRecurringEnabled();

boolean isCouponEnabled();

@NotNull
String getDeviceName();

boolean isAddonEnabled();

int getPasscodeTimeout();

boolean isDarkModeEnabled();

@NotNull
String getLastSyncTime();

boolean isAnalyticsEnabled();

@NotNull
String getLocale();

boolean isCrashReportEnabled();

boolean isNotificationEnabled();

@NotNull
String getNumberFormat();

boolean isPushRegistered();

boolean isDemoAccount();

@NotNull
Set<String> getRecentSearches();

/**
 * Clears data tied to the current user.
 */
void clearUserData();

boolean isTrialExpired();

@NotNull
String getPrimaryEmail();

boolean isPaidPlan();

boolean isAdmin();

int getSessionCount();

@NotNull
String getRefreshToken();

/**
 * Null is accepted for the organization details.
 */
void setOrganizationDetails(@Nullable OrganizationDetails organizationDetails);

void setSessionCount(int count);

boolean isGstRegistered();

boolean isVatRegistered();

int getVersionCode();

void setUserId(@NotNull String userId);

boolean isPaymentGatewayConfigured();

boolean isBranchEnabled();

boolean isLocationEnabled();

boolean isApprovalEnabled();

@NotNull
String getStartPage();

@NotNull
String getTimeZone();

@NotNull
String getUserEmail();

/**
 * Resets the stored preferences.
 */
void resetPreferences();

@NotNull
String getUserId();

/**
 * Null is accepted for the general settings.
 */
void setGeneralPreferenceSettings(@Nullable GeneralPreferenceSettings settings);

boolean isCustomerPortalEnabled();

@NotNull
String getOrganizationId();

boolean isSyncPending();

/** Whether choosing a contact's address on transactions is on for the organization. */
boolean isWidgetEnabled();

/** Whether mail sync is on for the user. */
boolean isMailSyncOn();

/** Whether push notifications are set up for this install. */
boolean isPushEnabled();

/** The feature keys the organisation's plan enables. */
@NotNull
Set<String> getEnabledFeatures();

/** Whether the incremental rounding option is offered. */
boolean isSyncEnabled();

/** The name the organisation gives its estimates module. */
@NotNull
String estimatesLabel();

/** Whether discounts may be given per line item. */
boolean isItemLevelDiscountEnabled();

/** Whether the itemized tax and additional-charges preferences apply. */
boolean isRateAppShown();

/** Whether rounding and tax-rate preferences are hidden. */
boolean isCameraAllowed();

/** Whether the rounding mode preference applies. */
boolean isTrialActive();

/** Whether the item-level discount tax preference applies. */
boolean isFirstRun();

/** Decimal places of the organisation's prices. */
int getDecimalPlaces();

/** Drops the cached organisation and plan data, so they are fetched again (after a plan change). */
void clearCache();

/** The organisation's account status (plan_code), which the subscription page reads as its plan type. */
int getDateFormatId();

/** The trial days left (trial_period), which the subscription page's trial card shows. */
int getCurrencyFormatId();

/** The organisation's current plan mode. */
@NotNull
String getOrgMode();

/** Whether the user may buy a plan in the app. */
boolean isUserEligible();

/** Whether exchange rate feeds are on for the organisation. */
boolean isFirstLaunch();

void setExchangeRateFeedsEnabled(boolean enabled);

/** The modules tax automation applies to, comma-separated ("sales", "purchase"). */
@NotNull
String getTaxAutomationModules();

/** Whether the organisation is registered for tax; the tax fields and labels then follow its edition. */
default boolean isLocked() {
    return isTaxEnabled();
}

@NotNull
default Version getAppVersion() {
    return getVersion();
}

}
