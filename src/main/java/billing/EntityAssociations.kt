/*
 * Maps entity names to lookup values for associated-transaction lists: associationType picks a key
 * per owner type, canLinkTransaction decides linking from item flags, and dateFieldFor and
 * sortOrderFor give a field name and a direction. Each function is stateless, and unmatched names
 * give an empty string or false instead of throwing. Many associationType keys are type strings
 * that LineItemLayouts.layoutIdFor matches.
 */
package billing

import android.content.Context
import util.FeatureAccess

object EntityAssociations {

    /**
     * Only the owner types customer and items are handled; any other mType, any unlisted entity
     * and a null entity all give an empty string. Both payments_received and customer_advance map
     * to the same customer key. Example: (invoices, customer) gives customer_associated_invoice,
     * which layoutIdFor maps to invoices_line_item, while (bills, customer) gives
     * customer_associated_bills, which layoutIdFor does not match, so it yields null there.
     */
    @JvmStatic
    fun associationType(entity: String?, mType: String): String {
        return when (mType) {
            "customer" -> when (entity) {
                "invoices" -> "customer_associated_invoice"
                "bills" -> "customer_associated_bills"
                "estimates" -> "customer_associated_estimate"
                "expenses" -> "customer_associated_expenses"
                "delivery_challan" -> "customer_associated_delivary_challan"
                "credit_notes" -> "customer_associated_cn"
                "sales_receipt" -> "customer_associated_sales_receipt"
                "packages" -> "customer_associated_packages"
                "payments_received", "customer_advance" -> "customer_associated_payments_recieved"
                "recurring_invoices" -> "customer_associated_recurring_invoice"
                "retainer_invoices" -> "customer_associated_retainers"
                "projects" -> "customer_associated_projects"
                "shipment" -> "customer_associated_shipment"
                "subscription" -> "customer_associated_subscriptions"
                "manual_journals" -> "customer_associated_journals"
                "payment_links" -> "customer_associated_payments"
                "salesorder" -> "customer_associated_sales_order"
                else -> ""
            }

            "items" -> when (entity) {
                "invoices" -> "item_associated_invoices"
                "bills" -> "item_associated_bills"
                "estimates" -> "item_associated_estimate"
                "credit_notes" -> "item_associated_credit_notes"
                "delivery_challan" -> "item_associated_delivery_challans"
                "sales_receipt" -> "item_associated_sales_receipt"
                "transfer_orders" -> "item_associated_transfer_order"
                "inventory_adjustments" -> "item_associated_inv_adjustments"
                "recurring_invoices" -> "item_associated_recurring_invoices"
                "vendor_credits" -> "item_associated_vendor_credits"
                "salesorder" -> "item_associated_sales_orders"
                "purchase_order" -> "item_associated_purchase_order"
                else -> ""
            }

            else -> ""
        }
    }

    fun canLinkTransaction(
        context: Context,
        entity: String?,
        additionalValues: HashMap<String, Boolean>
    ): Boolean {
        // The result is false whenever FeatureAccess.canUseModule rejects the entity, before any
        // flag is read.
        if (!FeatureAccess.canUseModule(context, entity)) return false

        // A missing flag counts as false, so an empty map makes every entity unlinkable.
        val canSell = additionalValues["can_be_sold"] ?: false
        val canBuy = additionalValues["can_be_purchased"] ?: false
        val track = additionalValues["track_inventory"] ?: false

        // Each flag unlocks its own group: can_be_sold covers seven sales entities,
        // can_be_purchased three purchase entities and track_inventory two stock entities.
        // Example: with only can_be_sold true, bills gives false and invoices gives true. Entities
        // outside every group, such as expenses, and a null entity are never linkable.
        return (canSell &&
                (entity == "estimates" ||
                        entity == "salesorder" ||
                        entity == "invoices" ||
                        entity == "delivery_challan" ||
                        entity == "credit_notes" ||
                        entity == "recurring_invoices" ||
                        entity == "sales_receipt")) ||
                (canBuy &&
                        (entity == "purchase_order" ||
                                entity == "bills" ||
                                entity == "vendor_credits")) ||
                (track &&
                        (entity == "transfer_orders" ||
                                entity == "inventory_adjustments"))
    }

    /**
     * Every branch returns a non-null string, with an empty string for unknown entities. mType
     * matters only for recurring_invoices: items gives next_invoice_date, anything else gives
     * recurrence_name.
     */
    fun dateFieldFor(entity: String, mType: String): String? {
        return when (entity) {
            "projects" -> "project_name"
            "recurring_invoices" ->
                if (mType == "items") "next_invoice_date" else "recurrence_name"

            "manual_journals" -> "journal_date"
            "payment_links" -> "created_time"
            "subscription" -> "created_at"

            "expenses", "delivery_challan", "sales_receipt", "credit_notes", "payments_received",
            "estimates", "shipment", "bills", "retainer_invoices", "invoices",
            "packages", "inventory_adjustments", "transfer_orders", "vendor_credits",
            "purchase_order", "salesorder" -> "date"

            else -> ""
        }
    }

    /**
     * Covers the same entity names as dateFieldFor, so a known entity gets both a field and a
     * direction, and an unknown one, including customer_advance, gets two empty strings. Only
     * projects sorts ascending.
     */
    fun sortOrderFor(entity: String): String? {
        return when (entity) {
            "projects" -> "ascending"
            "expenses", "delivery_challan", "sales_receipt", "credit_notes", "payments_received",
            "estimates", "shipment", "bills", "recurring_invoices", "retainer_invoices",
            "manual_journals", "invoices",
            "packages", "payment_links", "inventory_adjustments", "transfer_orders", "vendor_credits",
            "purchase_order", "salesorder" -> "descending"

            "subscription" -> "descending"
            else -> ""
        }
    }
}
