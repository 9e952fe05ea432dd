/*
 * Opens a date picker on the statement screen's from-date field and registers
 * ContactStatementFragment as the picker's callback. The fragment is cast without a check, so it
 * must be a ContactStatementFragment.
 */
package app.item.create

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.zsm.R
import statement.ContactStatementFragment

/**
 * Every actionType opens the statement date picker.
 */
class InfoBalloonClickListener(
    private val actionType: Int,
    private val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            else -> {
                val statementFrag = fragment as ContactStatementFragment
                // If the statement fragment's binding is null, the safe calls pass null as the
                // date value.
                DatePickerHelper.showDatePicker(
                    statementFrag.binding?.fromDateLayout?.dateValue,
                    statementFrag.mActivity,
                    null,
                    false,
                    null
                )
                // callback is a single shared field on DatePickerHelper, so this assignment
                // replaces whatever screen was set there before.
                DatePickerHelper.callback = statementFrag
            }
        }
    }

    companion object {
        const val TYPE_SHOW_ETIMS_BALLOON = 0
        const val TYPE_SHOW_DATE_PICKER = 1
    }
}
