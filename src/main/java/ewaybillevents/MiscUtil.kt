package ewaybillevents

import ewaybill.EWayBillEvent

/** E-way bill form events of the spinners. */
object MiscUtil {
    /** [value] (an option id) was picked in the sub supply type spinner of the transaction type [transactionType]. */
    data class SpinnerSelected(val transactionType: String, val value: String) : EWayBillEvent()
}
