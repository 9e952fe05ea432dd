package subscription.cancel.dialogs

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import modules.subscription.model.churnmessage.ChurnMessages

/**
 * Shows the free-text reason only for the last spinner row, the "others" entry at index
 * messages.size.
 */
class ChurnSpinnerSelectionListener(val layout: LinearLayout?, val messages: ArrayList<ChurnMessages>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        layout?.visibility = if (position == messages.size) View.VISIBLE else View.GONE
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
