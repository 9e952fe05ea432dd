/*
 * Shows the free-text reason layout only while the spinner selects the entry after the last churn
 * message.
 */
package modules.subscription.details

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout

import modules.subscription.model.churnmessage.ChurnMessages

class ChurnReasonSelectionListener(val layout: LinearLayout, val messages: ArrayList<ChurnMessages>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, positionPos: Int, id: Long) {
        // With 2 messages, position 2 shows the layout and positions 0 or 1 hide it.
        if (positionPos == messages.size) {
            //child view
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
