package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import attachments.AttachmentHandler
import attachments.AttachmentHelper
import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.expenses.MileageType
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.create.SearchListActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.ui.CreateExpenseActivity
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.ui.LogTimeActivity
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.SnackbarUtil
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.invoice.util.getThemePrimaryColorRes
import com.zoho.invoice.util.getThemePrimaryDarkColorRes
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ListFragmentBinding
import app.dialogs2.EInvoiceUtils
import entity.EntityUtils
import modules.product.create.CreateProductActivity
import modules.subscription.create.AddSubscriptionActivity
import app.navigation.ModuleNavigator
import tooltips.TooltipHelper

@AndroidEntryPoint
class ListFragment : ListFragmentBase(),
    ListScreenView, ListCursorAdapter.ListItemListener,
    AttachmentHandler.AttachmentUploaderListener,
    ListCursorAdapter.ListActionListener,
    ListCursorAdapter.MoreActionListener,
    TooltipHelper.TooltipListener, AttachmentHelper.AttachmentCallback, ListCursorAdapter.StatusClickListener {

    lateinit var mListPresenter: ListPresenter
    var cursorAdapter: ListCursorAdapter? = null

    var isFilterLoaded = false

    var activityResultHandler: AttachmentHandler? = null

    var binding: ListFragmentBinding? = null

    var tooltipSnackbar: Snackbar? = null



    fun setupAttachmentHandler() {
        // Created once and reused; colours and listener are applied only on this first call.
        if (activityResultHandler == null) {
            activityResultHandler = AttachmentHandler(this)
            activityResultHandler!!.setAttachmentUploaderListener(this)
            activityResultHandler!!.attachmentHelper.mAttachmentSelectionType = "both_camera_pick_file"
            activityResultHandler!!.attachmentHelper.mEntityName = getString(R.string.zf_attachment)

            val colorId = getThemePrimaryColorRes(mActivity)
            activityResultHandler!!.attachmentHelper.mUCropToolbarColor = colorId

            // Only this application id gets black with a fixed action text colour; other builds
            // follow the theme's dark primary and accent colours.
            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                activityResultHandler!!.setPrimaryColor(R.color.black)
                activityResultHandler!!.setActionTextColor(R.color.action_text_color)
            } else {
                activityResultHandler!!.setPrimaryColor(getThemePrimaryDarkColorRes(mActivity))
                activityResultHandler!!.setActionTextColor(
                    getAccentColorRes(
                        mActivity
                    )
                )
            }
        }
    }



    val isBottomBarVisible: Boolean
        get() = binding?.bottomBar?.visibility == View.VISIBLE

    fun handleBackPressed() {
        // Order matters: a visible bottom bar is handled first, then an active selection is
        // cleared, and only with neither does back navigate away.
        when {
            isBottomBarVisible -> {
                showLoadingIndicator(true)
            }
            mListPresenter.isSelectedIDsNotEmpty() -> {
                clearSelection()
            }
            else -> {
                when (mListPresenter.entity) {
                    "users" -> {
                        // Users opened from settings return to settings; otherwise the hosting
                        // activity is closed.
                        if (mListPresenter.parentModule.equals("settings")) {
                            ModuleNavigator.openModuleInPane(null, "settings", this)
                        } else {
                            mActivity.finish()
                        }
                    }
                    "organization", "currency" -> {
                        ModuleNavigator.openModuleInPane(null, "settings", this)
                    }
                    "tax_authority", "tax_exemption", "tax" -> {
                        ModuleNavigator.openModuleInPane(null, "tax_preferences", this)
                    }
                    "uploaded_bills" -> {
                        // Uploaded bills opened from bills return to bills; otherwise the hosting
                        // activity is closed.
                        if (mListPresenter.parentModule.equals("bills")) {
                            ModuleNavigator.openModuleInPane(null, "bills", this)
                        } else {
                            mActivity.finish()
                        }
                    }
                    "folder_files" -> {
                        ModuleNavigator.openModuleInPane(null, "folders", this)
                    }
                    else -> {
                        // Any entity not listed above returns to home.
                        ModuleNavigator.openModuleInPane(null, "home", this)
                    }
                }
            }
        }
    }

    override fun getSortOrder(): Pair<String, String>? {
        // The callback runs when a new filter is chosen: it stores the position, shows refreshing,
        // clears isFilterLoaded so the filter is reloaded, and redraws the toolbar.
        return EntityUtils.getFilterForType(mListPresenter.selectedFilterPosition, mActivity, mListPresenter.entity) { position: Int, _: String?, _: String?, _: String? ->

                mListPresenter.selectedFilterPosition = position
                setRefreshing(true)
                isFilterLoaded = false
                setupToolbar()
                showLoadingIndicator(true)
        }
    }

    val searchLauncher: ActivityResultLauncher<Intent>

    val notificationSettingsLauncher: ActivityResultLauncher<Intent>

    fun openCreateForEntity(entityName : String) {
        // "item_groups" shares the item creation form, so it is mapped to "items" before every
        // later check and intent.
        val selectedEntity = if (entityName == "item_groups") "items" else entityName


        when (selectedEntity) {
            // Creating these entities is not allowed in demo mode
            "eway_bills", "projects", "manual_journals", "time_entries",
            "customer_advance", "payments_received", "vendor_advance",
            "payments_made" -> {
                // Outside demo mode these entities fall through to the normal creation flow below.
                if (DemoDataUtil.getDemoMode(mActivity)) {
                    BaseFragment.showDialog(this, DemoModeDialog())
                    return
                }
            }
            "inbox", "upload_bills_action", "uploaded_bills" -> {
                setupAttachmentHandler()
                activityResultHandler!!.openAttachmentPicker()
                return
            }
            "receipt_inbox_take_photo" -> {
                setupAttachmentHandler()
                // The selection type set here stays on the shared helper, since
                // setupAttachmentHandler only sets "both_camera_pick_file" when it first creates
                // the handler; later picks from "inbox" reuse whatever was set last.
                activityResultHandler!!.attachmentHelper.mAttachmentSelectionType = "only_camera"
                activityResultHandler!!.openAttachmentPicker()
                return
            }
            "receipt_inbox_upload" -> {
                setupAttachmentHandler()
                activityResultHandler!!.attachmentHelper.mAttachmentSelectionType = "only_pick_file"
                activityResultHandler!!.openAttachmentPicker()
                return
            }
        }
        // Checked only after the demo and attachment branches have returned, so picker entities
        // never reach this restriction; it returns early when it reports creation as blocked.
        if (EInvoiceUtils.showSpainCreationRestriction(mActivity, selectedEntity, null)) {
            return
        }

        // Stays null for any entity not listed below, in which case nothing is launched.
        var intent: Intent? = null
        // Never assigned here, so startActivity is always the path taken and
        // startActivityForResult is not reached.
        var requestCode: Int? = null
        val subEntity = mListPresenter.subEntity
        when (selectedEntity) {
            "subscription" -> {
                intent = Intent(mActivity, AddSubscriptionActivity::class.java)
            }
            "product" -> {
                intent = Intent(mActivity, CreateProductActivity::class.java)
            }
            "invoices", "retail_invoice"  ,
            "bill_of_supply",
            "debit_note",
            "vendors", "customers", "vendor_invite", "items", "estimates", "recurring_invoices",
            "payment_links", "delivery_challan", "sales_receipt", "credit_notes", "vendor_credits",
            "retainer_invoices", "payments_received", "customer_advance",
            "tax_group", "tax", "tax_authority", "tax_exemption", "users",
             -> {
                intent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
                    putExtra("entity", selectedEntity)

                    // These invoice variants open the invoice form with their own type as sub module
                    if (selectedEntity == "bill_of_supply" || selectedEntity == "debit_note" || selectedEntity == "retail_invoice") {
                        putExtra("entity", "invoices")
                        putExtra("sub_module", selectedEntity)
                    }
                }
            }

            
            "projects" -> {
                intent = Intent(mActivity, CreateProjectActivity::class.java)
            }
            "custom_modules_records" -> {
                // The sub entity is passed so the form knows which custom module the record
                // belongs to.
                intent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
                    putExtra("entity", selectedEntity)
                    putExtra("sub_module", subEntity)
                }
            }
            "expenses" -> {
                // Supported versions use the newer expense screen; otherwise the older screen
                // opens with manual mileage tracking.
                if (InvoiceUtil.isSupportedVersion(mActivity)) {
                    AnalyticsTracker.trackEvent("src_expense_list", "expense_creation")
                    intent = Intent(mActivity, ExpenseActivity::class.java)
                } else {
                    intent = Intent(mActivity, CreateExpenseActivity::class.java)
                    intent.putExtra("mileageTrackingMethod", MileageType.manual)

                }
            }
            "manual_journals" -> {
                intent = Intent(mActivity, CreateManualJournalsActivity::class.java)
            }
            "time_entries" -> {
                intent = Intent(mActivity, LogTimeActivity::class.java)
            }
            "mileage_expense" -> {
                intent = Intent(mActivity, MileageOptionsActivity::class.java)
                intent.putExtra("isMileage", true)
            }
            "eway_bills" -> {
                intent = Intent(mActivity, CreateEWayBillActivity::class.java).apply {
                    putExtra("entity", selectedEntity)
                    putExtra("source", "create_e_way_bill")
                }
            }
        }

        if (intent != null) {
            if(requestCode == null)
                startActivity(intent)
            else
                startActivityForResult(intent, requestCode)
        }
    }

    override fun onStatusSelected(anchorView: View, status: String) {
        var faqBalloon = Balloon.Builder(mActivity)
            .setWidthRatio(0.0f)
            .setHeight(BalloonSizeSpec.WRAP)
            .setText(status)
            .setMargin(resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
            .setCornerRadius(resources.getDimension(R.dimen.zf_size_4dp))
            .setTextSize(15f)
            .setPadding(resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
            .setTextColorResource(R.color.black)
            .setIsVisibleOverlay(false)
            .setBackgroundColorResource(R.color.white)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setTextGravity(Gravity.START)
            .setArrowSize(resources.getDimensionPixelSize(R.dimen.zf_size_5dp))
            .build()
        faqBalloon.showAlignTop(anchorView)
    }

    override fun scrollToTop() {
        setupToolbar()
        cursorAdapter?.notifyDataSetChanged()

        // With more pages left, a snackbar shows the count of selected IDs; otherwise every item
        // is already loaded and a limit warning is shown.
        if (mListPresenter.hasMorePage()) {
            val mContentView = binding?.rootView as View

            val totalSelectedItemCount = mActivity.getString(R.string.zb_total_selected_count, mListPresenter.getSelectedIDSize().toString())

            val selectedItemsSentence = binding?.bottomActions?.root as View

            tooltipSnackbar = SnackbarUtil.showSnackbar(
                mActivity,
                mContentView,
                totalSelectedItemCount,
                selectedItemsSentence
            ) {
                // Cleared when the snackbar is dismissed so a stale reference is not kept.
                tooltipSnackbar = null
            }

        } else {
            val msg = mActivity.getString(R.string.zb_all_entity_selected, getString(R.string.zohoinvoice_android_common_invoices_small))
            showLimitWarning(msg)
        }

        setupBottomBar()
    }


    fun openNotificationSettings() {
        val activity = mActivity
        val launcher = notificationSettingsLauncher

        // The app notification settings screen is opened only on API 33 and above; on older
        // versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            launcher.launch(intent)
        }
    }

    fun showSortBottomSheet() {
        val bottomSheet = SortBottomSheetFragment()
        val subEntity = mListPresenter.getSubEntity()
        // Empty strings are passed when no sort details exist, so the sheet always receives
        // non-null values.
        val sortColumn = mListPresenter.sortDetails?.getSortColumn() ?: ""
        val sortOrder  = mListPresenter.sortDetails?.getSortOrder() ?: ""
        bottomSheet.newInstance(
            subEntity  = subEntity,
            sortColumn = sortColumn,
            sortOrder  = sortOrder
        )
            .show(childFragmentManager, "bottomSheetTag")
    }
    override fun uploadAttachment(attachmentDetails: AttachmentDetails) {
        // The presenter takes a list, so the single attachment is wrapped in a one-item list.
        val attachmentDetailsList: ArrayList<AttachmentDetails> = ArrayList()
        attachmentDetailsList.add(attachmentDetails)
        // Receipt inbox documents use their own upload call; every other entity uploads to cloud.
        if (mListPresenter.entity.equals("receipt_inbox")) {
            mListPresenter.uploadReceiptInboxDocument(attachmentDetailsList)
        } else {
            mListPresenter.uploadDocumentToCloud(attachmentDetailsList)
        }

    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Turning refresh off also resets isFilterLoaded and leaves selection mode; turning it on
        // changes only the refresh state.
        if (isRefreshing) {
            mListPresenter.mIsRefresh = isRefreshing
            binding?.swipeRefreshLayout?.isRefreshing = true
        } else {
            isFilterLoaded = false
            mListPresenter.mIsRefresh = isRefreshing
            binding?.swipeRefreshLayout?.isRefreshing = false
            setSelectionMode(false)

        }
    }

    fun openSearch(isBarcode: Boolean) {
        val activity = mActivity
        val intent = Intent(activity, SearchListActivity::class.java)

        val extras = Bundle().apply {
            putString("entity", "search")
            putString("sub_module", mListPresenter.entity)
            putString("entity_name", mListPresenter.entityName)
            putString("sub_entity", mListPresenter.subEntity)
            putBoolean("isFromBarcode", isBarcode)
            // The current sort details go with the search so results can use the same ordering.
            putSerializable("list_sort_detials", mListPresenter.sortDetails)
        }
        intent.putExtras(extras)

        searchLauncher.launch(intent)
    }



}
