/*
 * Shows a bottom-sheet form for a bank account, filling it from an edit page that ZIApiController
 * fetches or that was saved across recreation. onViewCreated sets up the controller and progress
 * dialog, then either fills the form from restored state or sends request 452. The
 * ApiResponseListener callbacks share bankAccountEditpage and progressDialog: a 452 response
 * stores the edit page and fills the form. A 453 response posts the saved account to the parent
 * fragment manager and closes the sheet.
 */
package app.bankaccount.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import com.finance.attachments.ui.SubmissionResultConsumer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.accounts.zohoaccounts.MultiActionClickListener
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.payments.BankAccountEditpage
import com.zoho.zsm.R
import app.databinding.BankAccountBinding

class CreateBankAccountFragment: BaseBottomSheetFragment(), ApiResponseListener {
    /**
     * Null until onCreateView inflates it, so every view access goes through safe calls.
     */
    var binding: BankAccountBinding? = null
    /**
     * Holds the loaded edit page; it stays null until a 452 response arrives or saved state
     * restores it.
     */
    var bankAccountEditpage: BankAccountEditpage? = null
    /**
     * Both lateinit fields are set in onViewCreated before any request is sent, so the response
     * callbacks can use them.
     */
    lateinit var mAPIRequestController: ZIApiController
    lateinit var progressDialog: ProgressDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the nested dialog so that a back press simply dismisses the sheet.
        return BankAccountDialog(mActivity, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BankAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
        // The optional "bankAccount" argument only decides whether the request carries an
        // account_id.
        val bankAccount = arguments?.getSerializable("bankAccount") as? BankAccount
        progressDialog = ProgressDialog(mActivity)
        progressDialog.setMessage(getString(R.string.zohoinvoice_android_common_loding_message))

        // Save clicks go to MultiActionClickListener with this fragment as its owner.
        binding?.saveBankAccount?.setOnClickListener(MultiActionClickListener(this, 3))
        
        // Restoring the saved edit page skips the network call, because the early return leaves
        // the request unsent.
        if (savedInstanceState != null) bankAccountEditpage = savedInstanceState.getSerializable("bankEditpage") as? BankAccountEditpage
        if (bankAccountEditpage != null) {
            populateForm()
            return
        }
        
        // For an account whose accountID is 7 this gives "&formatneeded=true&account_id=7"; with
        // no argument only the format flag is sent.
        val queryParam = if (bankAccount != null) "&formatneeded=true&account_id=${bankAccount.accountID}" else "&formatneeded=true"
        // 452 loads the edit page; its response is handled in notifySuccessResponse
        mAPIRequestController.sendRequest(452, null, queryParam)
    }

    fun populateForm() {
        bankAccountEditpage?.currencies?.let {
            val currenciesArrayAdapter = ArrayList<String>()
            // The prompt sits at index 0, so spinner position n maps to currencies[n - 1]; with
            // two currencies the spinner holds three entries.
            currenciesArrayAdapter.add(getString(R.string.zohoinvoice_android_select_a_currency))
            for (currency in it) currenciesArrayAdapter.add(currency.currency_code.toString())
            val adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, currenciesArrayAdapter)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding?.currencySpinner?.adapter = adapter
        }

        bankAccountEditpage?.bankaccount?.let { bankAccount ->
            if (!TextUtils.isEmpty(bankAccount.accountNumber)) binding?.accountNumber?.setText(bankAccount.accountNumber)
            if (!TextUtils.isEmpty(bankAccount.accountName)) binding?.accountName?.setText(bankAccount.accountName)
        }

        // Reveals the form and hides the loading bar once the data is in place.
        binding?.rootScrollView?.visibility = View.VISIBLE
        binding?.progressBar?.visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the edit page so that onViewCreated can restore it after recreation without
        // fetching again.
        outState.putSerializable("bankEditpage", bankAccountEditpage)
        super.onSaveInstanceState(outState)
    }

    override fun notifySuccessResponse(forURL: Int?, result: Any?) {
        // Assumes every response passed here is a ResponseHolder.
        val apiResponse = result as ResponseHolder
        // 453: account saved, 452: edit page loaded
        if (forURL == 453) {
            // A failure to dismiss is only reported as a non-fatal, and only when the app permits
            // diagnostics.
            try { progressDialog.dismiss() } catch (e: Exception) { if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e, "throwable", e, null) }

            val bankEditpage = mAPIRequestController.getResultObjfromJson<BankAccountEditpage>(apiResponse.jsonString, BankAccountEditpage::class.java)
            // Overwrites the parsed account number with the text currently in the field.
            bankEditpage.bankaccount?.accountNumber = binding?.accountNumber?.text.toString()
            val bundle = bundleOf("bankAccount" to bankEditpage.bankaccount, "isAddMode" to false)
            // Any listener registered for "key" on the parent fragment manager gets the account
            // with isAddMode false; the sheet is dismissed after that.
            parentFragmentManager.setFragmentResult("key", bundle)
            dismiss()
        } else if (forURL == 452) {
            bankAccountEditpage = mAPIRequestController.getResultObjfromJson<BankAccountEditpage>(apiResponse.jsonString, BankAccountEditpage::class.java)
            populateForm()
        }
    }

    override fun notifyErrorResponse(forURL: Int?, result: Any?, requestTag: String) {
        // Handles failures for both request ids the same way, leaving error display to the
        // activity.
        try { progressDialog.dismiss() } catch (e: Exception) { if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e, "throwable", e, null) }
        val apiResponse = result as ResponseHolder
        mActivity.handleNetworkError(apiResponse.errorCode, apiResponse.message)
    }
    
    class BankAccountDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
        override fun onBackPressed() {
            dismiss()
        }
    }
}
