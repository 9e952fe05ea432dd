package splitpayment

/** What the split payment presenter (SplitPaymentPresenter) and the rows' listeners tell the sheet (SplitPaymentFragment). */
interface SplitPaymentView {
    /** Rebuilds the payment rows from the presenter's payment details. */
    fun refreshPaymentRows()

    /** Shows the remove action again (after the rows' delete mode ended). */
    fun showRemoveButton()
}
