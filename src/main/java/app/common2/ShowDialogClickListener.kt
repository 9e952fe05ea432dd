/*
 * On click, opens a date picker for the from-date text and sets the fragment as the helper's
 * callback, replacing any earlier one.
 */
package app.common2

import android.view.View
import com.zoho.invoice.handler.dialog.DatePickerHelper

class ShowDialogClickListener(val owner: ShareInvoiceFragment) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        DatePickerHelper.showDatePicker(owner.binding?.fromDateLayout?.dateText, owner.mActivity)
        DatePickerHelper.callback = owner
    }
}
