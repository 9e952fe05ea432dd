package app.payvia.listeners

import android.widget.RadioGroup
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/** A vendor account chosen on the ICICI payment screen (read at submit): the keyboard of the amount closes. */
class ToAccountCheckedListener(private val activity: PayViaICICIActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        activity.hideKeyboard()
    }
}
