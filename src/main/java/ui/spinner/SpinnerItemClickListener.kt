/*
 * Click listener for one spinner row that passes its bound entry to the adapter's onEntryClick
 * callback.
 */
package ui.spinner

import android.view.View
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem

internal class SpinnerItemClickListener(
    private val adapter: SpinnerListAdapter,
    private val listItem: SpinnerListItem.Entry,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onEntryClick(listItem)
    }

}
