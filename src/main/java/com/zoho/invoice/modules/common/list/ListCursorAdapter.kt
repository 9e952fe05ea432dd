/*
 * Shows database cursor rows in a RecyclerView for whichever list module mEntity names.
 * onCreateViewHolder picks a data-binding layout for that module. onBindViewHolder builds the
 * module's model from the cursor, hands it to ListItemViewHolder.bindData, and then applies
 * per-module view changes. When the OnHasMorePageListener reports more pages, the last position
 * becomes a spinner footer instead of a data row. The adapter registers itself as each holder's
 * listener and passes clicks on to the callbacks stored by the set...Listener methods, while
 * mSelectedIDs holds the multi-selection that long clicks edit and invoice rows read.
 */
package com.zoho.invoice.modules.common.list

import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.PicassoUtil
import com.zoho.invoice.common.CustomTypefaceSpan
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.FoldersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.SearchHistoryList
import com.zoho.invoice.model.list.VendorsList
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import com.finance.attachments.ui.SubmissionResultConsumer
import entity.EntityUtils
import subscriptions.CustomerSubscription
import products.ProductSummary
import records.RecordDetails
import notifications.Notification

import java.io.Serializable

/**
 * mEntity is the module key that both onCreateViewHolder and onBindViewHolder switch on, so the
 * two must agree. A key that is absent from the bind switch gets a layout but no data.
 * mSelectedIDs is the list the adapter adds to and removes from directly. mIsSearchScreen feeds
 * only the fourth argument passed to each new ListItemViewHolder.
 */
class ListCursorAdapter(
    private val mContext: Context,
    cursor: Cursor?,
    internal var mEntity: String,
    private var mSelectedIDs: ArrayList<String> = arrayListOf(),
    private var mIsSearchScreen: Boolean = false
) : CursorRecyclerAdapter<ListItemViewHolder>(cursor), ListItemViewHolder.OnListItemClickListener, Serializable, ListItemViewHolder.OnListActionClickListener, ListItemViewHolder.OnMoreActionClickListener {

    /**
     * Each callback below is nullable and stays null until its setter runs. Until then the
     * matching event is dropped silently, with no error.
     */
    private var mOnListItemClicked: OnListItemClickListener? = null
    private var mOnListActionCLicked: OnListActionClickListener? = null
    private var moreActionClicked: OnMoreActionClickListener? = null
    private var mOnStatusClicked: OnStatusClickListener? = null
    /**
     * This is read by getItemViewType on every call, so it decides row types as the list scrolls.
     * With no listener set, no footer row is ever produced.
     */
    private var mHasMorePage: OnHasMorePageListener? = null

    init {
        // List item count log
        val countMessage = "is ${cursor?.count}"
        BaseAppDelegate.gson
        BaseAppDelegate.isDebugLogEnabled()
    }

    /**
     * Views are inflated through DataBindingUtil, so each layout listed here must be a
     * data-binding layout. Any module key not listed falls through to the customers layout. This
     * keeps binding non-null for every entity, so the !! below only trips if a layout yields no
     * binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {

        // The footer check comes before the module switch, so every module shares the same
        // progress-bar footer layout.
        val binding: ViewDataBinding? = if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_footer_progressbar, parent, false)
        } else {
            when (mEntity) {
                "folder_files", "all_files", "inbox", "uploaded_bills" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.documents_list_item, parent, false)
                }
                "invoices" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.invoice_classic_item_list, parent, false)
                }
                "estimates" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.estimate_list_item, parent, false)
                }
                "credit_notes" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.credit_note_list_item, parent, false)
                }
                "payments_received" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.payment_received_list_item, parent, false)
                }
                "customers" -> {
                    // The contact layout preference is read on every onCreateViewHolder call. A
                    // change therefore only affects holders created after it. Holders already in
                    // the recycler pool keep the layout they were inflated with.
                    val sharedPrefs = mContext.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    val viewPreference = sharedPrefs.getString("contact_view_preference", "classic_view")

                    // Only the exact value "compact_view" selects the compact layout. A missing
                    // key defaults to "classic_view", and any other stored value also gets the
                    // classic customers layout.
                    val layoutId = if (viewPreference == "compact_view") {
                        R.layout.customers_compact_list_item
                    } else {
                        R.layout.customers_list_item
                    }

                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
                }
                "vendors" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.vendors_list_item, parent, false)
                }
                "items" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.items_list_item, parent, false)
                }
                "folders" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.folders_list_item, parent, false)
                }
                "expenses" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.expense_normal_list_item, parent, false)
                }
                "recurring_invoices" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recurring_invoice_list_item, parent, false)
                }
                "retainer_invoices" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.retainer_invoice_list_item, parent, false)
                }
                "eway_bills" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.ewaybill_list_item, parent, false)
                }
                "projects" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.projects_list_item, parent, false)
                }
                "payment_links" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.payments_link_list_item, parent, false)
                }
                "notifications" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.notification_list_item, parent, false)
                }
                "sales_receipt" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sales_receipt_list_item, parent, false)
                }
                "delivery_challan" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.delivery_challan_list_item, parent, false)
                }
                "vendor_credits" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.vendor_credit_list_item, parent, false)
                }
                "receipt_inbox" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.receipt_inbox_list_item, parent, false)
                }
                "manual_journals" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.manual_journal_list_item, parent, false)
                }
                "custom_modules_records" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cm_record_list_item, parent, false)
                }
                "subscription" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.subscription_list_item, parent, false)
                }
                "product" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.product_list_item, parent, false)
                }
                "users" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.user_list_item, parent, false)
                }
                "announcements" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.announcement_list_item, parent, false)
                }
                "currency" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.currency_list_item, parent, false)
                }
                "time_entries" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.timesheet_list_item, parent, false)
                }
                "search_history" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.search_list_item, parent, false)
                }
                "tax_authority" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.tax_authority_list_item, parent, false)
                }
                "tax_exemption" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.tax_exemption_list_item, parent, false)
                }
                "tax" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.tax_list_item, parent, false)
                }
                "organization" -> {
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.organization_list_item, parent, false)
                }
                else -> DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.customers_list_item, parent, false)
            }
        }

        // The fourth flag is true only when all three hold: this is not a search screen, the
        // build's application id differs from the id compared here, and demo mode is off.
        val viewHolder =
            ListItemViewHolder(
                binding!!,
                mEntity,
                viewType,
                !mIsSearchScreen && BuildConfig.APPLICATION_ID != "com.zoho.invoice" && !DemoDataUtil.isDemoMode(mContext)
            )

        // The adapter implements all three holder listener interfaces, so it is assigned to each
        // slot. Holder events then come back through onListItemClicked, onListActionClicked and
        // moreActionClicked on this class.
        viewHolder.listAdapter = this
        viewHolder.secondaryListAdapter = this
        viewHolder.tertiaryListAdapter = this

        // Footer rows have no warning icon, so they are skipped. For data rows, findViewById
        // returns null in layouts without R.id.warning_icon, and the safe call then attaches
        // nothing.
        if (viewType != ITEM_VIEW_TYPE_FOOTER) {
            viewHolder.itemView.findViewById<AppCompatImageView>(R.id.warning_icon)?.setOnClickListener {
                showReconciliationTooltip(this, it)
            }
        }

        return viewHolder
    }

    /**
     * Only position itemCount - 1 can be a footer, and only while hasMorePage() returns true. For
     * example, with itemCount 20 and more pages, position 19 gets type 2 and positions 0 to 18 get
     * type 1. Once hasMorePage() turns false, the same position is bound as a normal row again.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1 && mHasMorePage != null && mHasMorePage?.hasMorePage() == true) {
            return ITEM_VIEW_TYPE_FOOTER
        }
        return ITEM_VIEW_TYPE_ITEM
    }

    /**
     * Receives plain taps, which are forwarded only when no selection is active, and
     * selection-change notices from long clicks.
     */
    fun setListItemClickListener(onListItemClicked: OnListItemClickListener) {
        this.mOnListItemClicked = onListItemClicked
    }

    fun setListActionClickListener(onListAction: OnListActionClickListener) {
        this.mOnListActionCLicked = onListAction
    }

    fun setMoreActionClickListener(moreActionClick: OnMoreActionClickListener) {
        this.moreActionClicked = moreActionClick
    }

    fun setStatusClickListener(onStatusClicked: OnStatusClickListener) {
        this.mOnStatusClicked = onStatusClicked
    }

    /**
     * Must be set before the first layout pass for a footer to appear. Without it, getItemViewType
     * never returns ITEM_VIEW_TYPE_FOOTER.
     */
    fun setHasMorePage(hasMorePage: OnHasMorePageListener) {
        this.mHasMorePage = hasMorePage
    }

    /**
     * The footer check calls getItemViewType again instead of reading the holder's type, so it
     * reflects the paging state at bind time. Data rows are bound only when a cursor is supplied.
     * Each branch builds its model from the cursor as the base class hands it in. A key with no
     * branch here, such as one that only got the fallback layout, leaves the row unbound.
     */
    override fun onBindViewHolder(viewHolder: ListItemViewHolder, cursor: Cursor?, position: Int) {
        if (getItemViewType(position) == ITEM_VIEW_TYPE_FOOTER) {
            viewHolder.footerLoadingSpinner?.visibility = View.VISIBLE
        } else if (cursor != null) {
            when (mEntity) {
                "invoices" -> {
                    val invoice = InvoiceList(cursor)
                    // Invoices are the only module that passes real selection state. The second
                    // argument is whether this row's id is in mSelectedIDs, and the third is
                    // whether any selection exists at all. For example, with mSelectedIDs =
                    // ["12"], the row with invoice_id "12" binds (true, true) and every other row
                    // binds (false, true).
                    viewHolder.bindData(invoice, mSelectedIDs.contains(invoice.invoice_id), mSelectedIDs.size > 0)
                }
                "estimates" -> {
                    val estimate = EstimateList(cursor)
                    viewHolder.bindData(estimate, false, false)
                }
                "credit_notes" -> {
                    val creditNote = CreditNoteList(cursor)
                    viewHolder.bindData(creditNote, false, false)
                }
                "payments_received" -> {
                    val payment = PaymentReceivedList(cursor)
                    viewHolder.bindData(payment, false, false)
                }
                "customers" -> {
                    val customer = CustomersList(cursor)
                    viewHolder.bindData(customer, false, false)

                    val availableColors = arrayOf(
                        R.color.zb_contact_blue,
                        R.color.zb_contact_green,
                        R.color.zb_contact_orange,
                        R.color.zb_contact_red,
                        R.color.zb_contact_purple
                    )

                    // The avatar tint cycles through the five colours by adapter position, not by
                    // customer. Position 7 gives 7 % 5 = 2, which is orange. The colour of a given
                    // customer therefore changes if rows are inserted above it.
                    val colorIndex = (position % availableColors.size)
                    val colorResId = availableColors[colorIndex]

                    viewHolder.contactImage?.backgroundTintList = ContextCompat.getColorStateList(mContext, colorResId)
                    // The more-actions button is routed into the holder's own onClick. This means
                    // it raises the same callbacks as other holder clicks.
                    viewHolder.moreActions?.setOnClickListener {
                        viewHolder.onClick(it)
                    }
                }
                "vendors" -> {
                    val vendors = VendorsList(cursor)
                    viewHolder.bindData(vendors, false, false)

                    val availableColors = arrayOf(
                        R.color.zb_contact_blue,
                        R.color.zb_contact_green,
                        R.color.zb_contact_orange,
                        R.color.zb_contact_red,
                        R.color.zb_contact_purple
                    )

                    // Same five-colour cycle as customers. Position 10 gives index 0, which is
                    // blue.
                    val colorIndex = position % availableColors.size
                    val colorResId = availableColors[colorIndex]

                    viewHolder.contactImage?.backgroundTintList = ContextCompat.getColorStateList(mContext, colorResId)
                }
                "items" -> {
                    val item = ItemsList(cursor)
                    viewHolder.bindData(item, false, false)

                    // The thumbnail is reset on every bind because holders are recycled. Without
                    // the else branch, a reused view could keep a visible thumbnail after the
                    // preference was turned off. When shown, it gets only the empty-image
                    // placeholder here.
                    viewHolder.thumbnail?.apply {
                        if (mEntity == "items" && PreferenceUtil.shouldShowItemImage(mContext)) {
                            isVisible = true
                            setImageResource(R.drawable.zb_empty_image)
                        } else {
                            isVisible = false
                        }
                    }
                }
                "folder_files", "all_files", "inbox", "uploaded_bills" -> {
                    val document = Documents(cursor)
                    viewHolder.bindData(document, false, false)
                    val thumbnailImage = viewHolder.picImage
                    viewHolder.scanStatus?.apply {
                        // Any scan status other than "processed" or "processing", including null,
                        // gets the same drawable as "failed".
                        val drawable = when (document.docScanStatus) {
                            "processed" -> R.drawable.ic_zb_approved
                            "processing" -> R.drawable.ic_zb_scan_in_progress
                            "failed" -> R.drawable.ic_zb_overdue
                            else -> R.drawable.ic_zb_overdue
                        }
                        setImageDrawable(ContextCompat.getDrawable(mContext, drawable))
                    }

                    viewHolder.fileTypeIcon?.apply {
                        // The pdf, xls/xlsx and docx checks are case-sensitive, while the image
                        // extensions use equals(..., true) and ignore case. So "PDF" falls through
                        // to the generic image icon, but "PNG" loads a preview. A null file_type
                        // matches nothing and also reaches the final else.
                        if (document.file_type == "pdf") {
                            isVisible = true
                            thumbnailImage?.isVisible = false
                            setImageResource(R.drawable.ic_zb_pdf)
                        } else if (document.file_type == "xls" || document.file_type == "xlsx") {
                            isVisible = true
                            thumbnailImage?.isVisible = false
                            setImageResource(R.drawable.ic_type_sheet)
                        } else if (document.file_type == "docx") {
                            isVisible = true
                            thumbnailImage?.isVisible = false
                            setImageResource(R.drawable.ic_type_doc)
                        } else if (document.file_type.equals("jpg", true) ||
                            document.file_type.equals("gif", true) ||
                            document.file_type.equals("png", true) ||
                            document.file_type.equals("jpeg", true) ||
                            document.file_type.equals("bmp", true)) {
                            // The preview path uses preview_url, with null turned into an empty
                            // string. If loading throws, the thumbnail stays visible and the
                            // exception is recorded as a non-fatal, but only when the app delegate
                            // exists and reporting is enabled.
                            try {
                                isVisible = false
                                thumbnailImage?.isVisible = true
                                CoilUtil.loadImage(thumbnailImage) { path = document.preview_url.orEmpty() }
                            } catch(throwable: Exception){
                                thumbnailImage?.isVisible = true
                                val appDelegate = BaseAppDelegate.instance
                                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                                    SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, throwable, "throwable", throwable, null)
                                }
                            }
                        } else {
                            isVisible = true
                            thumbnailImage?.isVisible = false
                            setImageResource(R.drawable.ic_type_image)
                        }
                    }
                }
                "recurring_invoices" -> {
                    val invoice = RecurringInvoiceList(cursor)
                    viewHolder.bindData(invoice, false, false)
                }
                "expenses" -> {
                    val expense = ExpenseList(cursor)
                    viewHolder.bindData(expense, false, false)

                    // The vendor name takes priority over the customer name when both are valid.
                    // If neither is valid, no compound drawable is set on this bind. Both branches
                    // use the same 4 dp gap between icon and text.
                    viewHolder.expenseContact?.apply {
                        if (StringUtils.isValidString(expense.vendorName)) {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.ic_zb_expense_vendor
                                ), null, null, null
                            )
                            compoundDrawablePadding = CompanyUtil.dpToPx(4f)
                        } else if (StringUtils.isValidString(expense.customerName)) {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.ic_zb_expense_customer
                                ), null, null, null
                            )
                            compoundDrawablePadding = CompanyUtil.dpToPx(4f)
                        }
                    }

                    // The receipt image is hidden on every expense row, whatever the data.
                    viewHolder.expenseReceiptImage?.isVisible = false
                }
                "retainer_invoices" -> {
                    val rendaRo = RetainerInvoiceList(cursor)
                    viewHolder.bindData(rendaRo, false, false)
                }
                "subscription" -> {
                    val subscription = CustomerSubscription(cursor, false)
                    viewHolder.bindData(subscription, false, false)
                }
                "product" -> {
                    val product = ProductSummary(cursor)
                    viewHolder.bindData(product, false, false)
                }
                "sales_receipt" -> {
                    val receipt = SalesReceiptList(cursor)
                    viewHolder.bindData(receipt, false, false)
                }
                "delivery_challan" -> {
                    val challan = DeliveryChallanList(cursor)
                    viewHolder.bindData(challan, false, false)
                }
                "projects" -> {
                    val project = ProjectsList(cursor)
                    viewHolder.bindData(project, false, false)
                }
                "custom_modules_records" -> {
                    val customModule = RecordDetails(cursor)
                    viewHolder.bindData(customModule, false, false)
                }
                "tax" -> {
                    val tax = Tax(cursor)
                    viewHolder.bindData(tax, false, false)
                    // Only "tax_group" and "compound_tax" get a type label. Every other tax_type
                    // maps to an empty string, which suppresses the bracketed suffix below.
                    val taxTypeName = when (tax.tax_type) {
                        "tax_group" -> {
                            mContext.getString(R.string.zohoinvoice_android_settings_tax_group)
                        }
                        "compound_tax" -> {
                            mContext.getString(R.string.compound_tax)
                        }
                        else -> ""
                    }
                    viewHolder.taxName?.apply {
                        // The visible text is built from up to three segments: the tax name in
                        // link colour, an optional " (type)" in the closed-status colour, and an
                        // optional " - default" tag in italics. For example, a default tax group
                        // called GST renders as "GST (<tax group label>) - <default label>". Each
                        // segment's spans run from its own start index to the builder's current
                        // length.
                        val spannableBuilder = SpannableStringBuilder()

                        val linkColor = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.zf_link_blue))
                        var start = spannableBuilder.length
                        val nameAbsoluteSizeSpan = AbsoluteSizeSpan(mContext.resources.getDimensionPixelSize(R.dimen.dimen_15sp))
                        var end = spannableBuilder.length
                        spannableBuilder.append(tax.tax_name)
                        // SPAN_INCLUSIVE_EXCLUSIVE lets a span grow with text inserted at its
                        // start but not at its end. This keeps each later append outside the spans
                        // of the earlier segments.
                        spannableBuilder.setSpan(nameAbsoluteSizeSpan, end, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        spannableBuilder.setSpan(linkColor, start, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        if (taxTypeName.isNotBlank()) {
                            val taxTypeColor = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.closed_status))
                            start = spannableBuilder.length
                            val typeAbsoluteSizeSpan = AbsoluteSizeSpan(mContext.resources.getDimensionPixelSize(R.dimen.dimen_15sp))
                            end = spannableBuilder.length
                            spannableBuilder.append(" ($taxTypeName)")
                            spannableBuilder.setSpan(typeAbsoluteSizeSpan, end, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannableBuilder.setSpan(taxTypeColor, start, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }

                        if (tax.is_default_tax) {
                            val defaultTagColor =
                                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.draft_status))
                            start = spannableBuilder.length
                            // The 13 dp size is converted to pixels because AbsoluteSizeSpan's int
                            // constructor takes pixels. The other segments use a dimension
                            // resource, which getDimensionPixelSize already returns in pixels.
                            val defaultTagAbsoluteSizeSpan = CompanyUtil.dpToPx(13f)
                                .let { it1 -> AbsoluteSizeSpan(it1) }
                            end = spannableBuilder.length
                            val italicStyleSpan = StyleSpan(Typeface.ITALIC)
                            start = spannableBuilder.length
                            spannableBuilder.append(
                                " - " + mContext.getString(R.string.default_tax)
                            )
                            spannableBuilder.setSpan(
                                italicStyleSpan,
                                start,
                                spannableBuilder.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spannableBuilder.setSpan(
                                defaultTagAbsoluteSizeSpan,
                                end,
                                spannableBuilder.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spannableBuilder.setSpan(
                                defaultTagColor,
                                end,
                                spannableBuilder.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        // Wrapping the builder in SpannedString gives the TextView a fixed copy of
                        // the styled text.
                        text = SpannedString(spannableBuilder)
                    }
                }
                "manual_journals" -> {
                    val journal = ManualJournalList(cursor)
                    viewHolder.bindData(journal, false, false)
                    // This builds the text for the notes popup: the notes label plus ": " in the
                    // medium typeface and title colour, then the journal's notes in the body text
                    // colour. It is built on every bind, even when the layout has no notes icon.
                    val spannableBuilder = SpannableStringBuilder()

                    val textPrimaryColor = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.zb_primary_title))
                    var start = spannableBuilder.length
                    val invoiceCustomTypefaceSpan = CustomTypefaceSpan(CompanyUtil.getRobotoMediumTypeface(mContext))
                    var end = spannableBuilder.length
                    spannableBuilder.append(mContext.getString(R.string.zohoinvoice_android_invoice_notes)).append(": ")
                    spannableBuilder.setSpan(
                        invoiceCustomTypefaceSpan, end, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableBuilder.setSpan(textPrimaryColor, start, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    val textSecondaryColor = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.zb_primary_text))
                    start = spannableBuilder.length
                    spannableBuilder.append(journal.notes)
                    spannableBuilder.setSpan(textSecondaryColor, start, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    val notesText = SpannedString(spannableBuilder)

                    // Each bind installs a fresh listener that holds this row's text. Without
                    // that, a recycled icon would open the previous row's notes.
                    viewHolder.notesIcon?.setOnClickListener(NotesPopupClickListener(mContext, notesText))

                }
                "receipt_inbox" -> {
                    val receipt = ReceiptInboxList(cursor)
                    viewHolder.bindData(receipt, false, false)

                    // Both views are first reset to the thumbnail state, because recycled holders
                    // keep the visibility from their last row. The when below then overrides that
                    // state per file type. As with documents, pdf/xls/xlsx/docx match
                    // case-sensitively and image types match ignoring case.
                    val fileTypeIcon = viewHolder.fileTypeIcon
                    val thumbnail = viewHolder.thumbnail
                    thumbnail?.isVisible = true
                    thumbnail?.setImageResource(R.drawable.zb_empty_image)
                    fileTypeIcon?.isVisible = false

                    when {
                        receipt.fileType == "pdf" -> {
                            thumbnail?.isVisible = false
                            fileTypeIcon?.isVisible = true
                            fileTypeIcon?.setImageResource(R.drawable.ic_zb_receipt_pdf)
                        }
                        receipt.fileType == "xls" || receipt.fileType == "xlsx" -> {
                            thumbnail?.isVisible = false
                            fileTypeIcon?.isVisible = true
                            fileTypeIcon?.setImageResource(R.drawable.ic_type_sheet)
                        }
                        receipt.fileType == "docx" -> {
                            thumbnail?.isVisible = false
                            fileTypeIcon?.isVisible = true
                            fileTypeIcon?.setImageResource(R.drawable.ic_type_doc)
                        }
                        receipt.fileType.equals("jpg", true) ||
                                receipt.fileType.equals("gif", true) ||
                                receipt.fileType.equals("png", true) ||
                                receipt.fileType.equals("jpeg", true) ||
                                receipt.fileType.equals("bmp", true) -> {
                            thumbnail?.isVisible = true
                            fileTypeIcon?.isVisible = false
                        }
                        else -> {
                            thumbnail?.isVisible = false
                            fileTypeIcon?.isVisible = true
                            fileTypeIcon?.setImageResource(R.drawable.ic_type_image)
                        }
                    }

                    // The convert-to-expense action is always shown on receipt inbox rows, and its
                    // clicks go through the holder's onClick.
                    viewHolder.convertToExpenseAction?.apply {
                        isVisible = true
                        setOnClickListener {
                            viewHolder.onClick(it)
                        }
                    }
                    viewHolder.moreActions?.apply {
                        // The more-actions button appears only when the stored user permissions
                        // report full access. Otherwise it is hidden and no click listener is
                        // attached on this bind.
                        if (PreferenceUtil.hasFullAccess(PreferenceUtil.getUserPermissions(mContext))) {
                            isVisible = true
                            setOnClickListener {
                                viewHolder.onClick(it)
                            }
                        } else {
                            isVisible = false
                        }
                    }
                }
                "vendor_credits" -> {
                    val vendorCredit = VendorCreditsList(cursor)
                    viewHolder.bindData(vendorCredit, false, false)
                }
                "payment_links" -> {
                    val paymentLinks = PaymentLinksList(cursor)
                    viewHolder.bindData(paymentLinks, false, false)
                }
                "eway_bills" -> {
                    val ewaybill = EWayBillsList(cursor)
                    viewHolder.bindData(ewaybill, false, false)
                    viewHolder.moreActions?.setOnClickListener {
                        viewHolder.onClick(it)
                    }
                }
                "notifications" -> {
                    // The notification is read column by column. getColumnIndexOrThrow throws
                    // IllegalArgumentException if any of these columns is missing from the cursor.
                    // is_unread becomes true only for the value 1, so 0 or any other number reads
                    // as read.
                    val notifications = Notification(
                        cursor.getString(cursor.getColumnIndexOrThrow("notification_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("entity_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("entity_type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("ref_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("ref_type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("notification_type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("message")),
                        cursor.getString(cursor.getColumnIndexOrThrow("banner_url")),
                        cursor.getString(cursor.getColumnIndexOrThrow("date")),
                        cursor.getString(cursor.getColumnIndexOrThrow("date_formatted")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("is_unread")) == 1
                    )
                    viewHolder.bindData(notifications, false, false)
                }
                "announcements" -> {
                    val announcements = AnnouncementDetails(cursor)
                    viewHolder.bindData(announcements, false, false)
                    val iconPrimaryView = viewHolder.announcementIcon
                    val primaryCTAButton = viewHolder.announcementCta
                    // The CTA name is trimmed, then matched against "register" ignoring case.
                    // "Register now" gets the red tint. Other labels keep whatever tint the view
                    // already has.
                    announcements.primaryCTAName?.trim()?.let {
                        if (it.contains("register", ignoreCase = true)) {
                            primaryCTAButton?.backgroundTintList = mContext.getColorStateList(R.color.red_label)
                        }
                    }

                    primaryCTAButton?.setOnClickListener {
                        viewHolder.onClick(it)
                    }

                    viewHolder.announcementSecondaryCta?.setOnClickListener {
                        viewHolder.onClick(it)
                    }

                    when {
                        // A non-empty image URL is loaded with image type 1 and the default
                        // announcement drawable as placeholder. If that call throws, a second load
                        // with type 4 is attempted and the exception is recorded as a non-fatal
                        // when reporting is enabled. With no URL, the default drawable is set
                        // directly.
                        !announcements.imageUrl.isNullOrEmpty() -> {
                            val imageUrl = announcements.imageUrl
                            val defaultImageResId = R.drawable.ic_announcement_default
                            val targetImageView: ImageView? = iconPrimaryView

                            if (!imageUrl.isNullOrEmpty() && targetImageView != null) {
                                try {
                                    PicassoUtil.loadImageWithDefaults(
                                        imageView = targetImageView,
                                        imageType = 1,
                                        image = imageUrl,
                                        placeholder = defaultImageResId
                                    )
                                } catch (throwable: Exception) {
                                    PicassoUtil.loadImageWithDefaults(
                                        imageView = targetImageView,
                                        imageType = 4,
                                        image = R.drawable.ic_announcement_default.toString(),
                                        placeholder = defaultImageResId
                                    )
                                    val appDelegate = BaseAppDelegate.instance
                                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                                        SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, throwable, "throwable", throwable, null)
                                    }
                                }
                            }
                        }

                        else -> {
                            iconPrimaryView?.setImageResource(R.drawable.ic_announcement_default)
                        }
                    }

                }
                "currency" -> {
                    val currency = Currency(cursor)
                    viewHolder.bindData(currency, false, false)
                }
                "folders" -> {
                    val folder = FoldersList(cursor)
                    viewHolder.bindData(folder, false, false)
                }
                "users" -> {
                    val user = User(cursor)
                    viewHolder.bindData(user, false, false)
                    val userImage = viewHolder.userPhoto
                    if (userImage != null) {
                        // An empty or null zuID shows the default user thumbnail. Otherwise the
                        // photo is loaded from photoURL, with null passed as an empty path.
                        if (TextUtils.isEmpty(user.zuID))
                            userImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_zb_user_thumbnail))
                        else {
                            CoilUtil.loadImage(userImage) { path = user.photoURL.orEmpty() }
                        }
                    }
                    // The super-admin badge click is routed through the holder, so it reaches the
                    // adapter callbacks like other holder clicks.
                    viewHolder.superAdminBadge?.setOnClickListener { viewHolder.onClick(it) }

                }
                "time_entries" -> {
                    val timesheet = Timesheet(cursor)
                    viewHolder.bindData(timesheet, false, false)
                    val layout = viewHolder.timesheetListItem
                    val timerPause = viewHolder.timerPauseStop
                    val timerStart = viewHolder.timerStart

                    // An entry counts as idle only when timerStartedAt is empty and it is not
                    // paused. Idle rows use the normal background. The start button needs both
                    // canStartTimer and isCurrentUser to be true, and a null in either one hides
                    // it.
                    if (TextUtils.isEmpty(timesheet.timerStartedAt) && !timesheet.isPause) {
                        layout?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zb_list_body_bg))
                        timerStart?.isVisible = if (timesheet.canStartTimer == true && timesheet.isCurrentUser == true) true else false
                        timerPause?.isVisible = false
                    } else {
                        // A running or paused entry gets the highlighted background. Its
                        // pause/stop control shows only for the current user's own entry, and
                        // other users see neither button.
                        layout?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zb_timesheet_running))
                        if(timesheet.isCurrentUser == true){
                            if (timesheet.isPause == true) {
                                timerStart?.isVisible = false
                                timerPause?.isVisible = true
                            } else if (!TextUtils.isEmpty(timesheet.timerStartedAt)) {
                                timerStart?.isVisible = false
                                timerPause?.isVisible = true
                            } else {
                                timerStart?.isVisible = false
                                timerPause?.isVisible = false
                            }
                        } else {
                            timerStart?.isVisible = false
                            timerPause?.isVisible = false
                        }

                        // For the current user, the label reads as paused or timing depending on
                        // isPause. For anyone else, the stored logTime is shown, with null shown
                        // as empty. Idle rows do not set logTime here.
                        viewHolder.logTime?.text = if (timesheet.isCurrentUser == true) {
                            if (timesheet.isPause == true) {
                                mContext.getString(R.string.zb_timesheet_pause_label)
                            } else {
                                mContext.getString(R.string.zohoinvoice_android_timesheet_list_timing)
                            }
                        } else {
                            timesheet.logTime ?: ""
                        }
                    }
                    // The click listeners are attached on every bind, whether or not the buttons
                    // are visible. Every tap goes through the holder's onClick.
                    timerStart?.setOnClickListener { viewHolder.onClick(it) }
                    viewHolder.timerPlayPause?.setOnClickListener {
                        viewHolder.onClick(it)
                    }
                    viewHolder.timerStop?.setOnClickListener {
                        viewHolder.onClick(it)
                    }
                }
                "search_history" -> {
                    val searchList = SearchHistoryList(cursor)
                    viewHolder.bindData(searchList, false, false)
                }
                "tax_authority" -> {
                    val cylaRel = TaxAuthority(cursor)
                    viewHolder.bindData(cylaRel, false, false)
                }
                "tax_exemption" -> {
                    val exemption = TaxExemption(cursor)
                    viewHolder.bindData(exemption, false, false)
                }
                "organization" -> {
                    val org = OrgDetails(cursor)
                    viewHolder.bindData(org, false, false)
                }
            }
        }
    }

    /**
     * This forwards a holder's action-button event unchanged. It does nothing if
     * setListActionClickListener was never called.
     */
    override fun onListActionClicked(module: String, data: Any, view: View?) {
        mOnListActionCLicked?.onListActionClicked(module, data, view)
    }

    /**
     * A tap is passed to the item listener only when no selection is active. It is also dropped
     * when data is null.
     */
    override fun onListItemClicked(data: Any?, isSelected: Boolean, adapterPosition: Int) {
        // While items are selected, a tap toggles the selection
        if (StringUtils.isValidList(mSelectedIDs)) {
            onListItemLongClicked(data, isSelected, adapterPosition)
        } else {
            data?.let {
                mOnListItemClicked?.onListItemClicked(it)
            }
        }
    }

    /**
     * The row's id comes from EntityUtils for the current module. It is added only when isSelected
     * is true and the id is not already present, and any other combination removes it, which
     * changes nothing when the id is absent. A null data or id leaves mSelectedIDs untouched, but
     * the row is still redrawn.
     */
    override fun onListItemLongClicked(data: Any?, isSelected: Boolean, adapterPosition: Int) {
        val id = if (data != null) EntityUtils.getEntityId(data, mEntity) else null
        id?.let {
            if (isSelected && !mSelectedIDs.contains(it)) {
                mSelectedIDs.add(id)
            } else {
                mSelectedIDs.remove(id)
            }
        }

        // Rebinding this position lets an invoice row pick up its new selected state from
        // mSelectedIDs. Only that row is redrawn, so other invoice rows keep the selection-mode
        // flag they were last bound with until they rebind.
        notifyItemChanged(adapterPosition)

        // The selection-changed callback fires only for non-null data, even if the id lookup
        // produced nothing.
        data?.let {
            mOnListItemClicked?.onSelectionChanged()
        }
    }

    /**
     * This passes the module, row data and pressed button straight to the listener set by
     * setMoreActionClickListener.
     */
    override fun moreActionClicked(module: String, data: Any, buttonID: Int?, buttonView: View?) {
        moreActionClicked?.moreActionClicked(module, data, buttonID, buttonView)
    }

    /**
     * Not a holder callback. It forwards a status tap with its anchor view to the listener from
     * setStatusClickListener, or does nothing if none is set.
     */
    fun onStatusClicked(anchorView: View, status: String) {
        mOnStatusClicked?.onStatusSelected(anchorView, status)
    }

    /**
     * onListItemClicked receives only non-null data while no selection is active.
     * onSelectionChanged runs after each long-click toggle so the owner can refresh selection UI.
     */
    interface OnListItemClickListener {
        fun onListItemClicked(data: Any)
        fun onSelectionChanged()
    }

    /**
     * Receives action-button events relayed from a holder, with the module key and row data.
     */
    interface OnListActionClickListener {
        fun onListActionClicked(module: String, data: Any, view: View?)
    }

    /**
     * buttonID and buttonView may be null. They are passed through exactly as the holder supplies
     * them.
     */
    interface OnMoreActionClickListener {
        fun moreActionClicked(module: String, data: Any, buttonID: Int?, buttonView: View?)
    }

    /**
     * Receives the view to anchor a status picker on, together with the status string.
     */
    interface OnStatusClickListener {
        fun onStatusSelected(anchorView: View, status: String)
    }

    /**
     * Queried on each getItemViewType call. Returning true makes the last position the loading
     * footer.
     */
    interface OnHasMorePageListener {
        fun hasMorePage(): Boolean
    }

    companion object {
        /**
         * These two view types are the only values getItemViewType returns. The holder also
         * receives them and can tell footer rows from data rows.
         */
        const val ITEM_VIEW_TYPE_ITEM = 1
        const val ITEM_VIEW_TYPE_FOOTER = 2

        /**
         * The adapter is passed in only for its context, which builds the balloon and resolves the
         * tooltip text. The balloon is half the screen width, wraps its height, and dismisses
         * itself after 1500 ms. A new balloon is built on every tap of a warning icon.
         */
        fun showReconciliationTooltip(adapter: ListCursorAdapter, view: View) {
            val warningTooltip = Balloon.Builder(adapter.mContext)
                .setText(adapter.mContext.getString(R.string.reconciliation_warning_icon_tooltip_text))
                .setWidthRatio(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setPadding(8)
                .setTextSize(14f)
                .setAutoDismissDuration(1500L)
                .build()

            // Shown above the anchor once the balloon window can be attached
            view.post { warningTooltip.showAlignTop(view) }
        }
    }
}
