/*
 * Holds one row of a data-bound list. On construction it looks up, once, the child views that the
 * row's entity layout needs, and it wires the whole-row click. bindData then pushes a model into
 * the binding and stores it in the row's tag. onClick takes a tapped action view, reads that tag,
 * and forwards the tap to the list adapter with either the adapter position or a fixed action
 * code. Views an entity does not use stay null, so readers must null-check them, and onClick does
 * nothing until bindData has run.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zoho.zsm.R

/**
 * A null binding throws a NullPointerException at the non-null assertion, so a binding is
 * required. entity picks which views bindViews looks up, type marks footer rows, and setListener
 * only matters for invoice rows.
 */
class ListItemViewHolder(val binding: ViewDataBinding?, entity: String, type: Int, setListener: Boolean) :
        RecyclerView.ViewHolder(binding?.root!!) {

    /**
     * onClick routes taps through listAdapter and ignores them while it is unset; the secondary
     * and tertiary adapters are not read in this class.
     */
    var listAdapter: ListCursorAdapter? = null
    var secondaryListAdapter: ListCursorAdapter? = null
    var tertiaryListAdapter: ListCursorAdapter? = null

    /**
     * These view references are filled by bindViews for particular entities only and otherwise
     * stay null; for example, moreActions is set only for salesorder, receipt_inbox, eway_bills
     * and customers rows.
     */
    var footerLoadingSpinner: View? = null
    var thumbnail: ImageView? = null
    var contactImage: TextView? = null

    var moreActions: ImageView? = null
    var notesIcon: ImageView? = null

    var timesheetListItem : ConstraintLayout? = null
    var timerLoadingSpinner: ProgressBar? = null
    var logTime: TextView? = null
    var timerPauseStop: LinearLayout? = null
    var timerStart: LinearLayout? = null
    var timerPlayPause: LinearLayout? = null
    var timerStop: LinearLayout? = null

    var fileTypeIcon: ImageView? = null
    var scanStatus: ImageView? = null
    var picImage: ImageView? = null
    var taxName: TextView? = null
    var expenseReceiptImage: ImageView? = null
    var expenseContact: TextView? = null
    var userPhoto: ImageView? = null
    var announcementCta: TextView? = null
    var announcementSecondaryCta: TextView? = null
    var announcementIcon: ImageView? = null
    var convertToExpenseAction: View? = null

    var superAdminBadge: View? = null

    /**
     * Runs at construction, so the view lookups happen once per holder rather than on every
     * bindData.
     */
    init{
        bindViews(entity, type, setListener)
    }

    private fun bindViews(entity:String, type: Int, setListener: Boolean) {
        // The long-click listener is built for every row, but it is attached only to invoice rows
        // when setListener is true.
        val itemLongClickListener = ItemLongClickListener(this)
        val itemActionClickListener = ListItemActionClickListener(this, 0)

        // Every row gets the action click listener, including footer rows and entities with no
        // case below.
        itemView.setOnClickListener(itemActionClickListener)

        // Footer rows only need their loading spinner, so entity is ignored for them.
        if(type == ListCursorAdapter.ITEM_VIEW_TYPE_FOOTER) {
            footerLoadingSpinner = itemView.findViewById(R.id.footer_loading_spinner)
        } else {
            // An entity with no case here leaves every view field null.
            when (entity) {

                "items" -> {
                    thumbnail = itemView.findViewById(R.id.item_image)
                }

                "purchase_order" -> {
                    itemView.findViewById<TextView>(R.id.billed_text)
                    itemView.findViewById<TextView>(R.id.received_text)
                }

                "composite_items" -> {
                    itemView.findViewById<ImageView>(R.id.item_image)
                }

                "shipment" -> {
                    itemView.findViewById<ImageView>(R.id.icon)
                }

                "salesorder" -> {
                    itemView.findViewById<TextView>(R.id.invoiced_text)
                    itemView.findViewById<TextView>(R.id.packed_text)
                    itemView.findViewById<TextView>(R.id.shipped_text)
                    itemView.findViewById<ImageView>(R.id.sales_channel_image)
                    moreActions = itemView.findViewById<ImageView>(R.id.more_actions)
                }

                "invoices" -> {
                    itemView.findViewById<TextView>(R.id.send_reminder)
                    if(setListener)
                        itemView.setOnLongClickListener(itemLongClickListener)
                }

                "expenses" -> {
                    expenseReceiptImage = itemView.findViewById(R.id.expense_receipt_image)
                    expenseContact = itemView.findViewById(R.id.expense_contact)
                }

                "manual_journals" -> {
                    notesIcon = itemView.findViewById(R.id.notes_icon)
                }

                "my_purchase_requests", "all_purchase_requests" -> {
                    // Both purchase request lists share the user_photo view.
                    userPhoto = itemView.findViewById(R.id.user_photo)
                }

                "payments_made" -> {
                    itemView.findViewById<TextView>(R.id.payment_mode)
                }

                "folder_files", "all_files", "inbox", "uploaded_bills" -> {
                    fileTypeIcon = itemView.findViewById(R.id.file_type)
                    scanStatus = itemView.findViewById(R.id.scan_status)
                    picImage = itemView.findViewById(R.id.pic_image)
                }

                "tax" -> {
                    taxName = itemView.findViewById(R.id.tax_name)
                }

                "bills" -> {
                    itemView.findViewById<TextView>(R.id.pay_now)
                }

                "users" -> {
                    userPhoto = itemView.findViewById(R.id.user_photo)
                    superAdminBadge = itemView.findViewById(R.id.super_admin_badge)
                }

                "vendors" -> {
                    contactImage = itemView.findViewById(R.id.contact_image)
                }

                "receipt_inbox" -> {
                    // Receipt rows reuse the thumbnail and fileTypeIcon fields but look them up
                    // under their own view ids.
                    thumbnail = itemView.findViewById(R.id.receipt_thumbnail)
                    fileTypeIcon = itemView.findViewById(R.id.file_type_icon)
                    itemView.findViewById<TextView>(R.id.receipt_status_chip)
                    convertToExpenseAction = itemView.findViewById(R.id.convert_to_expense_action)
                    moreActions = itemView.findViewById(R.id.more_actions)
                }

                "announcements" -> {
                    announcementCta = itemView.findViewById(R.id.announcement_cta)
                    announcementSecondaryCta = itemView.findViewById(R.id.announcement_secondary_cta)
                    announcementIcon = itemView.findViewById(R.id.announcement_icon)
                }

                "time_entries" -> {
                    timesheetListItem = itemView.findViewById(R.id.timesheet_list_item)
                    timerLoadingSpinner = itemView.findViewById(R.id.timer_loading_spinner)
                    logTime = itemView.findViewById(R.id.log_time)
                    timerPauseStop = itemView.findViewById(R.id.timer_pause_stop)
                    timerStart = itemView.findViewById(R.id.timer_start)
                    timerPlayPause = itemView.findViewById(R.id.timer_play_pause)
                    timerStop = itemView.findViewById(R.id.timer_stop)
                }

                "eway_bills" -> {
                    moreActions = itemView.findViewById(R.id.more_actions)
                }

                "customers" -> {
                    // Customer rows store contact_more_actions in moreActions; onClick handles
                    // that id the same way as more_actions.
                    moreActions = itemView.findViewById(R.id.contact_more_actions)
                    contactImage = itemView.findViewById(R.id.contact_image)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Pushes the model and the two display flags into the binding, then applies them at once so
     * the row shows the new data before the model is tagged.
     */
    fun bindData(model: Any, isTablet: Boolean, isShowImage: Boolean) {
        // Data binding variable ids
        binding?.setVariable(14, model)
        binding?.setVariable(29, isTablet)
        binding?.setVariable(26, isShowImage)
        binding?.executePendingBindings()
        // The row's click listeners read the model back from the tag (set after the binding, which may tag the root itself).
        itemView.tag = model
    }

    /**
     * A tap on one of the row's action views: the more menu, the announcement and receipt actions
     * and the admin badge, and the timer controls (1 start, 2 resume and 4 pause act on the row's
     * entry; 3 stops the running timer).
     */
    fun onClick(view: View) {
        // Taps are dropped until an adapter is assigned and bindData has stored a model in the
        // tag.
        val adapter = listAdapter ?: return
        val data = itemView.tag ?: return
        val entity = adapter.mEntity
        when (view.id) {
            // Menu taps pass the row's adapter position, which is RecyclerView.NO_POSITION (-1)
            // while the holder is not bound; the branches below reuse the same parameter for fixed
            // action codes.
            R.id.more_actions, R.id.contact_more_actions -> adapter.moreActionClicked(entity, data, bindingAdapterPosition, view)
            R.id.announcement_cta -> adapter.moreActionClicked(entity, data, 1, view)
            R.id.announcement_secondary_cta -> adapter.moreActionClicked(entity, data, 2, view)
            R.id.timer_start -> adapter.moreActionClicked(entity, data, 1, view)
            // A Timesheet with isPause true sends 2; a running one, or data that is not a
            // Timesheet at all, sends 4.
            R.id.timer_play_pause -> adapter.moreActionClicked(entity, data, if ((data as? com.zoho.invoice.model.timeTracking.Timesheet)?.isPause == true) 2 else 4, view)
            R.id.timer_stop -> adapter.moreActionClicked(entity, data, 3, view)
            else -> adapter.onListActionClicked(entity, data, view)
        }
    }

    interface OnListItemClickListener {
        fun onListItemClicked(data: Any?, fromActionBar: Boolean, position: Int)
        fun onListItemLongClicked(data: Any?, fromActionBar: Boolean, position: Int)
    }

    interface OnListActionClickListener {
        fun onListActionClicked(type: String, data: Any, view: View?)
    }

    /**
     * onClick passes the adapter's entity string as the first argument, and either an adapter
     * position or an action code as position.
     */
    interface OnMoreActionClickListener {
        fun moreActionClicked(removedItemId: String, data: Any, position: Int?, view: View?)
    }
}
