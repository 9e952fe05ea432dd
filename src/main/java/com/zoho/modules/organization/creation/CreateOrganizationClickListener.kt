package com.zoho.modules.organization.creation

import android.view.View
import com.zoho.invoice.base.BaseFragment
import modules.gettingstarted.GettingStartedFragment
import app.onboarding.OnboardingItems

class CreateOrganizationClickListener(
    val target: BaseFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Type 0 expects a CreateOrganizationFragment and any other type a GettingStartedFragment;
        // a mismatch throws ClassCastException.
        when (type) {
            0 -> {
                (target as CreateOrganizationFragment).openSpinner(
                    "fiscal_year"
                )
            }
            else -> {
                val fragment = target as GettingStartedFragment
                OnboardingItems.openOnboarding(fragment.mActivity, "onboarding_screen")
            }
        }
    }
}
