package app.vendor.bank

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.viewbinding.ViewBindings

import dialog.BundleKeys
import app.databinding.BackPressCallback
import app.databinding.IfscEditBinding
import app.databinding.ProgressBarBinding
import app.databinding.ToolbarLabelBinding
import callback.BankAccountSaveListener

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.CancelActionClickListener
import com.zoho.invoice.model.contact.BankDetailsEditpage
import com.zoho.invoice.model.icici.IFSCBankDetail
import com.zoho.invoice.modules.contact.create.bankAccount.AddVendorBankAccountPresenter
import com.zoho.invoice.modules.contact.create.contact.ContactSearchClickListener
import com.zoho.zsm.R

import org.json.JSONObject

/**
 * Fragment for adding or editing one bank account. It fills the form from the presenter and shows
 * IFSC bank details that the presenter delivers. It encrypts values through a local WebView page,
 * and once the IFSC result arrives it either saves the account or hands it back to the calling
 * activity.
 */
class LandeLinDetailsFragment : BaseFragment(), BankDetailsView {

    /**
     * Holds the views bound in onCreateView and is set back to null in onDestroyView, which is why
     * every access below goes through safe calls and does nothing once the view is gone.
     */
    var binding: BackPressCallback? = null
    /**
     * Assigned in onViewCreated, so onSaveInstanceState and onDestroyView depend on onViewCreated
     * having run first; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPstr: AddVendorBankAccountPresenter
    /**
     * Set to false by setLoading while work is running; updateMenu adds the save item only while
     * this is true.
     */
    var showSaveMenu = true
    /**
     * Built in onViewCreated; returnBankAccount dismisses it before finishing the activity.
     */
    lateinit var progressDialog: ProgressDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.add_vendor_bank_details_activity, container, false)

        // Binds the views by hand; a missing view fails with the name of its id.
        var missingViewId = R.id.account_number_edittext
        // Each lookup first stores its id in missingViewId, so an early return@findViews leaves
        // the id of the absent view for the throw after this block; only a complete set of views
        // reaches return root.
        run findViews@{
            val accountNumberEditText =
                ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.account_number_edittext)
                    ?: return@findViews
            missingViewId = R.id.account_number_label
            // Labels are looked up only to confirm they exist; their results are discarded.
            ViewBindings.findChildViewById<MandatoryRegularTextView>(view, R.id.account_number_label)
                ?: return@findViews
            missingViewId = R.id.bank_account_progress_bar
            val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.bank_account_progress_bar)
                ?: return@findViews
            // The cast throws a ClassCastException, not the missing-view exception, if this id is
            // on some other kind of view.
            val progressBarBinding = ProgressBarBinding(progressBarView as ProgressBar)
            missingViewId = R.id.bank_account_scroll_view_details
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.bank_account_scroll_view_details)
                ?: return@findViews
            missingViewId = R.id.bank_name_edittext
            val bankNameEditText =
                ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.bank_name_edittext)
                    ?: return@findViews
            missingViewId = R.id.bank_name_label
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.bank_name_label)
                ?: return@findViews
            missingViewId = R.id.beneficiary_layout
            val beneficiaryLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.beneficiary_layout)
                ?: return@findViews
            missingViewId = R.id.beneficiary_name_edittext
            val beneficiaryNameEditText =
                ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.beneficiary_name_edittext)
                    ?: return@findViews
            missingViewId = R.id.beneficiary_name_label
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.beneficiary_name_label)
                ?: return@findViews
            missingViewId = R.id.edittext_with_progressbar
            val ifscView = ViewBindings.findChildViewById<View>(view, R.id.edittext_with_progressbar)
                ?: return@findViews
            // The two children of the IFSC container throw at once instead of returning, because
            // missingViewId still holds the container's id and would name the wrong view.
            val ifscEditText = ViewBindings.findChildViewById<RobotoRegularEditText>(ifscView, R.id.ifsc_edittext)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + ifscView.resources.getResourceName(R.id.ifsc_edittext)
                )
            val ifscProgressBar = ViewBindings.findChildViewById<ProgressBar>(ifscView, R.id.ifsc_progressbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + ifscView.resources.getResourceName(R.id.ifsc_progressbar)
                )
            val ifscEditBinding = IfscEditBinding(ifscView as RelativeLayout, ifscEditText, ifscProgressBar)
            missingViewId = R.id.ifsc_error_info_tv
            val errorInfo = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.ifsc_error_info_tv)
                ?: return@findViews
            missingViewId = R.id.ifsc_info_layout
            val ifscInfoLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ifsc_info_layout)
                ?: return@findViews
            missingViewId = R.id.ifsc_label
            ViewBindings.findChildViewById<MandatoryRegularTextView>(view, R.id.ifsc_label)
                ?: return@findViews
            missingViewId = R.id.reenter_account_number_edittext
            val reenterAccountNumberEditText =
                ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.reenter_account_number_edittext)
                    ?: return@findViews
            missingViewId = R.id.show_account_number_icon
            val showAccountNumberIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.show_account_number_icon)
                ?: return@findViews
            missingViewId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                ?: return@findViews
            val toolbarLabel = ToolbarLabelBinding.bind(toolbarView)
            missingViewId = R.id.webView
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                ?: return@findViews
            // Assumes the inflated layout's root is a LinearLayout; the binding keeps it as its
            // root.
            val root = view as LinearLayout
            binding = BackPressCallback(
                root,
                accountNumberEditText,
                progressBarBinding,
                scrollView,
                bankNameEditText,
                beneficiaryLayout,
                beneficiaryNameEditText,
                ifscEditBinding,
                errorInfo,
                ifscInfoLayout,
                reenterAccountNumberEditText,
                showAccountNumberIcon,
                toolbarLabel,
                webView
            )
            // Returning from onCreateView here is the only way to skip the throw below.
            return root
        }
        // Reached only through one of the early returns above, with missingViewId naming the view
        // that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    override fun onDestroyView() {
        // Detaches the presenter before the view is torn down, so later presenter callbacks no
        // longer arrive while binding is being cleared.
        mPstr.detachView()
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter's state is stored under "presenter"; onViewCreated reads back the same
        // key, so both must match.
        outState.putBundle("presenter", mPstr.saveBundle())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        val mContext = mActivity.applicationContext
        val apiController = ZIApiController(mContext)
        // The saved bundle is null on first creation and holds the earlier presenter state after
        // recreation; arguments and the "ServicePrefs" preferences are passed alongside the API
        // controller.
        mPstr =
            AddVendorBankAccountPresenter(
                bundle,
                apiController,
                savedInstanceState?.getBundle("presenter"),
                mActivity.getSharedPreferences(
                    "ServicePrefs",
                    Context.MODE_PRIVATE
                )
            )
        // Must be attached before the steps below, since the title, updateMenu and onStateChanged
        // all query the presenter.
        mPstr.attachView(this)

        binding?.toolbarLabel?.label?.text = if (mPstr.isAddMode()) {
            getString(R.string.zohoinvoice_vendor_add_bank_details)
        } else {
            getString(R.string.zohoinvoice_vendor_edit_bank_details)
        }

        /* intercept the back button. */

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this))

        binding?.toolbarLabel?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener(ContactSearchClickListener(4, this@LandeLinDetailsFragment))
            setOnMenuItemClickListener(BankAccountSaveListener(this@LandeLinDetailsFragment))
        }

        // First menu pass: the save item appears only if the presenter already has an edit page,
        // for example restored from saved state, or the screen was opened from a contact.
        updateMenu()

        // From a contact, the beneficiary row stays hidden and its field is never filled into the
        // account by this class.
        if (mPstr.isFromContact()) {
            binding?.beneficiaryLayout?.visibility = View.GONE
        }

        progressDialog = ProgressDialog(activity)
        progressDialog.setMessage(resources.getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog.setCanceledOnTouchOutside(false)

        binding?.showAccountNumberIcon?.setOnClickListener(CancelActionClickListener(this, 5))

        /* Watches the keystrokes of the IFSC code field. */
        binding?.ifscEditBinding?.ifscEditText?.addTextChangedListener(IfscTextWatcher(this))

        // JavaScript must be on for encryptFields, which runs a javascript: URL against the page
        // loaded next.
        binding?.webView?.settings?.javaScriptEnabled = true

        binding?.webView?.loadUrl("file:///android_asset/html/encrypt.html")

        // The page hands back each encrypted value through a JavaScript alert, which this client
        // intercepts in onJsAlert.
        binding?.webView?.webChromeClient = EncryptionChromeClient()

        // A plain WebViewClient makes the WebView load navigations itself instead of passing them
        // to another app.
        binding?.webView?.webViewClient = WebViewClient()

        // Three start paths: from a contact with the key already available, from a contact without
        // it, and the regular edit-page load; the returns stop the contact paths from also calling
        // getEditpageData.
        if (mPstr.isFromContact()) {
            if (mPstr.isExponentAndModulusAvailableForEncryption()) {
                // No edit page is fetched here, so an empty one is created and states 1 and 3 are
                // raised directly: state 1 sets up the account, state 3 hides the loader.
                mPstr.setBankDetailsEditpage(BankDetailsEditpage())
                mPstr.getExcryptionKey()
                onStateChanged(1, null)
                onStateChanged(3, null)
                return
            } else {
                mPstr.getEncryptionKeyData()
                return
            }
        }
        mPstr.getEditpageData()
    }

    /**
     * States from the presenter: 2 shows the loader, 3 hides it, 1 fills the form from the edit
     * page, and 4 shows an IFSC lookup result. Any other value, including null, is ignored.
     */
    override fun onStateChanged(modelState: Int?, data: Any?) {
        when (modelState) {
            2 -> {
                setLoading(true)
            }
            3 -> {
                setLoading(false)
            }
            1 -> {
                if (mPstr.isAddMode()) {
                    // In add mode a fresh BankAccount replaces any account on the edit page, so
                    // the form stays empty and the encrypted values later land on this new object.
                    mPstr.getBankDetailsEditpage()?.bank_account = BankAccount()
                } else {
                    // Edit mode copies the stored values into the fields; the routing number is
                    // what fills the IFSC field.
                    mPstr.getBankDetailsEditpage()?.bank_account?.let { bankAccount ->
                        binding?.bankNameEditText?.setText(bankAccount.getBankName())
                        binding?.beneficiaryNameEditText?.setText(bankAccount.getBeneficiaryName())
                        binding?.accountNumberEditText?.setText(bankAccount.getAccountNumber())
                        binding?.ifscEditBinding?.ifscEditText?.setText(bankAccount.getRoutingNumber())
                    }
                }
                // The edit page is present now, so this pass can add the save item unless loading
                // is still in progress.
                updateMenu()
            }
            4 -> {
                // State 4 requires data to be an IFSCBankDetail; anything else fails this cast.
                val ifsc: IFSCBankDetail = data as IFSCBankDetail
                //Only shows the details when they belong to the IFSC code that is in the field now
                if (ifsc.getIfsc_code().equals(binding?.ifscEditBinding?.ifscEditText?.text?.toString(), ignoreCase = true)) {
                    // Example: a result for "ABCD0001234" is shown while the field holds
                    // "abcd0001234", because case is ignored, but if the field has changed to
                    // "ABCD0001235" only the spinner is stopped.
                    binding?.ifscEditBinding?.apply { ifscProgressBar.visibility = View.GONE }
                    binding?.errorInfo?.visibility = View.GONE
                    // Old rows are removed first, so repeated results replace the rows rather than
                    // stacking them.
                    binding?.ifscInfoLayout?.removeAllViews()
                    // The rows come from the presenter's stored detail, not from data; data only
                    // decides whether they are shown.
                    val ifscBankDetail: IFSCBankDetail? = mPstr.getIfscBankDetail()
                    ifscBankDetail?.let {
                        binding?.ifscInfoLayout?.addView(
                            createInfoRow(getString(R.string.zohoinvoice_bank_name), it.getBank_name())
                        )
                        binding?.ifscInfoLayout?.addView(
                            createInfoRow(getString(R.string.zohoinvoice_bank_branch), it.getBranch())
                        )
                        binding?.ifscInfoLayout?.addView(
                            createInfoRow(getString(R.string.zohoinvoice_android_common_customer_city), it.getCity())
                        )
                        binding?.ifscInfoLayout?.addView(
                            createInfoRow(getString(R.string.zohoinvoice_bank_district), it.getDistrict())
                        )
                        binding?.ifscInfoLayout?.addView(
                            createInfoRow(getString(R.string.zohoinvoice_android_common_customer_state), it.getState())
                        )
                    }
                    // The panel is shown only when rows were added, meaning the presenter had a
                    // detail, and the scroll view then moves down so the rows come into view.
                    if (binding?.ifscInfoLayout?.childCount?.let { it > 0 } == true) {
                        binding?.ifscInfoLayout?.visibility = View.VISIBLE
                        binding?.scrollView?.apply {
                            scrollTo(0, getBottom())
                        }
                    } else {
                        binding?.ifscInfoLayout?.visibility = View.GONE
                    }
                } else {
                    //stopping the progress bar
                    binding?.ifscEditBinding?.apply { ifscProgressBar.visibility = View.GONE }
                }
            }
        }
    }

    /**
     * Inflates one label and value row with no parent; a null value leaves the value text empty.
     */
    fun createInfoRow(label: String, value: String?): LinearLayout {
        val linearLayout =
            layoutInflater.inflate(R.layout.ifsc_bank_info_layout, null) as LinearLayout

        val labelTextView = linearLayout.findViewById<TextView>(R.id.label_text)
        val valueTextView = linearLayout.findViewById<TextView>(R.id.value_text)

        labelTextView.text = label
        valueTextView.text = value

        return linearLayout
    }

    /**
     * Clears the menu and rebuilds it on every call, so repeated calls never duplicate the save
     * item, which always has item id 1.
     */
    fun updateMenu() {
        binding?.toolbarLabel?.toolbar?.menu.apply {
            this?.clear()
            if (showSaveMenu) {
                if (mPstr.getBankDetailsEditpage() != null || mPstr.isFromContact()) {
                    this?.add(
                        Menu.NONE,
                        1,
                        Menu.NONE,
                        resources.getString(R.string.zohoinvoice_android_common_save)
                    )?.setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_ALWAYS
                    )
                }
            }
        }
    }

    /**
     * Error 459 is shown inline under the IFSC field, with the detail rows hidden; every other
     * error goes to the activity's network error handling.
     */
    override fun onError(errorCode: Int?, httpErrorCode: Int?, errorMessage: String) {
        if ( errorCode != null && errorCode == 459) {
            binding?.ifscEditBinding?.apply { ifscProgressBar.visibility = View.GONE }
            binding?.ifscInfoLayout?.visibility = View.GONE
            binding?.errorInfo?.text = errorMessage
            binding?.errorInfo?.visibility = View.VISIBLE
            binding?.scrollView?.apply {
                scrollTo(0, getBottom())
            }
        } else {
            mActivity.handleNetworkError(httpErrorCode!!, errorMessage)
        }
    }

    /**
     * Example: setLoading(true) shows the progress bar, hides the form and removes the save item,
     * so save cannot be pressed mid-request; setLoading(false) reverses all three.
     */
    fun setLoading(isLoading: Boolean) {
        binding?.progressBarBinding?.progressBar?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        binding?.scrollView?.visibility = if (isLoading) View.GONE else View.VISIBLE
        showSaveMenu = !isLoading
        updateMenu()
    }

    /**
     * Returns the account to the calling activity as RESULT_OK with "bankAccount", "isAddMode" and
     * the position from getMViewID, then finishes that activity.
     */
    override fun returnBankAccount(bankAccount: BankAccount?) {
        // dismiss the progress dialog
        try {
            // A failed dismiss is swallowed so the result is still delivered and the activity
            // still finishes.
            progressDialog.dismiss()
        } catch (e: Exception) {
        }

        val intent = Intent()
        intent.putExtra("bankAccount", bankAccount)
        intent.putExtra("isAddMode", mPstr.isAddMode())
        intent.putExtra(BundleKeys.POSITION_KEY, mPstr.getMViewID())
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    /**
     * The page reports each result as an alert message of the form encrypted value, then
     * "identifire", then the identifier.
     */
    inner class EncryptionChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Example: "Q1w2identifireaccount_number" splits into "Q1w2" and "account_number".
            // Trailing empty pieces are dropped, so "Q1w2identifire" leaves one piece and is
            // treated as a failure, as is a message with "identifire" twice.
            val res = message.split("identifire").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (TextUtils.isEmpty(message) || res.size != 2) {
                // If the encryption failed, log it as a non-fatal and tell the user about it.
                val cd = JSONObject()
                cd.put("src", message)
                val exception = Exception()
                try {
                    val appDelegate = BaseAppDelegate.instance
                    // The failure is recorded as a non-fatal with the raw message only when crash
                    // reporting is enabled; the toast below is shown either way.
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.record(exception, cd)
                    }
                } catch (e2: Exception) {
                    e2.message.orEmpty()
                    BaseAppDelegate.getInstance()
                }
                Toast.makeText(mActivity.applicationContext, getString(R.string.zohoinvoice_android_problem_with_encryption), Toast.LENGTH_SHORT).show()
            } else {
                val encryptedString = res[0]
                val id = res[1]
                // "account_number" only stores its value, while "ifsc_number" stores its value and
                // then ends the flow. The account number result must therefore arrive first to be
                // included in what is returned or saved; unknown identifiers are ignored.
                when (id) {
                    "account_number" -> {
                        mPstr.getBankDetailsEditpage()?.bank_account?.setAccountNumber(encryptedString)
                    }

                    "ifsc_number" -> {
                        mPstr.getBankDetailsEditpage()?.bank_account?.setRoutingNumber(encryptedString)
                        if (mPstr.isFromContact()) {
                            // From a contact nothing is sent to the server here; the account with
                            // encrypted values goes back to the caller.
                            returnBankAccount(mPstr.getBankDetailsEditpage()?.bank_account)
                        } else {
                            mPstr.saveBankDetails()
                        }
                    }
                }
            }
            // Cancelling the result and returning true tells the WebView the alert was handled, so
            // no alert dialog is shown and the page's alert call returns.
            result.cancel()
            return true
        }
    }

    /**
     * Starts encryption of one value with the presenter's modulus and exponent; the result comes
     * back through onJsAlert, which acts only on the identifiers "account_number" and
     * "ifsc_number". JSONObject.quote turns identifier and value into quoted, escaped JavaScript
     * strings, and a null becomes the text "null" through toString.
     */
    fun encryptFields(identifier: String?, value: String?) {
        // Note - The strings passed here needs to be checked in onJsAlert
        binding?.webView?.loadUrl(
            "javascript:encryptFieldWithIdentifire(' " + mPstr.getModulus() + " ',' " + mPstr.getExponent() + " '," + JSONObject.quote(identifier.toString()) + "," + JSONObject.quote(value.toString()) + ")"
        )
    }
}
