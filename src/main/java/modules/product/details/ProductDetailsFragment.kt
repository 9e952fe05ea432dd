/*
 * Shows one product's details, with a pager of tabs for its plans, addons and coupons.
 * onViewCreated builds a ProductDetailsPresenter, attaches this fragment as its view and asks it
 * for the product named by the "entity_id" argument. The presenter then answers through refresh,
 * setEditable, showEmptyState, showLoading and showMessage. Tab lists reach the tabs through the
 * activity-scoped ItemDetailsViewModel filled by createListBundle, not through the tab bundles.
 * Whether a separate details container exists decides the back handling, the toolbar navigation
 * and whether showLoading finishes the activity or reloads the list beside it.
 */
package modules.product.details

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.common.list.AddCurrencyAndTimezoneClickListener
import com.zoho.invoice.modules.common.list.FragmentClickListener3
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListResultViewModel
import com.zoho.invoice.modules.common.list.ProductDetailsMenuListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.ViewAttachListener
import com.zoho.zsm.R
import app.databinding.ProductDetailsBinding
import insets.WindowInsetsHelper
import modules.product.create.CreateAddonActivity
import modules.product.create.CreateCouponActivity
import modules.product.create.CreatePlanActivity
import modules.product.model.ProductDetails
import paymentviewmodel.CreditsPagerAdapter
import paymentviewmodel.ItemDetailsViewModel
import util.FeatureAccess
import util.showToast

class ProductDetailsFragment : BaseFragment(), CreditsPagerAdapter.OptionsListener, SubscriptionDetailsView {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through safe calls, so
     * presenter callbacks that arrive after the view is gone change nothing.
     */
    @JvmField var binding: ProductDetailsBinding? = null
    private var viewPagerAdapter: CreditsPagerAdapter? = null

    /** True when MainNavigationActivity shows a separate details container (two-pane layout). */
    private var isTwoPane: Boolean = false

    /**
     * Assigned only in two-pane mode, so in single-pane mode it stays null and its observer is
     * never added.
     */
    private var sharedViewModel: ListResultViewModel? = null

    /**
     * Activity-scoped instance, shared with the DetailsSubModuleFragment tabs; it is a different
     * object from detailsViewModel below, which is scoped to this fragment.
     */
    private var viewModel: ItemDetailsViewModel? = null

    private val detailsViewModel: ItemDetailsViewModel by viewModels()

    /**
     * Created in onViewCreated; onSaveInstanceState and onDestroyView read it, so they rely on
     * that method having run first.
     */
    lateinit var presenter: ProductDetailsPresenter

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the activity-result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ProductRefreshCallback(this)
    )

    /**
     * Shared by openCreatePlan, openCreateAddon and openCreateCoupon; every result goes to
     * ProductDetailsResultCallback.
     */
    val createLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ProductDetailsResultCallback(this)
    )


    companion object {
        // Bundle key under which the loaded ProductDetails is saved and read back in
        // onViewCreated.
        private const val DETAILS_KEY = "detailsObj"
    }

    /**
     * Creates the fragment shown in a details tab
     */
    override fun createFragment(tag: String): Fragment = DetailsSubModuleFragment()



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.product_details_fragment, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The presenter is detached after the binding is cleared; any callback in between finds a
        // null binding and does nothing.
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // May store null when the product has not loaded yet; the restore in onViewCreated then
        // yields null too.
        outState.putSerializable(DETAILS_KEY, presenter.productDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply insets for status bar
        binding?.root?.let {
            WindowInsetsHelper.applyInsets(
                it,
                intArrayOf(WindowInsetsCompat.Type.statusBars(), WindowInsetsCompat.Type.displayCutout()),
                addTopInset = true, addBottomInset = false, addLeftInset = false, addRightInset = false
            )
        }

        // Apply insets for navigation bar
        binding?.container?.let {
            WindowInsetsHelper.applyInsets(
                it,
                intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()),
                addLeftInset = false, addRightInset = false
            )
        }

        val data = arguments

        // The API controller reports network results to the presenter itself. A missing
        // "entity_id" argument becomes an empty string, which later skips the first fetch.
        presenter = ProductDetailsPresenter().apply {
            mAPIRequestController = ZIApiController(mActivity.applicationContext)
            mAPIRequestController.networkCallback = this
            entityId = data?.getString("entity_id") ?: ""
        }
        presenter.attachView(this)

        // createListBundle pushes the tabs' lists into this one; the tabs (DetailsSubModuleFragment)
        // read the activity's instance.
        viewModel = ViewModelProvider(requireActivity())[ItemDetailsViewModel::class.java]
        // A tab whose plan, addon or coupon screen reported a change asks for the product again (refresh_details).
        viewModel?.eventLiveData?.observe(viewLifecycleOwner) { event ->
            if (event.peekContent().type == "refresh_details" && event.getContentIfNotHandled() != null) {
                // Clearing the cached details before fetchDetails(true) keeps refresh from
                // rebuilding the screen with stale data. peekContent in the condition reads the
                // type without consuming the event, so only a refresh_details event is marked as
                // handled, once.
                presenter.productDetails = null
                presenter.fetchDetails(true)
            }
        }

        val activity = activity as? MainNavigationActivity
        // A details_container view in the host activity marks two-pane layout; any other host, or
        // a MainNavigationActivity without that view, counts as single-pane.
        if (activity?.findViewById<FrameLayout>(R.id.details_container) != null) {
            isTwoPane = true
            sharedViewModel = ViewModelProvider(requireActivity())[ListResultViewModel::class.java]
        }

        // 戻るボタンの挙動を制御
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            ProductDetailsBackCallback(this, !isTwoPane)
        )

        binding?.toolbarLayout?.toolbar?.let { toolbar ->
            if (!isTwoPane) {
                toolbar.setNavigationIcon(R.drawable.ic_zb_back)
                toolbar.setNavigationOnClickListener(AddCurrencyAndTimezoneClickListener(3, this))
            }
            toolbar.setOnMenuItemClickListener(ProductDetailsMenuListener(this))
        }

        updateMenu()

        if (isTwoPane) {
            // In two-pane mode each new list result makes the presenter load the details again, so
            // the pane follows changes made in the list.
            sharedViewModel?.results?.observe(viewLifecycleOwner) { presenter.fetchDetails(false) }
        }

        // Rebuilds the tabs from a list of type keys. Each key gets a header string and the
        // matching list from the current details. An unknown key gets an empty title, a null list
        // and a count of 0. For example, ["subscription_plans"] with 3 plans gives one tab whose
        // title is products_qty_placeholder filled with the plans header and 3.
        detailsViewModel.detailsLiveData.observe(viewLifecycleOwner) { data ->
            val types = data as? MutableList<*> ?: return@observe
            val tabData = ArrayList<Triple<String, String, Bundle>>()
            
            for (type in types.map { it as String }) {
                val queryText = when (type) {
                    "subscription_plans" -> getString(R.string.zsm_android_plans_header)
                    "subscription_addons" -> getString(R.string.zsm_android_addons_header)
                    "subscription_coupons" -> getString(R.string.zsm_android_coupons_header)
                    else -> ""
                }

                val queryType = when (type) {
                    "subscription_plans" -> presenter.productDetails?.plans
                    "subscription_addons" -> presenter.productDetails?.addons
                    "subscription_coupons" -> presenter.productDetails?.coupons
                    else -> null
                }

                val query = getString(
                    R.string.products_qty_placeholder, 
                    queryText, 
                    queryType?.size ?: 0
                )
                
                val args = createListBundle(type, queryType)
                tabData.add(Triple(type, query, args))
            }

            // The adapter is made once and reused, so later rebuilds pass new pages to the same
            // adapter instead of replacing it.
            if (viewPagerAdapter == null) {
                viewPagerAdapter = CreditsPagerAdapter(this)
            }
            viewPagerAdapter?.apply {
                optionsListener = this@ProductDetailsFragment
                setupPager(
                    tabData,
                    binding?.tabs,
                    binding?.transactionsViewpager,
                    null
                )
            }
        }

        binding?.transactionsViewpager?.registerOnPageChangeCallback(ProductDetailsPageChangeListener(this))

        binding?.fab?.setOnClickListener(FragmentClickListener3(this, 3))

        if (savedInstanceState != null) {
            // Restored details are put in place before the fetch below runs.
            presenter.productDetails = savedInstanceState.getSerializable(DETAILS_KEY) as? ProductDetails
        }

        // No fetch is started when the entity id is empty.
        if (!TextUtils.isEmpty(presenter.entityId)) {
            presenter.fetchDetails(false)
        }
    }

    /**
     * Clears and rebuilds the toolbar menu every time, so it has to run again after each
     * visibility or status change; setEditable, showEmptyState and postUpdate call it.
     */
    fun updateMenu() {
        binding?.toolbarLayout?.toolbar?.let { toolbar ->
            toolbar.menu.clear()
            // Menu is shown only while the content is visible
            val isEditable = binding?.bodyLayout?.root?.visibility == View.VISIBLE
            if (isEditable) {
                toolbar.inflateMenu(R.menu.product_actions)
                
                val menu = toolbar.menu
                val productDetails = presenter.productDetails
                
                // Status "active" shows mark-inactive plus the add actions allowed by module
                // access, and "inactive" shows mark-active. Any other status, or details not yet
                // loaded, sets neither, so those items keep whatever visibility the menu resource
                // gives them.
                if (productDetails != null) {
                    menu.findItem(R.id.edit_product).isVisible = 
                        FeatureAccess.canCreateModule(mActivity, "product")
                        
                    if (productDetails.status == "active") {
                        menu.findItem(R.id.mark_inactive).isVisible = true
                        menu.findItem(R.id.add_plan).isVisible = 
                            FeatureAccess.canAccessModule(mActivity, "plans")
                        menu.findItem(R.id.add_addons).isVisible = 
                            FeatureAccess.canAccessModule(mActivity, "addons")
                        menu.findItem(R.id.add_coupons).isVisible = 
                            FeatureAccess.canAccessModule(mActivity, "coupons")
                    } else if (productDetails.status == "inactive") {
                        menu.findItem(R.id.mark_active).isVisible = true
                    }
                }
                
                // Delete depends on view permission for products and is set even when no details
                // are loaded.
                menu.findItem(R.id.delete).isVisible = 
                    FeatureAccess.canViewModule(mActivity, "product")
            }
        }
    }

    override fun refresh() {
        // Skipped once the fragment is no longer attached to its activity, because getString below
        // needs a context.
        if (!isAdded) return
        binding?.setProductDetails(presenter.productDetails as ProductDetails)

        val productDetails = presenter.productDetails

        // Each plan's image URL is built from the product digest and the plan code, with empty
        // strings when either is missing.
        productDetails?.plans?.forEach { plan ->
            plan.planImageUrl = InvoiceUtil.getPlanImageUrl(productDetails?.productDigest ?: "", plan.code ?: "")
        }

        // Unlike the detailsLiveData observer, this path always builds all three tabs in a fixed
        // order, even when a list is empty (count 0) or null.
        productDetails?.let { details ->
            // List of Triple: (Key, TabTitle, Bundle)
            val pages = ArrayList<Triple<String, String, Bundle>>()

            // Subscription Plans Tab
            val plansTitle = getString(R.string.zsm_android_plans_header)
            var query = getString(R.string.products_qty_placeholder, plansTitle, details.plans?.size ?: 0)
            pages.add(Triple("subscription_plans", query, createListBundle("subscription_plans", details.plans)))

            // Addons Tab
            val addonsTitle = getString(R.string.zsm_android_addons_header)
            query = getString(R.string.products_qty_placeholder, addonsTitle, details.addons?.size ?: 0)
            pages.add(Triple("subscription_addons", query, createListBundle("subscription_addons", details.addons)))

            // Coupons Tab
            val couponsTitle = getString(R.string.zsm_android_coupons_header)
            query = getString(R.string.products_qty_placeholder, couponsTitle, details.coupons?.size ?: 0)
            pages.add(Triple("subscription_coupons", query, createListBundle("subscription_coupons", details.coupons)))

            if (viewPagerAdapter == null) {
                viewPagerAdapter = CreditsPagerAdapter(this)
            }
            viewPagerAdapter?.apply {
                optionsListener = this@ProductDetailsFragment
                setupPager(pages, binding?.tabs, binding?.transactionsViewpager, null)
            }
        }
        mActivity.invalidateOptionsMenu()
    }

    /**
     * The bundle carries only the type key and product id. The list itself is pushed into the
     * activity-scoped view model under that type, so calling this has that side effect even if the
     * bundle is never used.
     */
    fun createListBundle(type: String, items: ArrayList<*>?): Bundle {
        return Bundle().apply {
            putSerializable("type", type)
            putString("product_id", presenter.productDetails?.productID)
            viewModel?.updateList(type, items)
        }
    }

    /**
     * The "entity" extra and the product id tell the create screen what to create and for which
     * product; openCreateAddon and openCreateCoupon follow the same pattern.
     */
    fun openCreatePlan() {
        val intent = Intent(mActivity, CreatePlanActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("entity", "plans")
                putString("product_id", presenter.productDetails?.productID)
            })
        }
        createLauncher.launch(intent)
    }

    fun openCreateAddon() {
        val intent = Intent(mActivity, CreateAddonActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("entity", "addons")
                putString("product_id", presenter.productDetails?.productID)
            })
        }
        createLauncher.launch(intent)
    }

    fun openCreateCoupon() {
        val intent = Intent(mActivity, CreateCouponActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("entity", "coupons")
                putString("product_id", presenter.productDetails?.productID)
            })
        }
        createLauncher.launch(intent)
    }

    /**
     * The progress view is always hidden. With false only the empty-text view is shown and nothing
     * else is hidden, so content that is already visible stays.
     */
    override fun setEditable(isEditable: Boolean) {
        binding?.progressBarLayout?.progressLayout?.visibility = View.GONE
        if (isEditable) {
            binding?.noTransactionEmptyText?.visibility = View.GONE
            binding?.bodyLayout?.root?.visibility = View.VISIBLE
            binding?.tabs?.visibility = View.VISIBLE
            binding?.transactionsViewpager?.visibility = View.VISIBLE
            // The FAB is shown only with access to plans
            if (FeatureAccess.canAccessModule(mActivity, "plans")) {
                binding?.fab?.visibility = View.VISIBLE
            }
            // The toolbar is shown again only in two-pane mode, because showEmptyState hides it
            // only there.
            if (isTwoPane) {
                binding?.toolbarLayout?.root?.visibility = View.VISIBLE
            }
            binding?.container?.setBackgroundResource(R.drawable.details_header_image)
        } else {
            binding?.noTransactionEmptyText?.visibility = View.VISIBLE
        }
        updateMenu()
    }

    /**
     * Closes the progress dialog. In two-pane mode it reloads the list fragment in R.id.container
     * and then shows the empty text; in single-pane mode it finishes the activity.
     */
    override fun showLoading() {
        mActivity.showAndCloseProgressDialogBox(false)
        if (isTwoPane) {
            try {
                val listFragment = parentFragmentManager.findFragmentById(R.id.container) as? ListFragment
                listFragment?.reloadList()
            } catch (e: Exception) {
                // An error during the reload is only recorded as a non-fatal when Apptics is
                // enabled; otherwise it is dropped and the method goes on.
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    AppticsNonFatals.record(e, null)
                }
            }
        }
        if (isTwoPane) {
            setEditable(false)
        } else {
            mActivity.finish()
        }
    }

    override fun showEmptyState() {
        // The progress view is shown and everything else is hidden, including the header
        // background (the toolbar only in two-pane mode, where setEditable shows it again). The
        // menu rebuild after this therefore leaves it empty.
        binding?.progressBarLayout?.progressLayout?.visibility = View.VISIBLE
        binding?.noTransactionEmptyText?.visibility = View.GONE
        binding?.bodyLayout?.root?.visibility = View.GONE
        if (isTwoPane) binding?.toolbarLayout?.root?.visibility = View.GONE
        binding?.tabs?.visibility = View.GONE
        binding?.transactionsViewpager?.visibility = View.GONE
        binding?.fab?.visibility = View.GONE
        binding?.container?.background = null
        
        updateMenu()
    }

    override fun showMessage(responseCode: Int, message: String) {
        // The content is made visible before the network error is handled, so the screen shows the
        // existing details along with the error.
        setEditable(true)
        mActivity.handleNetworkError(responseCode, message)
    }

    override fun showTitle(successMessage: String) {
        showToast(successMessage)
    }

    /**
     * Posting to the tabs view delays the menu rebuild until the view's message queue runs it;
     * with no binding nothing is posted.
     */
    fun postUpdate() {
        binding?.tabs?.post { updateMenu() }
    }

    /**
     * Each pager fragment's view asks for insets again after the configuration change. A view that
     * is not yet attached gets a ViewAttachListener instead, since insets reach only attached
     * views.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewPagerAdapter?.fragmentTags?.forEach { key ->
            viewPagerAdapter?.findFragment(key)?.view?.apply {
                if (isAttachedToWindow) {
                    requestApplyInsets()
                } else {
                    addOnAttachStateChangeListener(ViewAttachListener())
                }
            }
        }
    }
}
