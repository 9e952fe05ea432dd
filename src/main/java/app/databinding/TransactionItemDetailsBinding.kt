package app.databinding

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBinding
import com.zoho.zsm.R

/**
 * The create form's payment rows (record_payment_layout, CreateTransactionFragment.setupSalesReceiptSection and
 * BatchPaymentToggleListener): the one offline payment, the button that splits it into parts (SplitPaymentFragment)
 * and the split-payment banner.
 */
class TransactionItemDetailsBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val offlinePaymentLayout: LinearLayout = rootView.findViewById(R.id.offline_payment_layout)
    @JvmField val addSplitPaymentTextButton: MaterialButton = rootView.findViewById(R.id.add_split_payment_text_button)
    @JvmField val selectedSplitPaymentBannerLayout: LinearLayout = rootView.findViewById(R.id.selected_split_payment_banner_layout)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = TransactionItemDetailsBinding(rootView)
    }
}
