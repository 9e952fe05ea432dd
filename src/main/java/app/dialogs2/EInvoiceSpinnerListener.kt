package app.dialogs2

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.zoho.zsm.R

/**
 * On the cancel-e-invoice dialog (Mexico), the field for the replacing invoice's UUID shows only
 * for the first reason ("error_in_relation"), the one that needs it.
 */
class EInvoiceSpinnerListener(private val view: View) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, selected: View?, position: Int, id: Long) {
        view.findViewById<LinearLayout>(R.id.remarks_layout)?.visibility = if (position == 1) View.VISIBLE else View.GONE
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        view.findViewById<LinearLayout>(R.id.remarks_layout)?.visibility = View.GONE
    }
}
