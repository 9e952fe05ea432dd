/*
 * Shows one subscription: a header, tabs built from the loaded SubscriptionDetails, and a toolbar
 * menu of actions that depend on the subscription's status. onViewCreated creates a
 * SubscriptionDetailsPresenter with an API controller, preferences and the arguments, attaches
 * itself, restores saved details and fetches by entity_id. Answers arrive through onSelection by
 * code, and failures through onMessage. Actions send a request through ApiRequestHelper, open a
 * sheet on the child fragment manager, or launch an activity whose result listener reacts. Sheet
 * results and ItemDetailsViewModel events lead to reloadDetails, which clears the cached details
 * and fetches again.
 */
package modules.subscription.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.dialogs3.SubscriptionOtherDetailsFragment
import app.ixvilix.PauseConfigurationBottomSheet
import app.subscription2.SubscriptionActivitiesFragment
import billing2.ExtendBillingCycleSheet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.module.task.list.ui.search.QueryOrBundleCallback
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse
import com.zoho.invoice.modules.common.list.ListResultViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseActionClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseHelpClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.ActionClickListener
import com.zoho.invoice.modules.transactions.common.details.LoginFormClickListener
import com.zoho.zsm.R
import androidx.window.area.SubscriptionStateResetTask
import modules.subscription.actions.addcharge.AddChargeActivity
import modules.subscription.actions.advPayment.RecordAdvancePaymentBottomSheetFragment
import modules.subscription.actions.advPayment.RecordAdvancePaymentFragment
import modules.subscription.actions.associatecard.AssociateCardActivity
import modules.subscription.actions.cancel.CancelSubscriptionActivity
import modules.subscription.create.EditSubscriptionActivity
import modules.subscription.details.overview.SubscriptionOverviewFragment
import modules.subscription.details.unbilledcharges.SubscriptionUnbilledChargesFragment
import modules.subscription.model.CouponsList
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.churnmessage.ChurnMessages
import paymentviewmodel.ItemDetailsViewModel

/**
 * The subscription's detail screen: a header with the subscription's number, customer, status and
 * amount, the tabs overview / unbilled charges / activities / other details, and the toolbar
 * actions on the subscription. The presenter loads the details (627) and sends the actions; its
 * answers come back through DetailsCallbacks.onSelection, by code:
 * 2 details ready, 3 show progress, 4 hide progress, 5 loading, 6 details loaded (menu), 7 deleted,
 * 9 coupons to apply, 10 details for the cancel screen, 11 cancel with a reason, 12 cancel with a
 * churn message, 14 action done (message), 16 custom button run.
 */
class SubscriptionDetailsFragment : BaseFragment(), DetailsCallbacks {

    /**
     * A new presenter is created in each onViewCreated and detached in onDestroyView; its cached
     * details are what the header, tabs, menu and actions all read.
     */
    lateinit var presenter: SubscriptionDetailsPresenter

    /**
     * These view references are rebound in onViewCreated, and every use goes through a null check.
     */
    private var toolbar: Toolbar? = null
    private var progressView: View? = null
    private var contentView: View? = null
    private var headerView: View? = null
    private var numberText: TextView? = null
    private var customerText: TextView? = null
    private var statusText: TextView? = null
    private var amountText: TextView? = null
    private var planText: TextView? = null
    private var nextBillingText: TextView? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    /**
     * Kept so the previous mediator can be detached before setupTabs attaches a new one to the
     * same TabLayout and pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    /** True when the host shows the list beside the details (a details_container in the activity). */
    private var isTwoPane = false

    /** Edit, and edit for an advance payment: a saved change reloads the details. */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UpdateResultListener(this))

    /**
     * The launchers are field initializers because registerForActivityResult must be called before
     * the fragment is created; each result goes to a listener holding this fragment.
     */
    private val cancelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RefreshResultListener(this))

    private val chargeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReloadResultListener(this))

    private val cardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultReloadListener(this))

    /** The options of the cancel dialog, in the order OptionSelectListener indexes them. */
    private var cancelOptions: Array<String> = arrayOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.subscription_details_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        progressView = view.findViewById(R.id.progress_bar)
        contentView = view.findViewById(R.id.details_layout)
        headerView = view.findViewById(R.id.subscription_header)
        numberText = view.findViewById(R.id.subscription_number)
        customerText = view.findViewById(R.id.customer_name)
        statusText = view.findViewById(R.id.subscription_status)
        amountText = view.findViewById(R.id.subscription_amount)
        planText = view.findViewById(R.id.plan_name)
        nextBillingText = view.findViewById(R.id.next_billing_date)
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)

        // The presenter itself is handed to the API controller it sends requests with.
        presenter = SubscriptionDetailsPresenter().apply {
            mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            arguments = this@SubscriptionDetailsFragment.arguments
            // A missing entity_id becomes an empty string, which the check at the end of this
            // method treats as nothing to load.
            entity_id = this@SubscriptionDetailsFragment.arguments?.getString("entity_id") ?: ""
        }
        presenter.attachView(this)
        // Details saved by onSaveInstanceState are put back before fetchDetails(false) runs.
        if (savedInstanceState != null) {
            presenter.subscriptionDetails = savedInstanceState.getSerializable("detailsObj") as? SubscriptionDetails
        }

        // Two-pane mode is detected from the host activity's layout, not from the arguments.
        isTwoPane = mActivity.findViewById<FrameLayout>(R.id.details_container) != null
        if (isTwoPane) {
            // A subscription picked in the list beside this pane is shown here in place of the last.
            val callback = QueryOrBundleCallback(this, 2)
            // The view model is scoped to the activity, so results posted there reach this
            // observer, which stops with this fragment's view.
            ViewModelProvider(requireActivity())[ListResultViewModel::class.java].results
                .observe(viewLifecycleOwner) { callback.invoke(it) }
        } else {
            // Only on a screen of its own are back presses and the navigation icon handled here;
            // in two panes neither is set up.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this, true))
            toolbar?.setNavigationIcon(R.drawable.ic_zb_back)
            toolbar?.setNavigationOnClickListener(LoginFormClickListener(2, this))
        }
        toolbar?.setOnMenuItemClickListener { onMenuItemClicked(it) }
        headerView?.setOnClickListener(ExpenseHelpClickListener(this, 1))

        // The sheets opened from here answer through the child fragment manager.
        childFragmentManager.setFragmentResultListener("resultOk", viewLifecycleOwner) { _, _ ->
            view.post(SubscriptionStateResetTask(this, 1))
        }
        // A result under advRenewalKey clears the details and fetches them again.
        childFragmentManager.setFragmentResultListener("advRenewalKey", viewLifecycleOwner) { _, _ -> reloadDetails() }
        // The tabs (overview, unbilled charges) ask for a reload through the view model they share with this screen.
        ViewModelProvider(this)[ItemDetailsViewModel::class.java].eventLiveData.observe(viewLifecycleOwner) { event ->
            if (event.peekContent().type == "refresh_details" && event.getContentIfNotHandled() != null) reloadDetails()
        }
        // A result without advPmtOptionResult defaults to 4004, the record-payment branch of
        // onAdvancePaymentOption.
        childFragmentManager.setFragmentResultListener("advPmtKey", viewLifecycleOwner) { _, result ->
            onAdvancePaymentOption(result.getInt("advPmtOptionResult", 4004))
        }

        // With no entity_id, nothing is fetched here.
        if (!TextUtils.isEmpty(presenter.entity_id)) {
            presenter.fetchDetails(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved for a fragment whose view was never created, and the lateinit
        // presenter only exists after onViewCreated.
        if (this::presenter.isInitialized) {
            outState.putSerializable("detailsObj", presenter.subscriptionDetails)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached with the view, and the next onViewCreated builds and attaches
        // a new one.
        presenter.detachView()
    }

    /**
     * Both progress dialogs are closed, the content stays visible only if details were already
     * loaded, and the base activity shows the error.
     */
    override fun onMessage(errorCode: Int, message: String) {
        mActivity.showAndCloseProgressDialogBox(false)
        mActivity.showOrHideProgressDialog(false)
        showContent(presenter.subscriptionDetails != null)
        mActivity.handleNetworkError(errorCode, message)
    }

    override fun onSelection(code: Int?, value: Any?) {
        // Answers can arrive after the fragment is detached, when Fragment.getString would throw,
        // so they are dropped.
        if (!isAdded) return
        when (code) {
            2 -> showDetails()
            3 -> mActivity.showAndCloseProgressDialogBox(true)
            // The coupon's apply and remove listeners show the shared progress dialog (showOrHideProgressDialog).
            4 -> { mActivity.showAndCloseProgressDialogBox(false); mActivity.showOrHideProgressDialog(false) }
            5 -> showLoading()
            6 -> updateMenu()
            7 -> onDeleted(value as? String)
            // Codes 9, 11 and 12 cast their value without a null fallback, so the presenter must
            // send exactly these types.
            9 -> showCouponDialog(value as CouponsList)
            10 -> openCancelScreen(value as? SubscriptionDetails)
            11 -> showCancelReasonDialog(value as Boolean)
            12 -> @Suppress("UNCHECKED_CAST") showChurnReasonDialog(value as ArrayList<ChurnMessages>)
            14 -> showToast(value as? String)
            16 -> showToast((value as? ExecuteCustomButtonResponse)?.message)
        }
    }

    private fun showLoading() {
        // Loading hides the content and empties the menu, so no action can start while details are
        // being fetched.
        progressView?.visibility = View.VISIBLE
        contentView?.visibility = View.GONE
        toolbar?.menu?.clear()
    }

    private fun showContent(show: Boolean) {
        progressView?.visibility = View.GONE
        contentView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showDetails() {
        // Without loaded details, nothing on screen changes.
        val details = presenter.subscriptionDetails ?: return
        showContent(true)
        toolbar?.title = details.subscription_number
        numberText?.text = details.subscription_number
        customerText?.text = details.customer_name
        // The formatted status wins over the raw one, and the plan's own name wins over plan_name.
        statusText?.text = details.status_formatted ?: details.status
        amountText?.text = details.amount_formatted
        planText?.text = details.plan?.name ?: details.plan_name
        // With no formatted date, the next-renewal line is set blank rather than hidden.
        nextBillingText?.text = if (TextUtils.isEmpty(details.next_billing_at_formatted)) "" else
            getString(R.string.subscription_next_renewal_on) + " " + details.next_billing_at_formatted
        setupTabs(details)
        updateMenu()
    }

    /** The tabs get the details (or the id) of the subscription shown; they are rebuilt on each load. */
    private fun setupTabs(details: SubscriptionDetails) {
        // Each tab gets its own Bundle copy of these arguments in createFragment.
        val args = bundleOf("detailsObj" to details, "entity_id" to presenter.entity_id)
        val pages = ArrayList<Pair<String, () -> Fragment>>()
        pages.add(getString(R.string.zsm_subscription_overview) to { SubscriptionOverviewFragment() })
        // The unbilled-charges tab is added only when charges apply and an unbilled charge id
        // exists, so there are either 3 or 4 tabs.
        if (details.isUnBilledChargesApplicable && !TextUtils.isEmpty(details.unbilled_charge_id)) {
            pages.add(getString(R.string.zsm_subscriptions_unbilled_charges) to { SubscriptionUnbilledChargesFragment() })
        }
        pages.add(getString(R.string.zsm_subscription_recent_activities) to { SubscriptionActivitiesFragment() })
        pages.add(getString(R.string.zsm_subscription_other_details) to { SubscriptionOtherDetailsFragment() })
        val pager = viewPager ?: return
        // The open tab's index is read before the adapter is replaced, so it can be restored
        // afterwards.
        val selected = pager.currentItem
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            // Factories are stored rather than fragments, because FragmentStateAdapter needs a new
            // fragment instance from each createFragment call.
            override fun createFragment(position: Int): Fragment = pages[position].second().apply { arguments = Bundle(args) }
        }
        // Detaching first leaves only one mediator driving the TabLayout.
        tabMediator?.detach()
        tabMediator = tabLayout?.let { tabs -> TabLayoutMediator(tabs, pager) { tab, position -> tab.text = pages[position].first }.also { it.attach() } }
        // Example: with the fourth tab (index 3) open, a reload that drops unbilled charges leaves
        // 3 tabs; 3 < 3 fails, so that index is not restored.
        if (selected < pages.size) pager.setCurrentItem(selected, false)
    }

    fun updateMenu() {
        // The menu is emptied first; without details it stays empty.
        val menu = toolbar?.menu ?: return
        menu.clear()
        val details = presenter.subscriptionDetails ?: return
        toolbar?.inflateMenu(R.menu.subscription_details_menu)
        val status = details.status
        // Cancelled and expired both count as ended: status-gated actions hide, and reactivate
        // shows alongside any custom buttons.
        val isCancelled = status == "cancelled" || status == "expired"
        val isPaused = status == "paused"
        menu.findItem(R.id.edit_subscription)?.isVisible = !isCancelled
        menu.findItem(R.id.add_charge)?.isVisible = !isCancelled
        // Apply coupon and remove coupon exclude each other: a subscription with a coupon shows
        // only remove.
        menu.findItem(R.id.apply_coupon)?.isVisible = !isCancelled && details.coupon == null
        menu.findItem(R.id.remove_coupon)?.isVisible = !isCancelled && details.coupon != null
        menu.findItem(R.id.associate_card)?.isVisible = !isCancelled
        menu.findItem(R.id.postpone)?.isVisible = !isCancelled && !isPaused
        // Pause needs a live subscription and resume needs a paused one; both also need the
        // presenter's canShowPauseFeature.
        menu.findItem(R.id.pause_subscription)?.isVisible = presenter.canShowPauseFeature() && status == "live"
        menu.findItem(R.id.resume_subscription)?.isVisible = presenter.canShowPauseFeature() && isPaused
        menu.findItem(R.id.record_advance_payment)?.isVisible = status == "live"
        menu.findItem(R.id.extend_billing_cycles)?.isVisible = !isCancelled
        menu.findItem(R.id.metered_billing)?.apply {
            isVisible = !isCancelled
            // The title names the opposite of the current state, so with metered billing on it
            // reads as disable.
            setTitle(if (details.is_metered_billing) R.string.zsm_disable_metered_billing else R.string.zsm_enable_metered_billing)
        }
        menu.findItem(R.id.reactivate)?.isVisible = isCancelled
        menu.findItem(R.id.cancel_subscription)?.isVisible = !isCancelled
        // Custom buttons get ids counting up from CUSTOM_BUTTON_BASE: the button at index 2 gets
        // id 1002, which onMenuItemClicked maps back to index 2.
        presenter.customButtons?.forEachIndexed { index, button ->
            menu.add(0, CUSTOM_BUTTON_BASE + index, 0, button.name)
        }
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        // With no details loaded, no menu item is handled.
        val details = presenter.subscriptionDetails ?: return false
        when (item.itemId) {
            // Intention 4000 is the plain edit; onAdvancePaymentOption opens the same screen with
            // 4001.
            R.id.edit_subscription -> openEdit(4000)
            R.id.add_charge -> chargeLauncher.launch(Intent(mActivity, AddChargeActivity::class.java).putExtras(
                bundleOf("entity_id" to presenter.entity_id, "currency_code" to details.currency_code)))
            R.id.apply_coupon -> {
                // The progress dialog stays up until code 9 delivers the coupons, and
                // showCouponDialog then closes it.
                mActivity.showAndCloseProgressDialogBox(true)
                ApiRequestHelper.sendGetRequest(presenter.mAPIRequestController, 161, presenter.entity_id)
            }
            R.id.remove_coupon -> confirm(getString(R.string.zsm_remove_coupon_confirmation), DeleteSubscriptionListener(this))
            R.id.associate_card -> cardLauncher.launch(Intent(mActivity, AssociateCardActivity::class.java).putExtras(
                bundleOf("entity_id" to presenter.entity_id)))
            R.id.postpone -> ExpenseActionClickListener(this, 1).onClick(requireView())
            // Pause and resume share one sheet, which is given the current details.
            R.id.pause_subscription, R.id.resume_subscription -> PauseConfigurationBottomSheet().apply {
                arguments = bundleOf("detailsObj" to details)
            }.show(childFragmentManager, "pauseConfigurationBottomSheet")
            R.id.record_advance_payment -> RecordAdvancePaymentFragment().apply {
                // The sheet receives the subscription's auto_collect flag as isOnlineMode.
                arguments = bundleOf("isOnlineMode" to details.auto_collect)
            }.show(childFragmentManager, "recordAdvancePaymentFragment")
            R.id.extend_billing_cycles -> ExtendBillingCycleSheet().apply {
                arguments = bundleOf("detailsObj" to details)
            }.show(childFragmentManager, "extendBillingCycleSheet")
            R.id.metered_billing -> handleActionClick()
            R.id.reactivate -> {
                mActivity.showAndCloseProgressDialogBox(true)
                // Reactivate posts request 164 for this subscription under a progress dialog.
                ApiRequestHelper.sendPostRequest(presenter.mAPIRequestController, 164, presenter.entity_id)
            }
            R.id.cancel_subscription -> onDetailsActionClick()
            R.id.delete -> confirm(getString(R.string.subscription_delete_confirmation), StatusChangeListener(this))
            else -> {
                // Any other id is taken as a custom button at index id minus 1000; an id outside
                // the list leaves the click unhandled.
                val button = presenter.customButtons?.getOrNull(item.itemId - CUSTOM_BUTTON_BASE) ?: return false
                confirm(getString(R.string.zsm_custom_button_confirmation, button.name), CustomButtonListener(button, this))
            }
        }
        return true
    }

    /**
     * Yes runs the given listener, and No goes to CancelDialogClickListener.
     */
    private fun confirm(message: String, onYes: android.content.DialogInterface.OnClickListener) {
        AlertDialog.Builder(mActivity)
            .setMessage(message)
            .setPositiveButton(R.string.zohoinvoice_android_common_yes, onYes)
            .setNegativeButton(R.string.zohoinvoice_android_common_no, CancelDialogClickListener())
            .show()
    }

    private fun openEdit(intention: Int) {
        // The source argument is forwarded, and is empty when absent.
        editLauncher.launch(Intent(mActivity, EditSubscriptionActivity::class.java).putExtras(
            bundleOf("entity_id" to presenter.entity_id, "intention" to intention, "source" to (arguments?.getString("source") ?: ""))))
    }

    /** The advance payment sheet's choice: 4004 records a payment for the current term, 4002 edits the subscription first. */
    private fun onAdvancePaymentOption(option: Int) {
        // Any option other than 4002 records a payment, and the sheet is always told 4004 whatever
        // value arrived.
        if (option == 4002) {
            openEdit(4001)
        } else {
            RecordAdvancePaymentBottomSheetFragment().apply {
                arguments = bundleOf("advPmtOptionResult" to 4004, "subscriptions" to presenter.subscriptionDetails)
            }.show(childFragmentManager, "recordAdvancePaymentBottomSheetFragment")
        }
    }

    /** Cancel: asks whether to cancel now or at the end of the term. */
    fun onDetailsActionClick() {
        // The options are rebuilt on each call in list order: index 0 is cancel immediately and
        // index 1 is cancel on next renewal.
        cancelOptions = arrayOf(getString(R.string.zsm_cancel_immediately), getString(R.string.zsm_cancel_on_next_renewal))
        AlertDialog.Builder(mActivity)
            .setTitle(R.string.subscription_cancel)
            .setItems(cancelOptions) { dialog, which ->
                dialog.dismiss()
                // The dialog is dismissed first, then the tapped index is passed to
                // OptionSelectListener.
                OptionSelectListener(this, which).onClick(dialog, which)
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, CancelOnClickListener())
            .show()
    }

    /**
     * Option 0 cancels now: the churn-message settings (268) decide how the reason is asked. Any
     * other option opens the cancel screen with the details reloaded (634).
     */
    fun selectOption(optionIndex: Int) {
        // Index 0 asks for confirmation first, and its Yes goes to CancelDialogListener; any other
        // index shows progress and requests 268 for this subscription straight away.
        if (optionIndex == 0) {
            AlertDialog.Builder(mActivity)
                .setMessage(R.string.zsm_cancel_immediately_confirmation)
                .setPositiveButton(R.string.zohoinvoice_android_common_yes, CancelDialogListener(this))
                .setNegativeButton(R.string.zohoinvoice_android_common_no, CancelDialogClickListener())
                .show()
        } else {
            mActivity.showAndCloseProgressDialogBox(true)
            ApiRequestHelper.sendGetRequest(presenter.mAPIRequestController, 268, presenter.entity_id)
        }
    }

    fun onCancelClicked() {
        mActivity.showAndCloseProgressDialogBox(true)
        // The request is the same as the non-immediate path, with isCancelImmediately set to true
        // in its data.
        ApiRequestHelper.sendGetRequest(presenter.mAPIRequestController, 268, presenter.entity_id,
            dataHash = hashMapOf("isCancelImmediately" to true))
    }

    private fun openCancelScreen(details: SubscriptionDetails?) {
        // Details sent with code 10 are preferred, and the cached details are the fallback; the
        // presenter's churn settings go along with them.
        cancelLauncher.launch(Intent(mActivity, CancelSubscriptionActivity::class.java).putExtras(
            bundleOf("detailsObj" to (details ?: presenter.subscriptionDetails), "churnSettings" to presenter.churnMessageSettings)))
    }

    /** Metered billing on or off (160). */
    fun handleActionClick() {
        val details = presenter.subscriptionDetails ?: return
        mActivity.showAndCloseProgressDialogBox(true)
        // The body flips the current flag, so a subscription with metered billing on sends false.
        ApiRequestHelper.sendPostRequest(presenter.mAPIRequestController, 160, presenter.entity_id,
            dataHash = hashMapOf("json" to "{\"is_metered_billing\":${!details.is_metered_billing}}"))
    }

    /** The header opens the customer of the subscription. */
    fun onHeaderActionClicked() {
        // With no details or no customer id, nothing opens.
        val customerId = presenter.subscriptionDetails?.customer_id ?: return
        startActivity(Intent(mActivity, com.zoho.invoice.modules.common.details.DetailsActivity::class.java)
            .putExtras(bundleOf("entity" to "customers", "entity_id" to customerId)))
    }

    fun reloadDetails() {
        // Clearing the cache first means a failed fetch cannot leave old details showing, because
        // onMessage then hides the content.
        presenter.subscriptionDetails = null
        presenter.fetchDetails(true)
    }

    private fun showCouponDialog(couponsList: CouponsList) {
        // This closes the progress dialog that apply_coupon opened.
        mActivity.showAndCloseProgressDialogBox(false)
        // The placeholder takes position 0, so coupon i sits at spinner position i + 1; with two
        // coupons, they are at 1 and 2.
        val names = arrayListOf(getString(R.string.zsm_select_coupon))
        // A coupon without a name shows its code, and an empty line if both are missing.
        couponsList.coupons.forEach { names.add(it.name ?: it.coupon_code ?: "") }
        val view = layoutInflater.inflate(R.layout.add_coupon_dialog, null)
        view.findViewById<View>(R.id.label_text)!!.visibility = View.GONE
        val spinner = view.findViewById<Spinner>(R.id.spinner)!!
        spinner.adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, names)
        val dialog = AlertDialog.Builder(mActivity)
            .setTitle(R.string.subscription_add_coupon)
            .setView(view)
            .setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, CancelDialogClickListener())
            .create()
        dialog.show()
        // The OK listener is replaced after show(), because getButton returns null before that and
        // the builder's own handler would dismiss the dialog; CouponApplyListener receives the
        // dialog instead.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(CouponApplyListener(spinner, couponsList, dialog, this))
    }

    private fun showCancelReasonDialog(reasonRequired: Boolean) {
        mActivity.showAndCloseProgressDialogBox(false)
        val view = layoutInflater.inflate(R.layout.add_coupon_dialog, null)
        // The coupon layout is reused here, with its spinner hidden and its reason field shown.
        view.findViewById<View>(R.id.spinner_layout)!!.visibility = View.GONE
        view.findViewById<View>(R.id.cancellation_reason_layout)!!.visibility = View.VISIBLE
        val reasonInput = view.findViewById<EditText>(R.id.reason_cancellation)!!
        val dialog = AlertDialog.Builder(mActivity)
            .setTitle(R.string.subscription_cancellation_reason)
            .setView(view)
            .setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, CancelDialogClickListener())
            .create()
        dialog.show()
        // OK is overridden after show() just as in the coupon dialog, and ReasonSaveListener
        // receives reasonRequired, the input field and the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ReasonSaveListener(reasonRequired, reasonInput, this, dialog))
    }

    private fun showChurnReasonDialog(messages: ArrayList<ChurnMessages>) {
        mActivity.showAndCloseProgressDialogBox(false)
        val view = layoutInflater.inflate(R.layout.add_coupon_dialog, null)
        view.findViewById<View>(R.id.label_text)!!.visibility = View.GONE
        val spinner = view.findViewById<Spinner>(R.id.spinner)!!
        val otherLayout = view.findViewById<LinearLayout>(R.id.cancellation_reason_layout)!!
        val reasonInput = view.findViewById<EditText>(R.id.reason_cancellation)!!
        // One row per message, then the free-text row at index messages.size.
        val names = ArrayList(messages.map { it.label })
        // With three messages, the others row is at index 3.
        names.add(getString(R.string.zohoinvoice_android_item_bahrain_reason_others))
        // The free-text field starts hidden; ChurnReasonSelectionListener receives both that
        // layout and the messages.
        otherLayout.visibility = View.GONE
        spinner.adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, names)
        spinner.onItemSelectedListener = ChurnReasonSelectionListener(otherLayout, messages)
        val dialog = AlertDialog.Builder(mActivity)
            .setTitle(R.string.subscription_cancellation_reason)
            .setView(view)
            .setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, CancelDialogClickListener())
            .create()
        dialog.show()
        // OK is overridden after show(), so the dialog stays open until ChurnReasonSaveListener
        // acts on it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ChurnReasonSaveListener(spinner, messages, this, reasonInput, dialog))
    }

    /** After a delete the list beside is reloaded in two panes; a screen of its own closes. */
    private fun onDeleted(message: String?) {
        // The toast appears only when the message is non-empty.
        showToast(message)
        if (isTwoPane) {
            // In two panes, the cached details are dropped and the pane is blanked with an empty
            // menu.
            presenter.subscriptionDetails = null
            showContent(false)
            toolbar?.menu?.clear()
        } else {
            // On a screen of its own, RESULT_OK is reported to the caller before finishing.
            mActivity.setResult(android.app.Activity.RESULT_OK)
            mActivity.finish()
        }
    }

    private fun showToast(message: String?) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(message)) Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Each custom button's menu id is this value plus the button's index.
         */
        private const val CUSTOM_BUTTON_BASE = 1000
    }
}
