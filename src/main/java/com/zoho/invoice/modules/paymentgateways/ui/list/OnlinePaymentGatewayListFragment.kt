package com.zoho.invoice.modules.paymentgateways.ui.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.c_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.databinding.OnlinePaymentGatewayListLayoutBinding
import app.databinding.ProgressBarBinding
import app.databinding.ToolbarLabelBinding
import app.paymentgateway.PaymentGatewayListFragment
import app.paymentgateway.ProgressListener
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.finance.views.insets.InsetAwareScrollView
import com.zoho.finance.views.insets.InsetAwareTabLayout
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import kotlinx.coroutines.launch
import paymentviewmodel.CreditsPagerAdapter

class OnlinePaymentGatewayListFragment : PaymentGatewayListFragment(), ProgressListener, CreditsPagerAdapter.OptionsListener {
    var binding: OnlinePaymentGatewayListLayoutBinding? = null
    lateinit var mViewPager: CreditsPagerAdapter
    var isFromSignup = false
    var refreshSettingsList = false
    val titleLiveData: MutableLiveData<String> = MutableLiveData<String>()

    fun closeActivity() {
        val listActivity = activity as OnlinePaymentGatewayListActivity
        // The refresh extra is only attached when something changed. Otherwise the activity
        // finishes without setting a result, and the caller gets its default result.
        if (refreshSettingsList) {
            val intent = Intent()
            intent.putExtra("refresh_settings_list", true)
            listActivity.setResult(Activity.RESULT_OK, intent)
        }
        listActivity.finish()
    }

    override fun onDataLoaded(settingsData: Bundle) {
        if (isAdded) {
            // When quick setup is reported as complete, the org list is reopened in a new task for
            // the current company. Every activity in this task is then closed, and nothing below
            // runs.
            if (settingsData.getBoolean("isQuickSetUpCompleted")) {
                val intent = Intent(mActivity, GSFragmentActivity::class.java).apply {
                    putExtra("get_org_list", true)
                    val companyId = CompanyUtil.getCompanyId()
                    putExtra("org_to_be_switched", companyId)
                    // FLAG_ACTIVITY_NEW_TASK is set because the current task is torn down by
                    // finishAffinity right after the start.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
                (activity as OnlinePaymentGatewayListActivity).finishAffinity()
                return
            }

            val pgPresenter = presenter
            // With loaded settings, the tabbed pager is shown. Otherwise a static list of gateway
            // cards, chosen by version, is placed in container.
            if (pgPresenter != null && pgPresenter.hasLoadedSettings) {
                binding?.tabLayout?.visibility = View.VISIBLE
                binding?.tabUnderline?.visibility = View.VISIBLE
                binding?.viewPager?.visibility = View.VISIBLE

                val header = ArrayList<Triple<String, String, Bundle?>>()
                // Every gateway except PayPal becomes a tab of key, label and its sub-gateway names
                pgPresenter.settingsItems?.forEach { gateway ->
                    if (gateway.gateway_name != "paypal") {
                        val key = gateway.gateway_name.orEmpty()
                        val label = gateway.name.orEmpty()
                        val subGateways = gateway.subGateway
                        // Capacity is sized from the sub-gateway count, or 0 when there are none.
                        // The "list" extra is then an empty list, never null.
                        val subGatewayNames = ArrayList<String>(subGateways?.size ?: 0)
                        subGateways?.forEach { subGatewayNames.add(it.gateway_name.orEmpty()) }
                        header.add(
                            Triple(
                                key,
                                label,
                                Bundle().apply {
                                    putStringArrayList("list", subGatewayNames)
                                }
                            )
                        )
                    }
                }

                // The adapter is kept across repeated data loads and only re-pointed at the
                // current views. The tabs are rebuilt from header each time.
                if (!this::mViewPager.isInitialized) mViewPager = CreditsPagerAdapter(this)
                mViewPager.optionsListener = this
                mViewPager.setup(header, binding?.tabLayout, binding?.viewPager, null)
                binding?.viewPager?.adapter = mViewPager

                // The pager is reset to the first tab on every load. For Kenya, the second tab
                // (index 1) is then selected.
                binding?.viewPager?.currentItem = 0
                if (context?.let { PreferenceUtil.getVersion(it) } == Version.kenya) {
                    binding?.viewPager?.let { viewPager ->
                        scrollToTab(viewPager, 1)
                    }
                }
                binding?.viewPager?.visibility = View.VISIBLE
            } else {
                binding?.fieldsContainer?.visibility = View.VISIBLE
                // Old cards are cleared first, so a repeated load does not stack duplicate cards.
                binding?.container?.removeAllViews()
                binding?.container?.let {
                    // The version is read from the presenter's preferences. When there is no
                    // presenter, version is null and falls to the else branch.
                    val version = presenter?.let { p -> PreferenceUtil.getVersionFromPreferences(p.mSharedPreference) }
                    addGatewayCards(
                        it,
                        when (version) {
                            Version.india -> arrayListOf(
                                "stripe",
                                "razorpay",
                                "paytm",
                                "2checkout"
                            )
                            Version.uae, Version.saudiarabia,
                            Version.bahrain, Version.kuwait,
                            Version.qatar, Version.oman -> arrayListOf(
                                "stripe",
                                "paytabs",
                                "forte",
                                "2checkout",
                                "braintree",
                                "authorize_net",
                                "payflow_pro",
                                "payments_pro"
                            )
                            Version.mx -> arrayListOf(
                                "stripe",
                                "2checkout",
                                "payflow_pro",
                                "authorize_net",
                                "braintree",
                                "payments_pro"
                            )
                            Version.kenya -> arrayListOf(
                                "2checkout",
                                "safaricom_mpesa"
                            )
                            Version.eu -> arrayListOf(
                                "stripe",
                                "paytabs",
                                "payflow_pro",
                                "2checkout",
                                "braintree",
                                "forte",
                                "payments_pro"
                            )
                            Version.global, Version.global_moss -> arrayListOf(
                                "stripe",
                                "paytabs",
                                "forte",
                                "2checkout",
                                "braintree",
                                "authorize_net",
                                "payments_pro"
                            )
                            Version.germany -> arrayListOf(
                                "stripe",
                                "payflow_pro",
                                "2checkout",
                                "braintree",
                                "payments_pro"
                            )
                            Version.australia -> arrayListOf(
                                "stripe",
                                "gocardless",
                                "authorize_net",
                                "square",
                                "2checkout",
                                "braintree"
                            )
                            Version.uk -> arrayListOf(
                                "stripe",
                                "gocardless",
                                "square",
                                "2checkout",
                                "braintree",
                                "forte"
                            )
                            Version.us, Version.canada -> arrayListOf(
                                "stripe",
                                "2checkout",
                                "forte",
                                "square",
                                "authorize_net",
                                "braintree"
                            )
                            Version.singapore -> arrayListOf(
                                "stripe"
                            )
                            Version.malaysia -> arrayListOf(
                                "stripe",
                                "paytabs",
                                "authorize_net",
                                "2checkout",
                                "braintree",
                                "forte"
                            )
                            else -> arrayListOf()
                        }
                    )
                }
            }
        }
    }

    private fun scrollToTab(viewPager: ViewPager2, position: Int) {
        // The switch is posted as a coroutine so it runs after the adapter assignment above has
        // been processed. Setting the item in the same pass could be overridden by the reset to 0.
        lifecycleScope.launch {
            viewPager.currentItem = position
        }
    }

    /**
     * The same tab fragment type is returned for every tag. Any per-gateway difference has to come
     * from the arguments that the adapter supplies.
     */
    override fun createFragment(tag: String): Fragment? {
        return PaymentGatewayTabFragment()
    }

    /**
     * The progress bar and fieldsContainer are always shown as opposites, so while loading only
     * the spinner is visible.
     */
    override fun showProgressBar(show: Boolean) {
        if (show) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.fieldsContainer?.visibility = View.GONE
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.fieldsContainer?.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without a parent, so the layout's root params are not resolved
        // against the fragment container.
        val view = layoutInflater.inflate(R.layout.online_payment_gateway_list_layout, null, false)
        // Holds the id being looked up so that a missing child can be reported by name
        var missingId = R.id.container
        val containerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container)
        if (containerLayout != null) {
            missingId = R.id.fields_container
            val fieldsContainer = ViewBindings.findChildViewById<InsetAwareScrollView>(view, R.id.fields_container)
            if (fieldsContainer != null) {
                missingId = R.id.gs_back
                val gsBack = ViewBindings.findChildViewById<Button>(view, R.id.gs_back)
                if (gsBack != null) {
                    missingId = R.id.gs_navigator_layout
                    val navigatorLayout = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.gs_navigator_layout)
                    if (navigatorLayout != null) {
                        missingId = R.id.gs_next
                        val gsNext = ViewBindings.findChildViewById<Button>(view, R.id.gs_next)
                        if (gsNext != null) {
                            missingId = R.id.online_payment_gateway_toolbar
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.online_payment_gateway_toolbar)
                            if (toolbarView != null) {
                                val toolbarLabel = ToolbarLabelBinding.bind(toolbarView)
                                missingId = R.id.progress_bar
                                val progressView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
                                if (progressView != null) {
                                    val progressBar = ProgressBarBinding.bind(progressView)
                                    missingId = R.id.tab_layout
                                    val tabLayout = ViewBindings.findChildViewById<InsetAwareTabLayout>(view, R.id.tab_layout)
                                    if (tabLayout != null) {
                                        missingId = R.id.tab_underline
                                        val tabUnderline = ViewBindings.findChildViewById<View>(view, R.id.tab_underline)
                                        if (tabUnderline != null) {
                                            missingId = R.id.view_pager
                                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                                            if (viewPager != null) {
                                                // The binding's root is typed as RelativeLayout, so
                                                // the layout's root element has to be one, or this
                                                // cast throws.
                                                val rootView = view as RelativeLayout
                                                binding =
                                                    OnlinePaymentGatewayListLayoutBinding(
                                                        rootView = rootView,
                                                        container = containerLayout,
                                                        fieldsContainer = fieldsContainer,
                                                        gsBack = gsBack,
                                                        navigatorLayout = navigatorLayout,
                                                        gsNext = gsNext,
                                                        toolbarLabel = toolbarLabel,
                                                        progressBar = progressBar,
                                                        tabLayout = tabLayout,
                                                        tabUnderline = tabUnderline,
                                                        viewPager = viewPager
                                                    )
                                                return rootView
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every lookup succeeded up to missingId, so the exception names the first child that the
        // layout lacked, not just the last one that was tried.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared because the views are gone after onDestroyView. Every use of
        // binding elsewhere is null-safe for this reason.
        binding = null
        // The presenter is detached so that responses arriving later do not call back into a view
        // that has been destroyed.
        presenter?.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is true only when the argument is present and true. A missing argument bundle
        // counts as not from signup.
        isFromSignup = arguments?.getBoolean("isFromSignup") == true
        val toolbar: Toolbar? = binding?.toolbarLabel?.toolbar
        toolbar?.setNavigationIcon(R.drawable.ic_zb_back)
        if (toolbar != null) {
            toolbar.title = if (arguments?.getBoolean("isFromSignup") == true) {
                // During signup, the title combines the step label with the list title. Outside
                // signup, only the list title is used.
                c_2.b(mActivity.getString(R.string.zb_step_4), mActivity.getString(R.string.online_paymentgateways_list_title))
            } else {
                getString(R.string.online_paymentgateways_list_title)
            }
        }
        toolbar?.setNavigationOnClickListener { closeActivity() }
        mBasePaymentGatewayListInterface = this
        // The toolbar, basePaymentGatewayListInterface and the title are set up before the
        // superclass runs, so anything it does with them during its own onViewCreated already sees
        // them.
        super.onViewCreated(view, savedInstanceState)
        if (isFromSignup) {
            // The back and next navigator is only made visible in the signup flow.
            binding?.navigatorLayout?.visibility = View.VISIBLE
        }
        // This goes through the dispatcher rather than calling closeActivity directly, so it runs
        // whatever back callback is on top, which is normally the one added below.
        binding?.gsBack?.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding?.gsNext?.setOnClickListener { closeActivity() }
        // The callback is tied to this fragment's lifecycle, so it is removed with the fragment.
        // While it is active, system back and the gsBack button both end in closeActivity, so the
        // result extra is set on every exit path.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            closeActivity()
        }
        presenter?.let {
            it.mView?.onResult(1, null)
            it.mAPIRequestController.sendGETRequest(243)
        }
    }
}
