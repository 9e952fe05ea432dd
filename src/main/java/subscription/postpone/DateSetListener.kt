/*
 * Shows the picked date, formatted with the given pattern, in the fragment's date field, then
 * stores day, zero-based month and year in the shared holders so the picker reopens on that date.
 */
package subscription.postpone

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.zoho.finance.util.CompanyUtil
import kotlin.jvm.internal.Ref

class DateSetListener(
    private val fragment: PostponeSubscriptionFragment,
    private val format: String?,
    private val dayRef: Ref.IntRef,
    private val monthRef: Ref.IntRef,
    private val yearRef: Ref.IntRef
) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        fragment.binding?.dateTextTv?.setText(CompanyUtil.formatDate(format, year, monthOfYear, dayOfMonth))
        dayRef.element = dayOfMonth
        monthRef.element = monthOfYear
        yearRef.element = year
    }
}
