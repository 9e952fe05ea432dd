/*
 * Hosts the screen for applying credits, retainers or advances to invoices or bills, and acts as
 * the view for AssociateCreditsPresenter. onViewCreated builds the presenter from the fragment
 * arguments. It then either reuses CreditRetainers restored from saved state or sends one GET
 * request whose path pieces and query are chosen by the source type. onRecordDeleted, which the
 * restored path calls directly, splits the invoices into current-branch and other-branch lists and
 * gives one or two tab descriptors to CreditsPagerAdapter. updateMenu rebuilds the Save item when
 * progress changes or a page is selected, and onDataRefreshed returns RESULT_OK to the calling
 * activity and closes it.
 */
package com.zoho.invoice.ui.retainersCredits

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TabsBinding
import com.android.volley.Request
import com.finance.attachments.ui.SubmissionResultConsumer
import com.google.android.material.tabs.TabLayout
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.creditRetainers.CreditRetainers
import com.zoho.invoice.modules.contact.create.contact.NavigationClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.ViewAttachListener
import com.zoho.zsm.R
import kotlin.Triple
import paymentviewmodel.CreditsPagerAdapter
import util.FeatureAccess

class AssociateCreditsFragment : BaseFragment(), CreditsPagerAdapter.OptionsListener,
    RetainersCreditsView {

    /**
     * Assigned in onViewCreated. Every lifecycle method that touches it assumes onViewCreated has
     * already run.
     */
    lateinit var presenter: AssociateCreditsPresenter
    /**
     * Copied from presenter.isEditMode, which is itself read from the "isTablet" argument. It only
     * decides the tab layout mode when a second tab is shown.
     */
    private var isTablet: Boolean = false
    /**
     * Set in onCreateView and cleared in onDestroyView. Every later access goes through ?., so
     * view calls that arrive after the view is destroyed do nothing.
     */
    private var binding: TabsBinding? = null
    /**
     * Created lazily on the first onRecordDeleted and reused by later calls, so repeated loads
     * reconfigure the same adapter.
     */
    private var viewPagerAdapter: CreditsPagerAdapter? = null

    /**
     * One instance is kept so the same callback object is handed to setupPager on every rebuild.
     */
    private val pageChangeCallback = PageChangeCallback()

    /**
     * For each fragment the adapter knows by tag, an attached view is asked to re-dispatch window
     * insets right away. A detached view instead gets a ViewAttachListener, so nothing is
     * requested on a view that has no window yet.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewPagerAdapter?.let { adapter ->
            for (fragmentKey in adapter.fragmentTags) {
                val fragment = adapter.findFragment(fragmentKey)
                fragment?.view?.let { view ->
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    } else {
                        view.addOnAttachStateChangeListener(ViewAttachListener())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The associate_credits_tab layout is bound through TabsBinding, so that layout must
        // contain the views TabsBinding expects.
        val rootView = inflater.inflate(R.layout.associate_credits_tab, container, false)
        binding = TabsBinding.bind(rootView)
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Detaches the presenter before the binding is nulled, so presenter callbacks stop targeting
     * this view first.
     */
    override fun onDestroyView() {
        presenter.detachView()
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the loaded data so that a recreated fragment can rebuild the tabs in
        // onViewCreated without a second network request.
        outState.putSerializable("unusedCredits", presenter.creditRetainers)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val bundle = arguments

        val applicationContext = mActivity.applicationContext
        val iApiController = ZIApiController(applicationContext)
        val sharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        presenter = AssociateCreditsPresenter().apply {
            mAPIRequestController = iApiController
            // Inside apply, this is the presenter, so network responses from the controller go to
            // the presenter rather than to the fragment.
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = sharedPreference
            // toString turns a missing bundle into the text "null", which falls into the else
            // branches of every sourceType switch below.
            this.sourceType = bundle?.getString("type", "").toString()
            this.entityId = bundle?.getString("entity_id", "")
            this.referenceId = bundle?.getString("contacts", "")
            this.branchName = bundle?.getString("location_name", "")
            this.unformattedBalance = bundle?.getDouble("balance_unformatted")
            // isEditMode is filled from the "isTablet" argument, and referenceNumber below from
            // "currency_id". The query strings later send referenceNumber as currency_id.
            this.isEditMode = bundle?.getBoolean("isTablet") ?: false
            this.referenceNumber = bundle?.getString("currency_id", "")
        }

        presenter.attachView(this)

        // The back callback is tied to viewLifecycleOwner, so it is removed together with the view
        // and is not stacked again on recreation.
        mActivity
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                RetainersCreditsBackCallback(this),
            )
        // Setup Toolbar for this Fragment
        binding?.toolbarLayout?.toolbar?.let { toolbar ->
            toolbar.setNavigationIcon(R.drawable.ic_zb_back)
            toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))
            toolbar.setOnMenuItemClickListener(FlashToggleMenuListener(this))
        }

        isTablet = presenter.isEditMode

        val txtTitle = binding?.toolbarLayout?.label
        // Only retainer and invoice sources get their own titles. Every other source type,
        // including unknown ones, shows the bill credits title.
        when (presenter.sourceType) {
            "isFromRetainers" -> {
                txtTitle?.setText(R.string.zb_apply_invoices)
            }

            "isFromInvoice" -> {
                txtTitle?.setText(R.string.zb_invoice_applyretainer)
            }

            else -> {
                txtTitle?.text = getString(R.string.apply_credits_for_bill)
            }
        }

        // A restored CreditRetainers replaces whatever the presenter holds. The cast yields null
        // if the saved value is missing or of another type, which forces a fresh request.
        if (savedInstanceState != null) {
            val savedUnusedRetainers =
                savedInstanceState.getSerializable("unusedCredits") as? CreditRetainers
            presenter.creditRetainers = savedUnusedRetainers
        }

        if (presenter.creditRetainers != null) {
            onRecordDeleted()
        } else {
            // 300 is the default request code, and only isFromCustomerAdvance and isFromCN keep
            // it. Every other branch sets its own code, and an unknown type sends code 0 with
            // empty path and query.
            var requestCode = 300
            val entity: String
            val params: String
            val suffix: String
            val prefix: String
            when (presenter.sourceType) {
                "is_apply_credits_for_bills" -> {
                    // currency_id is appended only when multi-currency customers are enabled and
                    // referenceNumber is not empty. For example, with currency "123" the query is
                    // "&formatneeded=true&currency_id=123", otherwise it is just
                    // "&formatneeded=true".
                    params = "&formatneeded=true" +
                            ("&currency_id=${presenter.referenceNumber}".takeIf {
                                FeatureAccess.hasMultiCurrencyCustomers(
                                    presenter.mSharedPreference
                                ) && !TextUtils.isEmpty(presenter.referenceNumber)
                            } ?: "")
                    entity = "${presenter.referenceId}"
                    requestCode = 478
                    suffix = "payables/unusedcredits"
                    prefix = "contacts"
                }

                "isFromVendorAdvance" -> {
                    // The vendor advance request puts its whole path in prefix and identifies the
                    // payment by query parameter, leaving entity and suffix empty.
                    params = "&formatneeded=true&payment_id=${presenter.entityId}"
                    prefix = "vendorpayments/editpage"
                    entity = ""
                    suffix = ""
                    requestCode = 472
                }

                "isFromRetainers" -> {
                    entity = "${presenter.entityId}"
                    // entity is used both as the path entity and as the rendaro_id query value.
                    params = "&formatneeded=true&rendaro_id=$entity"
                    requestCode = 366
                    suffix = ""
                    prefix = ""
                }

                "isFromCustomerAdvance" -> {
                    // For customer advances and credit notes, the full path goes into entity, and
                    // the source record id is passed as payment_id or creditnote_id.
                    params = "&formatneeded=true&payment_id=${presenter.entityId}"
                    entity = "applytoinvoices/editpage/fromcustomerpayment"
                    suffix = ""
                    prefix = ""
                }

                "isFromCN" -> {
                    params = "&formatneeded=true&creditnote_id=${presenter.entityId}"
                    entity = "applytoinvoices/editpage/fromcreditnotes"
                    suffix = ""
                    prefix = ""
                }

                "is_from_vendor_credits" -> {
                    entity = "${presenter.entityId}"
                    prefix = "vendorcredits"
                    suffix = "applytobills"
                    requestCode = 472
                    params = "&formatneeded=true"
                }

                "isFromInvoice" -> {
                    // For invoices, the contact reference becomes the prefix and the invoice id
                    // becomes the entity, with the receivables suffix after them.
                    prefix = "${presenter.referenceId}"
                    params = "&formatneeded=true" +
                            ("&currency_id=${presenter.referenceNumber}".takeIf {
                                FeatureAccess.hasMultiCurrencyCustomers(
                                    presenter.mSharedPreference
                                ) && !TextUtils.isEmpty(
                                    presenter.referenceNumber
                                )
                            } ?: "")
                    entity = "${presenter.entityId}"
                    requestCode = 532
                    suffix = "receivables/unusedretainerpayments"
                }

                "isUseCredits" -> {
                    // Unlike every other branch, this query has no formatneeded flag, so it is
                    // empty unless the currency condition holds.
                    params = ("&currency_id=${presenter.referenceNumber}").takeIf {
                        FeatureAccess.hasMultiCurrencyCustomers(
                            presenter.mSharedPreference
                        ) && !TextUtils.isEmpty(presenter.referenceNumber)
                    } ?: ""
                    entity = "${presenter.referenceId}"
                    suffix = "receivables/unusedcredits"
                    requestCode = 409
                    prefix = ""
                }

                else -> {
                    requestCode = 0
                    entity = ""
                    params = ""
                    suffix = ""
                    prefix = ""
                }
            }

            // The response arrives through the network callback registered on the presenter, not
            // through a return value.
            presenter.mAPIRequestController.sendGETRequest(
                requestCode,
                entity,
                params,
                "FOREGROUND_REQUEST",
                Request.Priority.HIGH,
                suffix,
                HashMap<String, Any>(),
                prefix,
                0,
            )

            // The progress layout stays visible until a later showProgressBar(false).
            // showProgressBar also clears the Save item while it loads.
            showProgressBar(true)
        }
    }

    override fun onRecordDeleted() {
        presenter.apply {
            // Invoices are sorted into the current-branch and other-branch lists by appending. Both
            // lists are cleared first, so a second call on the same CreditRetainers rebuilds them.
            if (creditRetainers?.invoices != null && StringUtils.isNotEmpty(creditRetainers?.invoices)) {
                creditRetainers?.currentBranchesInvoices?.clear()
                creditRetainers?.otherBranchesInvoices?.clear()
                // With branches enabled, an invoice belongs to the current branch when its
                // location_name equals the data's branchName or is null. With branchName "North",
                // invoices at "North" or with no location go to current, and "South" goes to
                // other.
                if (PreferenceUtil
                        .isBranchesEnabled(mSharedPreference)
                ) {
                    creditRetainers?.invoices?.forEach { invoice ->
                        if (invoice.location_name == creditRetainers?.branchName ||
                            invoice.location_name == null
                        ) {
                            creditRetainers?.currentBranchesInvoices?.add(invoice)
                        } else {
                            creditRetainers?.otherBranchesInvoices?.add(invoice)
                        }
                    }
                } else {
                    // With branches disabled, every invoice goes to the current list and the other
                    // list stays empty, so no second tab is added.
                    creditRetainers?.invoices?.let { creditRetainers?.currentBranchesInvoices?.addAll(it) }
                }
            }
        }
        val listFragment = ArrayList<Triple<String, String, Bundle?>>()
        // toString gives the text "null" when branchName is missing. This becomes the title of the
        // first tab.
        val businessName = presenter.creditRetainers?.branchName.toString()

        val currentBundle = Bundle().apply {
            putSerializable("type", presenter.sourceType)
            putSerializable("currentBranchesInvoices", presenter.creditRetainers?.currentBranchesInvoices)
            putBoolean("isTablet", presenter.isEditMode)
            // The is Int check is false when the nested value is null, so the top-level
            // currentDecimalPlace is used instead, and 0 if that is also missing.
            if (presenter.creditRetainers?.rendaro?.currentDecimalPlace is Int) {
                putInt("decimalPoint", presenter.creditRetainers?.rendaro?.currentDecimalPlace ?: 0)
            } else {
                putInt("decimalPoint", presenter.creditRetainers?.currentDecimalPlace ?: 0)
            }
            // Only retainer sources add the formatted unused retainer amount, and only invoice
            // sources add the currency symbol. Other types add neither.
            when (presenter.sourceType) {
                "isFromRetainers" -> {
                    putString("unusedRetainerPayment",
                        presenter.creditRetainers?.rendaro?.unusedRetainerPaymentsFormatted)
                }
                "isFromInvoice" -> {
                    putString("currencySymbol", presenter.creditRetainers?.currencySymbol)
                }
            }
            presenter.unformattedBalance?.let { putDouble("balance_unformatted", it) }
        }

        // The first tab is always present, even when the current-branch list is empty.
        listFragment.add(Triple("current_branch", businessName, currentBundle))

        // A second tab is added only when branches are enabled and at least one invoice was sorted
        // into the other list.
        if (PreferenceUtil.isBranchesEnabled(presenter.mSharedPreference) &&
            (presenter.creditRetainers?.otherBranchesInvoices?.size ?: 0) > 0
        ) {
            // The location flag is computed once and cached
            if (LocationKeyHelper.locationEnabled == null) {
                LocationKeyHelper.locationEnabled = PreferenceUtil.isLocationEnabled(mActivity)
            }
            // The tab title names a location or a bank branch, depending on the cached location
            // flag. That word is then placed into the branch transaction string.
            val titleResId = if (LocationKeyHelper.locationEnabled ?: false) {
                R.string.zohoinvoice_location
            } else {
                R.string.zohoinvoice_bank_branch
            }
            val locationName = mActivity.getString(titleResId)
            val branchName = getString(R.string.zb_credits_branch_transaction, locationName)

            val otherBundle = Bundle().apply {
                putSerializable("otherBranchInvoice", presenter.creditRetainers?.otherBranchesInvoices)
                putString("type", presenter.sourceType)
                putBoolean("isTablet", presenter.isEditMode)
            }
            listFragment.add(Triple("other_branches", branchName, otherBundle))
            // Passing true makes the tab strip visible, so tabs are shown only when there are two
            // pages.
            showEmptyState(true)
            // On tablets the two tabs fill the width with fixed sizing. Phones keep the
            // TabLayout's default settings.
            if (isTablet) {
                binding?.tabs?.setTabGravity(TabLayout.GRAVITY_FILL)
                binding?.tabs?.setTabMode(TabLayout.MODE_FIXED)
            }
        }

        if (viewPagerAdapter == null) {
            viewPagerAdapter = CreditsPagerAdapter(this)
        }
        // The listener is set on every call, including when the adapter is reused, so
        // createFragment is always routed to this fragment.
        viewPagerAdapter?.optionsListener = this
        viewPagerAdapter?.setupPager(
            listFragment = listFragment,
            tabLayout = binding?.tabs,
            viewPager2 = binding?.transactionsViewpager,
            pageChangeCallback = pageChangeCallback,
        )
    }

    override fun showProgressBar(show: Boolean) {
        binding?.progressBarLayout?.progressLayout?.visibility = if (show) View.VISIBLE else View.GONE
        // -1 never equals 0, so this call always clears the Save item. It is added back only by a
        // later page selection at position 0.
        updateMenu(-1)
    }

    override fun showEmptyState(isEmptyState: Boolean) {
        if (isEmptyState) {
            binding?.tabs?.visibility = View.VISIBLE
        } else {
            binding?.tabs?.visibility = View.GONE
        }
    }

    /**
     * Errors are passed to the hosting activity's handler unchanged.
     */
    override fun handleNetworkError(errorCode: Int, message: String) {
        mActivity.handleNetworkError(errorCode, message)
    }

    override fun onRetryClicked() {
        // Each source type maps to a string resource id for a prompt to enter a valid amount. An
        // unknown type yields a String rather than an Int, which is why the value is checked by
        // type below.
        val invoicesHelperChecks = when (presenter.sourceType) {
            "is_from_vendor_credits", "is_apply_credits_for_bills", "isFromVendorAdvance" -> {
                R.string.zohoinvoice_android_please_enter_the_credits_to_be_applied_to_bill
            }

            "isUseCredits" -> {
                R.string.zohoinvoice_android_please_enter_a_valid_amount_for_amount_to_credit
            }

            "isFromCN",
            "isFromCustomerAdvance",
            -> {
                R.string.zohoinvoice_android_please_enter_the_credits_to_be_applied_to_invoice
            }

            "isFromInvoice" -> {
                R.string.zohoinvoice_android_please_enter_a_valid_amount_to_use_from_the_available_retainer
            }

            "isFromRetainers" -> {
                R.string.zohoinvoice_android_please_enter_the_amount_to_be_applied_to_invoices
            }

            else -> {
                ""
            }
        }
        // Any exception from showing the dialog or resolving the string is caught. It is recorded
        // as a non-fatal only when Apptics is enabled, and otherwise dropped.
        try {
            DialogUtils.showMessageDialog(
                mActivity,
                if (invoicesHelperChecks is String) {
                    invoicesHelperChecks
                } else {
                    getString(invoicesHelperChecks as Int)
                },
            )
        } catch (throwable: Exception) {
            BaseAppDelegate.instance?.let {
                if (it.isAppticsEnabled) {
                    SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, throwable, "throwable", throwable, null)
                }
            }
        }
    }

    override fun onDataRefreshed() {
        // The caller receives RESULT_OK with is_changes_made set to true, so it can refresh its
        // own data.
        val intent = Intent()
        intent.putExtra("is_changes_made", true)
        mActivity.setResult(Activity.RESULT_OK, intent)
        closeScreen()
    }

    fun closeScreen() {
        mActivity.hideKeyboard()
        mActivity.finish()
        // The exit transition is applied after finish so it animates this activity's closing.
        mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.exit_animation)
    }

    override fun showErrorMessage(errorMessage: String) {
        val duration = Toast.LENGTH_LONG
        val toast = Toast.makeText(context, errorMessage, duration)
        toast.show()
    }

    /**
     * Both child fragments get this fragment's own arguments. Tags other than the two built in
     * onRecordDeleted yield null.
     */
    override fun createFragment(tag: String): Fragment? {
        return when (tag) {
            "current_branch" -> {
                val fragment = CurrentBranchCreditsFragment()
                arguments?.let { fragment.arguments = it }
                fragment
            }

            "other_branches" -> {
                val fragment = OtherBranchesCreditsFragment()
                arguments?.let { fragment.arguments = it }
                fragment
            }

            else -> null
        }
    }

    /**
     * The menu is always cleared. Save is added only when the progress bar root is GONE and
     * itemCount is 0, so callers pass 0 to ask for it and -1 to suppress it.
     */
    fun updateMenu(itemCount: Int) {
        binding?.let {
            val menu = it.toolbarLayout.toolbar.menu
            menu?.let { mainMenu ->
                mainMenu.clear()
                if (binding?.progressBarLayout?.root?.visibility == View.GONE && itemCount == 0) {
                    mainMenu.add(
                        0,
                        1,
                        0,
                        R.string.zohoinvoice_android_common_save,
                    )
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
        }
    }

    /**
     * The selected page position is used as updateMenu's itemCount, so Save appears only on the
     * first tab. Nothing happens at all when the current-branch list is empty.
     */
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val invoicesSize = presenter.creditRetainers?.currentBranchesInvoices?.size ?: 0
            if (invoicesSize > 0) {
                updateMenu(position)
                mActivity.hideKeyboard()
            }
        }
    }
}
