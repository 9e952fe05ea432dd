/*
 * When a customer is picked from the autocomplete list, stores its id in the presenter, locks the
 * field with its text, then fetches that customer. The cast throws if the item is not an
 * AutocompleteObject.
 */
package app.common2

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject

class ItemClickListener(val owner: CreatePaymentLinkFragment) : AdapterView.OnItemClickListener
{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long)
    {
        val customer = parent?.getItemAtPosition(position)
        val value = customer as AutocompleteObject
        owner.mPresenter.selectedId = value.id
        owner.lockCustomerField(value.text)
        owner.fetchCustomer(value.id)
    }
}
