/*
 * Handles a view click in one of four ways, chosen by actionType, with target cast to the type
 * that branch needs. 0 dismisses an error sheet. 1 sends a "start again" result from the mileage
 * sheet. 2 opens a coupon validity date picker. Any other value opens the payments received
 * module. The date branch reads the stored date format and the current field text, then hands
 * shared day, month and year holders to CouponDatePickerListener.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.zsm.R
import java.util.Calendar
import kotlin.jvm.internal.Ref
import app.presenter.CouponDatePickerListener
import app.banner.BusinessDashboardFragment
import app.navigation.ModuleNavigator
import mileage.MileageSpoofBottomSheet
import modules.product.create.CreateCouponActivity

class DialogActionClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val sheet = target as ErrorInfoBottomSheetFragment
                sheet.dismiss()
            }
            1 -> {
                val bottomSheet = target as MileageSpoofBottomSheet
                // The result is posted before dismissing, so a listener on the parent fragment
                // manager for "mileage_spoof_bottom_sheet" receives "ACTION_START_AGAIN".
                bottomSheet.parentFragmentManager.setFragmentResult(
                    "mileage_spoof_bottom_sheet",
                    bundleOf("action" to "ACTION_START_AGAIN")
                )
                bottomSheet.dismiss()
            }
            2 -> {
                val activity = target as CreateCouponActivity
                val calendar = Calendar.getInstance()
                // Uses "yyyy-MM-dd" when no date_format preference is stored. The same format
                // parses the field text and is given to CouponDatePickerListener.
                val dateFormatString = activity.mPstr.mSharedPreference.getString("date_format", "yyyy-MM-dd") as String
                
                val binding = activity.binding
                // If the validity field already holds a date, the picker starts on it; otherwise
                // it starts on today. The parse result is read as index 0 for day, 1 for month and
                // 2 for year, which feed Calendar.set(year, month, day).
                if (!TextUtils.isEmpty(binding.validity.text?.toString())) {
                    val dateArray = CompanyUtil.parseDate(dateFormatString, binding.validity.text?.toString())!!
                    calendar.set(dateArray[2]!!, dateArray[1]!!, dateArray[0]!!)
                }
                
                // The IntRef holders passed to CouponDatePickerListener are these same objects, so
                // any value it writes into them shows through day, month and year.
                val day = Ref.IntRef().apply { element = calendar.get(Calendar.DAY_OF_MONTH) }
                val month = Ref.IntRef().apply { element = calendar.get(Calendar.MONTH) }
                val year = Ref.IntRef().apply { element = calendar.get(Calendar.YEAR) }
                
                val datePickerDialog = DatePickerDialog(
                    activity,
                    CouponDatePickerListener(
                        activity, dateFormatString, day, month, year
                    ),
                    year.element,
                    month.element,
                    day.element
                )
                // The dialog is its own listener for OK and Cancel, so DatePickerDialog's built-in
                // click handling runs under the localized labels.
                datePickerDialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    activity.getString(R.string.zohoinvoice_android_common_ok),
                    datePickerDialog
                )
                datePickerDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    activity.getString(R.string.zohoinvoice_android_common_cancel),
                    datePickerDialog
                )
                try {
                    // Blocks dates before the current moment. If setting minDate throws, the error
                    // is reported as a non-fatal only when diagnostics are permitted, and the
                    // dialog is still shown.
                    datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
                } catch (e: Exception) {
                    BaseAppDelegate.instance?.let { delegate ->
                        if (delegate.isDiagnosticsPermitted) {
                            AppticsNonFatals.reportNonFatal(throwable = e)
                        }
                    }
                }
                datePickerDialog.show()
            }
            else -> {
                // Any actionType other than 0, 1 or 2 ends up here.
                val fragment = target as BusinessDashboardFragment
                ModuleNavigator.openModule(fragment, "payments_received")
            }
        }
    }
}
