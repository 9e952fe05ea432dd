/*
 * On a dialog click, passes IAMOAuth2SDKImpl.m, a SilentVerificationConfigs built from an empty
 * string and a PasswordScopeEnhancementCallback wrapped in EnhanceTokenCallbackAdapter to the
 * SDK's c method.
 */
package com.zoho.invoice.util

import android.content.DialogInterface
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.util.EnhanceTokenCallbackAdapter

class SilentVerificationClickListener(val activity: MainNavigationActivity) : DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface, i: Int) {
		val tokenCallback = PasswordScopeEnhancementCallback()
		IAMOAuth2SDK.getInstance(activity)
		// User data held by the SDK
		val user = IAMOAuth2SDKImpl.m
		if (user != null) {
			IAMOAuth2SDK.getInstance(activity).c(SilentVerificationConfigs(""), user, false, EnhanceTokenCallbackAdapter(tokenCallback))
			return
		}
		// When that value is null, the callback receives IAMErrorCodes.no_user directly, so its
		// failure handling covers both paths.
		tokenCallback.onFailure(IAMErrorCodes.no_user)
	}
}
