/*
 * Keeps one observable holder of tax split-up data in a view model.
 */
package app.telnelin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitUpData

class TelneLinViewModel : ViewModel() {
    val telneLinUpData: MutableLiveData<TaxSplitUpData> = MutableLiveData()
    /**
     * This is the same object as the property above, not a copy.
     */
    val telneLinUpDataLiveData: MutableLiveData<TaxSplitUpData> = telneLinUpData
}
