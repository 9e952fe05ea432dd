/*
 * Builds its presenter in onViewCreated with an API controller, a database accessor and the
 * ServicePrefs preferences, attaches itself as the view, and detaches it in onDestroyView. The
 * date row's text is the one place the chosen date lives: it is restored from saved state,
 * replaced by the date picker, and saved again when the fragment is recreated. Progress, errors
 * and the final result come back from the presenter through the CancelInvoiceView methods.
 */
package cancellation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.CancelInvoiceLayoutBinding
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.settings.common.StartupSaveAndValidateClickListener
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import comments.ActionClickListener
import database.DatabaseAccessor

/**
 * Cancels an invoice ("transaction_id") on a date (in the organization's date format; "cancellation_date",
 * yyyy-MM-dd, by default) with a reason. Save is StartupSaveAndValidateClickListener (type 2), the date row
 * comments.ActionClickListener (kind 3). Once cancelled, "cancelInvoiceFragKey" is set on the fragment
 * manager that showed it, so the details screen reloads the invoice.
 */
class CancelInvoiceFragment : DialogFragment(), CancelInvoiceView, DatePickerHelper.DatePickerCallback {
    var binding: CancelInvoiceLayoutBinding? = null
    var presenter: CancelInvoicePresenter? = null
    val mActivity: FragmentActivity get() = requireActivity()

    /** The invoice of the details screen that opened the dialog. */
    val details: Details? get() = (parentFragment as? DetailsFragment)?.mPresenter?.details

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CancelInvoiceLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        presenter = CancelInvoicePresenter().apply {
            mAPIRequestController = ZIApiController(context.applicationContext, this)
            mDataBaseAccessor = DatabaseAccessor(context)
            mSharedPreference = prefs
            invoiceId = arguments?.getString("transaction_id")
            attachView(this@CancelInvoiceFragment)
        }
        // A date saved across recreation wins over the argument, so a picked date survives
        // rotation; only the argument needs converting, since the saved text is already in the
        // display format.
        binding?.dateLayout?.dateText?.text = savedInstanceState?.getString("cancellation_date")
            ?: InvoiceDateUtil.convertDateFormat(arguments?.getString("cancellation_date"), PreferenceUtil.getDateFormat(prefs))
        binding?.dateLayout?.dateView?.setOnClickListener(ActionClickListener(this, 3))
        binding?.cancelButton?.setOnClickListener { dismiss() }
        binding?.saveButton?.setOnClickListener(StartupSaveAndValidateClickListener(this, 2))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cancellation_date", binding?.dateLayout?.dateText?.text?.toString())
    }

    /**
     * The binding is dropped once the view is gone; every use reads it with ?., so a callback
     * arriving afterwards changes nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        binding = null
    }

    override fun onDatePicked(view: View?, date: String) {
        binding?.dateLayout?.dateText?.text = date
        // A fresh date clears any earlier date error shown under the row.
        binding?.dateError?.visibility = View.GONE
    }

    override fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        // Save stays disabled while the request runs, so it cannot be tapped into a second
        // request.
        binding?.saveButton?.isEnabled = !show
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        // requireContext() throws once the fragment is detached, so an error arriving late is
        // dropped.
        if (isAdded) ErrorDialogHandler.showError(requireContext(), errorCode, errorMessage)
    }

    /** Sends the form again, through the same checks as Save. */
    override fun onRetry() {
        binding?.saveButton?.performClick()
    }

    override fun onInvoiceCancelled() {
        if (!isAdded) return
        // The result goes to the manager that showed the dialog, and then the dialog closes;
        // isAdded guards both, because the fragment manager lookup needs an attached fragment.
        parentFragmentManager.setFragmentResult("cancelInvoiceFragKey", bundleOf("cancelled" to true))
        dismiss()
    }
}
