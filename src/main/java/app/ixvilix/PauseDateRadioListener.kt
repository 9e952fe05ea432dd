/*
 * Shows or hides the pause-date inputs for the chosen pause option and the subscription's status.
 * For a "live" subscription it toggles pauseDateLayout; for any other status it toggles dateView.
 */
package app.ixvilix

import android.view.View
import android.widget.RadioGroup
import com.zoho.zsm.R

class PauseDateRadioListener(private val host: PauseConfigurationBottomSheet) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedButtonId: Int) {
        // A missing presenter yields a null status, which is handled like a status other than
        // "live", so the dateView branch is taken.
        val subscriptionStatus =
            if (host.presenter != null) host.presenter?.subscriptionDetails?.status else null
        if (checkedButtonId == R.id.immediately_rb) {
            if (subscriptionStatus == "live") {
                host.binding?.pauseDateLayout?.visibility = View.GONE
            } else
                host.binding?.dateView?.visibility = View.GONE
        } else if (checkedButtonId == R.id.next_renewal_rb) {
            // The next-renewal option hides pauseDateLayout whatever the status, and leaves
            // dateView as it is.
            host.binding?.pauseDateLayout?.visibility = View.GONE
        } else if (checkedButtonId == R.id.scheduled_date_rb) {
            if (subscriptionStatus == "live") {
                host.binding?.pauseDateLayout?.visibility = View.VISIBLE
            } else
                host.binding?.dateView?.visibility = View.VISIBLE
        }
        // The note is hidden after every change, including one to a button id not handled above.
        host.binding?.noteView?.visibility = View.GONE
    }
}
