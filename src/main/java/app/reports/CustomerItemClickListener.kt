/*
 * Applies a picked customer suggestion: it copies the item's id and text into the presenter, shows
 * the text in a locked field, and reveals the remove control.
 */
package app.reports

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject

class CustomerItemClickListener(private val host: ReportFilterView): AdapterView.OnItemClickListener
{
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The cast assumes the adapter holds only AutocompleteObject items; any other item type
        // throws here.
        val autocompleteObject = parent.getItemAtPosition(position) as AutocompleteObject
        host.presenter.startDate = autocompleteObject.id
        host.presenter.endDate= autocompleteObject.text
        host.customerAutoComplete.isEnabled = false
        host.customerAutoComplete.error = null
        host.customerAutoComplete.isFocusSelected = false
        host.customerAutoComplete.setText(autocompleteObject.text)
        host.removeCustomer.visibility = View.VISIBLE
    }

}
