/*
 * Runs a bottom sheet that creates, shows, copies and shares an invoice link, with a spinner that
 * chooses between a public link and a private link. The fragment builds a SharePaymentPresenter in
 * onViewCreated and forwards button taps to it. The presenter answers through the
 * ErrorProgressView callbacks, which switch the visible layouts. The presenter's contact persons
 * object also carries the link-generated and portal flags across state saves, so a restored sheet
 * can skip the fetch.
 */
package app.common2

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import adapters.ColoredSpinnerAdapter
import app.databinding.ShareInvoiceLayoutBinding
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.contact.ContactPersonList
import com.zoho.zsm.R
import java.util.Calendar
import app.common2.ImplPreviewTemplateActivity
import app.common2.SharePaymentPresenter

class ShareInvoiceFragment : BaseBottomSheetFragment(), ErrorProgressView,
    DatePickerHelper.DatePickerCallback {

    /**
     * Set to null in onDestroyView, so every binding?. access in a late callback does nothing once
     * the view is gone.
     */
    var binding: ShareInvoiceLayoutBinding? = null
    var presenter: SharePaymentPresenter? = null
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Registered as a field initializer so it exists before the fragment is created, which
     * AndroidX requires of registerForActivityResult.
     */
    val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ShareInvoiceLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The binding is released before the presenter detaches, and both happen before the base class
     * tears the view down.
     */
    override fun onDestroyView() {
        binding = null
        presenter?.detachView()
        super.onDestroyView()
    }

    /**
     * The presenter's flags are copied into the contact persons object before it is serialized,
     * because that object is the only thing saved. onViewCreated reads the flags back from it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        presenter?.contactPersons?.apply {
            isLinkGenerated = presenter?.shareSuccess == true
        }
        presenter?.contactPersons?.apply {
            isPortalEnabled = presenter != null && presenter!!.hasPortalAccess
        }
        outState.putSerializable(
            "contact_person_obj",
            presenter?.contactPersons
        )
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        val apiController = ZIApiController(mActivity.applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // The presenter is wired fully before attachView. The API controller reports back to the
        // presenter through the network callback. The date format falls back to MM/dd/yyyy when
        // the preference is missing.
        val sharePresenter = SharePaymentPresenter().apply {
            mAPIRequestController = apiController
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = sharedPreferences
            entityId = args?.getString("contact_id")
            shareId = args?.getString("entity_id")
            args?.getString("module")
            dateFormat = mSharedPreference.getString("date_format", "MM/dd/yyyy") as String
        }
        this.presenter = sharePresenter
        sharePresenter.attachView(this)

        binding?.titleLayout?.titleText?.text = getString(R.string.share_invoice_link)
        binding?.fromDateLayout?.labelText?.text = getString(R.string.payment_link_expiration_date_label)

        // Default expiry date is 90 days from today
        binding?.fromDateLayout?.dateText?.text =
            presenter?.let { sharePresenterValue ->
                val calendar = Calendar.getInstance()
                // Ninety is added to the day of the month here. How a day past the month's end is
                // handled is left to CompanyUtil.getCustomizedDate.
                CompanyUtil.getCustomizedDate(
                    sharePresenterValue.dateFormat,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH) + 90
                )
            }

        // Set up click listeners
        binding?.generateText?.setOnClickListener { presenter?.generateShareLink(binding?.fromDateLayout?.dateText?.text.toString()) }
        binding?.disableAllLink?.setOnClickListener { presenter?.disableShareLink() }
        // Done closes the sheet without posting the fragment result that the close button sends.
        binding?.doneButton?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.titleLayout?.closeButton?.setOnClickListener { dismissWithResult() }
        binding?.fromDateLayout?.dateLayout?.setOnClickListener {
            // The picker receives the date TextView, which onDatePicked later fills. The generate
            // button then reads the date from that same view.
            DatePickerHelper.apply { callback = this@ShareInvoiceFragment }.showDatePicker(binding?.fromDateLayout?.dateText, mActivity)
        }
        binding?.goToCustomer?.setOnClickListener { _ ->
            presenter?.goToCustomer()
        }
        binding?.copyLink?.setOnClickListener { ImplPreviewTemplateActivity.copyTextToClipboard(binding?.link?.text.toString()) }
        // The boolean is true when any item other than position 0 (public) is selected. With
        // "private and secure" at position 1, it is true.
        binding?.shareLink?.setOnClickListener { presenter?.shareLink(binding?.link?.text.toString(), binding?.visibleToSpinner?.selectedItemPosition != 0, shareLauncher) }
        // On Android 13 (TIRAMISU) and later, the typed getSerializable overload is used. Older
        // versions cast the result, and it becomes null if the type does not match.
        if (savedInstanceState != null) {
            presenter?.contactPersons =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("contact_person_obj", ContactPersonList::class.java)
                } else {
                    savedInstanceState.getSerializable("contact_person_obj") as? ContactPersonList
                }
            presenter?.shareSuccess = presenter?.contactPersons?.isLinkGenerated == true
            presenter?.hasPortalAccess = presenter?.contactPersons?.isPortalEnabled == true
        }
        // A restored contact persons object skips the network fetch, and hideLoading then builds
        // the spinner straight away.
        if (presenter?.contactPersons == null) {
            presenter?.fetchContactPersons()
        } else {
            hideLoading()
        }
    }

    /**
     * Posts the close flag under the bottom sheet's result key to the parent fragment manager
     * before dismissing, so the listener there learns the sheet was closed.
     */
    fun dismissWithResult() {
        parentFragmentManager.setFragmentResult(
            "is_card_creation_bottom_sheet_dismissed",
            bundleOf("close_charge_customer" to true)
        )
        dismiss()
    }

    /**
     * The progress layout and the content layout are always opposite to each other: one visible,
     * the other gone.
     */
    override fun showProgressBar(isShown: Boolean) {
        if (isShown) {
            binding?.progressbar?.rootLayout?.visibility = View.VISIBLE
            binding?.shareInvoiceLayout?.visibility = View.GONE
        } else {
            binding?.progressbar?.rootLayout?.visibility = View.GONE
            binding?.shareInvoiceLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * On success, the message text is treated as the generated link and replaces the generate
     * button. On failure, the sheet closes with the dismissal result.
     */
    override fun showMessageWithStatus(message: String?, status: Boolean) {
        if (status) {
            binding?.generateButtonLayout?.visibility = View.GONE
            binding?.shareLinkLayout?.visibility = View.VISIBLE
            binding?.link?.visibility = View.VISIBLE
            binding?.link?.setText(message)
        } else {
            dismissWithResult()
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show()
    }

    override fun handleNetworkError(responseCode: Int, response: String?) {
        mActivity.handleNetworkError(responseCode, response)
    }

    /**
     * Sets up the visibility spinner. Index 0 is public and index 1 is private, and the listener
     * and the shareLink call both depend on this order.
     */
    override fun hideLoading() {
        val visibilityOptions =
            arrayListOf(getString(R.string.zb_public), getString(R.string.zb_private_and_secure))
        binding?.visibleToSpinner?.adapter = ColoredSpinnerAdapter(mActivity, visibilityOptions, false)
        binding?.visibleToSpinner?.onItemSelectedListener = visibilityListener
    }

    /**
     * Setting the adapter fires onItemSelected for position 0, so the public layout is chosen by
     * default.
     */
    private val visibilityListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (position == 0) {
                binding?.publicLayout?.visibility = View.VISIBLE
                binding?.privateLayout?.visibility = View.GONE
                binding?.description?.text = getString(R.string.zb_public_invoice_link_desc)
                // A link that already exists is shown again rather than the generate button. This
                // covers a restored state where shareSuccess is true.
                if (presenter != null && presenter!!.shareSuccess) {
                    binding?.link?.visibility = View.VISIBLE
                    binding?.shareLinkLayout?.visibility = View.VISIBLE
                    binding?.generateButtonLayout?.visibility = View.GONE
                } else {
                    binding?.generateButtonLayout?.visibility = View.VISIBLE
                }
            } else {
                binding?.publicLayout?.visibility = View.GONE
                binding?.privateLayout?.visibility = View.VISIBLE
                binding?.description?.text = getString(R.string.zb_private_invoice_link)
                // With portal access, the go-to-customer action is hidden and the done button gets
                // the done label. Without it, the layout is left as it is.
                if (presenter != null && presenter!!.hasPortalAccess) {
                    binding?.portalInfo?.text = getString(R.string.zb_customer_portal_enabled)
                    binding?.goToCustomer?.visibility = View.GONE
                    binding?.doneButton?.text = getString(R.string.zb_done)
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }


    /**
     * Writes the picked date into whichever view was passed to showDatePicker. Any view that is
     * not a TextView is ignored.
     */
    override fun onDatePicked(view: View?, date: String) {
        (view as? TextView)?.text = date
    }
}
