/*
 * Maps entity names between singular and plural forms in both directions. The plural-to-singular
 * map is built once by inverting the ordered singular-to-plural map.
 */
package app.entity

object EntityNames {
    @JvmField
    val singularToPlural: LinkedHashMap<String, String> = linkedMapOf(
        "item" to "items",
        "invoice" to "invoices",
        "estimate" to "estimates",
        "salesorder" to "salesorder",
        "bill" to "bills",
        "creditnote" to "credit_notes",
        "debitnote" to "debit_note",
        "purchaseorder" to "purchase_order",
        "expense" to "expenses",
        "project" to "projects",
        "vendor_credit" to "vendor_credits",
        "plan" to "plans",
        "addon" to "addons",
    )

    /**
     * If two singulars shared a plural, associate would keep the later entry. For example
     * "credit_notes" maps back to "creditnote".
     */
    @JvmField
    val pluralToSingular: Map<String, String> =
        singularToPlural.entries.associate { (singular, plural) -> plural to singular }
}
