package bankaccount

import android.view.View
import android.widget.AdapterView
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.finance.model.autocomplete.AutocompleteObject

/** A vendor picked in the autocomplete: it is selected and its bank details are fetched. */
class CustomerItemClickListener(private val activity: VendorFundTransferActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val autoCompleteObject = parent.getItemAtPosition(position) as AutocompleteObject
        activity.selectContact(autoCompleteObject.text, autoCompleteObject.id)
        activity.mPstr.getContactDetails(autoCompleteObject.id)
    }
}
