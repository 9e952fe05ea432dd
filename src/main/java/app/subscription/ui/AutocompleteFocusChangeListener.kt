/*
 * Switches the customer autocomplete on or off as the field gains or loses focus, but only while
 * no customer is selected. On focus it enables autocomplete and posts a CustomerSearchRunnable
 * with the current text to the view's queue. On blur it disables autocomplete, clears the text and
 * removes the input layout's error.
 */
package app.subscription.ui

import com.stripe.teldedor.io.sentry.cache.CustomerSearchRunnable
import android.view.View
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.finance.attachments.ui.SubmissionResultConsumer

class AutocompleteFocusChangeListener(private val presenter: SelectCustomerFragment) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (!presenter.presenter.isCustomerSelected) {
                presenter.customerAutocomplete?.isAutocompleteEnabled = true
                try {
                    // A null view or null text gives an empty search string.
                    val search = presenter.customerAutocomplete?.text?.toString() ?: ""
                    presenter.customerAutocomplete?.post(
                        com.stripe.teldedor.io.sentry.cache.CustomerSearchRunnable(
                            1,
                            presenter,
                            search
                        )
                    )
                } catch (e: Exception) {
                    // Exceptions from building or posting the search are reported only when
                    // diagnostics are permitted, and are swallowed either way.
                    if(BaseAppDelegate.getInstance()?.isDiagnosticsPermitted == true)
                        SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e, "throwable", e, null)
                }

            }
        } else {
            // Once a customer is selected, losing focus leaves the typed text and error state
            // untouched.
            if (!presenter.presenter.isCustomerSelected) {
                presenter.customerAutocomplete?.isAutocompleteEnabled = false
                presenter.customerAutocomplete?.setText("")
                presenter.customerInputLayout?.setError(null)
                presenter.customerInputLayout?.setErrorEnabled(false)
            }
        }
    }
}
