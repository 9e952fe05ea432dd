package app.base.fragments

import dialog.BundleKeys
import com.zoho.invoice.handler.common.AppConstants
import com.zoho.zsm.R
import java.text.DecimalFormat

class TaxReturnStartDateSetter(val fragment: TaxSettingsFragment) : Function2<String, Int, Unit> {
    override fun invoke(monthName: String, year: Int) {
        // The picker hands on the month's full name, as it shows it.
        val month = AppConstants.monthNames2.indexOf(monthName)
        fragment.binding?.taxReturnLayout?.taxReturnStartDate?.text = monthName + " " + year
        val formatter = DecimalFormat(BundleKeys.MONTH_NUMBER_PATTERN)
        // The month is shifted to one-based and padded by the pattern; month 0, year 2024 gives
        // "2024-01-01".
        val fstDate = year.toString() + "-" + formatter.format(
            month + 1
        ) + "-01"
        fragment.mPresenter.taxSettings?.setTaxReturnStartDate(fstDate)
    }

}
