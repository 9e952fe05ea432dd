/*
 * Shows one item's details screen: a header with the item's images, a tabbed pager of sub-pages, a
 * toolbar menu of actions and a bottom layout opened from a floating button. onViewCreated builds
 * an ItemDetailsPresenter, attaches this fragment as its view, and then either uses item details
 * from saved state or arguments or asks the presenter to fetch them. The presenter calls back
 * through the ItemDetailsContract methods such as update, showProgress and setDocumentsList. Its
 * itemDetails object is the shared state that the image, attachment, tab and menu code all read,
 * and the document methods edit its list in place. On the tablet layout this pane takes new entity
 * ids from an activity-scoped view model and refreshes the list pane instead of finishing the
 * activity.
 */
package com.zoho.invoice.modules.item.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import attachments.MultipleAttachmentListener
import attachments.MultipleAttachmentsFragment
import com.yalantis.ucrop.UCrop
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.FinanceUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.CustomTypefaceSpan
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.comments.ZBCommentsFragment
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.common.details.transactionList.TransactionListFragment
import com.zoho.invoice.modules.common.list.DetailsSharedViewModel
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FormatUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import constants.ZFApplicationConstants
import dagger.hilt.android.AndroidEntryPoint
import databinding.ItemDetailsBottomLayoutBinding
import databinding.ItemDetailsHeaderBinding
import databinding.ItemDetailsLayoutBinding
import filehandler.AttachmentHandler
import insets.WindowInsetsHelper
import paymentviewmodel.CreditsPagerAdapter
import paymentviewmodel.ItemDetailsViewModel
import tasks.TaskMenuHelper
import billing.EntityAssociations
import permissions.PermissionChecker
import util.AppUtil
import util.FeatureAccess
import java.util.Optional
import javax.inject.Inject

/**
 * Implements the presenter's view contract, the attachments list listener, the attachment handler
 * listener and the pager's options listener. Almost every callback reads mItemDetailsPresenter,
 * which is assigned in onViewCreated, so none of them may run before that.
 */
@AndroidEntryPoint
class ItemDetailsFragment : Hilt_ItemDetailsFragment(), ItemDetailsContract, MultipleAttachmentListener,
    AttachmentHandler.Listener, CreditsPagerAdapter.OptionsListener {

    /**
     * Non-null from onCreateView until onDestroyView clears it. Every view access goes through
     * safe calls, so presenter or image callbacks that arrive after the view is gone change
     * nothing on screen.
     */
    var binding: ItemDetailsLayoutBinding? = null

    /**
     * Created anew in each onViewCreated. Because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mItemDetailsPresenter: ItemDetailsPresenter
    /**
     * Set only when the host activity has a details container. It then decides the back handling,
     * the list refresh, the navigation icon and the job of the pager's isTablet argument.
     */
    private var isTablet = false
    /**
     * Built on the first update that has item details, then reused; each later update hands it a
     * fresh tab list.
     */
    private lateinit var viewPagerAdapter: CreditsPagerAdapter
    /**
     * Holds the attachments child fragment tagged multiple_attachments, whether it was newly added
     * or found again after recreation.
     */
    private var attachmentsFragment: MultipleAttachmentsFragment? = null
    /**
     * Made on the first download or preview click, then kept for the camera, file-pick and
     * file-opening callbacks that follow.
     */
    private var attachmentHelper: AttachmentHandler? = null
    /**
     * Obtained only on tablet. It is scoped to the activity, so the list pane and this pane share
     * one instance.
     */
    private var sharedViewModel: DetailsSharedViewModel? = null

    /**
     * Empty when no task integration is bound; getTaskMenuHelper turns that case into null.
     */
    @Inject
    lateinit var taskIntegrationGatewayOptional: Optional<TaskMenuHelper>

    /**
     * Its refreshEvent triggers a details refetch that leaves the list pane alone.
     */
    private val viewModel: ItemDetailsViewModel by viewModels()

    /**
     * Read through binding on each access, so it is null once the view is destroyed.
     */
    private val subContentBinding: ItemDetailsHeaderBinding?
        get() = binding?.headerLayout

    private val progressLayout: ItemDetailsBottomLayoutBinding?
        get() = binding?.bottomLayout

    /**
     * True shows the image spinner and hides the image; false does the reverse. updateImageSection
     * passes true before it loads an image, and the loader's success and error callbacks pass
     * false.
     */
    override fun setAttachmentVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            subContentBinding?.imageProgressBar?.visibility = View.VISIBLE
            subContentBinding?.imageLayout?.visibility = View.GONE
        } else {
            subContentBinding?.imageProgressBar?.visibility = View.GONE
            subContentBinding?.imageLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Removes the first document whose id matches from the presenter's list, updates the
     * attachments fragment and redraws the header image. With no match, indexOfFirst gives -1 and
     * nothing changes, not even the header.
     */
    override fun deleteImage(documentId: String?) {
        mItemDetailsPresenter.itemDetails?.documents?.let { documents ->
            val docPosition = documents.indexOfFirst { it.documentID == documentId }
            if (docPosition != -1) {
                documents.removeAt(docPosition)
                // childFragmentManager throws when the fragment is not attached, hence the isAdded
                // check; the header is redrawn either way.
                if (isAdded) {
                    val attachmentFragment =
                        childFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentsFragment
                    attachmentFragment?.removeAttachment(documentId)
                }
                updateImageSection()
            }
        }
    }

    override fun onAttachmentsCleared() {
    }

    /**
     * Posting onto the tab layout defers the refresh to the UI thread's queue after the work
     * already pending. With no binding nothing is posted and nothing refreshes.
     */
    override fun refreshDetails(shouldRefreshList: Boolean) {
        binding?.tabLayout?.post {
            if (shouldRefreshList) {
                refreshListFragment()
            }
            mItemDetailsPresenter.fetchItemDetails("")
        }
    }

    /**
     * On tablet the pane stays, shows its empty view and drops its entity_id argument. On phone
     * handleBackPress closes an open bottom layout or else finishes the activity with the change
     * flag.
     */
    override fun onItemDeleted() {
        refreshListFragment()
        if (isTablet) {
            updateVisibility(isInitialProgress = false, shouldLoadContent = false)
        } else {
            handleBackPress()
        }
        if (isTablet) {
            // Any exception from clearing the argument is swallowed and reported as a non-fatal,
            // but only when analytics is enabled.
            try {
                arguments?.remove("entity_id")
            } catch (exception: Exception) {
                BaseAppDelegate.instance?.let {
                    if (it.isAppticsEnabled) {
                        AppticsNonFatals.recordException(exception)
                    }
                }
            }
        }
    }

    /**
     * Builds the upload request from the chosen attachments. docPath holds only non-empty local
     * paths, while item_image keeps the whole list. For example, three attachments of which one
     * has no local path give two entries in docPath and three in item_image. Nothing is sent while
     * item details are not loaded.
     */
    override fun uploadAttachments(documents: ArrayList<AttachmentDetails>?) {
        mItemDetailsPresenter.itemDetails?.let { item ->
            val requestParam = HashMap<String, Any?>()
            val docPathList = ArrayList<String?>()

            documents?.forEach { attachment ->
                if (attachment.fileLocalPath.isNullOrEmpty().not()) {
                    docPathList.add(attachment.fileLocalPath)
                }
            }

            requestParam["docPath"] = docPathList
            requestParam["keyToUploadDocument"] = "image"
            requestParam["item_image"] = documents

            // The field name sent is images when multiple images are enabled and image otherwise.
            mItemDetailsPresenter.uploadImages(
                item.item_id.orEmpty(),
                "",
                if (AppUtil.isMultipleImagesEnabled()) "images" else "image",
                requestParam
            )
        }
    }

    /**
     * While in progress the save button becomes INVISIBLE rather than GONE, so it keeps its space
     * in the bottom layout, and the image spinner is shown. Ending progress does not clear that
     * spinner; onFileDownloaded and the image loader do that.
     */
    override fun showProgress(shouldShow: Boolean) {
        progressLayout?.let { binding ->
            if (shouldShow) {
                binding.progressBar.visibility = View.VISIBLE
                binding.saveButton.visibility = View.INVISIBLE
                setAttachmentVisibility(true)
            } else {
                binding.progressBar.visibility = View.GONE
                binding.saveButton.visibility = View.VISIBLE
            }
        }
    }

    override fun handleNetworkError(errorCode: Int?, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode!!, errorMessage)
    }

    /**
     * Appends the newly uploaded documents to the presenter's list. The attachments fragment then
     * receives the whole list, and the header is redrawn from its first entry.
     */
    override fun setDocumentsList(documents: ArrayList<AttachmentDetails>?) {
        documents?.let {
            mItemDetailsPresenter.itemDetails?.documents?.addAll(it)
        }
        if (isAdded) {
            val attachmentFragment =
                childFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentsFragment
            attachmentFragment?.updateAttachments(mItemDetailsPresenter.itemDetails?.documents)
        }
        updateImageSection()
    }

    override fun showEtimsError(errorMessage: String) {
        DialogUtils.showTitledMessageDialog(mActivity, getString(R.string.etims_push_failed_reason), errorMessage)
    }

    /**
     * Swaps the document at position with the first one, because the header always shows
     * documents[0]. set returns the element it replaces. For [A, B, C] and position 2, set(2, A)
     * returns C and leaves [A, B, A], and then index 0 becomes C, giving [C, B, A]. A null
     * position means 0, which leaves the list as it was.
     */
    override fun setImageAsPrimary(position: Int?) {
        mItemDetailsPresenter.itemDetails?.documents?.let { documents ->
            documents[0] = documents.set(position ?: 0, documents[0])
            if (isAdded) {
                Toast.makeText(
                    mActivity, getString(
                        R.string.image_marked_as_primary_info,
                        mItemDetailsPresenter.itemDetails?.documents?.get(0)?.documentName
                    ), Toast.LENGTH_SHORT
                ).show()
                (childFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentsFragment)
                    ?.refreshAttachments()
            }
            updateImageSection()
        }
    }

    /**
     * Maps pager tags to sub-page fragments. The batch, serial and bundle tags all fall to
     * DetailsSubModuleFragment, which gets its type from the bundle built for its tab in update.
     */
    override fun createFragment(tag: String): Fragment {
        return when (tag) {
            DETAILS_OTHER_FRAGMENT -> ItemOtherDetailsFragment()
            DETAILS_TRANSACTION_FRAGMENT -> TransactionListFragment()
            DETAILS_COMMENTS_FRAGMENT -> ZBCommentsFragment()
            else -> DetailsSubModuleFragment()
        }
    }

    override fun onAttachmentViewToggled(isAttachmentVisible: Boolean) {
    }

    /**
     * Picks the document from the position stored by the last download or preview click.
     */
    override fun downloadAttachment(entity: String) {
        val document = mItemDetailsPresenter.itemDetails?.documents?.get(
            mItemDetailsPresenter.selectedPosition
        )
        if (document != null) {
            mItemDetailsPresenter.downloadDocument(document)
        }
    }

    /**
     * Replaces the document at position in place. A position at or past the list size leaves the
     * list unchanged, but the header is redrawn either way.
     */
    override fun updateAttachment(attachmentDetail: AttachmentDetails, position: Int) {
        mItemDetailsPresenter.itemDetails?.documents?.let { documents ->
            if (documents.size > position) {
                documents.removeAt(position)
                documents.add(
                    position,
                    attachmentDetail
                )
            }
        }
        updateImageSection()
    }

    override fun showToastMsg(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The cropped result comes back to this fragment's onActivityResult with the same request
     * code, and codes 99 to 101 are forwarded from there to the attachments fragment.
     */
    override fun startCropActivity(
        sourceUri: String,
        destinationUri: Uri,
        requestCode: Int
    ) {
        val uCrop =
            UCrop.of(Uri.parse(sourceUri), destinationUri)
        uCrop.withOptions(InvoiceUtil.getCropOptions(mActivity))
            .start(mActivity, this, requestCode)
    }

    /**
     * Redraws everything from the presenter's itemDetails, and does nothing once the fragment has
     * no activity. The order is data binding, header image, attachments fragment, pager tabs, pro
     * tip, and then updateVisibility, which also rebuilds the toolbar menu.
     */
    override fun update() {
        if (activity != null) {
            binding?.setItemDetails(mItemDetailsPresenter.itemDetails)
            if (PreferenceUtil.isItemImageEnabled(mItemDetailsPresenter.mSharedPreference)) {
                subContentBinding?.imageSection?.visibility = View.VISIBLE
                updateImageSection()
            } else {
                subContentBinding?.imageSection?.visibility = View.GONE
            }
            // The child fragment is added once and found again by tag after recreation, so a
            // second update never adds a duplicate.
            if (childFragmentManager.findFragmentByTag("multiple_attachments") == null) {
                try {
                    // A null documents list is replaced by an empty one, so the bundle and the
                    // later addAll and removeAt calls never meet null.
                    if (mItemDetailsPresenter.itemDetails?.documents == null) {
                        mItemDetailsPresenter.itemDetails?.documents = ArrayList()
                    }

                    attachmentsFragment = MultipleAttachmentsFragment()
                    val bundle = getAttachmentsBundle()
                    attachmentsFragment?.arguments = bundle
                    // commit only schedules the transaction, so the properties set below are
                    // already on the instance when the transaction runs.
                    childFragmentManager.beginTransaction()
                        .add(R.id.attachment_fragment, attachmentsFragment!!, "multiple_attachments")
                        .commit()
                    attachmentsFragment?.multipleAttachmentListener = this
                    attachmentsFragment?.isImageAttachment = true
                    attachmentsFragment?.dateFormat = PreferenceUtil.getDateFormat(mActivity)
                    if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                        attachmentsFragment?.hideCameraOption()
                        attachmentsFragment?.hideFileOption()
                    }
                    attachmentsFragment?.canUploadMultipleImages = AppUtil.isMultipleImagesEnabled()
                    attachmentsFragment?.uploadConfig = AttachmentUtil.getUploadConfig(
                        mActivity,
                        mItemDetailsPresenter.module
                    )
                    attachmentsFragment?.folderName = AttachmentUtil.getFolderName(
                        mItemDetailsPresenter.module,
                        26,
                        null,
                        false
                    )
                } catch (exception: Exception) {
                    BaseAppDelegate.instance?.let {
                        if (it.isAppticsEnabled) {
                            AppticsNonFatals.recordException(exception)
                        }
                    }
                }
            } else {
                // After recreation the existing child is reused. Its listener is pointed back at
                // this new fragment instance, and it receives the current entity id and documents.
                attachmentsFragment =
                    childFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentsFragment
                attachmentsFragment?.multipleAttachmentListener = this
                attachmentsFragment?.entityId = mItemDetailsPresenter.itemDetails?.item_id ?: ""
                attachmentsFragment?.setAttachments(mItemDetailsPresenter.itemDetails?.documents)
            }
            attachmentsFragment?.isReadOnly = false
            // Restores the bottom layout when the flag came back from saved state or was set
            // earlier.
            if (mItemDetailsPresenter.isBottomLayoutVisible) {
                showBottomLayout(true)
            }
            // Tabs are collected in display order. Details always comes first and History always
            // last, and the others appear only when their checks pass. For example, an item with
            // batch tracking and no linkable transaction type gives Details, Batch details,
            // History.
            mItemDetailsPresenter.itemDetails?.let { item ->
                val viewPagerArrayList = ArrayList<Triple<String, String, Bundle>>()
                val itemDetailsBundle = bundleOf(
                    "item_details" to item, "source" to mItemDetailsPresenter.source,
                    "module" to mItemDetailsPresenter.module
                )
                viewPagerArrayList.add(
                    Triple(
                        DETAILS_OTHER_FRAGMENT,
                        getString(R.string.zohofinance_details), itemDetailsBundle
                    )
                )
                // paramsMap carries the item's sold, purchased and inventory flags. The
                // Transactions tab appears if any one of the listed transaction types can link to
                // the item, and its list loads 20 rows per page.
                context?.let { ctx ->
                    val paramsMap = hashMapOf(
                        "can_be_sold" to item.can_be_sold,
                        "can_be_purchased" to item.can_be_purchased,
                        "track_inventory" to item.track_inventory
                    )

                    if (EntityAssociations.canLinkTransaction(ctx, "estimates", paramsMap) ||
                        EntityAssociations.canLinkTransaction(ctx, "salesorder", paramsMap) ||
                        EntityAssociations.canLinkTransaction(ctx, "invoices", paramsMap) ||
                        EntityAssociations.canLinkTransaction(ctx, "delivery_challan", paramsMap) ||
                        EntityAssociations.canLinkTransaction(ctx, "credit_notes", paramsMap) ||
                        EntityAssociations.canLinkTransaction(ctx, "recurring_invoices", paramsMap) ||
                        EntityAssociations.canLinkTransaction(ctx, "sales_receipt", paramsMap) ||
                        EntityAssociations.canLinkTransaction(ctx, "purchase_order", paramsMap) ||
                        EntityAssociations.canLinkTransaction(ctx, "bills", paramsMap) ||
                        EntityAssociations.canLinkTransaction(ctx, "vendor_credits", paramsMap) ||
                        EntityAssociations.canLinkTransaction(ctx, "transfer_orders", paramsMap) ||
                        EntityAssociations.canLinkTransaction(ctx, "inventory_adjustments", paramsMap)) {
                        val txnListBundle = Bundle().apply {
                            putString("type", "items")
                            putString("entity_id", item.item_id)
                            putInt("per_page", 20)
                            putBoolean("isTablet", isTablet)
                            putBoolean("can_be_sold", item.can_be_sold)
                            putBoolean("can_be_purchased", item.can_be_purchased)
                            putBoolean("track_inventory", item.track_inventory)
                        }
                        viewPagerArrayList.add(
                            Triple(
                                DETAILS_TRANSACTION_FRAGMENT,
                                getString(R.string.zb_transactions), txnListBundle
                            )
                        )
                    }

                }

                // The batch tab gets a query-string fragment with the item id, the item's
                // locations as a filter list, and the item's unit and module as extra values.
                if (item.track_batch_number) {
                    val title = getString(R.string.zb_batch_details)
                    val args = Bundle().apply {
                        putSerializable("type", "item_batch_details")
                        putSerializable("entity", 549)
                        putSerializable(
                            "additional_param",
                            "&item_id=" + item.item_id
                        )
                        putSerializable("filterList", item.locationList)
                        putSerializable(
                            "additional_values",
                            hashMapOf(
                                "item_unit" to item.unit,
                                "module" to "items"
                            )
                        )
                    }
                    viewPagerArrayList.add(
                        Triple(
                            DETAILS_ITEM_BATCH_FRAGMENT,
                            title,
                            args
                        )
                    )
                }
                // The serial numbers tab is built the same way as the batch tab, but without the
                // extra values.
                if (item.track_serial_number) {
                    val title = getString(R.string.zb_serial_numbers)
                    val args = Bundle().apply {
                        putSerializable("type", "item_serial_numbers")
                        putSerializable("entity", 550)
                        putSerializable(
                            "additional_param",
                            "&item_id=" + item.item_id
                        )
                        putSerializable("filterList", item.locationList)
                    }
                    viewPagerArrayList.add(
                        Triple(
                            DETAILS_ITEM_SERIAL_FRAGMENT,
                            title,
                            args
                        )
                    )
                }
                // The assembling history tab needs the item to count as an assembly and needs view
                // access to the assembly module. Its query uses composite_item_id rather than
                // item_id.
                if (isAssemblyItem() &&
                    FeatureAccess.canViewModule(
                        mActivity,
                        "assembly"
                    )
                ) {
                    val title = getString(R.string.zb_assembling_history)
                    val args = Bundle().apply {
                        putSerializable("type", "item_bundles")
                        putSerializable("entity", 548)
                        putSerializable(
                            "additional_param",
                            "&composite_item_id=" + item.item_id
                        )
                        putSerializable("isBoxingExist", item.is_boxing_exist)
                    }
                    viewPagerArrayList.add(
                        Triple(
                            DETAILS_ITEM_BUNDLES_FRAGMENT,
                            title,
                            args
                        )
                    )
                }

                // History is read-only here: the comments come from the item and adding a comment
                // is turned off.
                val title = getString(R.string.history)
                val commentDetails = item.comments
                val args = Bundle().apply {
                    putSerializable("comments", commentDetails)
                    putBoolean("can_add_comment", false)
                }
                viewPagerArrayList.add(
                    Triple(
                        DETAILS_COMMENTS_FRAGMENT,
                        title,
                        args
                    )
                )

                // The adapter is created once per fragment instance. Each update passes the new
                // tab list, both views and the page-change callback to setupPager.
                if (!::viewPagerAdapter.isInitialized) {
                    viewPagerAdapter = CreditsPagerAdapter(this)
                }
                viewPagerAdapter.optionsListener = this
                viewPagerAdapter.setupPager(
                    viewPagerArrayList,
                    binding?.tabLayout, binding?.viewPager, pageChangeListener
                )
                // The FAB starts hidden here. onPageChanged, run again from updateVisibility, can
                // show it on the assembling history tab.
                updateFabVisibility(false)
            }

            // The pro tip appears only for the user_onboarding source, and tapping it finishes the
            // activity.
            if (mItemDetailsPresenter.source == "user_onboarding") {
                binding?.headerLayout?.proTipText?.let { proTipText ->
                    val builder = SpannableStringBuilder().apply {
                        val typeface: Typeface =
                            FinanceUtil.getRobotoMediumTypeface(context)
                        val boldStyle = CustomTypefaceSpan(typeface)
                        // The builder is still empty, so both spans start at 0 and end after the
                        // prefix and its ": ". For a prefix of n characters the styled range is 0
                        // to n + 2. INCLUSIVE_EXCLUSIVE keeps the import tip appended after it
                        // outside both spans.
                        val boldSpanStartIndex = length
                        val greenColor = ContextCompat.getColor(mActivity, R.color.zb_orangish_red)
                        val proTipColorSpan = ForegroundColorSpan(greenColor)
                        val ProTipFSize = length
                        append(getString(R.string.zb_pro_tip))
                        append(": ")
                        setSpan(
                            proTipColorSpan, ProTipFSize, length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(boldStyle, boldSpanStartIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        append(
                            getString(
                                R.string.zb_import_tip,
                                FormatUtil.formatText(getString(R.string.zohoinvoice_android_common_items))
                            )
                        )
                    }
                    // The finished text is copied into an immutable SpannedString before it is
                    // shown.
                    proTipText.text = SpannedString(builder)
                }
                binding?.headerLayout?.proTipLayout?.visibility = View.VISIBLE
                binding?.headerLayout?.proTipLayout?.setOnClickListener {
                    mActivity.finish()
                }
            } else
                binding?.headerLayout?.proTipLayout?.visibility = View.GONE

            // Shows the loaded content. This runs onPageChanged for the current page and rebuilds
            // the toolbar menu.
            updateVisibility(
                isInitialProgress = false,
                shouldLoadContent = true
            )
        }
    }

    /**
     * True only when all of these hold: the module is composite_items, the item counts as an
     * assembly, its status is neither inactive nor confirmation_pending, composite items can be
     * viewed, assembly can be created, and the is_composite_bundling_enabled preference is on (it
     * is on when unset). It decides the FAB on the assembling tab and the Create bundle menu
     * entry.
     */
    fun isCompositeItem(): Boolean {
        val status = mItemDetailsPresenter.itemDetails?.status
        return if (mItemDetailsPresenter.module == "composite_items"
            && isAssemblyItem()
            && status != "inactive"
            && status != "confirmation_pending"
            && FeatureAccess.canViewModule(
                mActivity,
                "composite_items"
            ) && mItemDetailsPresenter.mSharedPreference.getBoolean(
                "is_composite_bundling_enabled",
                true
            )
            && FeatureAccess.canCreateModule(mActivity,
                "assembly"
            )
        )
            true
        else false
    }

    /**
     * Looks up the tag of the page at position. The FAB shows only on the assembling history tab
     * and only for an item that passes isCompositeItem, and it stays hidden while the adapter does
     * not exist yet.
     */
    fun onPageChanged(position: Int) {
        if (::viewPagerAdapter.isInitialized) {
            if (viewPagerAdapter.fragmentTags[position] == DETAILS_ITEM_BUNDLES_FRAGMENT) {
                updateFabVisibility(isCompositeItem())
            } else {
                updateFabVisibility(false)
            }
        } else {
            updateFabVisibility(false)
        }
    }

    override fun onActionSelected(action: String?, isReportingTo: Boolean) {
    }

    /**
     * Hands the toolbar to the task helper only when task permission is granted and the presenter
     * has a non-empty entity id. It passes the view lifecycle scope, an isAdded check and an empty
     * callback.
     */
    private fun updateTaskCount(menuItem: Toolbar) {
        getTaskMenuHelper()?.let { taskListener ->
            val hasTaskPermission = taskListener.hasPermission(
                mActivity,
                PermissionChecker.getPermission(mActivity, "task_permission")
            )

            if (hasTaskPermission && mItemDetailsPresenter.entityId.isNotEmpty()) {
                taskListener.setupToolbar(
                    viewLifecycleOwner.lifecycleScope,
                    mActivity,
                    menuItem,
                    R.id.view_tasks,
                    "item",
                    mItemDetailsPresenter.entityId,
                    getString(R.string.zohoinvoice_android_common_tasks),
                    { isAdded },
                    {}
                )
            }
        }
    }

    /**
     * Clears both the progress state and the image spinner, then opens the file if the fragment is
     * still attached. The third argument is true only when the last click was a preview.
     */
    override fun onFileDownloaded(filePath: String, uri: String) {
        showProgress(false)
        setAttachmentVisibility(false)
        if (isAdded) {
            attachmentHelper?.openFile(
                filePath,
                uri,
                mItemDetailsPresenter.attachmentAction == "preview"
            )
        }
    }

    /**
     * Request code 61 is handled in onActivityResult, which refreshes the details after an OK
     * result.
     */
    private fun createAssembly() {
        val createTransIntent = Intent(mActivity, CreateTransactionActivity::class.java)
        createTransIntent.putExtra("entity", "assembly")
        createTransIntent.putExtra("composite_item_id", mItemDetailsPresenter.entityId)
        startActivityForResult(createTransIntent, 61)
    }

    /**
     * Back first closes an open bottom layout. Only when that layout is closed does it finish the
     * activity with RESULT_OK and the presenter's is_changes_made flag.
     */
    fun handleBackPress() {
        if (binding?.bottomLayout?.bottomLayoutContainer?.visibility == View.VISIBLE) {
            showBottomLayout(false)
            return
        }
        val intent = Intent()
        intent.putExtra("is_changes_made", mItemDetailsPresenter.isChangesMade)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    /**
     * Handles three states. Initial progress shows only the loader, hiding the toolbar and FAB and
     * clearing the app bar background. Loaded content shows the header, tabs, pager and toolbar,
     * and restores the bottom layout if its flag is set. No content shows the empty view.
     * setupToolbarMenu runs last because it inflates the menu only while the header is visible.
     */
    override fun updateVisibility(isInitialProgress: Boolean, shouldLoadContent: Boolean) {
        if (isInitialProgress) {
            binding?.loadingLayout?.loadingContainer?.visibility = View.VISIBLE
            binding?.emptyView?.visibility = View.GONE
            binding?.headerLayout?.root?.visibility = View.GONE
            binding?.tabLayout?.visibility = View.GONE
            binding?.viewPager?.visibility = View.GONE
            binding?.toolbarLayout?.toolbarContainer?.visibility = View.GONE
            binding?.bottomLayout?.bottomLayoutContainer?.visibility = View.GONE
            binding?.detailsAppbarLayout?.background = null
            updateFabVisibility(false)
        } else {
            binding?.loadingLayout?.loadingContainer?.visibility = View.GONE
            if (shouldLoadContent) {
                binding?.emptyView?.visibility = View.GONE
                binding?.headerLayout?.root?.visibility = View.VISIBLE
                binding?.tabLayout?.visibility = View.VISIBLE
                binding?.viewPager?.visibility = View.VISIBLE
                binding?.toolbarLayout?.toolbarContainer?.visibility = View.VISIBLE
                if (mItemDetailsPresenter.isBottomLayoutVisible) {
                    binding?.bottomLayout?.bottomLayoutContainer?.visibility = View.VISIBLE
                }
                onPageChanged(binding?.viewPager?.currentItem ?: 0)
            } else {
                binding?.emptyView?.visibility = View.VISIBLE
            }
        }
        setupToolbarMenu()
    }

    /**
     * Keeps the FAB in step with the selected tab.
     */
    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onPageChanged(position)
        }
    }

    /**
     * Inflates the binding that every view access goes through; the presenter is created later, in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemDetailsLayoutBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        // Detaching stops presenter callbacks from reaching the view. The binding is cleared last,
        // and the header and bottom bindings are read from it.
        mItemDetailsPresenter.detachView()
        super.onDestroyView()
        binding = null
    }

    /**
     * Stores the item, the bottom layout flag, the selected attachment position and the attachment
     * action. onViewCreated reads the same keys back, so the two methods must stay in step.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("item_details", mItemDetailsPresenter.itemDetails)
        outState.putBoolean(
            ZFApplicationConstants.IS_BOTTOM_LAYOUT_VISIBLE,
            mItemDetailsPresenter.isBottomLayoutVisible
        )
        outState.putInt(ZFApplicationConstants.SELECTED_POSITION, mItemDetailsPresenter.selectedPosition)
        outState.putString("action", mItemDetailsPresenter.attachmentAction)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The root takes the status bar and cutout as top insets. The app bar, tab layout and
            // FAB also take navigation bar insets, the tab layout and FAB as margins, and the
            // root, app bar and tab layout do not consume them.
            WindowInsetsHelper.applyInsets(
                rootView,
                intArrayOf(WindowInsetsCompat.Type.statusBars(), WindowInsetsCompat.Type.displayCutout()),
                addTopInset = true,
                addBottomInset = false,
                addLeftInset = false,
                addRightInset = false,
                consumeInsets = false
            )
            WindowInsetsHelper.applyInsets(
                detailsAppbarLayout,
                intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()),
                addTopInset = false,
                consumeInsets = false
            )
            WindowInsetsHelper.applyInsets(
                tabLayout,
                intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()),
                applyMargins = true,
                addTopInset = false,
                consumeInsets = false
            )
            WindowInsetsHelper.applyInsets(fab, intArrayOf(WindowInsetsCompat.Type.navigationBars()), applyMargins = true)
        }

        val bundle = arguments
        val apiController = ZIApiController(mActivity.applicationContext)
        val sharedPreference =
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // A new presenter is made for each view. It becomes its own network callback, and its
        // defaults are set before getIntentValues reads the arguments. attachView comes last, so
        // callbacks can reach this fragment only after that setup.
        mItemDetailsPresenter = ItemDetailsPresenter()
        mItemDetailsPresenter.apply {
            entityId = ""
            module = "items"
            attachmentAction = "download"
            mAPIRequestController = apiController
            mAPIRequestController.networkCallback = this
            mSharedPreference = sharedPreference
            getIntentValues(bundle)
            attachView(this@ItemDetailsFragment)
        }

        // A details_container in the host activity marks the two-pane tablet layout.
        if ((activity as? MainNavigationActivity)?.findViewById<FrameLayout?>(R.id.details_container) != null) {
            isTablet = true
            sharedViewModel = ViewModelProvider(requireActivity())[DetailsSharedViewModel::class.java]
        }

        // The callback is enabled only on phone, so on tablet back presses skip it. It is tied to
        // the view lifecycle and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(!isTablet) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )

        // On phone the navigation icon finishes the activity directly, without the bottom layout
        // check or the result that handleBackPress sets.
        binding?.toolbarLayout?.toolbar?.apply {
            if (!isTablet) {
                setNavigationIcon(R.drawable.ic_zb_back)
                setNavigationOnClickListener { mActivity.finish() }
            }
            // Each handled action returns true. Edit and clone send the current item, and their
            // results come back through the launchers declared below.
            setOnMenuItemClickListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    R.id.edit -> {
                        val intent = Intent(mActivity, CreateTransactionActivity::class.java)
                        intent.putExtra("item_details", mItemDetailsPresenter.itemDetails)
                        intent.putExtra("entity", mItemDetailsPresenter.module)
                        editResultLauncher.launch(intent)
                        true
                    }
                    R.id.adjust_stock -> {
                        val adjustStockIntent = Intent(mActivity, CreateTransactionActivity::class.java)
                        adjustStockIntent.putExtra("entity", "inventory_adjustments")
                        adjustStockIntent.putExtra("is_composite", false)
                        adjustStockIntent.putExtra("item_id", mItemDetailsPresenter.entityId)
                        adjustStockResultLauncher.launch(adjustStockIntent)
                        true
                    }
                    R.id.clone -> {
                        val cloneIntent = Intent(mActivity, CreateTransactionActivity::class.java)
                        cloneIntent.putExtra("item_details", mItemDetailsPresenter.itemDetails)
                        // A clone of a composite item stays composite_items; any other module is
                        // cloned as items.
                        cloneIntent.putExtra(
                            "entity",
                            if (mItemDetailsPresenter.module
                                == "composite_items"
                            )
                                "composite_items"
                            else
                                "items"
                        )
                        cloneIntent.putExtra("isClone", true)
                        createResultLauncher.launch(cloneIntent)
                        true
                    }
                    R.id.create_bundle -> {
                        createAssembly()
                        true
                    }
                    // The same entry toggles the status: an active item is marked inactive, and
                    // any other status is marked active.
                    R.id.mark_as_inactive -> {
                        mItemDetailsPresenter.markAsActiveOrInactive(
                            if (mItemDetailsPresenter.itemDetails?.status == "active") "markasinactive"
                            else "markasactive",
                            false
                        )
                        true
                    }
                    R.id.delete -> {
                        mItemDetailsPresenter.deleteItem()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
        setupToolbarMenu()
        subContentBinding?.imageSection?.setOnClickListener(retryClickListener)
        progressLayout?.closeButton?.setOnClickListener(errorClickListener)
        // The FAB opens the bottom layout, and the header's show-more button closes it.
        binding?.fab?.setOnClickListener {
            showBottomLayout(true)
        }
        binding?.headerLayout?.showMoreButton?.setOnClickListener { showBottomLayout(false) }

        // On tablet the list pane sends entity ids through the shared view model. Only content
        // that getContentIfNotHandled returns is used; it is cast to String, and an empty id is
        // ignored.
        if (isTablet) {
            sharedViewModel?.detailsEvent?.let { lifecycleOwnerLiveData ->
                lifecycleOwnerLiveData.observe(viewLifecycleOwner) { event ->
                    event.getContentIfNotHandled()?.let { value ->
                        val entityId = value as String
                        if (entityId != "") {
                            mItemDetailsPresenter.fetchItemDetails(entityId)
                        }
                    }
                }
            }
        }
        // A refresh from the view model refetches details without refreshing the list.
        viewModel.refreshEvent.observe(viewLifecycleOwner) { shouldRefresh ->
            if (shouldRefresh == true) {
                refreshDetails(false)
            }
        }
        // Saved state wins over arguments. On recreation the item and UI flags come from the
        // bundle written in onSaveInstanceState; otherwise the item comes from the PRODUCT_INFO
        // argument. A missing action falls back to download.
        val mItemDetails: ItemDetails?
        if (savedInstanceState == null) {
            mItemDetails =
                arguments?.getSerializable(ZFApplicationConstants.PRODUCT_INFO) as? ItemDetails
        } else {
            mItemDetailsPresenter.isBottomLayoutVisible =
                savedInstanceState.getBoolean(ZFApplicationConstants.IS_BOTTOM_LAYOUT_VISIBLE)
            mItemDetailsPresenter.selectedPosition =
                savedInstanceState.getInt(ZFApplicationConstants.SELECTED_POSITION)
            mItemDetailsPresenter.attachmentAction = savedInstanceState.getString("action")
                ?: "download"
            mItemDetails =
                savedInstanceState.getSerializable("item_details") as? ItemDetails
        }

        // Without an item, details are fetched only if an entity_id argument is present; with
        // neither, the view is left as it is. With an item, update runs at once through the
        // presenter's view.
        if (mItemDetails == null) {
            if (TextUtils.isEmpty(arguments?.getString("entity_id")).not())
                mItemDetailsPresenter.fetchItemDetails("")
        } else {
            mItemDetailsPresenter.itemDetails = mItemDetails
            mItemDetailsPresenter.mView?.update()
        }
        // The tracked screen name depends on the module and is sent only when analytics is
        // enabled.
        if (mItemDetailsPresenter.module
            == "composite_items"
        ) {
            BaseAppDelegate.instance?.let {
                if (it.isAppticsEnabled) {
                    AppticsScreenTracker.trackScreen("composite_item_details")
                }
            }
        } else {
            BaseAppDelegate.instance?.let {
                if (it.isAppticsEnabled) {
                    AppticsScreenTracker.trackScreen("item_details")
                }
            }
        }
    }

    /**
     * Builds the arguments for the attachments fragment: the item's documents and id, the API root
     * and module, and the file size and type values.
     */
    private fun getAttachmentsBundle() = Bundle().apply {
        putSerializable("Attachments", mItemDetailsPresenter.itemDetails?.documents)
        putString("entity_id", mItemDetailsPresenter.itemDetails?.item_id)
        putString("api_root", "api/v3/")
        putString("module", "item_image")
        putString("file_size", "5 MB")
        putString("file_type", "image")
    }

    private fun getTaskMenuHelper(): TaskMenuHelper? =
        taskIntegrationGatewayOptional.orElse(null)

    /**
     * Only the tablet layout has a list pane in R.id.container to refresh, so on phone this does
     * nothing. Any failure is reported as a non-fatal when analytics is enabled.
     */
    override fun refreshListFragment() {
        if (isTablet) {
            try {
                (parentFragmentManager.findFragmentById(R.id.container) as? ListFragment)?.refreshList(false)
            } catch (exception: Exception) {
                BaseAppDelegate.instance?.let {
                    if (it.isAppticsEnabled) {
                        AppticsNonFatals.recordException(exception)
                    }
                }
            }
        }
    }

    /**
     * When combo types are off, every item counts as an assembly. Otherwise only combo_type
     * assembly does, and an item that is not loaded yet does not.
     */
    fun isAssemblyItem(): Boolean {
        return if (PreferenceUtil.isComboTypeEnabled(mItemDetailsPresenter.mSharedPreference)) {
            mItemDetailsPresenter.itemDetails?.combo_type == "assembly"
        } else {
            true
        }
    }

    /**
     * Rebuilds the menu from scratch on each call. While the header is hidden, during loading or
     * on the empty view, the toolbar is left with no items. The code only makes items visible and
     * sets the toggle's title, except clone, which it hides for composite items or when the user
     * cannot create items.
     */
    private fun setupToolbarMenu() {
        val menu = binding?.toolbarLayout?.toolbar
        if (menu != null) {
            menu.menu.clear()
            if (binding?.headerLayout?.root?.visibility
                == View.VISIBLE
            ) {
                menu.inflateMenu(R.menu.item_details_menu)
                val menuOption = menu.menu
                val hasEditPermission = PermissionChecker.hasEditPermission(mActivity, "item")
                if (hasEditPermission) {
                    menuOption?.findItem(R.id.edit)?.isVisible = true
                }
                val isCompositeItem: Boolean = mItemDetailsPresenter.module
                    .equals("composite_items")
                if (isCompositeItem || !FeatureAccess.canCreateModule(
                        mActivity,
                        "items"
                    )
                ) {
                    menuOption?.findItem(R.id.clone)?.isVisible = false
                }
                if (hasEditPermission) {
                    menuOption?.findItem(R.id.mark_as_inactive)?.isVisible = true
                }
                if (mItemDetailsPresenter.itemDetails?.status
                    == "active"
                ) {
                    menuOption?.findItem(R.id.mark_as_inactive)?.setTitle(R.string.zb_common_markasinactive)
                } else {
                    menuOption?.findItem(R.id.mark_as_inactive)?.setTitle(R.string.zb_common_markasactive)
                }
                // Create bundle uses the same check as the FAB on the assembling tab.
                if (isCompositeItem()) {
                    menuOption?.findItem(R.id.create_bundle)?.isVisible = true
                }
                // Adjust stock needs an active inventory item and create access to inventory
                // adjustments.
                if (mItemDetailsPresenter.itemDetails?.item_type
                    == "inventory"
                    && mItemDetailsPresenter.itemDetails?.status
                    == "active"
                    && FeatureAccess.canCreateModule(
                        mActivity,
                        "inventory_adjustments"
                    )
                ) {
                    menuOption?.findItem(R.id.adjust_stock)?.isVisible = true
                }
                if (PermissionChecker.hasDeletePermission(mActivity, "item")
                ) {
                    menuOption?.findItem(R.id.delete)?.isVisible = true
                }
                val taskListener = getTaskMenuHelper()
                if (taskListener?.hasPermission(
                        mActivity, PermissionChecker.getPermission(mActivity, "task_permission")
                    ) == true
                ) {
                    menuOption?.findItem(R.id.view_tasks)?.isVisible = true
                }
                updateTaskCount(menu)
            }
        }
    }

    /**
     * Keeps the container and the presenter's flag in step. The flag is saved with the state, and
     * update and updateVisibility read it to restore the layout.
     */
    fun showBottomLayout(shouldShow: Boolean) {
        if (shouldShow) {
            binding?.bottomLayout?.bottomLayoutContainer?.visibility = View.VISIBLE
            mItemDetailsPresenter.isBottomLayoutVisible = true
        } else {
            binding?.bottomLayout?.bottomLayoutContainer?.visibility = View.GONE
            mItemDetailsPresenter.isBottomLayoutVisible = false
        }
    }

    /**
     * The parameter only chooses between show and hide. Callers pass isCompositeItem() on the
     * assembling tab and false everywhere else.
     */
    fun updateFabVisibility(isCompositeItem: Boolean) {
        if (isCompositeItem) {
            binding?.fab?.show()
        } else {
            binding?.fab?.hide()
        }
    }

    fun setTabLayoutVisible(isVisible: Boolean) {
        binding?.tabLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onAttachmentSelected(position: Int) {
    }

    /**
     * A null document id is sent to the presenter as an empty string.
     */
    override fun deleteAttachment(position: Int, documentID: String?) {
        mItemDetailsPresenter.deleteAttachment(documentID ?: "")
    }

    /**
     * Remembers which document and action were chosen, creates the handler on first use and lets
     * it check permissions. The later download and file-opening callbacks read selectedPosition
     * and attachmentAction.
     */
    override fun onAttachmentDownloadClick(
        attachment: AttachmentDetails,
        pos: Int
    ) {
        mItemDetailsPresenter.apply {
            selectedPosition = pos
            attachmentAction = "download"
        }

        if (attachmentHelper == null) {
            attachmentHelper = AttachmentHandler(this).apply {
                listener = this@ItemDetailsFragment
            }
        }
        attachmentHelper?.checkPermissionAndProceed()
    }

    /**
     * Works like the download click but records the action preview, which onFileDownloaded passes
     * on when it opens the file.
     */
    override fun onAttachmentPreviewClick(attachmentDetail: AttachmentDetails, position: Int) {
        mItemDetailsPresenter.apply {
            selectedPosition = position
            attachmentAction = "preview"
        }

        if (attachmentHelper == null) {
            attachmentHelper = AttachmentHandler(this).apply {
                listener = this@ItemDetailsFragment
            }
        }
        attachmentHelper?.checkPermissionAndProceed()
    }

    /**
     * Switches between the empty-image placeholder and the image layout.
     */
    private fun showEmptyImageLayout(show: Boolean) {
        if (show) {
            subContentBinding?.emptyImageLayout?.visibility = View.VISIBLE
            subContentBinding?.imageLayout?.visibility = View.GONE
        } else {
            subContentBinding?.emptyImageLayout?.visibility = View.GONE
            subContentBinding?.imageLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the first document as the item's image. An empty or null list shows the empty layout
     * and clears the spinner. The indicator for more images appears only for two or more
     * documents.
     */
    private fun updateImageSection() {
        val documentsList: ArrayList<AttachmentDetails>? =
            mItemDetailsPresenter.itemDetails?.documents
        if (documentsList.isNullOrEmpty()) {
            showEmptyImageLayout(true)
            subContentBinding?.imageProgressBar?.visibility = View.GONE
        } else {
            showEmptyImageLayout(false)
            setAttachmentVisibility(true)
            val defaultDocument = documentsList[0].documentID
            subContentBinding?.multipleImagesIndicator?.visibility =
                if (documentsList.size > 1) View.VISIBLE else View.GONE
            if (subContentBinding?.itemImage != null) {
                // A document without a local path is loaded from the attachment URL built from its
                // id; one with a local path uses its own uri.
                val documentUri = if (TextUtils.isEmpty(documentsList[0].fileLocalPath)) {
                    FinanceUtil.getAttachmentUrl(
                        mActivity,
                        defaultDocument,
                        ""
                    )
                } else {
                    documentsList[0].uri
                }
                try {
                    // Requests the image at 400 dp converted to pixels. A failure to start loading
                    // is reported as a non-fatal when analytics is enabled.
                    val screenHeight = FinanceUtil.dpToPx(400f)
                    subContentBinding?.itemImage?.let { imageView ->
                        // Hides the image progress once loading finishes either way
                        CoilUtil.loadImage(imageView) {
                            data(documentUri)
                            size(screenHeight)
                            listener(
                                onError = { _, _ -> setAttachmentVisibility(false) },
                                onSuccess = { _, _ -> setAttachmentVisibility(false) }
                            )
                        }
                    }
                } catch (exception: Exception) {
                    BaseAppDelegate.instance?.let {
                        if (it.isAppticsEnabled) {
                            AppticsNonFatals.recordException(exception)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tapping the image section refetches the details.
     */
    private var retryClickListener = View.OnClickListener {
        mItemDetailsPresenter.apply {
            fetchItemDetails("")
        }
    }
    /**
     * The bottom layout's close button hides it and clears its flag.
     */
    private var errorClickListener =
        View.OnClickListener {
            showBottomLayout(false)
        }

    /**
     * After a successful edit the details are fetched again.
     */
    private val editResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res ->
        if (res.resultCode == Activity.RESULT_OK) {
            mItemDetailsPresenter.fetchItemDetails("")
        }
    }

    /**
     * A clone returns the new item's entity_id, and this screen then loads that new item. A result
     * without an id changes nothing.
     */
    private var createResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == Activity.RESULT_OK) {
                res.data?.getStringExtra("entity_id")?.let {
                    mItemDetailsPresenter.fetchItemDetails(it)
                }
            }
        }

    /**
     * A stock adjustment refreshes the details only, not the list.
     */
    private val adjustStockResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == Activity.RESULT_OK) {
                refreshDetails(false)
            }
        }

    /**
     * Routes request-code results: 40 and 41 go to the attachment handler's camera and file-pick
     * steps, and 61 refreshes the details after createAssembly. Codes 99 to 101 pass the UCrop
     * output to the attachments fragment with the same code. Other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            40 -> {
                attachmentHelper?.onCameraResult()
            }
            41 -> {
                attachmentHelper?.onFilePickResult()
            }
            61 -> {
                if (resultCode == Activity.RESULT_OK)
                    refreshDetails(false)
            }
            99, 100, 101 -> {
                data?.let {
                    val resultUri = UCrop.getOutput(data)
                    resultUri?.let {
                        attachmentsFragment?.onCropResult(resultUri, requestCode)
                    }
                }
            }
        }
    }

    /**
     * A result for code 40 resumes the camera step before the super call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 40) {
            attachmentHelper?.onCameraResult()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * An itemId of 0 sends nothing. Otherwise the item builds the reorder body and the presenter
     * sends it under this item's id.
     */
    override fun updateReorderLevel(itemId: Int) {
        if (itemId != 0) {
            mItemDetailsPresenter.itemDetails?.let { itemDetails ->
                val reorderPutParams =
                    itemDetails.constructReorderJson(itemId)
                mItemDetailsPresenter.uploadItemSerialReorder(
                    reorderPutParams,
                    itemDetails.item_id ?: ""
                )
            }
        }
    }

    /**
     * After a configuration change, each pager page's view asks for insets again. A view not yet
     * in a window waits until it is attached, removes its one-shot listener and then requests
     * them. Pages without a view are skipped.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (::viewPagerAdapter.isInitialized) {
            for (name in viewPagerAdapter.fragmentTags) {
                val fragment = viewPagerAdapter.findFragment(name)
                val view = fragment?.view ?: continue

                if (view.isAttachedToWindow) {
                    view.requestApplyInsets()
                } else {
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            v.removeOnAttachStateChangeListener(this)
                            v.requestApplyInsets()
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    })
                }
            }
        }
    }

    /**
     * These tags name the pager tabs; createFragment and onPageChanged compare against them.
     */
    companion object {
        const val DETAILS_OTHER_FRAGMENT = "item_more_details"
        const val DETAILS_TRANSACTION_FRAGMENT = "item_transaction_list"
        const val DETAILS_ITEM_BATCH_FRAGMENT = "item_batch_details"
        const val DETAILS_ITEM_SERIAL_FRAGMENT = "item_serial_numbers"
        const val DETAILS_ITEM_BUNDLES_FRAGMENT = "item_bundles"
        const val DETAILS_COMMENTS_FRAGMENT = "comments_and_history"
    }
}
