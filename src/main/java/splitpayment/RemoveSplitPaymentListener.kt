/*
 * Deletes the payment row at a fixed index: it clears every row view, drops that detail from the
 * presenter, then rebuilds the remaining rows.
 */
package splitpayment

import android.view.View

class RemoveSplitPaymentListener(private val fragment:SplitPaymentFragment, private val index:Int) : View.OnClickListener {
    override fun onClick(view:View) {
        fragment.apply {
            binding?.splitPaymentDetailsLayout?.removeAllViews()
            with(mPresenter) {
                getPaymentDetails().removeAt(index)
                if (getPaymentDetails().size < 2) {
                    // With fewer than two rows left, the delete-mode flag is flipped.
                    hasSplitRowToBeDeleted = !hasSplitRowToBeDeleted
                    mView?.showRemoveButton()
                }
                mView?.refreshPaymentRows()
            }
        }
    }
}
