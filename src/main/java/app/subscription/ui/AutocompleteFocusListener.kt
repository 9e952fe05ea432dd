/*
 * Turns coupon autocomplete on as the coupon field gains focus and off as it loses focus, but only
 * while no coupon is selected.
 */
package app.subscription.ui

import android.view.View
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate

class AutocompleteFocusListener(val fragment: SubscriptionEditFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (!fragment.mPstr.isCouponSelected) {
                fragment.couponField?.isAutocompleteEnabled = true
                try {
                    val couponText = fragment.couponField?.text?.toString() ?: ""
                    // Posting delays showing the dropdown until the focus change has finished. The
                    // current text is read first and handed to showDropDown.
                    fragment.couponField?.post { fragment.couponField?.showDropDown(couponText) }
                } catch (e: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        // Failures are reported as non-fatal only when the app delegate exists and
                        // has crash reporting enabled; otherwise they are dropped.
                        SubmissionResultConsumer.recordNonFatal(AppticsNonFatals.INSTANCE, e, "throwable", e, null)
                    }
                }
            }
        } else if (!fragment.mPstr.isCouponSelected) {

            // Leaving the field without a selected coupon discards the typed text and clears any
            // error on the input layout.
            fragment.couponField?.isAutocompleteEnabled = false
            fragment.couponField?.setText("")
            fragment.couponInputLayout?.error = null
            fragment.couponInputLayout?.isErrorEnabled = false
        }
    }
}
