/*
 * Preview click handler that always shows the bottom sheet and chooses its content from the
 * demo-mode check.
 */
package com.zoho.modules.settings.preference.general.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.util.DemoDataUtil

    class PreviewClickAction(
        val canShowBottomSheet: MutableState<Boolean>,
        val context: Context,
        val bottomSheetType: MutableState<String>,
        val screen: GeneralPreferenceScreen
    ) : () -> Unit {
        override fun invoke() {
            val viewModel = screen.viewModel
            canShowBottomSheet.value = true
            if (DemoDataUtil.isDemoMode(context)) {
                // In demo mode, only the signup sheet is chosen; nothing is logged or fetched.
                bottomSheetType.value = "show_demo_signup_bottom_sheet"
            } else {
                AnalyticsTracker.trackEvent("preview_click", "organization_address_format")
                bottomSheetType.value = "preview_bottom_sheet"
                // The old address is cleared first, so the sheet sees null rather than a previous
                // preview until getOrgAddressPreview fills it in. The request uses the address
                // built from the current preferences.
                viewModel.orgAddress.value = null
                viewModel.getOrgAddressPreview(viewModel.preferencesFlow.value.orgAddress())
            }
        }
    }
