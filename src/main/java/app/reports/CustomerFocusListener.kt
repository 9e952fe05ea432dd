/*
 * Reacts to focus changes on the host's customer autocomplete field. Gaining focus marks the field
 * as touched and schedules a suggestion lookup for its current text. Losing focus clears the
 * touched flag, the text, and any error on the input layout.
 */
package app.reports

import android.view.View
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate

class CustomerFocusListener(private val host: ReportFilterView): View.OnFocusChangeListener
{
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            host.customerAutoComplete.isTouched = true
            try {
                val text = host.customerAutoComplete.text?.toString() ?: ""
                // The text is captured before posting, with null turned into an empty string, and
                // the suggestion call runs later from the view's message queue.
                host.customerAutoComplete.post { host.showCustomerSuggestions(text) }
            }
            catch (e: Exception)
            {
                // Exceptions are reported as non-fatals only when the app delegate exists and
                // permits diagnostics; otherwise they are dropped silently.
                if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true)
                SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        } else {
            host.customerAutoComplete.isTouched = false
            host.customerAutoComplete.setText("")
            host.inputLayout.error = null
            host.inputLayout.isErrorEnabled = false
        }
    }

}
