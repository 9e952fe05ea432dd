/*
 * Drives a form screen that records or edits a refund against a parent transaction, such as a
 * payment, credit note or vendor credit, and hands the entered values to a CreateRefundPresenter.
 * onViewCreated builds the presenter, reads the launch arguments and either restores saved
 * RefundDetails or sends a load request while a progress bar shows. populateForm then fills the
 * date, the two spinners, the amount and the exchange rate from refundDetails, picking spinner
 * defaults from lists read from the local database. The presenter calls back through the
 * RefundView methods to show messages, rates, progress and the finished result. The Save menu item
 * exists only while the form is visible, so it cannot be pressed during loading.
 */
package refund.ui

import adapters.ColoredSpinnerAdapter
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import app.databinding.CreateRefundLayoutBinding
import app.databinding.DateFieldBinding
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import com.zoho.invoice.modules.transactions.refund.model.RefundModes
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import database.DatabaseAccessor
import java.util.Calendar
import util.FeatureAccess

@StabilityInferred(parameters = 0)
class CreateRefundFragment : BaseFragment(), RefundView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through safe
     * calls and does nothing once the view is gone.
     */
    var binding: CreateRefundLayoutBinding? = null

    /**
     * Evaluated once, on first access, and the result is kept for the fragment's lifetime.
     */
    val refundDate: DateFieldBinding? by lazy { binding?.refundDateLayout }

    /**
     * Converts the date shown in the user's preferred format to the standard form the presenter
     * sends, or returns an empty string when the field is blank.
     */
    fun getFormattedDateForApi(): String {
        val date = refundDate?.dateText?.text?.toString()
        return if (!date.isNullOrBlank()) {
            InvoiceDateUtil.toStandardDate(date, PreferenceUtil.getDateFormat(mPresenter.mSharedPreference))
        } else ""
    }

    /**
     * Created in onViewCreated; any call before then throws because the property is lateinit.
     */
    lateinit var mPresenter: CreateRefundPresenter

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns RESULT_OK with the is_changes_made flag so the calling screen knows to refresh, then
     * closes the activity.
     */
    override fun finishWithChangesMade() {
        val intent = Intent()
        intent.putExtra("is_changes_made", true)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    override fun populateForm() {
        // A saved formatted date wins; otherwise the field defaults to today's date in the user's
        // date format.
        val formattedDate = if (!mPresenter.refundDetails?.date_formatted.isNullOrBlank()) mPresenter.refundDetails?.date_formatted else {
            val calendar = Calendar.getInstance()
            CompanyUtil.formatDate(PreferenceUtil.getDateFormat(mPresenter.mSharedPreference), calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        }
        refundDate?.dateText?.text = formattedDate

        val refundModes = CommonDatabaseAccessor.getList(mPresenter.mDataBaseAccessor, "refund_modes", null, null, null, null, null, null, 126)
        if (refundModes != null) {
            // Falls back to the first mode when nothing matches.
            var mDefaultRefundMode = 0
            val refundModesValues: Array<String?> = arrayOfNulls(refundModes.size)
            var i = 0
            for (item in refundModes) {
                val mode = item as RefundModes
                refundModesValues[i] = mode.name
                // For a new refund the mode flagged default is preselected, and the last such mode
                // wins if several are flagged; otherwise the mode whose name equals the stored
                // refund_mode is chosen.
                if (mPresenter.refundDetails?.refund_mode.isNullOrBlank()) {
                    if (mode.is_default)
                        mDefaultRefundMode = i
                } else if (mode.name == mPresenter.refundDetails?.refund_mode) {
                    mDefaultRefundMode = i
                }
                i++
            }
            binding?.refundModeSpinner?.adapter = ColoredSpinnerAdapter(mActivity, refundModesValues.map { it ?: "" }.toTypedArray(), false)
            binding?.refundModeSpinner?.setSelection(mDefaultRefundMode)
        }

        val accounts = CommonDatabaseAccessor.getList(mPresenter.mDataBaseAccessor, "refund_accounts", null, null, null, null, null, null, 126)
        if (accounts != null) {
            var mDefaultAccount = 0
            var mPrimaryAccount: Int? = null
            val accountValues: Array<String?> = arrayOfNulls(accounts.size)
            var i = 0
            for (item in accounts) {
                val account = item as Account
                accountValues[i] = account.account_name
                // With no stored account id, default and primary flags are both tracked; with one,
                // only the matching account_id is taken.
                if (mPresenter.refundDetails?.from_account_id.isNullOrBlank()) {
                    if (account.is_default)
                        mDefaultAccount = i
                    if (account.is_primary_account)
                        mPrimaryAccount = i
                } else if (account.account_id == mPresenter.refundDetails?.from_account_id) {
                    mDefaultAccount = i
                }
                i++
            }
            binding?.fromAccount?.adapter = ColoredSpinnerAdapter(mActivity, accountValues.map { it ?: "" }.toTypedArray(), false)
            // A primary account overrides the default one: with A as default at index 0 and B as
            // primary at index 1, B is selected.
            binding?.fromAccount?.setSelection(mPrimaryAccount ?: mDefaultAccount)
        }

        binding?.amountCurrencyCode?.text = mPresenter.refundDetails?.currency_code
        binding?.amount?.setText(mPresenter.refundDetails?.amount)
        // A foreign currency needs an exchange rate: show the stored one if valid, otherwise fetch it
        if (!TextUtils.isEmpty(mPresenter.refundDetails?.currency_id)
            && mPresenter.refundDetails?.currency_id != PreferenceUtil.getBaseCurrencyId(mPresenter.mSharedPreference)
        ) {
            // A stored rate is shown only if it parses as a number; otherwise a fresh rate for the
            // current form date is requested.
            if (!mPresenter.refundDetails?.exchange_rate.isNullOrBlank()
                && StringUtils.isValidNumber(mPresenter.refundDetails?.exchange_rate, false)
            ) {
                updateExchangeRateText(mPresenter.refundDetails?.date_formatted ?: "", mPresenter.refundDetails?.exchange_rate?.let { StringUtils.parseDoubleOrZero(it) })
            } else {
                mPresenter.fetchExchangeRate(getFormattedDateForApi())
            }
        }

        // Only payments_made uses a different label string; every other parent module gets the
        // from-account label.
        binding?.fromAccountText?.text = if (mPresenter.parentModule == "payments_made") getString(R.string.zb_banking_toacct) else getString(R.string.zb_refund_fromAccount)

        binding?.referenceNumber?.setText(mPresenter.refundDetails?.reference_number)
        binding?.description?.setText(mPresenter.refundDetails?.description)
        // Hiding the progress bar also rebuilds the menu, so Save appears once the form is filled.
        showProgressBar(false)
    }

    /**
     * A null rate clears the row and shows an entry hint; otherwise the rate reads, for EUR
     * against base INR at 83.5, "1 EUR  =  83.5 INR".
     */
    fun updateExchangeRateText(formattedDate: String, exchangeRate: Double?) {
        if (exchangeRate == null) {
            binding?.exchangeRateLayout?.rateText?.hint = getString(R.string.zohoinvoice_android_invoice_exchangerate_enter)
            binding?.exchangeRateLayout?.rateText?.text = ""
            binding?.exchangeRateLayout?.effectiveDateText?.text = ""
        } else {
            val currencyCode = mPresenter.refundDetails?.currency_code
            val baseCurrencyCode = PreferenceUtil.getBaseCurrencyCode(mPresenter.mSharedPreference)
            val exchangeRateText = "1 $currencyCode  =  $exchangeRate $baseCurrencyCode"
            binding?.exchangeRateLayout?.rateText?.text = exchangeRateText

            // When editing an existing refund with the exchange rate feeds preference off, the
            // effective date is described as the transaction date; otherwise the given date is
            // shown, and an empty date leaves the text as it was.
            if (StringUtils.hasValue(mPresenter.transactionId) && !mPresenter.mSharedPreference.getBoolean("is_exchange_rate_feeds_enabled", true)) {
                binding?.exchangeRateLayout?.effectiveDateText?.text = getString(
                    R.string.zb_exchange_rate_effective_date,
                    getString(R.string.zb_transaction_date)
                )
            } else if (!TextUtils.isEmpty(formattedDate)) {
                binding?.exchangeRateLayout?.effectiveDateText?.text = getString(
                    R.string.zb_exchange_rate_effective_date,
                    formattedDate
                )
            }
        }
        binding?.exchangeRateLayout?.rateRow?.visibility = View.VISIBLE
    }

    override fun onExchangeRateFetched(exchangeRateObj: ExchangeRate?) {
        // Stores the rate as text, or null when none came back, so a later save sends what is
        // displayed.
        mPresenter.refundDetails?.exchange_rate = exchangeRateObj?.rate?.toString()
        if (exchangeRateObj == null) {
            updateExchangeRateText("", null)
        } else {
            updateExchangeRateText(exchangeRateObj.effective_date_formatted ?: "", exchangeRateObj.rate)
        }
    }

    /**
     * The rate info block and the effective date row are shown alternately, never together.
     */
    override fun setExchangeRateVisible(visible: Boolean) {
        binding?.exchangeRateLayout?.rateInfo?.root?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.exchangeRateLayout?.effectiveDateRow?.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the menu from scratch on each call so the Save item is never added twice.
     */
    fun updateSaveMenu() {
        val toolbar = binding?.toolbar?.root?.menu ?: return
        toolbar.clear()
        if (binding?.createRefund?.visibility == View.VISIBLE) {
            toolbar.add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun showProgressBar(showProgress: Boolean) {
        if (showProgress) {
            binding?.refundProgressBar?.root?.visibility = View.VISIBLE
            binding?.createRefund?.visibility = View.GONE
        } else {
            binding?.refundProgressBar?.root?.visibility = View.GONE
            binding?.createRefund?.visibility = View.VISIBLE
        }
        // The menu follows the form's visibility, so it must be refreshed after each toggle.
        updateSaveMenu()
    }

    override fun handleNetworkError(requestCode: Int, errorCode: String?) {
        mActivity.handleNetworkError(requestCode, errorCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CreateRefundLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Detaching the presenter stops later network callbacks from reaching this destroyed view.
        binding = null
        mPresenter.detachView()
        val appDelegate = BaseAppDelegate.instance
        if (appDelegate != null && appDelegate.isDiagnosticsPermitted) {
            ZAnalyticsGraph.a().e("create_refund")
            DebugLogger.a(DebugLogger.a)
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the displayed date into the details before serializing, so a date picked by the
        // user survives recreation.
        mPresenter.refundDetails?.date_formatted = refundDate?.dateText?.text?.toString()
        outState.putSerializable("refund_details", mPresenter.refundDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        val apiController = ZIApiController(mActivity.applicationContext)
        val dbAccessor = DatabaseAccessor(mActivity.applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // The presenter is its own network callback, so API responses go to it before reaching
        // this view.
        mPresenter = CreateRefundPresenter().apply {
            mAPIRequestController = apiController
            mAPIRequestController.setNetworkCallback(this)
            mDataBaseAccessor = dbAccessor
            mSharedPreference = sharedPreferences
        }
        mPresenter.parentTransactionId = bundle?.getString("parent_transaction_id") ?: ""
        mPresenter.parentTransactionNumber = bundle?.getString("parent_transaction_number") ?: ""
        mPresenter.parentModule = bundle?.getString("parent_module") ?: ""
        mPresenter.transactionId = bundle?.getString("transaction_id") ?: ""
        // The view is attached before any request is sent so callbacks such as showProgressBar
        // find it.
        mPresenter.attachView(this)

        binding?.toolbar?.label?.text = getString(R.string.record_refund, mPresenter.parentTransactionNumber)

        // Back presses just close the activity without saving.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            mActivity.finish()
        }

        binding?.toolbar?.root?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener {
                val dispatcher = requireActivity().onBackPressedDispatcher
                // The toolbar arrow goes through the dispatcher so it acts the same as the system
                // back press.
                if (dispatcher.hasEnabledCallbacks()) dispatcher.onBackPressed() else mActivity.finish()
            }
            setOnMenuItemClickListener {
                // Form values are copied into refundDetails before submit; if refundDetails is
                // null the copy is skipped and submit is still called.
                mPresenter.refundDetails?.apply {
                    date = getFormattedDateForApi(); amount = binding?.amount?.text?.toString()
                    refund_mode = binding?.refundModeSpinner?.selectedItem?.toString() ?: refund_mode
                    // The account list is queried again and indexed by the spinner position; a
                    // missing selection gives -1, getOrNull returns null and the stored account id
                    // is kept.
                    from_account_id = (CommonDatabaseAccessor.getList(mPresenter.mDataBaseAccessor, "refund_accounts", null, null, null, null, null, null, 126)
                        ?.getOrNull(binding?.fromAccount?.selectedItemPosition ?: -1) as? Account)?.account_id ?: from_account_id
                    reference_number = binding?.referenceNumber?.text?.toString(); description = binding?.description?.text?.toString()
                }
                mPresenter.submit()
                true
            }
        }

        updateSaveMenu()

        binding?.fromAccountLayout?.visibility = if (FeatureAccess.hasAccount()) View.VISIBLE else View.GONE

        refundDate?.dateLabel?.text = CompanyUtil.getMandatoryLabel(mActivity, getString(R.string.zb_creditnotes_RefundDate))

        refundDate?.dateClickArea?.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The picker always opens on today's date, not on the date already in the field.
            DatePickerDialog(mActivity, { _, year, month, dayOfMonth ->
                val date = CompanyUtil.formatDate(PreferenceUtil.getDateFormat(mPresenter.mSharedPreference), year, month, dayOfMonth)
                mPresenter.refundDetails?.date_formatted = date
                refundDate?.dateText?.text = date
                // A new date can change the rate, so the rate is fetched again for it.
                mPresenter.fetchExchangeRate(getFormattedDateForApi())
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
        }
        binding?.exchangeRateLayout?.rateClickArea?.setOnClickListener {
            mPresenter.fetchExchangeRate(getFormattedDateForApi())
        }

        if (savedInstanceState != null) {
            // Restored details skip the network load below and go straight to populateForm.
            mPresenter.refundDetails = savedInstanceState.getSerializable("refund_details") as? RefundDetails
        }

        if (mPresenter.refundDetails == null) {
            val url = StringBuilder()
            // A non-blank transactionId means an existing refund is being edited and is loaded by
            // its refund id; otherwise the parent transaction id is sent. For credit_notes with
            // parent id 123 and no transactionId the query becomes
            // "&creditnote_id=123&formatneeded=true".
            when (mPresenter.parentModule) {
                "payments_made" -> {
                    if (!mPresenter.transactionId.isNullOrBlank()) url.append("&vendorpayment_refund_id=").append(mPresenter.transactionId)
                    else url.append("&vendorpayment_id=").append(mPresenter.parentTransactionId)
                }
                "credit_notes" -> {
                    if (!mPresenter.transactionId.isNullOrBlank()) url.append("&creditnote_refund_id=").append(mPresenter.transactionId)
                    else url.append("&creditnote_id=").append(mPresenter.parentTransactionId)
                }
                "vendor_credits" -> {
                    if (!mPresenter.transactionId.isNullOrBlank()) url.append("&vendor_credit_refund_id=").append(mPresenter.transactionId)
                    else url.append("&vendor_credit_id=").append(mPresenter.parentTransactionId)
                }
                else -> {
                    if (!mPresenter.transactionId.isNullOrBlank()) url.append("&payment_refund_id=").append(mPresenter.transactionId)
                    else url.append("&payment_id=").append(mPresenter.parentTransactionId)
                }
            }
            val query = url.append("&formatneeded=true").toString()
            // The endpoint follows the same module mapping, with customerpayments for any unlisted
            // module.
            ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 474, null, query, null, null, null, null, when (mPresenter.parentModule) {
                "payments_made" -> "vendorpayments"
                "credit_notes" -> "creditnotes"
                "vendor_credits" -> "vendorcredits"
                else -> "customerpayments"
            }, 0)
            // The progress bar hides the form, and with it the Save item, while the load request
            // runs.
            mPresenter.mView?.showProgressBar(true)
        } else populateForm()

        val appDelegate = BaseAppDelegate.instance
        if (appDelegate != null && appDelegate.isDiagnosticsPermitted) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a().i("create_refund")
        }
    }
}
