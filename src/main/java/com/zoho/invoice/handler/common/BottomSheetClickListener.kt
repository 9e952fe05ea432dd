/*
 * Click listener whose kind picks both the action and the fragment type it expects: kind 0
 * dismisses a share sheet, kind 1 passes the clicked view to a contact-create fragment, and any
 * other kind shows an item's sales or purchase description in a dialog. The fragment is cast
 * without a check, so a kind paired with the wrong fragment throws ClassCastException.
 */
package com.zoho.invoice.handler.common

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class BottomSheetClickListener(
    private val kind: Int,
    private val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // fragment is TransactionShareFragment
                (fragment as TransactionShareFragment).dismiss()
            }
            1 -> {
                // fragment is ContactCreateFragment
                val f = fragment as ContactCreateFragment
                f.handleViewClick(view!!)
            }
            else -> {
                // fragment is ItemOtherDetailsFragment
                val f = fragment as ItemOtherDetailsFragment
                // Any clicked view other than the sales description view gets the purchase text
                // and title, and missing item details give an empty message.
                val isSalesDescription = view == f.binding?.salesDescriptionView
                val descriptionText =
                    if (isSalesDescription) {
                        f.mPresenter.itemDetails?.description.orEmpty()
                    } else {
                        f.mPresenter.itemDetails?.purchase_description.orEmpty()
                    }
                val title =
                    if (isSalesDescription) {
                        f.getString(R.string.sales_description)
                    } else {
                        f.getString(R.string.purchase_description)
                    }
                DialogUtils.showDialogWithPlaceholderDefaults(f.mActivity, title, descriptionText, R.string.zohoinvoice_android_common_ok,
                    null, true
                )
            }
        }
    }
}
