package billing

/**
 * A store purchase as the app sends it to the server to restore it: the product id, the
 * signature and the receipt JSON of the store, and whether the store has it acknowledged.
 */
class PurchaseData {
    var sku: String = ""
    var signature: String = ""
    var originalJson: String = ""
    var isAcknowledged: Boolean = false
}
