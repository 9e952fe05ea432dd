/*
 * Receives the date chosen in the picker opened by DatePickerClickListener. It stores the date in
 * the shared holders, shows it in the starts-on field in the company date format, and shows a
 * warning layout when that date is before today.
 */
package app.subscription.ui

import android.app.DatePickerDialog
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import com.zoho.finance.util.CompanyUtil
import modules.subscription.create.EditSubscriptionFragment
import util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

class DueDateSetListener(
    val mDay: Ref.IntRef,
    val mMonth: Ref.IntRef,
    val mYear: Ref.IntRef,
    val fragment: EditSubscriptionFragment
) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        mDay.element = dayOfMonth
        // monthOfYear is zero-based as DatePicker supplies it, and it is stored that way so
        // reopening the picker gives the same month.
        mMonth.element = monthOfYear
        mYear.element = year

        fragment.binding?.subOptionsLayout?.startsOnValue?.setText(
            CompanyUtil.formatDate(
                fragment.editState.dateFormat,
                year,
                monthOfYear,
                dayOfMonth
            )
        )

        val sdf = SimpleDateFormat("yyyy-MM-dd")


        // Today is the edit page's server date when present, otherwise the device date, both in
        // yyyy-MM-dd.
        val todayDate = if (!TextUtils.isEmpty(fragment.editState.editPage?.todayDate)) {
            fragment.editState.editPage?.todayDate
        } else {
            SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
        }
        val serverDate = sdf.parse(todayDate!!)

        val selectedDate = fragment.binding?.subOptionsLayout?.startsOnValue?.text.toString()

        // Show the warning when the selected date is earlier than today's date
        selectedDate.apply {
            // The shown text is converted back to yyyy-MM-dd so both dates parse with one pattern;
            // with a server date of 2024-03-10, picking March 9 shows the warning and picking
            // March 10 hides it.
            if (sdf.parse(DateUtils.convertDateFormat(this, fragment.editState.dateFormat, "yyyy-MM-dd"))
                    .before(serverDate)
            ) {
                fragment.binding?.subOptionsLayout?.warningLayout?.visibility = View.VISIBLE
            } else {
                fragment.binding?.subOptionsLayout?.warningLayout?.visibility = View.GONE
            }
        }
    }
}
