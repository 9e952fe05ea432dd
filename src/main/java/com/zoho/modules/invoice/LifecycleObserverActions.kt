/*
 * Reacts to UI events that the view model publishes on a state flow, but only while the activity
 * is at least STARTED. PDF print and download results are sent to the print helper or the
 * attachment helper, or shown in an error dialog. Approve and submit results trim the selection
 * and report failures in a bottom sheet or a toast. Any other event, including one with a null
 * action, rebuilds the bulk-action button bar for the current selection. The extension reads its
 * receiver's activity, viewModel, binding, analytics, selectedIds and availableActions, and the
 * result branches clear the loading state.
 */
package com.zoho.modules.invoice

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.text.ApproveOrOpenUsersAction
import androidx.compose.foundation.text.SubmitForApprovalAction
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import bulk.approval.model.BulkApprovalFailedItem
import bulk.approval.model.MoreActionsProps

import com.zoho.finance.module.custommodule.details.ui.DetailsActionLambda
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.ui.AddMileageRateClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.invoice.viewmodel.InvoiceActionEvent
import com.zoho.zsm.R

import comments.SwitchedInvoker
import attachments2.AttachmentHelper
import dialog.BundleKeys
import app.dialogs2.PrintHelper

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun InvoiceModuleEvents.observerActions() {
    // The coroutine is tied to the activity's lifecycleScope, so it is cancelled when the activity
    // is destroyed.
    activity.lifecycleScope.launch {
        // Collection stops below STARTED and restarts on each return to STARTED. Collecting a
        // state flow delivers its current value first, so whatever value it holds at that moment
        // is handled again.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels an unfinished handler for an older value as soon as a newer
            // value arrives.
            viewModel.selectedMonth.collectLatest { uiEvent ->
                when (uiEvent?.action) {
                    "download_pdf", "print_pdf" -> {
                        // The non-null assertion holds because a null uiEvent gives a null action,
                        // which falls to the else branch.
                        val additionalInfo = uiEvent!!.additionalInfo
                        val context = activity
                        // A missing filePath counts as empty here, so it reaches the error dialog.
                        if (StringUtils.isNotEmpty(additionalInfo["filePath"]?.toString().orEmpty())) {
                            // The outer case has already limited the action to these two strings,
                            // so this inner when covers every case that reaches it.
                            when (uiEvent.action) {
                                "print_pdf" -> {
                                    PrintHelper.printPdfDefault(
                                        context,
                                        additionalInfo["filePath"].toString(),
                                        additionalInfo["fileUri"].toString()
                                    )
                                }
                                "download_pdf" -> {
                                    val attachmentHelper = AttachmentHelper(context)
                                    attachmentHelper.downloadFile(
                                        additionalInfo["filePath"].toString(),
                                        additionalInfo["fileUri"].toString(),
                                        false
                                    )
                                }
                            }
                            // Only the success path sends ClearMessageEvent here; the error path
                            // below sends none itself.
                            viewModel.sendEvent(InvoiceActionEvent.ClearMessageEvent(""))
                        } else {
                            DialogUtils.showDialogWithPlaceholderDefaults(
                                activity,
                                "",
                                additionalInfo["errormessage"].toString(),
                                R.string.zohoinvoice_android_common_ok,
                                AddMileageRateClickListener(this@observerActions, 1),
                                false,
                            )
                        }
                        // Loading is turned off after both the success path and the error dialog.
                        setLoading(false)
                    }

                    "show_print_copies_dialog" -> {
                        // The dialog is seeded with "1". The value it passes to
                        // PrintCopiesDownloadFunction turns loading back on and requests a
                        // "download_pdf" action with that value.
                        setLoading(false)
                        val listener = PrintCopiesDownloadFunction(this@observerActions)
                        PrintHelper.showNumberOfCopiesDialog(
                            activity,
                            "1",
                            listener,
                            true
                        )
                        // The event is cleared as soon as the dialog is shown, before the user
                        // picks a number of copies.
                        viewModel.sendEvent(InvoiceActionEvent.ClearMessageEvent(""))
                    }

                    "approve", "submit" -> {
                        setLoading(false)
                        val activity = activity
                        val additionalInfo = uiEvent!!.additionalInfo
                        viewModel.sendEvent(InvoiceActionEvent.ClearMessageEvent(""))

                        // The presence of the MESSAGE key, not its value, selects the bulk-result
                        // path, so an empty message still takes it.
                        val hasCreditNotePayload = additionalInfo.containsKey(BundleKeys.MESSAGE)
                        if (hasCreditNotePayload) {

                            // A missing or non-list value gives an empty set, and non-String
                            // entries are dropped, so in that case nothing is removed from the
                            // selection.
                            val idsAny = additionalInfo["ids"] as? List<*>
                            val handledIds: Set<String> =
                                idsAny?.filterIsInstance<String>()?.toSet().orEmpty()

                            // For example, with selectedIds [a, b, c] and ids [b], the remaining
                            // list is [a, c].
                            val remainingIds = selectedIds.filter { it !in handledIds }

                            // A fresh ArrayList copy is passed, so the callee does not share the
                            // filtered list.
                            onSelectionUpdated(uiEvent.action, ArrayList(remainingIds))

                            // Read the same defensive way: anything that is not a list, or entries
                            // of another type, yield no failed items.
                            val failedItemsAny = additionalInfo["failed_approval_items"] as? List<*>
                            val failedItems = failedItemsAny?.filterIsInstance<BulkApprovalFailedItem>().orEmpty()

                            if (failedItems.isNotEmpty()) {
                                // Items without an entityId are left out of the number lookup.
                                val failedIds = failedItems.mapNotNull { it.entityId }
                                val numbersMap = resolveInvoiceNumbers(failedIds)

                                val rows = failedItems.map {
                                    // The fallback order is: a non-empty invoiceNumber, then the
                                    // number resolved from entityId, then the raw entityId, then
                                    // "". For example, invoiceNumber "" and entityId "42" with no
                                    // map entry gives "42".
                                    val displayNumber =
                                        it.invoiceNumber?.takeIf { s -> StringUtils.isNotEmpty(s) }
                                            ?: it.entityId?.let { id -> numbersMap[id] }
                                            ?: it.entityId
                                            ?: ""

                                    BulkUpdateErrorRow(
                                        invoiceNumber = displayNumber,
                                        errorDetails = it.message.orEmpty()
                                    )
                                }

                                // When failures exist, the sheet replaces the toast, so the
                                // MESSAGE text is not shown in that case.
                                val sheet = BulkUpdateErrorBottomSheet()
                                // The rows travel to the sheet through its arguments bundle under
                                // the "bulk_update_error_rows" key, which the sheet must read
                                // back.
                                val argsBundle = Bundle().apply {
                                    putParcelableArrayList(
                                        "bulk_update_error_rows",
                                        ArrayList(rows)
                                    )
                                }
                                sheet.arguments = argsBundle
                                sheet.show(
                                    activity.supportFragmentManager,
                                    "bulk_update_error_summary_bottom_sheet"
                                )

                            } else {
                                // The toast appears only when there are no failed items and the
                                // message is non-empty.
                                val msg = additionalInfo[BundleKeys.MESSAGE]?.toString().orEmpty()
                                if (StringUtils.isNotEmpty(msg)) {
                                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                                }
                            }

                        } else {
                            // Without the MESSAGE key the selection is left unchanged, and only a
                            // non-empty errormessage is toasted.
                            val errorMessage = additionalInfo["errormessage"]?.toString().orEmpty()
                            if (StringUtils.isNotEmpty(errorMessage)) {
                                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    else -> {
                         // The else branch reads the flow's current value. When selectedIDs is
                         // null or empty, the bar is neither rebuilt nor hidden here.
                         val currentSelection = viewModel.selectedMonth.value
                         val selectedEntityIds = currentSelection?.selectedIDs
                         if (selectedEntityIds != null && StringUtils.hasItems(selectedEntityIds)) {
                            binding?.rootLayout?.setVisibility(View.VISIBLE)
                            // The whole bar is built only when analytics is non-null; the same
                            // instance is handed to every click listener.
                            analytics?.let { analytics ->
                                val activity = activity
                                val actionsContainer = binding?.content
                                val actions = mutableListOf<MoreActionsProps>()

                                // The third argument compares the selection size with a per-action
                                // limit: 25 for submit and approve, 50 for print and 100 for
                                // download. The size is taken from selectedIds, not from
                                // selectedEntityIds.
                                if (availableActions.contains("submit")) {
                                    val label = activity.getString(R.string.submit_for_approval)
                                    val onClick = SubmitForApprovalAction(this@observerActions, 4)
                                    actions.add(MoreActionsProps(label, onClick, selectedIds.size > 25, icon = R.drawable.details_submit_for_approval, isPrimary = true, event = "submitForApproval"))
                                }

                                if (availableActions.contains("approve")) {
                                    val label = activity.getString(R.string.approve)
                                    val onClick = ApproveOrOpenUsersAction(this@observerActions, 6)
                                    actions.add(MoreActionsProps(label, onClick, selectedIds.size > 25, icon = R.drawable.details_approve, isPrimary = true, event = "approve"))
                                }

                                val printLabel = activity.getString(R.string.zb_print_pdf)
                                val printOnClick = SwitchedInvoker(this@observerActions, 3)
                                // Unlike the other actions, print's invoker is wrapped in a lambda
                                // instead of being passed directly.
                                actions.add(MoreActionsProps(printLabel, { printOnClick() }, selectedIds.size > 50, icon = R.drawable.ic_zb_print_icon, isPrimary = false, event = "print_pdf"))

                                val downloadLabel = activity.getString(R.string.zohoinvoice_android_invoice_menu_exportpdf)
                                val downloadOnClick = DetailsActionLambda(this@observerActions, 3)
                                actions.add(MoreActionsProps(downloadLabel, downloadOnClick, selectedIds.size > 100, icon = R.drawable.ic_zb_download_icon, isPrimary = false, event = "download_pdf"))

                                // Only submit and approve are primary, so the list holds two to
                                // four actions. The overflow button appears only when both are
                                // available. For example, with both, submit and approve are inline
                                // and print and download go behind the overflow button; with
                                // approve alone, all three are inline.
                                val primaryGroup = actions.filter { it.isPrimary }
                                val moreActions = actions.filter { !it.isPrimary }
                                // True when neither submit nor approve is available, which leaves
                                // only the two secondary actions.
                                val isMenuDisabled = primaryGroup.isEmpty()
                                // With more than three actions only the primary ones get buttons; the rest go behind the overflow button
                                val useMoreButton = actions.size > 3
                                val visibleActions = if (useMoreButton) primaryGroup else actions

                                // The container is emptied first, so repeated events rebuild the
                                // bar instead of stacking duplicate buttons.
                                actionsContainer?.removeAllViews()
                                val inflater = LayoutInflater.from(activity)

                                visibleActions.forEachIndexed { index, props ->
                                    val isFirst = index == 0
                                    // With an overflow button no action button is last, because
                                    // the overflow button closes the row.
                                    val isLast = if (useMoreButton) false else index == visibleActions.size - 1

                                    // With an overflow button only index 0 gets primary styling.
                                    // For example, submit at index 0 is styled as primary and
                                    // approve at index 1 as secondary.
                                    val isThisButtonPrimary = props.isPrimary && (!useMoreButton || index == 0)

                                    // Every branch except the last gives 0.5. Secondary buttons
                                    // get 0.1 only when a primary exists; with approve alone the
                                    // weights are 0.5, 0.1 and 0.1, so approve takes five sevenths
                                    // of the free width.
                                    val weight = when {
                                        isMenuDisabled -> 0.5f
                                        props.isPrimary && primaryGroup.size >= 2 -> 0.5f
                                        props.isPrimary -> 0.5f
                                        else -> 0.1f
                                    }

                                    actionsContainer?.let { parent ->
                                        val actionView = inflater.inflate(R.layout.list_action_button, parent, false) as LinearLayout
                                        val actionText = actionView.findViewById<RobotoRegularTextView>(R.id.action_text)
                                        val actionIcon: AppCompatImageView? = actionView.findViewById(R.id.icon)

                                        actionText?.text = props.label
                                        props.icon?.let { iconResId ->
                                            ContextCompat.getDrawable(activity, iconResId)?.let { drawable ->
                                                actionIcon?.setImageDrawable(drawable)
                                            }
                                        }

                                        // Logic to handle icon/text visibility
                                        if (props.isPrimary) {
                                            // Primary buttons show text only. Secondary buttons
                                            // show only the icon, unless there is no primary
                                            // action, in which case they keep both icon and text.
                                            actionIcon?.visibility = View.GONE
                                        } else if (!isMenuDisabled) {
                                            actionText?.visibility = View.GONE
                                        }

                                        actionView.setOnClickListener(ActionClickListener(analytics, props, props.onClick))

                                        // Limit-exceeded styling takes precedence over primary
                                        // styling, and it picks the primary or plain disabled
                                        // background to match the button.
                                        if (props.isLimitExceeded) {
                                            actionView.background = ContextCompat.getDrawable(
                                                activity,
                                                if (isThisButtonPrimary) R.drawable.more_action_button_primary_disabled
                                                else R.drawable.more_action_button_disabled
                                            )
                                            actionText?.setTextColor(ContextCompat.getColor(activity, R.color.zb_disabled_text_color))
                                            actionIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.zb_disabled_text_color))
                                        } else if (isThisButtonPrimary) {
                                            actionView.background = ContextCompat.getDrawable(activity, R.drawable.more_action_button_primary_enabled)
                                            actionText?.setTextColor(ContextCompat.getColor(activity, R.color.white))
                                            actionIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white))
                                        } else {
                                            actionView.background = ContextCompat.getDrawable(activity, R.drawable.more_action_button_enabled)
                                            actionText?.setTextColor(ContextCompat.getColor(activity, R.color.black))
                                            actionIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black))
                                        }

                                        // A zero width with a weight makes the buttons share the
                                        // row's width in proportion to their weights.
                                        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
                                        // The row's outer edges get 20dp margins, and adjacent
                                        // buttons are separated by 5dp on each side.
                                        layoutParams.marginStart = if (isFirst) activity.resources.getDimensionPixelSize(R.dimen.zb_dimen_20dp) else activity.resources.getDimensionPixelSize(R.dimen.zb_dimen_5dp)
                                        layoutParams.marginEnd = if (isLast) activity.resources.getDimensionPixelSize(R.dimen.zb_dimen_20dp) else activity.resources.getDimensionPixelSize(R.dimen.zb_dimen_5dp)
                                        actionView.layoutParams = layoutParams

                                        parent.addView(actionView)
                                    }
                                }

                                if (useMoreButton) {
                                     actionsContainer?.let { parent ->
                                        val moreActionView = inflater.inflate(R.layout.list_more_action_button, parent, false) as AppCompatImageView
                                        val paddingHorizontal = activity.resources.getDimensionPixelSize(R.dimen.zb_dimen_10dp)
                                        val paddingVertical = activity.resources.getDimensionPixelSize(R.dimen.zb_dimen_20dp)
                                        moreActionView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                                        // The overflow menu receives a copy of every non-primary
                                        // action, which is print and download.
                                        moreActionView.setOnClickListener(ActionMenuClickListener(analytics, activity, ArrayList(moreActions)))

                                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        layoutParams.marginStart = activity.resources.getDimensionPixelSize(R.dimen.zb_dimen_10dp)
                                        layoutParams.marginEnd = activity.resources.getDimensionPixelSize(R.dimen.zb_dimen_20dp)
                                        moreActionView.layoutParams = layoutParams

                                        parent.addView(moreActionView)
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
