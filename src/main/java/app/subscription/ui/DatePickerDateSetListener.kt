/*
 * Handles a start date picked for a subscription term. It stores the day, month and year in shared
 * Ref holders that the caller reads, shows the date in the company format, and compares it with
 * the edit page's today date. A date before today reveals the backward-invoice option, and a later
 * date sets the presenter's loading flag. When unbilled charges are enabled, the unbilled card is
 * shown unless the date differs from today and backward invoicing is unchecked.
 */
package app.subscription.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatTextView
import com.zoho.finance.util.CompanyUtil
import kotlin.jvm.internal.Ref
import util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DatePickerDateSetListener(
    val dayRef: Ref.IntRef,
    val monthRef: Ref.IntRef,
    val yearRef: Ref.IntRef,
    val fragment: SubscriptionTermFragment
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The month is zero-based, as DatePicker reports it, and is stored that way.
        dayRef.element = dayOfMonth
        monthRef.element = month
        yearRef.element = year

        var hintText: AppCompatTextView? = null

        fragment.binding?.apply {
            startsOnValue.also {
                hintText = it
            }
        }

        hintText?.text =
            CompanyUtil.formatDate(fragment.mPstr.dateFormat, year, month, dayOfMonth)

        // Today comes from the edit page when it holds a non-empty date, otherwise from the device
        // clock; either source must be yyyy-MM-dd text.
        @SuppressLint("SimpleDateFormat") val fromdate: Date = SimpleDateFormat("yyyy-MM-dd").parse(
            if (fragment.mPstr.editPage?.todayDate?.isNotEmpty() == true) {
                fragment.mPstr.editPage!!.todayDate!!
            } else {
                SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
            }
        )!!

        // The chosen date is read back from the label and converted from the company format, so
        // both dates parse to midnight and compare at day precision.
        @SuppressLint("SimpleDateFormat") val todate: Date = SimpleDateFormat("yyyy-MM-dd").parse(
            DateUtils.convertDateFormat(hintText?.text.toString(), fragment.mPstr.dateFormat, "yyyy-MM-dd")
        )!!

        when {
            todate.before(fromdate) -> {
                fragment.binding?.apply {
                    if (createBackwardInvoice != null) {
                        createBackwardInvoice.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                fragment.binding?.apply {
                    if (createBackwardInvoice != null) {
                        createBackwardInvoice.visibility = View.GONE
                    }
                }
            }
        }

        // The flag is true only for dates after today, so picking today itself leaves it false.
        fragment.mPstr.isLoading = todate.after(fromdate)

        when {
            fragment.mPstr.isUnbilledEnabled() -> when {
                // For example, a past date with backward invoicing unchecked hides the card, while
                // picking today shows it.
                todate != fromdate &&
                        (fragment.binding?.createBackwardInvoice?.isChecked == false) -> {
                    fragment.binding?.unbilledChargesCardview?.visibility = View.GONE
                }
                else -> {
                    fragment.binding?.unbilledChargesCardview?.visibility = View.VISIBLE
                }
            }
        }
    }
}
