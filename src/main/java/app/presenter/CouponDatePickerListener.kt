/*
 * Writes the date picked in a date dialog into the coupon validity field, formatted with the given
 * pattern, and stores the day, month and year in the shared refs held by whoever created this
 * listener.
 */
package app.presenter

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.zoho.finance.util.CompanyUtil
import kotlin.jvm.internal.Ref
import modules.product.create.CreateCouponActivity

/**
 * Listener for coupon expiry date action
 */
class CouponDatePickerListener(
    val activity: CreateCouponActivity, val dateFormat: String,
    val dayRef: Ref.IntRef, val monthRef: Ref.IntRef, val yearRef: Ref.IntRef
) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        activity.binding.validity.setText(CompanyUtil.formatDate(dateFormat, year, monthOfYear, dayOfMonth))
        dayRef.element = dayOfMonth
        // The month comes from the date picker as zero-based and is stored unchanged.
        monthRef.element = monthOfYear
        yearRef.element = year
    }

}
