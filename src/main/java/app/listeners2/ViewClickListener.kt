/*
 * Click handler shared by two fragments: type 0 opens unbilled items on CreateTransactionFragment,
 * and other types toggle the expanded state of the address text and image in
 * SubscriptionOtherDetailsFragment.
 */
package app.listeners2

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.FabAnimationUtil
import app.dialogs3.SubscriptionOtherDetailsFragment

class ViewClickListener(
    private val target: BaseFragment,
    private val type: Int
) : View.OnClickListener{
    override fun onClick(view: View) {
        // Type 0 needs a CreateTransactionFragment, and any other type a
        // SubscriptionOtherDetailsFragment; a wrong target throws ClassCastException.
        when (type) {
            0 -> (target as CreateTransactionFragment).openUnbilledItems(view)
            else -> (target as SubscriptionOtherDetailsFragment).run {
                // Both views are null when the binding is null; they are passed to toggleExpand as
                // they are.
                val textView = binding?.addressText
                val imageView = binding?.imageView
                val activity = mActivity
                FabAnimationUtil.toggleExpand(textView, imageView, activity)
            }
        }
    }
}
