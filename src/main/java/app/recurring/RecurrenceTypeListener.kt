/*
 * Maps the radio selection onto presenter.entityType, an empty string for the invoice button and
 * bill_of_supply for any other, then refreshes the toolbar title and the tax state.
 */
package app.recurring

import android.widget.RadioGroup
import com.zoho.zsm.R

class RecurrenceTypeListener(val fragment: RecurringInvoiceFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        with(fragment) {
            presenter.entityType = if (checkedId == R.id.invoice_entity) "" else "bill_of_supply"
            updateTitle()
            refreshTaxState(null, false, true, false)
        }
    }
}
