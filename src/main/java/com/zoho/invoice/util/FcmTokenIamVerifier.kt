/*
 * Starts a silent IAM verification for the signed-in user, either without a push token or with a
 * given FCM token, and sends the outcome to a SeamlessScopeEnhancementCallback bound to the main
 * navigation activity. Both paths read the current user from IAMOAuth2SDKImpl.m. When it is null,
 * no SDK call is made and the callback receives no_user directly.
 */
package com.zoho.invoice.util

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.util.EnhanceTokenCallbackAdapter

class FcmTokenIamVerifier(val activity: MainNavigationActivity) : FCMUtil.FcmTokenCallback {

    override fun verifySilently() {
        val verificationCallback = SeamlessScopeEnhancementCallback(activity)
        // The current user is held by the SDK implementation
        IAMOAuth2SDK.a(activity) as IAMOAuth2SDKImpl
        val userData = IAMOAuth2SDKImpl.m
        if (userData != null) {
            // Same call as verifySilentlyWithToken, except that no FCM token is supplied in the
            // configs.
            IAMOAuth2SDK.a(activity).c(SilentVerificationConfigs(""), userData, true, EnhanceTokenCallbackAdapter(verificationCallback))
        } else {
            verificationCallback.onFailure(IAMErrorCodes.no_user)
        }
    }

    override fun verifySilentlyWithToken(fcmToken: String) {
        val verificationCallback = SeamlessScopeEnhancementCallback(activity)
        // The current user is held by the SDK implementation
        IAMOAuth2SDK.a(activity) as IAMOAuth2SDKImpl
        val userData = IAMOAuth2SDKImpl.m
        if (userData != null) {
            IAMOAuth2SDK.a(activity).c(SilentVerificationConfigs(fcmToken), userData, true, EnhanceTokenCallbackAdapter(verificationCallback))
        } else {
            verificationCallback.onFailure(IAMErrorCodes.no_user)
        }
    }
}
