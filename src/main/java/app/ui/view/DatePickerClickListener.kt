/*
 * Shares one click handler among three screens, picking the target's cast and action by kind. Kind
 * 0 opens a month/year picker seeded from a card sheet's expiry text, and kind 1 opens the
 * industries spinner. Any other kind first resets a report filter's range spinner. It then opens a
 * full-screen date range picker whose confirmed range goes to DateRangeSelectionListener.
 */
package app.ui.view

import android.view.View
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.DialogUtils
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import com.zoho.zsm.R
import app.reports.DateRangeSelectionListener
import app.reports.ReportFilterView
import org.json.JSONObject
import java.util.Calendar

class DatePickerClickListener(target: Any, kind: Int) : View.OnClickListener {

    @JvmField
    val target: Any = target
    @JvmField
    val kind: Int = kind

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as CardCreationBottomSheet).apply {
                    // An empty expiry is seeded with the current month and year, so the split
                    // below always finds a slash.
                    var date = binding?.expiryEdit?.text.toString()
                    if (date.isEmpty()) {
                        val calendar = Calendar.getInstance()
                        val year: Int = calendar[Calendar.YEAR]
                        date = "0" + (calendar[Calendar.MONTH] + 1) + "/" + year
                    }
                    // The text must contain a slash; month and year reach the picker joined by a
                    // space.
                    val data = date.split("/")
                    val month = data[0]
                    val year = data[1]
                    val calendar = Calendar.getInstance()
                    val currentYear = calendar[Calendar.YEAR]
                    // Years offered run from the current year to 32 years ahead.
                    DialogUtils.showMonthYearPicker(mActivity, month + " " + year, currentYear, currentYear + 32, true, MonthYearListener(this))
                }
            }
            1 -> {
                (target as CreateOrganizationFragment).openSpinner("industries")
            }
            else -> {
                (target as ReportFilterView).apply {
                    val report = activity
                    // Entity 283 sets the future_date_range spinner to position 4; every other
                    // entity sets date_range to position 10.
                    if (presenter.entity == 283) {
                        rootLayout?.findViewById<Spinner>(R.id.future_date_range)?.setSelection(4)
                    } else {
                        rootLayout?.findViewById<Spinner>(R.id.date_range)?.setSelection(10)
                    }
                    val builder = MaterialDatePicker.Builder.dateRangePicker()
                    val constraintsBuilder = CalendarConstraints.Builder()
                    try {
                        // A zero start means no range was chosen yet, so the picker opens without
                        // a preselection or open-at month.
                        if (startDateMillis != 0L) {
                            builder.setSelection(Pair(startDateMillis, endDateMillis))
                            constraintsBuilder.setOpenAt(startDateMillis)
                        }
                        builder.setCalendarConstraints(constraintsBuilder.build())
                        builder.setTheme(R.style.CustomThemeOverlay_MaterialCalendar_Fullscreen)
                        val datePickerDialog = builder.build()
                        datePickerDialog.addOnPositiveButtonClickListener(DateRangeSelectionListener(this, datePickerDialog))
                        // The filter's activity must be an AppCompatActivity, since its support
                        // fragment manager shows the dialog.
                        val pickerInstance = report as AppCompatActivity
                        datePickerDialog.show(pickerInstance.supportFragmentManager, datePickerDialog.toString())
                    } catch (e: IllegalArgumentException) {
                        // An IllegalArgumentException while building or showing the picker becomes
                        // a short toast instead of a crash.
                        Toast.makeText(report, context.getString(R.string.zsm_android_date_range_dialog_exception), Toast.LENGTH_SHORT).show()
                        val params = JSONObject(mapOf("src" to "reports_filter_date_range_dialog"))
                        try {
                            // The exception and its source tag go to AppticsNonFatals only when
                            // diagnostics are permitted; errors from this step are swallowed.
                            if (BaseAppDelegate.instance?.isDiagnosticsPermitted == true) {
                                AppticsNonFatals.a(e, params)
                            }
                        } catch (exception: Exception) {
                            // reporting failures are not surfaced to the user
                            val message = exception.message
                            BaseAppDelegate.gson
                            BaseAppDelegate.Companion.isLoggingEnabled()
                        }
                    }
                }
            }
        }
    }
}
