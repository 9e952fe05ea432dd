/*
 * Dispatches a click by actionType to one of three screens. For 0 it focuses the
 * FilterListFragment's input, shows the soft keyboard and expands its bottom sheet. For 2 it opens
 * a support email and logs an analytics event from the getting-started screen. Any other value, 1
 * included, asks a StripeSetupFragment to confirm disabling Stripe. Each branch casts fragment, so
 * actionType and the fragment's type must agree or the cast throws.
 */
package com.zoho.invoice.modules.common.list

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import modules.gettingstarted.GettingStartedFragment
import app.stripe.setup.ConfirmClickListener
import app.stripe.setup.StripeSetupFragment

class OnboardingActionClickListener(
    val actionType: Int,
    val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> { // Focus the input with the keyboard shown and expand the bottom sheet
                val f1 = fragment as FilterListFragment
                val activity = f1.requireActivity()

                val inputField = f1.binding.inputText
                if (inputField == null) {
                    // fall back to the view that currently has focus
                    val focusedView = activity.currentFocus
                    // If the activity has no focused view either, no keyboard is shown.
                    if (focusedView != null) {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT)
                    }
                } else {
                    // The keyboard is requested only if the input actually took focus.
                    if (inputField.requestFocus()) {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
                    }
                }

                val bottomSheetView = f1.binding.root
                // BottomSheetBehavior.from throws IllegalArgumentException unless the root view's
                // layout params are CoordinatorLayout params carrying a BottomSheetBehavior.
                val behavior = BottomSheetBehavior.from(bottomSheetView)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // =============Onboarding Help =============
            2 -> {
                val f1 = fragment as GettingStartedFragment
                // Capacity 1 fits the single source property sent with the event.
                val items = HashMap<String, String?>(1).apply {
                    put("source", "onboarding_screen")
                }
                InvoiceUtil.sendSupportEmail(
                    f1.mActivity,
                    f1.mActivity.getString(R.string.onboarding_screen)
                )
                AnalyticsTracker.trackEventWithGroupAndProperties(
                    "contact_support", "user_onboarding",
                    items
                )
            }
            // ========== Stripe ===========
            else -> {
                val f3 = fragment as StripeSetupFragment
                // The alert offers OK and cancel buttons, with a ConfirmClickListener built around
                // the fragment passed as the button listener.
                DialogUtils.showAlertDialogWithResIds(
                    f3.mActivity,
                    f3.getString(R.string.zb_disable_stripe_heading),
                    f3.getString(R.string.online_paymentgateway_delete_paymentgateway),
                    R.string.button_ok, R.string.zohoinvoice_android_common_cancel,
                    ConfirmClickListener(f3), null, false
                )
            }
        }
    }
}
