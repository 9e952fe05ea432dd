/*
 * Binds an M-Pesa setup form into the shared gateway edit fragment. onCreateView inflates the
 * binding, onViewCreated registers this fragment as mInterface and attaches the three button
 * listeners, and populateViews fills the form from the presenter. The binding and mInterface are
 * set between onViewCreated and onDestroyView, and every view access goes through binding?. so
 * calls made after the view is gone do nothing.
 */
package ui

import adapters.ColoredSpinnerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.MpesaSetUpLayoutBinding
import app.paymentgateway.ui.PaymentGatewayEditFragment
import app.paymentgateway.ui.PaymentGatewayEditView
import app.settings.ClickActionListener
import com.zoho.invoice.modules.paymentgateways.ui.list.DeleteClickListener
import com.zoho.invoice.modules.paymentgateways.ui.list.ListItemClickListener
import com.zoho.zsm.R

/**
 * Setup screen for the Safaricom M-Pesa gateway: business short code, the three credentials (sent
 * encrypted) and the deposit account. Saving is validated by ClickActionListener (type 1).
 */
class DeleteConfirmationFragment : PaymentGatewayEditFragment(), PaymentGatewayEditView {

    var binding: MpesaSetUpLayoutBinding? = null

    override fun populateViews() {
        // The layout's own web view is handed to the base fragment as the page encryptField uses,
        // and it is set again on each populateViews call.
        binding?.webView?.let {
            setWebView(it)
        }
        // Only an enabled gateway shows the delete button and prefills the short code from the
        // account summary. A missing "short_code" leaves the field as it was.
        if (presenter?.isEnabled == true) {
            binding?.deleteBtn?.visibility = View.VISIBLE
            presenter?.accountSummary?.get("short_code")?.let {
                binding?.businessShortCode?.setText(it)
            }
        } else {
            binding?.deleteBtn?.visibility = View.GONE
        }
        // A null account list leaves the spinner without an adapter, and an empty one shows only
        // the prompt. With two accounts the array is [prompt, first, second], and selecting 0
        // keeps the prompt chosen.
        presenter?.accountListProvider?.getAccounts()
            ?.let { list ->
                // The first row is the prompt; the accounts follow it in list order.
                val accounts: Array<String?> = arrayOfNulls(list.size + 1)
                accounts[0] = getString(R.string.zb_mpesa_select_bank)
                list.forEachIndexed { index, account ->
                    accounts[index + 1] = account.account_name
                }
                binding?.accountSpinner?.adapter = ColoredSpinnerAdapter(mActivity, accounts, true)
                binding?.accountSpinner?.setSelection(0)
            }
    }

    /**
     * Loading shows the spinner and hides the fields and the save row, and false reverses all
     * three.
     */
    override fun showLoading(showLoading: Boolean) {
        binding?.let {
            it.loadingSpinner.root.visibility = if (showLoading) View.VISIBLE else View.GONE
            it.fieldsContainer.visibility = if (showLoading) View.GONE else View.VISIBLE
            it.saveBtnLayout.visibility = if (showLoading) View.GONE else View.VISIBLE
        }
    }

    /** Hands a credential to the page to be encrypted; it lands in the account summary under [identifier]. */
    fun savePasswordField(value: String, identifier: String) {
        encryptField(value, identifier)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        val binding = MpesaSetUpLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment from holding the destroyed views. Later
        // populateViews or showLoading calls then find null and do nothing.
        binding = null
        mInterface = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mInterface = this
        binding?.saveBtn?.setOnClickListener(ClickActionListener(this, 1))
        binding?.backBtn?.setOnClickListener(ListItemClickListener(this, 1))
        binding?.deleteBtn?.setOnClickListener(DeleteClickListener(this, 3))
    }
}
