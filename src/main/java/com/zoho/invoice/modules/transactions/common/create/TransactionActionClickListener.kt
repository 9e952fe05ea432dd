/*
 * One click handler for three screens, chosen by kind. Kind 0 calls
 * BaseTransactionsFragment.updateTaxAutomation with the value 3. Kind 1 starts
 * AssociateTagActivity from AddChargeActivity. Any other value toggles the split payment list
 * between edit and normal mode. The owner is cast on each click, so it must match kind.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.zoho.invoice.ui.AssociateTagActivity
import com.zoho.zsm.R
import app.databinding.PaymentDetailBinding
import modules.subscription.actions.addcharge.AddChargeActivity
import splitpayment.SplitPaymentFragment

class TransactionActionClickListener(
    private val owner: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> BaseTransactionsFragment.updateTaxAutomation(
                owner as BaseTransactionsFragment, 3
            )
            1 -> {
                val activity = owner as AddChargeActivity
                val id = AddChargeActivity.SAVE_MENU_ID
                // The subscription's current tags are sent so that the picker opens with them, and
                // the result returns through the activity's resultLauncher.
                activity.resultLauncher.launch(
                    Intent(
                        activity,
                        AssociateTagActivity::class.java
                    ).putExtra("tags", activity.mPstr.chargeSubscription?.tags)
                )
            }
            else -> {
                val fragment = owner as SplitPaymentFragment
                fragment.mActivity.hideKeyboard()
                val paymentDetailBinding =
                    PaymentDetailBinding.bind(
                        LayoutInflater.from(fragment.requireContext()).inflate(
                            R.layout.item_payment_detail, fragment.binding?.splitPaymentDetailsLayout, false
                        )
                    )
                // Edit mode is flipped first because every later step reads the new value. While
                // editing, adding is disabled and the toggle reads Done in blue. Otherwise the
                // toggle reads Remove in red and adding is enabled again.
                fragment.presenter.editMode = !fragment.presenter.editMode
                fragment.binding?.addSplitPaymentTextButton?.isEnabled = !fragment.presenter.editMode
                if (fragment.presenter.editMode) {
                    fragment.binding?.removeSplitPaymentText?.text = fragment.getString(R.string.zohoinvoice_android_common_done)
                    fragment.binding?.removeSplitPaymentText?.setTextColor(fragment.requireContext().getColor(R.color.zb_primary_blue))
                } else {
                    fragment.binding?.removeSplitPaymentText?.text = fragment.getString(R.string.zb_remove)
                    fragment.binding?.removeSplitPaymentText?.setTextColor(fragment.requireContext().getColor(R.color.zb_cancel_button_red))
                }
                // The presenter updates its rows before the loop shows or hides each row's delete
                // button and separator to match the mode. The loop binds every child of the
                // details layout as an item_payment_detail row.
                fragment.presenter.updateRows()
                for (index in 0 until (fragment.binding?.splitPaymentDetailsLayout?.childCount ?: 0)) {
                    val child = fragment.binding?.splitPaymentDetailsLayout?.getChildAt(index)
                    PaymentDetailBinding.bind(child!!).apply {
                        deleteSplitPayment.isVisible = fragment.presenter.editMode
                        lineSeparator.isVisible = fragment.presenter.editMode
                    }
                }
            }
        }
    }
}
