/*
 * Maps attachment actions, modules and document sources to request codes, folder names and
 * per-module attachment limits. The methods share no state. The two limit methods first read a
 * reduced-limit flag through ActivityPrefsUtil, and the module variant also checks advanced
 * inventory access for items.
 */
package com.zoho.invoice.util

import android.content.Context
import com.zoho.finance.model.AttachmentDetails
import util.FeatureAccess

object AttachmentHelper {

	// Returns the request code for previewing or downloading the given attachment
	fun getDocumentActionCode(document: AttachmentDetails, attachmentAction: String): Int {
		// Preview picks 481 or 482 depending on whether the attachment comes from documents.
		// Download yields 480 only for documents, so downloading an ordinary attachment falls
		// through to 324, like any other action.
		return if (attachmentAction == "preview")
			if (document.isAttachmentFromDocuments)
				481
			else
				482
		else if (attachmentAction == "download"
			&& document.isAttachmentFromDocuments
		)
			480
		else
			324
	}

	/**
	 * Uses the same codes keyed by the action string alone, e.g. "download_document" gives 480 and
	 * an unrecognised action gives 324.
	 */
	fun getDocumentActionCodeForAction(attachmentAction: String): Int {
		return when (attachmentAction) {
			"preview_document" -> {
				481
			}
			"download_document" -> {
				480
			}
			"preview" -> {
				482
			}
			else -> 324
		}
	}

	fun getAttachmentFolderName(
		module: String? = "",
		type: String = "",
		isTemporary: Boolean = false,
		isOther: Boolean = true,
		isItemFolder: Boolean = false
	): String {
		// Flags are checked in order: item folder, then temporary, then isOther. Since isOther
		// defaults to true, callers must pass false to reach the per-module names below.
		if (isItemFolder)
			return if (module == "items") "Items" else ""

		if (isTemporary) return "Temporary Data"

		if (isOther) {
			return when (module) {
				"organization" -> "Organization Logo"
				"quick_creation" -> "Profile Pictures"
				"receipt_inbox", "expenses" -> "Receipts"
				"items", "composite_items" -> "Item Images"
				else -> "Attachments"
			}
		}

		// For shipments, only type "shipment_label" gives "Shipment Labels". Unknown or null
		// modules fall through to "Invoices".
		when (module) {
			"salesorder" -> return "Sales Orders"
			"purchase_order" -> return "Purchase Orders"
			"payments_received" -> return "Payments Received"
			"retainer_invoices" -> return "Retainer Invoices"
			"credit_notes" -> return "Credit Notes"
			"sales_receipt" -> return "Sales Receipts"
			"payments_made" -> return "Payments Made"
			"purchase_receives" -> return "Purchase Receives"
			"reports" -> return "Reports"
			"packages" -> return "Packages"
			"delivery_challan" -> return "Delivery Challans"
			"estimates" -> return "Estimates"
			"inventory_adjustments" -> return "Inventory Adjustments"
			"transfer_orders" -> return "Transfer Orders"
			"shipment" -> return if (type == "pdf" || type != "shipment_label") "Shipments" else "Shipment Labels"
			"vendors" -> return "Vendor Statement"
			"customers" -> return "Customer Statement"
			"picklist" -> return "Picklists"
			"vendor_credits" -> return "Vendor Credits"
			"eway_bills" -> return "E-Way Bills"
			"bills" -> return "Bills"
			"assembly" -> return "Bundles"
			"invoices" ->
				when (type) {
					"print_delivery_note" -> return "Delivery Note"
					"print_packing_slip" -> return "Package Slip"
					"debit_note" -> return "Debit Note"
					else -> return "Invoices"
				}
		}
		return "Invoices"
	}

	fun getAttachmentLimit(moduleId: Int, context: Context): Int {
		// With the reduced-limit flag, every module id except 1 is capped at 3. Otherwise ids 4
		// and 441 allow 10 and the rest, including 1, allow 5.
		if (ActivityPrefsUtil.isAttachmentLimitReduced(context)) {
			if (moduleId != 1)
				return 3
		}
		return when (moduleId) {
			4, 441 -> 10
			else -> 5
		}
	}

	fun getAttachmentLimitForModule(context: Context, module: String?): Int {
		// The reduced flag caps every module but "items" at 3. Items then allow 15 with advanced
		// inventory and 1 without, and unlisted or null modules allow 5.
		if (ActivityPrefsUtil.isAttachmentLimitReduced(context)) {
			if (module != "items")
				return 3
		}
		return when (module) {
			"items" -> if (FeatureAccess.hasAdvancedInventory()) 15 else 1
			"composite_items" -> 15
			"salesorder", "purchase_order", "invoices", "customers", "vendors" -> 10
			"inbox" -> 1
			else -> 5
		}
	}
}
