/*
 * Builds ordered lists of StatusDetails objects, each pairing a status code string with a label
 * read from string resources through the Context. getStatusesForEntityType picks a list by entity
 * type string and, for some types, splices in approval entries from getApprovalStatuses, which
 * decides from shared preferences whether approvals apply. The other functions build fixed lists
 * that do not depend on preferences. Entries are made in one of two ways: labelled directly, or in
 * a chain where setDisplayNameAndCreateNext labels the entry already added and returns the next
 * one, so the last entry of a chain needs an explicit label. Nothing is kept between calls.
 */
package com.zoho.invoice.modules.common.list

import android.content.Context
import androidx.camera.core.impl.StatusDetailsFiller
import com.zoho.invoice.model.common.StatusDetails
import com.zoho.invoice.modules.common.details.transactionList.StatusDetailsFactory.createStatusDetails
import com.zoho.invoice.modules.common.details.transactionList.TransactionStatusHelper.setDisplayNameAndCreateNext
import com.zoho.invoice.util.PreferenceUtil.getSharedPreferences
import com.zoho.invoice.util.PreferenceUtil.isApprovalEnabledForModule
import com.zoho.invoice.util.PreferenceUtil.isApprovalLevelEnabled
import com.zoho.invoice.util.PreferenceUtil.isRendaRoDrawEnabled
import com.zoho.invoice.util.PreferenceUtil.isSalesApprovalEnabled
import com.zoho.zsm.R

// setDisplayNameAndCreateNext labels the given status and returns a new one carrying the next status code.
fun getStatusesForEntityType(context: Context, type: String?): ArrayList<StatusDetails> {
    val arrayList = ArrayList<StatusDetails>()
    // Exact string match on the type; null or any unlisted value falls through to the else branch.
    when (type) {
        "retainer_invoices" -> {
            // Retainer invoices start with draft, then any approval entries, then sent and paid,
            // then the two draw entries when the preference check below allows them.
            val rendaRoDraftStatus = createStatusDetails("draft")
            rendaRoDraftStatus.setDisplay_name(context.getString(R.string.invoice_draft))
            arrayList.add(rendaRoDraftStatus)

            // Approval entries go between draft and sent. getApprovalStatuses returns null when
            // approvals are off for this type, and the let block then adds nothing.
            val approvalStatuses = getApprovalStatuses(context, type)
            approvalStatuses?.let { arrayList.addAll(it) }

            val rendaRoSentStatus = createStatusDetails("sent")
            rendaRoSentStatus.setDisplay_name(context.getString(R.string.invoice_sent))
            arrayList.add(rendaRoSentStatus)

            val rendaRoPaidStatus = StatusDetails()
            // Unlike draft and sent, the paid entry starts as an empty StatusDetails and is passed
            // to StatusDetailsFiller.setNameAndCode together with the label resource and the
            // "paid" code before it is added.
            StatusDetailsFiller.setNameAndCode(
                R.string.invoice_paid,
                context,
                rendaRoPaidStatus,
                "paid"
            )
            arrayList.add(rendaRoPaidStatus)
            // The partially_drawn and drawn entries are appended only when isRendaRoDrawEnabled
            // returns false for these preferences. Example: with approvals off and that check
            // returning true, the list is draft, sent, paid.
            if (!isRendaRoDrawEnabled(getSharedPreferences(context))) {
                // partially_drawn gets its own label here and is not chained, so the drawn entry
                // below is built separately.
                val partiallyDrawnTried = createStatusDetails("partially_drawn")
                partiallyDrawnTried.setDisplay_name(context.getString(R.string.retainer_invoice_partially_drawn))
                arrayList.add(partiallyDrawnTried);

                val drawn = StatusDetails()
                StatusDetailsFiller.setNameAndCode(R.string.retainer_invoice_drawn, context, drawn, "drawn")
                arrayList.add(
                    drawn
                )
            }

        }
        "credit_notes", "vendor_credits" -> {
            // Credit notes and vendor credits share one list shape: draft, approval entries, open,
            // void, closed.
            val creditNoteDraftStatus = createStatusDetails("draft")
            creditNoteDraftStatus.setDisplay_name(context.getString(R.string.invoice_draft))
            arrayList.add(creditNoteDraftStatus)

            // The real type is passed on, so approval rules differ within this branch. For
            // credit_notes, with approval levels off, the sales approval check applies and both
            // pending_approval and approved can be added. For vendor_credits, the purchase
            // approval flag applies and only pending_approval is ever added.
            val approvalStatuses = getApprovalStatuses(context, type)
            approvalStatuses?.let { arrayList.addAll(it) }

            val creditNoteOpenStatus = createStatusDetails("open")
            creditNoteOpenStatus.setDisplay_name(context.getString(R.string.invoice_open))
            arrayList.add(creditNoteOpenStatus)

            val creditNoteVoidStatus = StatusDetails()
            StatusDetailsFiller.setNameAndCode(
                R.string.zohoinvoice_android_invoice_action_void,
                context,
                creditNoteVoidStatus,
                "void"
            )
            arrayList.add(creditNoteVoidStatus)

            val creditNoteClosedStatus = StatusDetails()
            // The closed entry has no factory call: its code and label are set directly on a new
            // StatusDetails.
            creditNoteClosedStatus.setStatus_code("closed")
            creditNoteClosedStatus.setDisplay_name(context.getString(R.string.invoice_closed))
            arrayList.add(creditNoteClosedStatus)
        }
        "invoices" -> {
            // Invoices yield draft, approval entries, sent, overdue, unpaid, partially_paid, paid
            // and void, which is eight entries without approvals.
            val invoiceDraftStatus = createStatusDetails("draft");
            invoiceDraftStatus.setDisplay_name(context.getString(R.string.invoice_draft))
            arrayList.add(invoiceDraftStatus)

            // As for other types, a null result from getApprovalStatuses leaves the list
            // unchanged.
            val approvalStatuses = getApprovalStatuses(context, type)
            approvalStatuses?.let { arrayList.addAll(it) }

            val invoiceSentStatus = createStatusDetails("sent")
            invoiceSentStatus.setDisplay_name(context.getString(R.string.invoice_sent))
            arrayList.add(invoiceSentStatus)

            val invoiceOverdueStatus = StatusDetails()
            StatusDetailsFiller.setNameAndCode(
                R.string.invoice_overdue,
                context,
                invoiceOverdueStatus,
                "overdue"
            )
            arrayList.add(invoiceOverdueStatus)
            // Built with direct setters instead of StatusDetailsFiller; the outcome is the same
            // shape of entry, code plus label.
            val invoiceUnpaidStatus = StatusDetails()
            invoiceUnpaidStatus.setStatus_code("unpaid")
            invoiceUnpaidStatus.setDisplay_name(context.getString(R.string.invoice_unpaid))
            arrayList.add(invoiceUnpaidStatus)

            val invoicePartiallyPaidStatus = StatusDetails()
            StatusDetailsFiller.setNameAndCode(
                R.string.partially_paid,
                context,
                invoicePartiallyPaidStatus,
                "partially_paid"
            )
            arrayList.add(invoicePartiallyPaidStatus)

            val invoicePaidStatus = StatusDetails()
            invoicePaidStatus.setStatus_code("paid")
            invoicePaidStatus.setDisplay_name(context.getString(R.string.invoice_paid))
            arrayList.add(invoicePaidStatus)
            val invoiceVoidStatus = StatusDetails()
            StatusDetailsFiller.setNameAndCode(
                R.string.zohoinvoice_android_invoice_action_void,
                context,
                invoiceVoidStatus,
                "void"
            )
            arrayList.add(invoiceVoidStatus)

        }
        "recurring_invoices" -> {
            // Recurring invoices form a short chain of three entries: active, stopped, expired.
            val invoiceActiveStatus = createStatusDetails("active")
            invoiceActiveStatus.setDisplay_name(context.getString(R.string.zb_common_active))
            arrayList.add(invoiceActiveStatus)
            // stopped is added without a label. The next call supplies its label, so the add must
            // happen before that call for stopped to keep its place in the list.
            val invoiceStoppedStatus = createStatusDetails("stopped")
            arrayList.add(invoiceStoppedStatus)
            // Gives stopped the zb_common_stopped label and returns the expired entry, which is
            // not yet in the list.
            val invoiceExpiredStatus = setDisplayNameAndCreateNext(
                R.string.zb_common_stopped,
                context,
                invoiceStoppedStatus,
                "expired"
            )
            // expired ends the chain, so nothing later would label it; this line supplies its
            // label.
            invoiceExpiredStatus.setDisplay_name(context.getString(R.string.estimate_expired))
            arrayList.add(invoiceExpiredStatus)

        }
        "assembly" -> {
            // Assembly has two statuses only, draft and bundled, and never consults approvals.
            val assemblyDraftStatus = createStatusDetails("draft")
            assemblyDraftStatus.setDisplay_name(context.getString(R.string.invoice_draft))
            arrayList.add(assemblyDraftStatus)
            val assemblyBundledStatus = createStatusDetails("bundled")
            assemblyBundledStatus.setDisplay_name(context.getString(R.string.zb_assembled))
            arrayList.add(assemblyBundledStatus)

        }
        "shipment" -> {
            // Shipments chain eleven statuses from shipped through pickup_point_delivery. Only the
            // first is labelled directly, and every later entry is labelled by the call that
            // creates its successor.
            val shipmentShippedStatus = createStatusDetails("shipped")
            shipmentShippedStatus.setDisplay_name(context.getString(R.string.zb_shipped))
            arrayList.add(shipmentShippedStatus)
            val shipmentInTransitStatus = createStatusDetails("in_transit")
            // in_transit is deliberately left unlabelled here; the call at the next statement
            // labels it.
            arrayList.add(shipmentInTransitStatus)
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_in_transit,
                    context,
                    shipmentInTransitStatus,
                    "out_for_delivery"
                )
            )
            // arrayList.last() is the entry added by the previous statement. Example: after the
            // add above, last is out_for_delivery; this call labels it zb_out_for_delivery and
            // returns delivery_attempted. Reordering these adds would shift every label onto the
            // wrong code.
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_out_for_delivery,
                    context,
                    arrayList.last(),
                    "delivery_attempted"
                )
            )
            // Labels delivery_attempted with the failed delivery attempt string and appends
            // customs_clearance.
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_failed_delivery_attempt,
                    context,
                    arrayList.last(),
                    "customs_clearance"
                )
            )
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_customs_clearance,
                    context,
                    arrayList.last(),
                    "ready_for_pickup"
                )
            )
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_ready_for_pickup,
                    context,
                    arrayList.last(),
                    "delayed"
                )
            )
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_delayed,
                    context,
                    arrayList.last(),
                    "delivered"
                )
            )
            // Labels delivered and appends delivered_po_box; the next call labels that entry with
            // zb_delivered_to_po.
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_delivered,
                    context,
                    arrayList.last(),
                    "delivered_po_box"
                )
            )
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_delivered_to_po,
                    context,
                    arrayList.last(),
                    "white_glove_delivery"
                )
            )
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_white_glove_delivery,
                    context,
                    arrayList.last(),
                    "pickup_point_delivery"
                )
            )
            // pickup_point_delivery is the final entry, so no later call labels it; this line
            // gives it its label after it has been added.
            arrayList.last().setDisplay_name(context.getString(R.string.zb_delivered_from_pickup_point))
        }
        "picklist" -> {
            // The picklist chain yields yet_to_start, in_progress, on_hold, completed, in that
            // order.
            val pickListYetToStartStatus = createStatusDetails("yet_to_start")
            pickListYetToStartStatus.setDisplay_name(context.getString(R.string.zb_yet_to_start))
            arrayList.add(pickListYetToStartStatus)
            val pickListInProgressStatus = createStatusDetails("in_progress")
            arrayList.add(pickListInProgressStatus)
            // Labels in_progress, which is already in the list, and returns on_hold. The returned
            // object is kept in a variable so the next call can label it without using last().
            val pickListOnHoldStatus = setDisplayNameAndCreateNext(
                R.string.zb_in_progress,
                context,
                pickListInProgressStatus,
                "on_hold"
            )
            arrayList.add(
                pickListOnHoldStatus
            )

            // Labels on_hold and returns completed, which needs its own label because it ends the
            // chain.
            val pickListCompletedStatus = setDisplayNameAndCreateNext(
                R.string.zb_on_hold,
                context,
                pickListOnHoldStatus,
                "completed"
            )
            pickListCompletedStatus.setDisplay_name(context.getString(R.string.zb_completed))
            arrayList.add(pickListCompletedStatus)
        }
        "delivery_challan" -> {
            // Delivery challans yield draft, open, void and fulfilled, with no approval entries.
            val deliveryChallanDraftStatus = createStatusDetails("draft")
            deliveryChallanDraftStatus.setDisplay_name(context.getString(R.string.invoice_draft))
            arrayList.add(deliveryChallanDraftStatus)
            val deliveryChallanOpenStatus = createStatusDetails("open")
            arrayList.add(deliveryChallanOpenStatus)
            // This call labels the open entry and creates void.
            val deliveryChallanVoidStatus = setDisplayNameAndCreateNext(
                R.string.invoice_open,
                context,
                deliveryChallanOpenStatus,
                "void"
            )
            arrayList.add(deliveryChallanVoidStatus)
            // The void entry takes its label from this call's resource, and the returned fulfilled
            // entry is then given the delivered label on the following line.
            val deliveryChallanDeliveredStatus = setDisplayNameAndCreateNext(
                R.string.zb_returned,
                context,
                deliveryChallanVoidStatus,
                "fulfilled"
            )
            deliveryChallanDeliveredStatus.setDisplay_name(context.getString(R.string.zb_android_status_delivered))
            arrayList.add(deliveryChallanDeliveredStatus)

        }
        "projects" -> {
            // Projects use the same active and inactive pair as the fallback branch.
            val projectActiveStatus = createStatusDetails("active")
            projectActiveStatus.setDisplay_name(context.getString(R.string.zb_common_active))
            arrayList.add(projectActiveStatus)
            val projectInactiveStatus = createStatusDetails("inactive")
            projectInactiveStatus.setDisplay_name(context.getString(R.string.zb_common_inactive))
            arrayList.add(projectInactiveStatus)

        }
        "subscription" -> {
            // Subscriptions yield nine statuses: live, cancelled, unpaid, paused, dunning, future,
            // non_renewing, trial_expired and trial.
            val subscriptionLiveStatus = createStatusDetails("live")
            subscriptionLiveStatus.setDisplay_name(context.getString(R.string.zb_common_live))
            arrayList.add(subscriptionLiveStatus)
            val subscriptionCancelledStatus = createStatusDetails("cancelled")
            arrayList.add(subscriptionCancelledStatus)
            // Labels cancelled with zb_quantity_cancelled and appends unpaid; each following call
            // labels the previous last entry the same way.
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_quantity_cancelled,
                    context,
                    subscriptionCancelledStatus,
                    "unpaid"
                )
            )
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.invoice_unpaid,
                    context,
                    arrayList.last(),
                    "paused"
                )
            )
            // The label used for paused is the zb_timesheet_pause_label resource.
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_timesheet_pause_label,
                    context,
                    arrayList.last(),
                    "dunning"
                )
            )
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_common_dunning,
                    context,
                    arrayList.last(),
                    "future"
                )
            )
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_common_future,
                    context,
                    arrayList.last(),
                    "non_renewing"
                )
            )
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_common_non_renewing,
                    context,
                    arrayList.last(),
                    "trial_expired"
                )
            )
            // The trial entry is held back in a variable so it can get its own label before being
            // added, as it closes the chain.
            val subscriptionTrialStatus = setDisplayNameAndCreateNext(
                R.string.zb_common_trial_expired,
                context,
                arrayList.last(),
                "trial"
            )
            subscriptionTrialStatus.setDisplay_name(context.getString(R.string.zb_common_trial))
            arrayList.add(subscriptionTrialStatus)
        }
        "transfer_orders" -> {
            // Transfer orders, inventory adjustments and purchase receives are simple two-entry
            // lists with every label set directly.
            val transferOrderTransitStatus = createStatusDetails("in_transit")
            transferOrderTransitStatus.setDisplay_name(context.getString(R.string.zb_in_transit))
            arrayList.add(transferOrderTransitStatus)
            val transferOrderTransferredStatus = createStatusDetails("transferred")
            transferOrderTransferredStatus.setDisplay_name(context.getString(R.string.zb_transferred))
            arrayList.add(transferOrderTransferredStatus)

        }
        "inventory_adjustments" -> {
            // The codes here are quantity and value, not lifecycle states.
            val inventoryAdjustmentQuantityStatus = createStatusDetails("quantity")
            inventoryAdjustmentQuantityStatus.setDisplay_name(context.getString(R.string.zohoinvoice_android_invoice_quantity))
            arrayList.add(inventoryAdjustmentQuantityStatus)
            val inventoryAdjustmentValueStatus = createStatusDetails("value")
            inventoryAdjustmentValueStatus.setDisplay_name(context.getString(R.string.zb_value))
            arrayList.add(inventoryAdjustmentValueStatus)

        }
        "purchase_order" -> {
            // Purchase orders take approval entries right after draft; with approval levels off,
            // the purchase approval flag decides whether they appear.
            val purchaseOrderDraftStatus = createStatusDetails("draft")
            purchaseOrderDraftStatus.setDisplay_name(context.getString(R.string.invoice_draft))
            arrayList.add(purchaseOrderDraftStatus)

            val approvalStatuses = getApprovalStatuses(context, type)
            approvalStatuses?.let { arrayList.addAll(it) }

            val purchaseOrderIssuedStatus = createStatusDetails("issued")
            purchaseOrderIssuedStatus.setDisplay_name(context.getString(R.string.zb_entity_status_issued))
            arrayList.add(purchaseOrderIssuedStatus)
            // partially_billed, billed and cancelled follow issued; the first and last are filled
            // through StatusDetailsFiller, and billed uses direct setters.
            val purchaseOrderPartiallyBilledStatus = StatusDetails()
            StatusDetailsFiller.setNameAndCode(
                R.string.po_partiallybilled,
                context,
                purchaseOrderPartiallyBilledStatus,
                "partially_billed"
            )
            arrayList.add(purchaseOrderPartiallyBilledStatus)
            val purchaseOrderBilledStatus = StatusDetails()
            purchaseOrderBilledStatus.setStatus_code("billed")
            purchaseOrderBilledStatus.setDisplay_name(context.getString(R.string.po_billed))
            arrayList.add(purchaseOrderBilledStatus)
            val purchaseOrderCancelledStatus = StatusDetails()
            StatusDetailsFiller.setNameAndCode(
                R.string.po_cancelled,
                context,
                purchaseOrderCancelledStatus,
                "cancelled"
            )
            arrayList.add(purchaseOrderCancelledStatus)

        }
        "packages" -> {
            // Packages chain not_shipped, shipped and delivered.
            val packageNotShippedStatus = createStatusDetails("not_shipped")
            packageNotShippedStatus.setDisplay_name(context.getString(R.string.zb_not_shipped))
            arrayList.add(packageNotShippedStatus)
            val packageShippedStatus = createStatusDetails("shipped")
            arrayList.add(packageShippedStatus)
            // Labels shipped and returns delivered, which is relabelled next because it ends the
            // chain.
            val packageDeliveredStatus = setDisplayNameAndCreateNext(
                R.string.zb_shipped,
                context,
                packageShippedStatus,
                "delivered"
            )
            packageDeliveredStatus.setDisplay_name(context.getString(R.string.zb_android_status_delivered))
            arrayList.add(packageDeliveredStatus)

        }
        "time_entries" -> {
            // Time entries yield nonbillable, billable, unbilled and invoiced.
            val timeEntryNonBillableStatus = createStatusDetails("nonbillable")
            timeEntryNonBillableStatus.setDisplay_name(context.getString(R.string.expense_filter_nonbillable))
            arrayList.add(timeEntryNonBillableStatus)
            val timeEntryBillableStatus = createStatusDetails("billable")
            arrayList.add(timeEntryBillableStatus)
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.expense_billable,
                    context,
                    timeEntryBillableStatus,
                    "unbilled"
                )
            )
            // This call labels the unbilled entry (the current last) with the unbillable string
            // and returns invoiced.
            val timeEntryInvoicedStatus = setDisplayNameAndCreateNext(
                R.string.unbillable,
                context,
                arrayList.last(),
                "invoiced"
            )
            timeEntryInvoicedStatus.setDisplay_name(context.getString(R.string.zb_quantity_invoiced))
            arrayList.add(timeEntryInvoicedStatus)

        }
        "purchase_receives" -> {
            // Received comes before in_transit here, the reverse of the transfer order order.
            val purchaseReceiveReceivedStatus = createStatusDetails("received")
            purchaseReceiveReceivedStatus.setDisplay_name(context.getString(R.string.zb_received))
            arrayList.add(purchaseReceiveReceivedStatus)
            val purchaseReceiveTransitStatus = createStatusDetails("in_transit")
            purchaseReceiveTransitStatus.setDisplay_name(context.getString(R.string.zb_in_transit))
            arrayList.add(purchaseReceiveTransitStatus)
        }

        "bills" -> {
            // Bills yield draft, approval entries, open, overdue, unpaid, partially_paid, paid and
            // void.
            val billDraft = createStatusDetails("draft")
            billDraft.setDisplay_name(context.getString(R.string.invoice_draft))
            arrayList.add(billDraft)

            // For bills getApprovalStatuses can add at most pending_approval, since the approved
            // entry is skipped for this type.
            val approvalStatuses = getApprovalStatuses(context, type)
            approvalStatuses?.let { arrayList.addAll(it) }

            val billOpen = createStatusDetails("open")
            billOpen.setDisplay_name(context.getString(R.string.invoice_open))
            arrayList.add(billOpen)

            val billOverdue = StatusDetails()
            StatusDetailsFiller.setNameAndCode(
                R.string.invoice_overdue,
                context,
                billOverdue,
                "overdue"
            )
            arrayList.add(billOverdue)

            val billUnpaid = StatusDetails()
            billUnpaid.setStatus_code("unpaid")
            billUnpaid.setDisplay_name(context.getString(R.string.invoice_unpaid))
            arrayList.add(billUnpaid)

            val billPartiallyPaid = StatusDetails()
            StatusDetailsFiller.setNameAndCode(
                R.string.partially_paid,
                context,
                billPartiallyPaid,
                "partially_paid"
            )
            arrayList.add(billPartiallyPaid)


            val billPaid = StatusDetails()
            billPaid.setStatus_code("paid")
            billPaid.setDisplay_name(context.getString(R.string.invoice_paid))
            arrayList.add(billPaid)

            // This is the void entry of the bill list.
            val vendorCreditVoid = StatusDetails()
            StatusDetailsFiller.setNameAndCode(
                R.string.zohoinvoice_android_invoice_action_void,
                context,
                vendorCreditVoid,
                "void"
            )
            arrayList.add(vendorCreditVoid)

        }
        "expenses" -> {
            // Expenses chain six codes: unbilled, invoiced, reimbursed, non-billable,
            // with-receipt, without-receipt. The last four use hyphenated codes, unlike the
            // nonbillable code used for time entries.
            val unbilledExpense = createStatusDetails("unbilled")
            unbilledExpense.setDisplay_name(context.getString(R.string.unbillable))
            arrayList.add(unbilledExpense)

            val invoicedExpense = createStatusDetails("invoiced")
            arrayList.add(invoicedExpense)
            // Labels invoiced and appends reimbursed; the two calls that follow label each new
            // last entry in turn.
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_quantity_invoiced,
                    context,
                    invoicedExpense,
                    "reimbursed"
                )
            )
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.expense_filter_reimbursed,
                    context,
                    arrayList.last(),
                    "non-billable"
                )
            )
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.expense_filter_nonbillable,
                    context,
                    arrayList.last(),
                    "with-receipt"
                )
            )
            // without-receipt ends the chain, so it is held in a variable and labelled before
            // being added.
            val expenseWithoutReceipt = setDisplayNameAndCreateNext(
                R.string.zb_entity_status_with_receipt,
                context,
                arrayList.last(),
                "without-receipt"
            )
            expenseWithoutReceipt.setDisplay_name(context.getString(R.string.zb_entity_status_without_receipt))
            arrayList.add(expenseWithoutReceipt)

        }
        "payments_made" -> {
            // Vendor payments order their entries as draft, paid, approval entries, void, so
            // approval entries come after paid instead of right after draft.
            val vendorPaymentDraftStatus = createStatusDetails("draft")
            vendorPaymentDraftStatus.setDisplay_name(context.getString(R.string.invoice_draft))
            arrayList.add(vendorPaymentDraftStatus)
            val vendorPaymentPaidStatus = StatusDetails()
            StatusDetailsFiller.setNameAndCode(
                R.string.invoice_paid,
                context,
                vendorPaymentPaidStatus,
                "paid"
            )
            arrayList.add(vendorPaymentPaidStatus)

            // For payments_made, getApprovalStatuses returns null unless approval levels are
            // enabled and the module check passes; when it does, it adds pending_approval and
            // rejected but not approved.
            val approvalStatuses = getApprovalStatuses(context, type)
            approvalStatuses?.let { arrayList.addAll(it) }

            val vendorPaymentVoidStatus = createStatusDetails("void")
            vendorPaymentVoidStatus.setDisplay_name(context.getString(R.string.zohoinvoice_android_invoice_action_void))
            arrayList.add(vendorPaymentVoidStatus)

        }
        "manual_journals" -> {
            // Manual journals have two statuses, draft and published.
            val manualJournalDraftStatus = createStatusDetails("draft")
            manualJournalDraftStatus.setDisplay_name(context.getString(R.string.invoice_draft))
            arrayList.add(manualJournalDraftStatus)

            val manualJournalPublishedStatus = createStatusDetails("published")
            manualJournalPublishedStatus.setDisplay_name(context.getString(R.string.zb_status_published))
            arrayList.add(manualJournalPublishedStatus)
        }
        "sales_return" -> {
            // Sales returns yield pending, an accepted or approved entry, then declined through
            // not_refunded: twelve entries in all.
            val salesReturnPendingStatus = createStatusDetails("pending")
            salesReturnPendingStatus.setDisplay_name(context.getString(R.string.zohoinvoice_status_pending))
            arrayList.add(salesReturnPendingStatus)

            // Reads the preference directly with a false default, so a missing key selects the
            // approved variant.
            val isAcceptedStatusSupported = getSharedPreferences(context)
                .getBoolean("is_salesreturn_accepted_status_supported", false)
            val salesReturnAcceptedStatus = StatusDetails()
            // Both the label and the code follow the flag. Example: flag true gives code accepted
            // with zb_status_accepted; flag false gives code approved with
            // zb_entity_status_approved.
            StatusDetailsFiller.setNameAndCode(
                if (isAcceptedStatusSupported) R.string.zb_status_accepted else R.string.zb_entity_status_approved,
                context,
                salesReturnAcceptedStatus,
                if (isAcceptedStatusSupported) "accepted" else "approved"
            )
            arrayList.add(salesReturnAcceptedStatus)


            // declined is added unlabelled; the call that creates closed gives it the zb_declined
            // label.
            val salesReturnDeclinedStatus = createStatusDetails("declined")
            arrayList.add(salesReturnDeclinedStatus)
            arrayList.add(
                setDisplayNameAndCreateNext(
                    R.string.zb_declined,
                    context,
                    salesReturnDeclinedStatus,
                    "closed"
                )
            )

            // Each of these lines labels the current last entry and appends the next code, so they
            // must stay in this order. Example: this line labels closed and appends received.
            arrayList.add(setDisplayNameAndCreateNext(R.string.invoice_closed, context, arrayList.last(), "received"))
            arrayList.add(setDisplayNameAndCreateNext(R.string.zb_received, context, arrayList.last(), "partially_received"))
            arrayList.add(setDisplayNameAndCreateNext(R.string.zb_partially_received, context, arrayList.last(), "refunded"))
            arrayList.add(setDisplayNameAndCreateNext(R.string.zb_refunded, context, arrayList.last(), "partially_refunded"))
            // Labels partially_refunded and appends not_received, which the next call labels with
            // zb_to_be_received_formatted.
            arrayList.add(setDisplayNameAndCreateNext(R.string.zb_partially_refunded, context, arrayList.last(), "not_received"))

            // The returned entry carries the not_refunded code and is labelled with the
            // to-be-refunded string on the next line.
            val salesReturnToBeRefunded = setDisplayNameAndCreateNext(R.string.zb_to_be_received_formatted, context, arrayList.last(), "not_refunded")
            salesReturnToBeRefunded.setDisplay_name(context.getString(R.string.zb_to_be_refunded))
            arrayList.add(salesReturnToBeRefunded)
        }
        else -> {
            // Fallback for null and every unlisted type: active and inactive.
            val commonStatusActive = createStatusDetails("active")
            commonStatusActive.setDisplay_name(context.getString(R.string.zb_common_active))
            arrayList.add(commonStatusActive)
            val commonStatusInActive = createStatusDetails("inactive")
            commonStatusInActive.setDisplay_name(context.getString(R.string.zb_common_inactive))
            arrayList.add(commonStatusInActive)
        }
    }
    return arrayList
}

/**
 * Returns the approval entries for an entity type, or null when approvals do not apply, so callers
 * that use let add nothing in that case.
 */
fun getApprovalStatuses(context: Context, entityType: String?): ArrayList<StatusDetails>? {
    // The negated expression decides applicability. If approval levels are enabled,
    // isApprovalEnabledForModule settles it for the given type. Otherwise payments_made is never
    // eligible, the three purchase-side types read is_purchase_approval_enabled with a false
    // default, and every other type, null included, uses isSalesApprovalEnabled.
    if (!if (isApprovalLevelEnabled(
            getSharedPreferences(
                context
            )
        )
    ) isApprovalEnabledForModule(getSharedPreferences(context), entityType) else {
        // Example with approval levels off: "bills" with the purchase flag true passes;
        // "payments_made" always fails and yields null.
        if (entityType == "payments_made") false else if (entityType == "purchase_order" || entityType == "bills" || entityType == "vendor_credits")
            getSharedPreferences(context).getBoolean("is_purchase_approval_enabled", false) else isSalesApprovalEnabled(
                context
            )
    }) return null
    // When approvals apply, the list always holds pending_approval first.
    val arrayList = ArrayList<StatusDetails>();
    val pendingApprovalStatus = createStatusDetails("pending_approval")
    pendingApprovalStatus.setDisplay_name(context.getString(R.string.zb_entity_status_pending_approval))
    arrayList.add(pendingApprovalStatus)
    // approved is left out for bills, vendor_credits and payments_made. Example: "purchase_order"
    // yields pending_approval and approved, while "bills" yields only pending_approval.
    if (entityType != "bills" && entityType != "vendor_credits" && entityType != "payments_made") {
        val approvedStatus = createStatusDetails("approved")
        approvedStatus.setDisplay_name(context.getString(R.string.zb_entity_status_approved))
        arrayList.add(approvedStatus)
    }
    // Only payments_made gets rejected, so its list is pending_approval then rejected.
    if (entityType == "payments_made") {
        val rejectedStatus = createStatusDetails("rejected")
        rejectedStatus.setDisplay_name(context.getString(R.string.zb_rejected))
        arrayList.add(rejectedStatus)
    }
    // The result has one or two entries whenever it is not null.
    return arrayList
}

/**
 * Builds pending, shipped and fulfilled, in that order.
 */
fun getShipmentStatuses(context: Context): ArrayList<StatusDetails> {
    val arrayList = ArrayList<StatusDetails>()
    // The first entry uses direct setters, and the rest form a chain of the kind used in
    // getStatusesForEntityType.
    val pendingStatus = StatusDetails()
    pendingStatus.setStatus_code("pending")
    pendingStatus.setDisplay_name(context.getString(R.string.zohoinvoice_status_pending))
    arrayList.add(pendingStatus)

    val shippedStatus = createStatusDetails("shipped")
    arrayList.add(shippedStatus)
    // Labels the already added shipped entry and returns fulfilled, which is relabelled next as
    // the chain's last entry.
    val fulfilledStatus = setDisplayNameAndCreateNext(
        R.string.zb_shipped,
        context,
        shippedStatus,
        "fulfilled"
    )
    fulfilledStatus.setDisplay_name(context.getString(R.string.zb_fulfilled))
    arrayList.add(fulfilledStatus)
    return arrayList
}

/**
 * Builds the three budget type codes total_project_hours, hours_per_task and hours_per_staff with
 * their labels.
 */
fun getProjectBudgetTypes(context: Context): ArrayList<StatusDetails> {
    val arrayList = ArrayList<StatusDetails>()
    val totalProjectHoursStatus = StatusDetails()
    totalProjectHoursStatus.setStatus_code("total_project_hours")
    totalProjectHoursStatus.setDisplay_name(context.getString(R.string.zohoinvoice_android_budget_type_tbh))
    arrayList.add(totalProjectHoursStatus)

    val hoursPerTaskStatus = createStatusDetails("hours_per_task")
    arrayList.add(hoursPerTaskStatus)
    // Labels hours_per_task with the hpt string; the returned hours_per_staff entry gets the hps
    // label on the following line.
    val hoursPerStaffStatus = setDisplayNameAndCreateNext(
        R.string.zohoinvoice_android_budget_type_hpt,
        context,
        hoursPerTaskStatus,
        "hours_per_staff"
    )
    hoursPerStaffStatus.setDisplay_name(context.getString(R.string.zohoinvoice_android_budget_type_hps))
    arrayList.add(hoursPerStaffStatus)
    return arrayList
}

/**
 * Builds four billing method codes, from fixed_cost_for_project through based_on_staff_hours.
 */
fun getProjectBillingMethods(context: Context): ArrayList<StatusDetails> {
    val arrayList = ArrayList<StatusDetails>()

    val fixedCostStatus = StatusDetails()
    fixedCostStatus.setStatus_code("fixed_cost_for_project")
    fixedCostStatus.setDisplay_name(context.getString(R.string.zohoinvoice_android_project_billing_method_fcp))
    arrayList.add(fixedCostStatus)

    val basedOnProjectHoursStatus = createStatusDetails("based_on_project_hours")
    arrayList.add(basedOnProjectHoursStatus)
    // Labels based_on_project_hours with the bph string and returns based_on_task_hours, which the
    // next call labels with bth.
    val basedOnTaskHoursStatus = setDisplayNameAndCreateNext(
        R.string.zohoinvoice_android_project_billing_method_bph,
        context,
        basedOnProjectHoursStatus,
        "based_on_task_hours"
    )
    arrayList.add(basedOnTaskHoursStatus)
    val basedOnStaffHoursStatus = setDisplayNameAndCreateNext(
        R.string.zohoinvoice_android_project_billing_method_bth,
        context,
        basedOnTaskHoursStatus,
        "based_on_staff_hours"
    )
    // based_on_staff_hours ends the chain, so its bsh label is set here.
    basedOnStaffHoursStatus.setDisplay_name(context.getString(R.string.zohoinvoice_android_project_billing_method_bsh))
    arrayList.add(basedOnStaffHoursStatus)

    return arrayList
}

/**
 * Builds partially_refunded, refunded and refund_pending. The first entry's variable name does not
 * match its partially_refunded code.
 */
fun getRefundStatuses(context: Context): ArrayList<StatusDetails> {
    val arrayList = ArrayList<StatusDetails>()
    val allRefundStatus = StatusDetails()
    allRefundStatus.setStatus_code("partially_refunded")
    allRefundStatus.setDisplay_name(context.getString(R.string.zb_partially_refunded))
    arrayList.add(allRefundStatus)

    val reFundedStatus = createStatusDetails("refunded")
    arrayList.add(reFundedStatus)
    // Labels refunded and returns refund_pending, which is shown with the to-be-refunded string.
    val refundPendingStatus = setDisplayNameAndCreateNext(R.string.zb_refunded, context, reFundedStatus, "refund_pending")
    refundPendingStatus.setDisplay_name(context.getString(R.string.zb_to_be_refunded))
    arrayList.add(refundPendingStatus)

    return arrayList
}

/**
 * Builds awaiting_payment, ready_to_draw, partially_drawn and drawn, in that order.
 */
fun getRendaRoStatuses(context: Context): ArrayList<StatusDetails> {
    val arrayList = ArrayList<StatusDetails>()
    val awaitingPayment = StatusDetails()
    awaitingPayment.setStatus_code("awaiting_payment")
    awaitingPayment.setDisplay_name(context.getString(R.string.zb_awaiting_payment))
    arrayList.add(awaitingPayment)

    val readyToDraw = createStatusDetails("ready_to_draw")
    arrayList.add(readyToDraw)
    // Labels ready_to_draw and returns partially_drawn, which is added unlabelled and labelled by
    // the next call.
    val partiallyDrawn = setDisplayNameAndCreateNext(
        R.string.zb_ready_to_draw,
        context,
        readyToDraw,
        "partially_drawn"
    )
    arrayList.add(partiallyDrawn)

    val drawn = setDisplayNameAndCreateNext(
        R.string.retainer_invoice_partially_drawn,
        context,
        partiallyDrawn,
        "drawn"
    )
    // drawn ends the chain, so it needs this explicit label.
    drawn.setDisplay_name(context.getString(R.string.retainer_invoice_drawn))
    arrayList.add(
        drawn
    )
    return arrayList
}

/**
 * Builds pending, confirmed, closed, cancelled and void; the first entry's variable name does not
 * match its pending code.
 */
fun getConfirmationStatuses(context: Context): ArrayList<StatusDetails> {
    val arrayList = ArrayList<StatusDetails>()
    val allConfirmationStatus = StatusDetails()
    allConfirmationStatus.setStatus_code("pending")
    allConfirmationStatus.setDisplay_name(context.getString(R.string.zohoinvoice_status_pending))
    arrayList.add(allConfirmationStatus)

    val confirmed = createStatusDetails("confirmed")
    arrayList.add(confirmed)

    // Labels confirmed and returns closed; each later call labels the entry from the call before
    // it.
    val closed = setDisplayNameAndCreateNext(R.string.zb_confirmed, context, confirmed, "closed")
    arrayList.add(
        closed
    )

    val cancelled = setDisplayNameAndCreateNext(R.string.invoice_closed, context, closed, "cancelled")
    arrayList.add(
        cancelled
    )

    // Labels cancelled with zb_quantity_cancelled and returns void, which is labelled on the next
    // line.
    val void = setDisplayNameAndCreateNext(R.string.zb_quantity_cancelled, context, cancelled, "void")
    void.setDisplay_name(context.getString(R.string.zohoinvoice_android_invoice_action_void))
    arrayList.add(void)
    return arrayList
}

/**
 * Builds from-recurrence, from-import and manually-created, using hyphenated codes.
 */
fun getRecurringExpenseStatuses(context: Context): ArrayList<StatusDetails> {
    val arrayList = ArrayList<StatusDetails>()
    val allRecurringExpenseStatus = StatusDetails()
    allRecurringExpenseStatus.setStatus_code("from-recurrence")
    allRecurringExpenseStatus.setDisplay_name(context.getString(R.string.zb_recurring_expense))
    arrayList.add(allRecurringExpenseStatus)

    val fromImport = createStatusDetails("from-import")
    arrayList.add(fromImport)
    // Labels from-import with the import_title string and returns manually-created, which is
    // labelled next.
    val manuallyCreated = setDisplayNameAndCreateNext(R.string.import_title, context, fromImport, "manually-created")
    manuallyCreated.setDisplay_name(context.getString(R.string.zb_manually_created))
    arrayList.add(manuallyCreated)
    return arrayList
}

/**
 * Builds twenty transaction type codes, from invoice to vendor_credit, as one chain after the
 * first entry.
 */
fun getAllTransactionTypes(context: Context): ArrayList<StatusDetails> {
    val arrayList = ArrayList<StatusDetails>()
    val invoices = StatusDetails()
    invoices.setStatus_code("invoice")
    invoices.setDisplay_name(context.getString(R.string.zb_common_Invoice))
    arrayList.add(invoices)

    val estimates = createStatusDetails("estimate")
    arrayList.add(estimates)

    // Each call's resource labels the entry passed in, not the one it returns. Example:
    // zb_common_Estimate labels estimate, and the returned bill entry is labelled by the next call
    // with zb_common_bill.
    val bills = setDisplayNameAndCreateNext(R.string.zb_common_Estimate, context, estimates, "bill")
    arrayList.add(bills)

    val expenses = setDisplayNameAndCreateNext(R.string.zb_common_bill, context, bills, "expense")
    arrayList.add(expenses)

    // zb_exp_title becomes the label of the expense entry, and purchaseorder is created
    // unlabelled.
    val purchaseOrders = setDisplayNameAndCreateNext(R.string.zb_exp_title, context, expenses, "purchaseorder")
    arrayList.add(purchaseOrders)

    val salesOrders = setDisplayNameAndCreateNext(R.string.zb_common_po, context, purchaseOrders, "salesorder")
    arrayList.add(salesOrders)

    val retainerInvoices = setDisplayNameAndCreateNext(R.string.zb_common_so, context, salesOrders, "retainer_invoice")
    arrayList.add(retainerInvoices)

    val customerPayments = setDisplayNameAndCreateNext(
        R.string.zb_common_retainer_invoice,
        context,
        retainerInvoices,
        "customer_payment"
    )
    arrayList.add(customerPayments)

    val retainerPayments = setDisplayNameAndCreateNext(
        R.string.zohoinvoice_payments_received,
        context,
        customerPayments,
        "retainer_payment"
    )
    arrayList.add(retainerPayments)

    val vendorPayments = setDisplayNameAndCreateNext(
        R.string.zohoinvoice_payments_received_retainer_payment,
        context,
        retainerPayments,
        "vendor_payment"
    )
    arrayList.add(vendorPayments)

    // Labels vendor_payment with customer_payments_made and returns the customer entry.
    val customers = setDisplayNameAndCreateNext(
        R.string.customer_payments_made,
        context,
        vendorPayments,
        "customer"
    )
    arrayList.add(customers)

    val vendors = setDisplayNameAndCreateNext(R.string.customer, context, customers, "vendor")
    arrayList.add(vendors)

    val items = setDisplayNameAndCreateNext(R.string.vendor_title, context, vendors, "item")
    arrayList.add(items)

    val accounts = setDisplayNameAndCreateNext(R.string.zohoinvoice_android_invoice_item, context, items, "account")
    arrayList.add(accounts)

    // Codes differ in style across the chain: emailtemplates, purchaseorder and creditnote have no
    // underscore, while transfer_fund and vendor_credit do.
    val emailTemplates = setDisplayNameAndCreateNext(R.string.account, context, accounts, "emailtemplates")
    arrayList.add(emailTemplates)

    val deposits = setDisplayNameAndCreateNext(R.string.zb_email_template, context, emailTemplates, "deposit")
    arrayList.add(deposits)

    val transferFunds = setDisplayNameAndCreateNext(R.string.zb_deposits, context, deposits, "transfer_fund")
    arrayList.add(transferFunds)

    val projects = setDisplayNameAndCreateNext(R.string.zb_transfer_fund, context, transferFunds, "project")
    arrayList.add(projects)

    // Labels the project entry with the project name label resource and returns creditnote.
    val creditNotes = setDisplayNameAndCreateNext(
        R.string.zohoinvoice_android_project_projectDetails_proj_name_label,
        context,
        projects,
        "creditnote"
    )
    arrayList.add(creditNotes)

    val vendorCredits = setDisplayNameAndCreateNext(R.string.zb_common_cn, context, creditNotes, "vendor_credit")
    // vendor_credit is the final entry, so its label is set directly.
    vendorCredits.setDisplay_name(context.getString(R.string.nav_vendorcredits))
    arrayList.add(vendorCredits)

    return arrayList
}

/**
 * Builds the three reporting type codes both, accrual and cash.
 */
fun getManualJournalReportingTypes(context: Context): ArrayList<StatusDetails> {
    val arrayList = ArrayList<StatusDetails>()
    val accrualAndCash = StatusDetails()
    accrualAndCash.setStatus_code("both")
    accrualAndCash.setDisplay_name(context.getString(R.string.zb_android_manual_journals_accrual_and_cash))
    arrayList.add(accrualAndCash)

    val accrualOnly = createStatusDetails("accrual")
    arrayList.add(accrualOnly)
    // Labels accrual with the accrual-only string and returns cash, which gets the cash-only label
    // next because it ends the chain.
    val cashOnly = setDisplayNameAndCreateNext(
        R.string.zb_android_manual_journals_accrual_only,
        context,
        accrualOnly,
        "cash"
    )
    cashOnly.setDisplay_name(context.getString(R.string.zb_android_manual_journals_cash_only))
    arrayList.add(cashOnly)

    return arrayList
}
