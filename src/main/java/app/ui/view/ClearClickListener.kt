/*
 * Dispatches a second click action per screen using the same action codes and target casts as the
 * primary listener. The default case resets the report filter's customer field and clears both of
 * its presenter dates.
 */
package app.ui.view

import android.view.View
import com.zoho.invoice.modules.common.list.EWayBillFilterFragment
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import app.reports.ReportFilterView

class ClearClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as CardCreationBottomSheet).validateAmount()
            1 -> (target as EWayBillFilterFragment).dismiss()
            2 -> (target as CreateOrganizationFragment).openSpinner("timezones")
            else -> (target as ReportFilterView).apply {
                customerAutoComplete.setEnabled(true)
                inputLayout.setError(null)
                inputLayout.setErrorEnabled(false)
                customerAutoComplete.setEnabled(true)
                presenter.startDate = ""
                presenter.endDate = ""
                customerAutoComplete.setText("")
                // The flag is set after the text is emptied, and the remove button is hidden
                // because no customer remains.
                customerAutoComplete.clearText = true
                removeCustomer.setVisibility(View.GONE)
            }
        }
    }
}
