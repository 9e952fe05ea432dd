/*
 * Shows one custom module record in a tabbed pager, with a presenter that loads the data and
 * drives this fragment through the view methods it overrides. onViewCreated builds the presenter
 * from the arguments and any saved state, attaches this view, wires the toolbar, then asks for the
 * details. setupTabs and updateViewVisibility switch between loading, content and empty states,
 * and each visibility change rebuilds the toolbar menu, which is only filled while the tabs are
 * showing. When the activity also holds a details container, the fragment runs in split view: a
 * shared ViewModel triggers reloads, and a delete refreshes the list instead of closing the
 * activity.
 */
package app.dialogs

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.details.comments.ZBCommentsFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListResultViewModel
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.ViewAttachListener
import com.zoho.zsm.R
import database.DatabaseAccessor
import permissions.PermissionChecker
import paymentviewmodel.CreditsPagerAdapter
import dialog.BundleKeys
import app.databinding.PagerBinding
import attachments2.AttachmentHelper
import com.zoho.invoice.util.applyInsetsPadding
import app.dialogs2.PrintHelper

class CustomRecordDetailsFragment :
    BaseFragment(),
    CustomModuleRecordsView,
    AttachmentHelper.AttachmentCallback,
    CreditsPagerAdapter.OptionsListener {
    /**
     * Assigned in onViewCreated, so any callback that reaches it before then throws.
     */
    lateinit var mPresenter: CustomRecordDetailsPresenter
    /**
     * Valid only from onCreateView to onDestroyView, which is why every use goes through a safe
     * call.
     */
    private var binding: PagerBinding? = null
    private var isSplitView: Boolean = false
    private var sharedViewModel: ListResultViewModel? = null
    /**
     * Created on the first setupTabs call and then reused; readers check isInitialized first.
     */
    private lateinit var mViewPagerAdapter: CreditsPagerAdapter
    /**
     * Stays null until initAttachmentHelper runs, so file actions before that are dropped.
     */
    private var attachmentHelper: AttachmentHelper? = null

    /**
     * Each time a page is selected, refreshes the pager options for the page now current.
     */
    private val pageChangeListener =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateViewPagerState(true)
            }
        }

    /**
     * Maps the tags that setupTabs registers to new tab fragments; any other tag yields null.
     */
    override fun createTabFragment(tag: String): Fragment? =
        when (tag) {
            "transaction_more_details" -> ActivityHostFragment()
            "comments_and_history" -> ZBCommentsFragment()
            else -> null
        }

    /**
     * Launchers are registered while the fields initialise because the Activity Result API
     * requires registration before the fragment is created.
     */
    private val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this),
        )

    /**
     * Handed to the attachment helper in initAttachmentHelper, along with the launcher below.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultHandler(this),
        )

    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AttachmentDetails(this))

    /**
     * Asks the API controller to download the record as a PDF named after the record. With a
     * module name of "Invoices" the folder is "Invoices"; with a null or blank name it falls back
     * to "Attachments".
     */
    override fun downloadPdf(entity: String) {
        val params = HashMap<String, String>()
        params["action"] = mPresenter.action
        val moduleName = mPresenter.recordDetails?.module_name
        params["folderName"] =
            if (moduleName.isNullOrBlank()) {
                "Attachments"
            } else {
                moduleName
            }
        mPresenter.mAPIRequestController.downloadFile(
            323,
            mPresenter.recordId,
            ".pdf",
            "",
            "${mPresenter.recordName}.pdf",
            dataHash = params,
            module = mPresenter.moduleApiName,
            additionalParams = "&accept=pdf",
        )
        // hideViews=true shows the header and hides the tabs and pager while the download runs.
        mPresenter.mView?.updateViewVisibility(true, true)
    }

    override fun onActionSelected(
        path: String?,
        fileName: String?,
        action: String,
    ) {
        // Only "print_pdf" goes to the print helper; every other action is passed to the
        // attachment helper.
        if (action == "print_pdf") {
            PrintHelper.printPdfDefault(mActivity, path, fileName)
        } else {
            attachmentHelper?.handleFileAction(path, fileName, false)
        }
    }

    override fun showToast(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The details tab is always the first page. A comments tab is added only when the record has
     * at least one comment, so a record with no comments gets a single page.
     */
    override fun setupTabs() {
        val pages = ArrayList<Triple<String, String, Bundle>>()
        var title = getString(R.string.zb_details)
        var pageBundle = Bundle()
        pageBundle.putSerializable(BundleKeys.DETAILS, mPresenter.recordDetails)
        pages.add(Triple("transaction_more_details", title, pageBundle))
        if (StringUtils.isNotEmptyList(mPresenter.recordDetails?.comments)) {
            title = getString(R.string.zb_common_cmntshstry)
            pageBundle = Bundle()
            val details = mPresenter.recordDetails
            pageBundle.putSerializable("comments", details?.comments)
            pageBundle.putString("entity_id", details?.module_record_id)
            pageBundle.putString("prefix_string", details?.module_api_name)
            pageBundle.putBoolean("can_add_comment", true)
            pages.add(Triple("comments_and_history", title, pageBundle))
        }
        // Reusing the adapter lets the presenter call this again after a reload without creating a
        // second adapter.
        if (!::mViewPagerAdapter.isInitialized) {
            mViewPagerAdapter = CreditsPagerAdapter(this)
        }
        mViewPagerAdapter.listener = this
        mViewPagerAdapter.setupPages(
            pages,
            binding?.tabLayout,
            binding?.viewPager,
            pageChangeListener,
        )
        // Options stay off for now; the visibility call below shows the tabs and pager, which
        // switches them back on through updateViewPagerState(true).
        updateViewPagerState(false)
        updateViewVisibility(false, true)
    }

    /**
     * The first call creates the helper and wires the listener and both launchers. Later calls
     * only refresh the entity from the presenter's action and re-initialise the helper.
     */
    fun initAttachmentHelper() {
        if (attachmentHelper == null) {
            attachmentHelper = AttachmentHelper(this)
            attachmentHelper?.listener = this
            attachmentHelper?.permissionLauncher = permissionLauncher
            attachmentHelper?.activityResultLauncher = activityResultLauncher
        }
        attachmentHelper?.entity = mPresenter.action
        attachmentHelper?.initialize()
    }

    fun updateOptionsMenu() {
        val toolbar = binding?.includedToolbar?.root ?: return
        // Clearing first keeps repeated calls from stacking duplicate items. If the tabs are
        // hidden (loading or empty state), the menu is left empty.
        toolbar.menu.clear()
        if (binding?.tabLayout?.visibility != View.VISIBLE) return

        toolbar.inflateMenu(R.menu.cm_record_menu)
        val menu = toolbar.menu

        // Edit and delete start hidden in the inflated menu and are revealed separately, according
        // to the edit or delete permission for this module.
        if (PermissionChecker.hasEditPermission(
                mActivity,
                mPresenter.moduleApiName,
            ) &&
            menu != null
        ) {
            menu.findItem(R.id.edit)?.isVisible = true
        }
        if (PermissionChecker.hasDeletePermission(
                mActivity,
                mPresenter.moduleApiName,
            ) &&
            menu != null
        ) {
            menu.findItem(R.id.delete)?.isVisible = true
        }

        val buttons = mPresenter.getCustomButtons()
        if (buttons == null || buttons.isEmpty()) {
            return
        }

        // Custom buttons are added under their own menuItemID. Those IDs fall through to the else
        // branch of the toolbar click listener.
        for (item in buttons) {
            menu?.add(Menu.NONE, item.menuItemID, Menu.NONE, item.name)
        }
    }

    fun updateViewPagerState(visible: Boolean) {
        // Does nothing until setupTabs has created the adapter.
        if (!::mViewPagerAdapter.isInitialized) return
        mViewPagerAdapter.updateOptions(visible, binding?.viewPager?.currentItem)
    }

    fun updateTitle() {
        binding?.includedToolbar?.label?.text = mPresenter.recordName
    }

    override fun handleNetworkError(
        errorCode: Int,
        message: String?,
    ) {
        mActivity.handleNetworkError(errorCode, message)
    }

    /**
     * After a configuration change, each tab's view asks for window insets again. A view that is
     * not yet attached gets a ViewAttachListener instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (::mViewPagerAdapter.isInitialized) {
            mViewPagerAdapter.pages.forEach { tag ->
                val fragment = mViewPagerAdapter.getFragment(tag)
                fragment?.view?.apply {
                    if (isAttachedToWindow) {
                        requestApplyInsets()
                    } else {
                        addOnAttachStateChangeListener(
                            ViewAttachListener(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps the binding so later callbacks can reach the views; it is cleared in onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = PagerBinding
        .inflate(inflater, container, false)
        .also { binding = it }
        .root

    /**
     * Analytics and the debug log are sent only when the app delegate reports the European
     * website.
     */
    override fun onDestroyView() {
        val appDelegate = BaseAppDelegate.getInstance()
        if (appDelegate != null && appDelegate.isWebsiteEurope) {
            ZAnalyticsGraph.a().e("cm_record_details")
            DebugLogger.a("cm_record_details".plus(" screen detached"))
        }
        // The binding is cleared before the presenter is detached.
        binding = null
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These values come back to the presenter through savedInstanceState when the view is
        // recreated.
        outState.putString("record_name", mPresenter.recordName)
        outState.putString("action", mPresenter.action)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.coordinatorLayout?.let {
            applyInsetsPadding(it, intArrayOf(WindowInsetsCompat.Type.statusBars(), WindowInsetsCompat.Type.displayCutout()), addTopInset = true)
        }
        // The presenter must exist and be attached before the toolbar listener, updateOptionsMenu
        // or loadDetails use it.
        mPresenter =
            CustomRecordDetailsPresenter(
                arguments,
                ZIApiController(mActivity.applicationContext),
                DatabaseAccessor(mActivity.applicationContext),
                mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
                savedInstanceState,
            )
        mPresenter.attachView(this)

        // A details container in the activity means the list is shown beside this fragment
        if (mActivity.findViewById<View>(R.id.details_container) != null) {
            isSplitView = true
            sharedViewModel =
                ViewModelProvider(requireActivity()).get(ListResultViewModel::class.java)
        }

        // The back callback is tied to the view lifecycle and receives whether this is a
        // full-screen (non-split) layout.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(this, !isSplitView),
        )

        binding?.includedToolbar?.root?.apply {
            // Only the full-screen layout shows a back arrow, and it routes through the same
            // dispatcher as the system back action.
            if (!isSplitView) {
                setNavigationIcon(R.drawable.ic_zb_back)
                setNavigationOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }
            }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.edit -> {
                        // Edit opens the record editor only when the presenter currently holds an
                        // item.
                        if (mPresenter.getItem() != null) {
                            startActivity(
                                CustomRecordActivity.getInstance(
                                    null,
                                    mPresenter.recordId,
                                    false,
                                    mPresenter.moduleApiName,
                                ),
                            )
                        }
                        true
                    }

                    R.id.delete -> {
                        mPresenter.deleteRecord()
                        true
                    }

                    else -> {
                        // Any other ID is treated as a custom button: it is stored in the
                        // presenter, then its function is run.
                        mPresenter.setItem(it.itemId)
                        mPresenter.runCustomFunctionForButtonClicked()
                        false
                    }
                }
            }
        }
        // Builds the menu and title from what is known before any details are loaded.
        updateOptionsMenu()
        updateTitle()

        if (isSplitView) {
            // In split view, every new result from the shared list triggers another load, on top
            // of the load just below.
            sharedViewModel?.results?.observe(viewLifecycleOwner) {
                mPresenter.loadDetails()
            }
        }

        mPresenter.loadDetails()

        val appDelegate = BaseAppDelegate.getInstance()
        if (appDelegate != null && appDelegate.isWebsiteEurope) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a().r("cm_record_details")
        }
    }

    override fun showCustomButtonResult(message: String?) {
        // A null or empty message shows no dialog.
        if (StringUtils.isNotEmptyString(message)) {
            DialogUtils.showDialogWithPlaceholder(
                mActivity,
                getString(R.string.zb_custom_button_emecution_result),
                message ?: "",
                R.string.mileage_tracking_snackbar_action,
                ButtonClickListener(),
            )
        }
    }

    override fun refreshAfterDelete() {
        // In split view the list in the container is reloaded, "entity_id" is removed from the
        // arguments and the empty state is shown. Otherwise the hosting activity is closed.
        if (isSplitView) {
            updateTitle()
            (
                parentFragmentManager
                    .findFragmentById(R.id.container) as? ListFragment
            )?.reloadList()
            // A failure here is only recorded as a non-fatal, and only for the European website;
            // the screen update continues either way.
            try {
                arguments?.remove("entity_id")
            } catch (e: Exception) {
                val appDelegate = BaseAppDelegate.getInstance()
                if (appDelegate != null && appDelegate.isWebsiteEurope) {
                    AppticsNonFatals.recordNonFatal(e)
                }
            }
            updateViewVisibility(false, false)
            return
        }
        mActivity.finish()
    }

    /**
     * Picks one of three states. With hideViews the header is shown and the content hidden.
     * Without it and with an entity selected, the tabs, pager and title are shown. With neither,
     * only the empty text is shown.
     */
    override fun updateViewVisibility(
        hideViews: Boolean,
        isEntitySelected: Boolean,
    ) {
        if (hideViews) {
            binding?.includedHeader?.root?.visibility = View.VISIBLE
            binding?.emptyText?.visibility = View.GONE
            binding?.tabLayout?.visibility = View.GONE
            binding?.viewPager?.visibility = View.GONE
            binding?.includedToolbar?.label?.visibility = View.GONE
            updateViewPagerState(false)
        } else {
            binding?.includedHeader?.root?.visibility = View.GONE
            if (isEntitySelected) {
                binding?.emptyText?.visibility = View.GONE
                binding?.tabLayout?.visibility = View.VISIBLE
                binding?.viewPager?.visibility = View.VISIBLE
                binding?.includedToolbar?.label?.visibility = View.VISIBLE
                updateViewPagerState(true)
            } else {
                binding?.emptyText?.visibility = View.VISIBLE
                binding?.tabLayout?.visibility = View.GONE
                binding?.viewPager?.visibility = View.GONE
                binding?.includedToolbar?.label?.visibility = View.GONE
                updateViewPagerState(false)
            }
        }
        // Runs in every state, so the menu empties whenever the tabs are hidden and is rebuilt
        // when they show again.
        updateOptionsMenu()
    }
}
