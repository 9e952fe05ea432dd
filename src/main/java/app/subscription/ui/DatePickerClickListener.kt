/*
 * On click, opens a date picker seeded from three shared Ref.IntRef holders. DueDateSetListener
 * writes the picked date back into the same holders, so the next opening starts at the last
 * choice.
 */
package app.subscription.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import com.zoho.zsm.R
import kotlin.jvm.internal.Ref
import modules.subscription.create.EditSubscriptionFragment

class DatePickerClickListener(
    val mYear: Ref.IntRef,
    val mMonth: Ref.IntRef,
    val mDay: Ref.IntRef,
    val fragment: EditSubscriptionFragment
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val dp = DatePickerDialog(
            fragment.mActivity, DueDateSetListener(mDay, mMonth, mYear, fragment),
            mYear.element, mMonth.element, mDay.element
        )
        // The dialog itself is the button listener, so OK commits the date through its
        // OnDateSetListener and Cancel just closes it.
        dp.setButton(
            DialogInterface.BUTTON_POSITIVE,
            fragment.getString(R.string.zohoinvoice_android_common_ok),
            dp
        )
        dp.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            fragment.getString(R.string.zohoinvoice_android_common_cancel),
            dp
        )
        dp.show()

    }

}
