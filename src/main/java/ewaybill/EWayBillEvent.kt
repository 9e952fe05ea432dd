package ewaybill

/**
 * A change the user makes on the e-way bill form, which the view model's onEvent applies to the
 * form's state.
 */
abstract class EWayBillEvent {
    /** The kind of transaction the bill is for ("invoice", "creditnote", "delivery_challan" ...). */
    data class TransactionTypeSelected(val transactionType: String) : EWayBillEvent()

    data class CustomerSelected(val customerName: String, val contactId: String) : EWayBillEvent()

    /** The description a sub supply type of "others" needs. */
    data class SubSupplyDescription(val description: String) : EWayBillEvent()

    /** The kind of document ([documentType]) picked, with [subSupplyType] the first sub supply type of that kind. */
    data class FilterSelectedEvent(val documentType: String, val subSupplyType: String) : EWayBillEvent()
}
