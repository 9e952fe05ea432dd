/*
 * Shows one payment link's details, either as a full screen or beside a list when the host screen
 * has a details container, and lets the user act on it from a status-dependent toolbar menu. Setup
 * in onViewCreated builds a presenter, wires its database, API controller and preferences, and
 * reads the arguments. It then either shows restored or passed-in details directly or asks the
 * presenter to fetch them. The presenter calls back through the view methods here
 * (updateDetailsView, setLoadingState, showToast and others), and each loading-state change
 * rebuilds the menu. Choosing SMS contacts goes out to a chooser activity, and its result is sent
 * back as an API request.
 */
package paymentlinks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.log
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import com.zoho.invoice.modules.common.details.transactionList.TransactionListActionHandler
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils.getSerializableCompat
import com.zoho.invoice.util.StringUtils.isValidString
import com.zoho.invoice.util.applyInsetsPadding
import com.zoho.invoice.workmanager.CompleterResolver
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import app.databinding.PaymentLinksBinding
import database.DatabaseAccessor
import dialog.BundleKeys
import util.FeatureAccess
import java.io.UnsupportedEncodingException
import org.json.JSONObject

class PaymentLinkDetailsFragment : BaseFragment(), PaymentLinkDetailsView{
    /**
     * Nullable so the views can be dropped; every access goes through a safe call, so calls
     * arriving after it is cleared do nothing.
     */
    private var binding: PaymentLinksBinding? = null
    /**
     * Created in onViewCreated, so any method that touches it, including setArgumentsAndLoad and
     * onSaveInstanceState, must not run before the view exists.
     */
    lateinit var mPaymentLinkDetailsPresenter: PaymentLinkDetailsPresenter
    private lateinit var rootLayout: ConstraintLayout
    /**
     * True when the details sit next to the list; this decides whether back closes the activity
     * and whether the list is reloaded.
     */
    private var isEmbedded = false
    /**
     * Set only by parseExpiryTime; all three stay null when there is no expiry time.
     */
    private var expiryDay: Int? = null
    private var expiryMonth: Int? = null
    private var expiryYear: Int? = null

    /**
     * Lazy, so it reads binding once on first use and keeps that value afterwards.
     */
    private val toolbarBinding by lazy { binding?.tblIdLayoutTitleBarAppbar }
    private val emailClickListener = View.OnClickListener {
        mPaymentLinkDetailsPresenter.sendPaymentEmail()
    }
    /**
     * Opens the time picker only while the fragment is resumed, the link has a customer email, no
     * blocking action is running and the status is not "Paid".
     */
    private val statusClickListener = View.OnClickListener {
        if (isResumed && !mPaymentLinkDetailsPresenter.paymentLinkDetails?.getCustomer_email().isNullOrEmpty() &&
            !mPaymentLinkDetailsPresenter.isUiBlockingActionInProgress()
            && mPaymentLinkDetailsPresenter.paymentLinkDetails?.getStatus_formatted() != "Paid")
            mPaymentLinkDetailsPresenter.openTimePicker(requireContext())
    }
    private val detailsCallback = PaymentLinkDetailsCallback(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PaymentLinksBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys are read back in onViewCreated, so a recreated fragment can skip fetching
        // again.
        outState.putSerializable("payment_link_details", mPaymentLinkDetailsPresenter.paymentLinkDetails)
        outState.putSerializable(BundleKeys.populateForm, mPaymentLinkDetailsPresenter.contactPersonList)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets()
        val bundle: Bundle? = arguments
        // The controller, network callback and preferences must be in place before getIntentValues
        // and attachView, because later fetches use them.
        mPaymentLinkDetailsPresenter = PaymentLinkDetailsPresenter().also { mPresenter ->
            mPresenter.mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
            mPresenter.mAPIRequestController = ZIApiController(mActivity.applicationContext)
            mPresenter.mAPIRequestController.setNetworkCallback(mPresenter)
            mPresenter.mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            mPresenter.getIntentValues(bundle)
        }
        mPaymentLinkDetailsPresenter.attachView(this)
        // The details are shown beside the list when the main screen has a details container
        if ((mActivity as? MainNavigationActivity)?.findViewById<FrameLayout>(R.id.details_container) != null) {
            isEmbedded = true
        }
        binding?.let {
            it.boldTitle.setOnClickListener(statusClickListener)
            it.headerLayout.setOnClickListener(emailClickListener)
        }

        // A fresh start takes the details from the arguments; after recreation it takes the copy
        // saved in onSaveInstanceState.
        val paymentLinkDetails = if (savedInstanceState == null) {
            arguments?.getSerializableCompat<PaymentLinks>(BundleKeys.paymentLinks)
        } else {
            savedInstanceState.getSerializableCompat<PaymentLinks>("payment_link_details") as? PaymentLinks
        }
        if (savedInstanceState != null) {
            mPaymentLinkDetailsPresenter.contactPersonList =
                savedInstanceState.getSerializableCompat<ArrayList<ContactPerson>>(BundleKeys.populateForm) as? ArrayList<ContactPerson>
        }
        // Without details, a fetch starts only if an entity_id argument is present, and contact
        // persons load only when the customers module is allowed and none were restored.
        if (paymentLinkDetails == null) {
            if (arguments?.getString("entity_id").isNullOrEmpty().not()) mPaymentLinkDetailsPresenter.fetchDetails("")
            if (FeatureAccess.canUseModule(mActivity.applicationContext, "customers") && (mPaymentLinkDetailsPresenter.contactPersonList.isNullOrEmpty())) {
                fetchPaymentLinkDetails()
            }
        } else {
            mPaymentLinkDetailsPresenter.paymentLinkDetails = paymentLinkDetails
            // Details already in hand are shown at once, with no network call.
            mPaymentLinkDetailsPresenter.mView?.updateDetailsView()
        }
        // Results from the contact-person bottom sheet arrive under this key on the child fragment
        // manager.
        childFragmentManager.setFragmentResultListener("contact_person_bottomsheet_frag_key", this, CompleterResolver(this))

        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, KeyboardDoneAction(this, !isEmbedded))

        // Only the full-screen form gets a back arrow; the embedded form has none.
        if (!isEmbedded) {
            toolbarBinding?.toolbar?.setNavigationIcon(R.drawable.ic_zb_back)
            toolbarBinding?.toolbar?.setNavigationOnClickListener { onBackPressed() }
        }
        toolbarBinding?.toolbar?.setOnMenuItemClickListener(TransactionListActionHandler(this))
        updateMenuItems()
    }

    private fun applyInsets() {
        // Returns early if either view is missing, so no insets are applied at all.
        val scrollView = binding?.plScrollView ?: return
        val actionRow = binding?.plDetailsToolbarLayout ?: return
        actionRow.applyInsetsPadding(
            typeMask = intArrayOf(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.displayCutout())
        )
        scrollView.applyInsetsPadding(typeMask = intArrayOf(WindowInsetsCompat.Type.navigationBars()))
        // With clipping off, content can scroll into the padding added for the navigation bar
        // rather than being cut off above it.
        scrollView.clipToPadding = false
        // Each direct child of the root gets its own navigation-bar and cutout padding.
        binding?.plDetailsRoot?.let {
            for (view in it.children) {
                view.applyInsetsPadding(
                    typeMask = intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()),
                    addOnlyBottom = false
                )
            }
        }
    }

    override fun updateDetailsView() {
        // Skips the update once the fragment is detached, since later steps need a context.
        if (activity == null) return
        mPaymentLinkDetailsPresenter.paymentLinkDetails.let { details ->
            binding?.paymentLinks = details
            parseExpiryTime()
            // The details, bottom and amount sections each appear only when their matching field
            // (place of supply, tax name, customer email) is non-empty.
            if (details?.getPlace_of_supply_formatted().isNullOrEmpty()) {
                binding?.detailsLayout?.visibility = View.GONE
            } else {
                binding?.detailsLayout?.visibility = View.VISIBLE
            }
            if (details?.getTax_name().isNullOrEmpty()) {
                binding?.bottomLayout?.visibility = View.GONE
            } else {
                binding?.bottomLayout?.visibility = View.VISIBLE
            }
            if (details?.getCustomer_email().isNullOrEmpty()) {
                binding?.amountText?.visibility = View.GONE
            } else {
                binding?.amountText?.visibility = View.VISIBLE
            }
            // The image loads only when the photo URL passes isValidString, so the non-null
            // assertion holds.
            if (isValidString(details?.getPhoto_url())) {
                val photoUrl = details?.getPhoto_url()!!
                binding?.icon?.let {
                    CoilUtil.loadImage(it) { path = photoUrl }
                }
            }
            // A paid link loses the status tap handler and is shown in a faded color, matching the
            // check in statusClickListener.
            if (details?.getStatus_formatted() == "Paid") {
                binding?.boldTitle?.setOnClickListener(null)
                binding?.boldTitle?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_semi_transparent
                    )
                )
            }
        }
    }

    override fun refreshDetails() {
        mPaymentLinkDetailsPresenter.fetchDetails("refresh_details")
    }

    /**
     * Sends request type 441 with the customer id only when that id is valid; otherwise nothing is
     * sent and isFetching stays unchanged.
     */
    fun fetchPaymentLinkDetails() {
        if (isValidString(mPaymentLinkDetailsPresenter.customerId)) {
            ApiRequestHelper.sendRequest(
                mPaymentLinkDetailsPresenter.mAPIRequestController,
                441,
                mPaymentLinkDetailsPresenter.customerId!!
            )
            // The flag is set after the request is dispatched.
            mPaymentLinkDetailsPresenter.isFetching = true
        }
    }

    override fun onBackPressed() {
        // The list is reloaded first, so an embedded list reflects any change made here.
        refreshListFragment()
        if (isEmbedded) {
            // Embedded, the details pane is hidden: not loading and not showing leaves only the
            // optional text visible.
            setLoadingState(isLoading = false, toShow = false)
        } else {
            mActivity.finish()
        }
    }

    /**
     * Rebuilds the menu from scratch each time; clearing first stops items from being added twice
     * on repeated calls.
     */
    fun updateMenuItems() {
        val toolbarBinding = toolbarBinding ?: return
        toolbarBinding.toolbar.menu?.clear()

        // The menu is only filled while the button row is visible; otherwise it stays empty.
        if (binding?.buttonRow?.visibility == View.VISIBLE) {
            toolbarBinding.toolbar.inflateMenu(R.menu.payment_link_details_menu)

            val updatedMenu = toolbarBinding.toolbar.menu
                ?: return // Guard access of toolbar and menu of toolbar binding

            // With no status the freshly inflated menu keeps its default item visibility.
            val status = mPaymentLinkDetailsPresenter.paymentLinkDetails?.getStatus_formatted()
                ?: return // Guard access of payment link status

            // Status values other than the three cases below also keep the inflated defaults.
            when (status) {
                "Generated" -> {
                    updatedMenu.findItem(R.id.send_link)?.isVisible = true
                    updatedMenu.findItem(R.id.cancel_link)?.isVisible = true
                    updatedMenu.findItem(R.id.delete_link)?.isVisible = true
                    updatedMenu.findItem(R.id.share_link)?.isVisible = true
                    val isSmsNotifyPermission =
                        ActivityPrefsUtil.getPrefs(mActivity).getBoolean("is_payment_link_sms_notify_premission", false)
                    if (isSmsNotifyPermission) {
                        updatedMenu.findItem(R.id.share_link_via_sms)?.isVisible = true
                    }
                    if (ActivityPrefsUtil.getAppVersion(mActivity) == Version.india) {
                        // Only the listed application IDs read the India SMS preference; any other
                        // build treats SMS as unavailable.
                        val canSendSMS = when (BuildConfig.APPLICATION_ID) {
                            "com.zoho.books", "com.zoho.inventory", "com.zoho.zsm" -> ActivityPrefsUtil.isIndiaSMSPrefEnabled(mPaymentLinkDetailsPresenter.mSharedPreference)

                            else -> false
                        }
                        if (!canSendSMS || !ActivityPrefsUtil.isIndiaWhatsAppPrefEnabled(mPaymentLinkDetailsPresenter.mSharedPreference)) {
                            updatedMenu.findItem(R.id.share_link_via_whatsapp)?.isVisible = true
                        }
                    }
                }
                "Canceled", "Expired" -> {
                    updatedMenu.findItem(R.id.send_link)?.let {
                        it.isVisible = false
                    }
                    updatedMenu.findItem(R.id.cancel_link)?.let {
                        it.isVisible = false
                    }
                    updatedMenu.findItem(R.id.delete_link)?.let {
                        it.isVisible = true
                    }
                    updatedMenu.findItem(R.id.share_link)?.let {
                        it.isVisible = false
                    }
                    updatedMenu.findItem(R.id.share_link_via_whatsapp)?.let {
                        it.isVisible = false
                    }
                }
                "Paid" -> {
                    updatedMenu.findItem(R.id.send_link)?.let {
                        it.isVisible = false
                    }
                    updatedMenu.findItem(R.id.cancel_link)?.let {
                        it.isVisible = false
                    }
                    updatedMenu.findItem(R.id.delete_link)?.let {
                        it.isVisible = false
                    }
                    updatedMenu.findItem(R.id.share_link)?.let {
                        it.isVisible = false
                    }
                    updatedMenu.findItem(R.id.share_link_via_whatsapp)?.let {
                        it.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Reloads an already created fragment with a new selection: arguments are replaced, the
     * presenter reads them, and both the details and the contact persons are fetched again.
     */
    fun setArgumentsAndLoad(bundle: Bundle) {
        arguments = bundle
        mPaymentLinkDetailsPresenter.getIntentValues(bundle)
        mPaymentLinkDetailsPresenter.fetchDetails("")
        fetchPaymentLinkDetails()
    }

    // The expiry time is in the form year-month-day
    fun parseExpiryTime() {
        val expiryDate = mPaymentLinkDetailsPresenter.paymentLinkDetails?.getExpiry_time()?.split("-")
        // Reading index 2 needs at least three parts, and each part must be a whole number for
        // toInt.
        val expiryDateInTimeStamp = expiryDate?.get(2)
        expiryDay = expiryDateInTimeStamp?.toInt()
        val expiryMonthInTimeStamp = expiryDate?.get(1)
        expiryMonth = expiryMonthInTimeStamp?.toInt()
        val expiryYearInTimeStamp = expiryDate?.get(0)
        expiryYear = expiryYearInTimeStamp?.toInt()
    }

    /**
     * There are three states: loading shows only the progress view; finished with toShow true
     * shows the details and toolbar loading layout; finished with toShow false shows only the
     * optional text.
     */
    override fun setLoadingState(isLoading: Boolean, toShow: Boolean) {
        try {
            if (isLoading) {
                binding?.progressView?.root?.visibility = View.VISIBLE
                binding?.optionalText?.visibility = View.GONE
                binding?.plDetailsRoot?.visibility = View.GONE
                toolbarBinding?.loadingLayout?.visibility = View.GONE
            } else {
                binding?.progressView?.root?.visibility = View.GONE
                if (toShow) {
                    binding?.optionalText?.visibility = View.GONE
                    binding?.plDetailsRoot?.visibility = View.VISIBLE
                    toolbarBinding?.loadingLayout?.visibility = View.VISIBLE
                } else {
                    binding?.optionalText?.visibility = View.VISIBLE
                    binding?.plDetailsRoot?.visibility = View.GONE
                }
            }
            // The menu is rebuilt after every state change, so it follows the current button row
            // and status.
            updateMenuItems()
        } catch (e: Exception) {
            val params = JSONObject().apply {
                put("src", "payment_links")
            }
            e.log(params)
        }
    }

    override fun showToast(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun refreshListFragment() {
        // Only the embedded form reloads the list, and only if the container holds a ListFragment.
        if (isEmbedded) {
            (parentFragmentManager.findFragmentById(R.id.container) as? ListFragment)?.reloadList()
        }
    }

    override fun showNoContactWarning() {
        DialogUtils.showMessageDialog(mActivity, R.string.details_warning_no_contact_present)
    }

    override fun openSmsContactChooser(contactPersonList: ArrayList<ContactPerson>) {
        val intent = Intent(mActivity, EmailContactChooseActivity::class.java).apply {
            putExtra("type", "sms_contacts")
            putExtra("isCustomer", true)
            putExtra("contact_person_list", contactPersonList)
        }
        // Request code 72 is the one onActivityResult checks for.
        startActivityForResult(intent, 72)
    }

    override fun onNetworkError(requestType: Int?, httpStatusCode: String?) {
        // Asserts that requestType is non-null before passing it to the activity.
        mActivity.handleNetworkError(requestType!!, httpStatusCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 72 that carry data are handled; resultCode is not checked.
        if (requestCode == 72 && data != null) {
            val contactPersons = data.getSerializableExtra("selected_contact_persons") as ArrayList<ContactPerson>
            val emailIds = StringBuilder()
            // Joins the selected contact person IDs with commas and no trailing comma; IDs "a",
            // "b" and "c" become "a,b,c".
            contactPersons.forEachIndexed { pos, person ->
                emailIds.append(person.getContact_person_id())
                if (pos != contactPersons.size - 1) {
                    emailIds.append(",")
                }
            }
            try {
                // Sends request type 500 for this link, asking for SMS delivery only, with the
                // joined IDs appended as the contactperson_ids parameter.
                ApiRequestHelper.sendRequest(
                    mPaymentLinkDetailsPresenter.mAPIRequestController,
                    500, mPaymentLinkDetailsPresenter.paymentLinkId,
                    "&can_send_via_sms=true&can_send_via_email=false" + CompanyUtil.concatParams(
                        "&contactperson_ids=", emailIds.toString()
                    ),
                    null, null, "send", null, null
                )
                // The loading state is set only if sending did not throw.
                mPaymentLinkDetailsPresenter.mView?.setLoadingState(true, true)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
    }
}
