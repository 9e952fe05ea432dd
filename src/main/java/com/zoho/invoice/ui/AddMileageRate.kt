/*
 * An Android screen for adding a mileage rate, or for editing or deleting the one passed in the
 * "mileagerate" intent extra. onCreate fills the date, the rate and the selected day, month and
 * year, either from that rate or from today's date; the date picker starts from those fields and
 * reports back through dateSetListener. Saving checks the input, builds the effective date as
 * year-month-day, refreshes the formatted fields, writes the rate to the local content provider
 * and finishes with resultCode. A success response of API type 263 removes the matching local row
 * and finishes with the same result.
 */
package com.zoho.invoice.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.expense.MileageRate
import com.zoho.invoice.modules.common.list.UnpaidInvoicesClickListener
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import app.sync.ProviderBatchWriter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import org.json.JSONException

/**
 * Implements ApiResponseListener so that apiController, which receives this activity as its
 * callback, reports results to notifyErrorResponse and notifySuccessResponse.
 */
class AddMileageRate : BaseActivity(), ApiResponseListener {
    lateinit var apiController: ZIApiController
    var mileageRate: MileageRate? = null

    var dateView: TextView? = null
    var rateInput: EditText? = null

    /**
     * selectedMonth is zero-based like Calendar.MONTH, so July is 6; day and year are plain
     * values. All three seed the date picker and build effective_date on save.
     */
    var selectedDay = 0
    var selectedMonth = 0
    var selectedYear = 0

    var normalExpView: View? = null

    /**
     * Only read from the intent when adding. When true, saving refuses an empty date.
     */
    var isDefaultRateExists = false

    var progressBar: ProgressBar? = null

    /**
     * Passed to setResult after a save and after a successful delete, so the caller sees the same
     * code for both.
     */
    val resultCode = 3

    var datePickerDialog: DatePickerDialog? = null

    var toolbar: Toolbar? = null

    /**
     * Handed to every DatePickerDialog that onDateClick builds.
     */
    val dateSetListener = AddMileageRateDateSetListener(this)

    @SuppressLint("MissingInflatedId", "CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_mileage_rate)

        apiController = ZIApiController(applicationContext, this)
        apiController.networkCallback = this

        toolbar = findViewById(R.id.tool_bar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(false)
        toolbar?.setNavigationOnClickListener(UnpaidInvoicesClickListener(this, 2))
        dateView = findViewById(R.id.date)
        rateInput = findViewById(R.id.rate)
        progressBar = findViewById(R.id.loading_spinner)
        normalExpView = findViewById(R.id.normal_exp)

        // Without a passed rate, the picker opens at today's date.
        val cal = Calendar.getInstance()
        selectedDay = cal[Calendar.DAY_OF_MONTH]
        selectedMonth = cal[Calendar.MONTH]
        selectedYear = cal[Calendar.YEAR]
        showProgressBar(false)

        val labelView = findViewById<TextView>(R.id.label)

        // A present extra means edit mode; otherwise a new, empty MileageRate is filled in.
        if (intent.getSerializableExtra("mileagerate") != null) {
            mileageRate = intent.getSerializableExtra("mileagerate") as MileageRate?
            if (!TextUtils.isEmpty(mileageRate?.effective_date_formatted)) {
                dateView?.text = mileageRate?.effective_date_formatted
                // effective_date is stored as year-month-day
                val dateArray = mileageRate?.effective_date?.split("-".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                if (dateArray != null) {
                    // An effective_date of "YYYY-07-05" gives selectedDay 5, selectedMonth 6 and
                    // selectedYear YYYY.
                    selectedDay = dateArray[2].toInt()
                    selectedMonth = dateArray[1].toInt() - 1
                    selectedYear = dateArray[0].toInt()
                }
            }
            rateInput?.setText(mileageRate?.mileage_rate)
            labelView.text = getString(R.string.edit_mileage_rate)
        } else {
            labelView.text = getString(R.string.add_mileage_rate)
            mileageRate = MileageRate()
            // Defaults to false when the caller did not send the flag.
            isDefaultRateExists = intent.getBooleanExtra("isDefaultRateExists", false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        run {
            menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // Delete is offered only for a rate that already has a formatted date. Item ids 0 and
            // 1 are the cases handled in onOptionsItemSelected.
            if (!TextUtils.isEmpty(mileageRate?.effective_date_formatted)) {
                menu.add(0, 1, 0, getString(R.string.zohoinvoice_android_common_delete))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    fun onDateClick(view: View?) {
        // A new dialog is built on each click so it opens at the currently selected date.
        datePickerDialog = DatePickerDialog(
            this@AddMileageRate,
            dateSetListener,
            selectedYear,
            selectedMonth,
            selectedDay
        )
        // The dialog itself is the button listener, because DatePickerDialog implements
        // OnClickListener; its positive button passes the picked date to dateSetListener.
        datePickerDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.zohoinvoice_android_common_ok),
            datePickerDialog
        )
        datePickerDialog?.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.zohoinvoice_android_common_cancel),
            datePickerDialog
        )
        datePickerDialog?.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> try {
                saveMileageRate()
            } catch (e: JSONException) {
                /*No Action*/
            }

            // Asks for confirmation first; the actual delete is left to deleteConfirmListener.
            1 -> {
                DialogUtils.showAlertDialogWithResIds(
                    this@AddMileageRate,
                    getString(R.string.mileage_rate_delete_title),
                    getString(R.string.zohoinvoice_android_common_delete_message),
                    R.string.zohoinvoice_android_common_ok,
                    R.string.zohoinvoice_android_common_cancel,
                    deleteConfirmListener,
                    null
                )
            }

            // Up navigation finishes without setting a result.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun saveMileageRate() {
        // An empty date is an error only when a default rate already exists. Without one, a rate
        // may be saved with no date.
        if (isDefaultRateExists && TextUtils.isEmpty(dateView?.text.toString().trim())) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setMessage(R.string.date_empty_error)
            alertDialog.setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
            alertDialog.show()
            return
        } else if (TextUtils.isEmpty(rateInput?.text.toString())) {
            rateInput?.requestFocusFromTouch()
            rateInput?.error = getString(R.string.enter_mileage_rate)
            return
        }
        // An edited rate replaces its row, found as the delete's answer finds it, instead of being listed twice.
        val opened = if (intent.getSerializableExtra("mileagerate") != null) arrayOf(CompanyUtil.getCompanyId(), mileageRate?.effective_date_formatted.orEmpty(), mileageRate?.mileage_rate.orEmpty()) else null
        mileageRate?.mileage_rate = rateInput?.text.toString()
        if (TextUtils.isEmpty(dateView?.text.toString()).not()) {
            // The "#00.###" pattern pads to two digits: month index 6 becomes "07" and day 5
            // becomes "05", giving "YYYY-07-05".
            val numberFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
            numberFormat.isDecimalSeparatorAlwaysShown = false
            mileageRate?.effective_date = selectedYear.toString() + "-" + numberFormat.format(selectedMonth + 1) + "-" + numberFormat.format(selectedDay)
        }
        // The stored display rate is the currency symbol followed by the raw rate text, for
        // example "$" and "0.5" give "$0.5".
        mileageRate?.mileage_rate_formatted = PreferenceUtil.getCurrencySymbol(this)+ mileageRate?.mileage_rate
        // Recomputed from effective_date so that the list shows the user's preferred date format.
        mileageRate?.effective_date_formatted = CompanyUtil.formatDate(mileageRate?.effective_date, PreferenceUtil.getDateFormat(this))
        mileageRate?.let { rate ->
            val resolver = contentResolver
            val companyId = CompanyUtil.getCompanyId()
            if (resolver != null) {
                // ifnull lets a stored row with a null date_formatted match the empty string that
                // orEmpty gives for an undated rate.
                opened?.let { resolver.delete(ProviderContracts.MileageRateTable.EXPENSES_CONTENT_URI, "companyID=? AND ifnull(date_formatted,'')=? AND rate=? ", it) }
                ProviderBatchWriter.insertMileageRates(arrayListOf(rate), resolver, companyId)
            }
        }
        // The result is set even when no resolver was available and nothing was written.
        setResult(resultCode)
        finish()
    }

    val actionClickListener = AddMileageRateClickListener(this, 0)
    val deleteConfirmListener = MileageRateDeleteListener(this)

    override fun notifyErrorResponse(
        apitype: Int?,
        responseObj: Any?,
        requestTag: String,
    ) {
        // Expects every error payload to be a ResponseHolder, and hides the spinner after the
        // error is handled.
        val responseHolder = responseObj as ResponseHolder
        handleNetworkError(responseHolder.errorCode, responseHolder.message)
        showProgressBar(false)
    }

    override fun notifySuccessResponse(apiType: Int?, responseObj: Any?) {
        val responseHolder = responseObj as ResponseHolder
        when (apiType) {
            // Only apiType 263 is handled; any other success type is ignored.
            263 -> {
                showProgressBar(false)
                // Matches the row by company, the rate's current formatted date and its rate text.
                contentResolver.delete(
                    ProviderContracts.MileageRateTable.EXPENSES_CONTENT_URI, "companyID=? AND date_formatted=? AND rate=? ",
                    arrayOf(CompanyUtil.getCompanyId(), mileageRate?.effective_date_formatted, mileageRate?.mileage_rate)
                )
                setResult(resultCode)
                finish()
            }
        }
    }

    /**
     * Keeps exactly one of the spinner and the form visible.
     */
    fun showProgressBar(isVisible: Boolean) {
        if (isVisible) {
            progressBar?.visibility = View.VISIBLE
            normalExpView?.visibility = View.GONE
        } else {
            progressBar?.visibility = View.GONE
            normalExpView?.visibility = View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
