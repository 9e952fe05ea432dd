/*
 * Save action that shows DemoSignupBottomSheet in demo mode instead of saving, and otherwise calls
 * the view model's savePreferences.
 */
package com.zoho.modules.settings.preference.general.presentation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.zoho.util.DemoDataUtil
import demo.DemoSignupBottomSheet

    class ShowDemoSignupAction(
        val context: Context,
        val fragmentManager: FragmentManager,
        val screen: GeneralPreferenceScreen
    ) : Function0<Unit> {
        override fun invoke() {
            if (DemoDataUtil.isDemoMode(context)) {
                // The sheet gets an empty Bundle as its arguments and is shown under the tag
                // DemoSignupBottomSheet, so the fragment manager can find it by that tag.
                val bundle = Bundle()
                val bottomSheet = DemoSignupBottomSheet()
                bottomSheet.arguments = bundle
                bottomSheet.show(fragmentManager, "DemoSignupBottomSheet")
            } else {
                screen.viewModel.savePreferences()
            }
        }
    }
