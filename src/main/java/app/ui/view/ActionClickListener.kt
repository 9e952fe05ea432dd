/*
 * Routes a click to one of four screens, chosen by the integer action code given at construction,
 * and casts the untyped target to the type that code expects. A mismatched target throws
 * ClassCastException on click. Code 0 reveals the info panel of a card-creation sheet. Code 1
 * builds e-way bill filter settings from three spinners and a resolved date range, posts them to
 * the parent fragment manager, and closes the filter. Code 2 opens address entry. Any other code
 * opens a date picker for a report filter.
 */
package app.ui.view

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.Spinner
import androidx.core.os.bundleOf
import app.reports.DateSetListener
import app.reports.ReportFilterView
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.model.list.ewaybill.EWayBillFilterDetails
import com.zoho.invoice.modules.common.list.EWayBillFilterFragment
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import com.zoho.zsm.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The target is held as Any so one listener class can serve every screen. The action value alone
 * decides how the target is cast.
 */
class ActionClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as CardCreationBottomSheet).apply {
                binding?.infoIcon?.visibility = View.GONE
                binding?.infoLayout?.visibility = View.VISIBLE
            }
            1 -> (target as EWayBillFilterFragment).apply {
                val fm = parentFragmentManager
                // The selected spinner position indexes the range-key array. A negative position,
                // such as no selection, falls back to index 0. The position must stay within the
                // array's bounds.
                val dateRangeValue = mActivity.resources.getStringArray(R.array.date_ranges_keys)[binding.periodLoadingSpinner.selectedItemPosition.takeIf { it > 0 } ?: 0]
                // The chosen key is matched against localized strings. Custom reads both text
                // fields and converts them to the server format. Today uses the current day for
                // both ends. The remaining ranges come from the presenter's template, and any
                // unmatched key gives an empty pair.
                val dates = when (dateRangeValue) {
                    mActivity.getString(R.string.daterange_custom) -> {
                        CompanyUtil.formatToServerDate(binding.startDate.text?.toString(), ActivityPrefsUtil.getDateFormat(mActivity)) to CompanyUtil.formatToServerDate(binding.endDate.text?.toString(), ActivityPrefsUtil.getDateFormat(mActivity))
                    }
                    mActivity.getString(R.string.daterange_today) -> {
                        val c = Calendar.getInstance()
                        // Pinned to yyyy-MM-dd with Locale.US, so the digits and order do not
                        // depend on the device locale.
                        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.timeInMillis).let { it to it }
                    }
                    mActivity.getString(R.string.daterange_previousday) -> {
                        mPresenter.dateTemplateList?.previousDayStart to mPresenter.dateTemplateList?.previousDayEnd
                    }
                    mActivity.getString(R.string.daterange_thisweek) -> {
                        mPresenter.dateTemplateList?.thisWeekStart to mPresenter.dateTemplateList?.thisWeekEnd
                    }
                    mActivity.getString(R.string.daterange_previousweek) -> {
                        mPresenter.dateTemplateList?.previousWeekStart to mPresenter.dateTemplateList?.previousWeekEnd
                    }
                    mActivity.getString(R.string.daterange_thismonth) -> {
                        mPresenter.dateTemplateList?.thisMonthStart to mPresenter.dateTemplateList?.thisMonthEnd
                    }
                    mActivity.getString(R.string.daterange_previousmonth) -> {
                        mPresenter.dateTemplateList?.previousMonthStart to mPresenter.dateTemplateList?.previousMonthEnd
                    }
                    mActivity.getString(R.string.daterange_previousquarter) -> {
                        mPresenter.dateTemplateList?.previousQuarterStart to mPresenter.dateTemplateList?.previousQuarterEnd
                    }
                    mActivity.getString(R.string.daterange_thisquarter) -> {
                        mPresenter.dateTemplateList?.thisQuarterStart to mPresenter.dateTemplateList?.thisQuarterEnd
                    }
                    mActivity.getString(R.string.daterange_previousyear) -> {
                        mPresenter.dateTemplateList?.previousYearStart to mPresenter.dateTemplateList?.previousYearEnd
                    }
                    mActivity.getString(R.string.daterange_thisyear) -> {
                        mPresenter.dateTemplateList?.thisYearStart to mPresenter.dateTemplateList?.thisYearEnd
                    }
                    else -> "" to ""
                }
                val eWayBillTypeKeys = mActivity.resources.getStringArray(R.array.transaction_type_key)
                // Uses the same negative-to-zero fallback as the period spinner. Type and status
                // keys are looked up by position in their own arrays.
                val eWayBillType = eWayBillTypeKeys[binding.typeSpinner.selectedItemPosition.takeIf { it > 0 } ?: 0]

                val eWayBillStatusKeys = mActivity.resources.getStringArray(R.array.e_way_bills_status_key)
                val eWayBillStatus = eWayBillStatusKeys[binding.statusSpinner.selectedItemPosition.takeIf { it > 0 } ?: 0]

                // Start or end dates that are null, for example when the presenter has no template
                // loaded, are stored as empty strings.
                val eWayBillFilterDetails = EWayBillFilterDetails(
                    dateRangeValue,
                    eWayBillType,
                    eWayBillStatus,
                    dates.first ?: "",
                    dates.second ?: ""
                )

                // The receiving list fragment must listen on the same request key and read the
                // same bundle key.
                fm.setFragmentResult("_list_fragment", bundleOf("eWayBillFilterDetails" to eWayBillFilterDetails))
                // Dismissed only after the result is posted, so the result is not lost when the
                // fragment closes.
                dismiss()
            }
            2 -> (target as CreateOrganizationFragment).openAddAddress(false)
            else -> {
                val res = (target as ReportFilterView).resources
                target.rootLayout?.findViewById<View>(R.id.date_range)?.let {
                    (it as Spinner).setSelection(8)
                }
                val c = Calendar.getInstance()
                // With no stored start date, the calendar keeps today's date. Otherwise the picker
                // opens on the saved start date.
                if (TextUtils.isEmpty(target.startDate)) {
                    c[c[Calendar.YEAR], c[Calendar.MONTH]] = c[Calendar.DAY_OF_MONTH]
                } else {
                    // Indexes 0, 1 and 2 are passed to Calendar.set as day, month and year. The !!
                    // throws if parsing returns null or any component is null.
                    val startDate = CompanyUtil.getDateComponents("yyyy-MM-dd", target.startDate)!!
                    c.set(startDate[2]!!, startDate[1]!!, startDate[0]!!)
                }
                // DateSetListener receives the date the user picks and passes it back to the
                // report filter.
                val dialog = DatePickerDialog(target.activity, DateSetListener(target), c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
                // The dialog is its own click handler, so relabelling the buttons with app strings
                // keeps the default confirm and cancel behaviour.
                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    res.getString(R.string.zohoinvoice_android_common_ok),
                    dialog
                )
                dialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    res.getString(R.string.zohoinvoice_android_common_cancel),
                    dialog
                )
                dialog.show()
            }
        }
    }
}
