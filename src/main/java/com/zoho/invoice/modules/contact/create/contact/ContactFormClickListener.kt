/*
 * Routes a click to one of three fragments by caseId: 0 opens the contact form's popup menu, 1
 * shows a tooltip balloon above the clicked view on an item details screen, and any other value
 * opens a warehouse selector on the line item screen. The owner is cast to the fragment each case
 * expects, so a caseId paired with the wrong owner fails with a ClassCastException at click time.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.Gravity
import android.view.View
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.zsm.R

class ContactFormClickListener(val owner: BaseFragment, val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(caseId) {
            // The clicked view is passed as the menu anchor and must not be null.
            0 -> (owner as CreateContactFragment).showPopupMenu(v!!)
            1 -> {
                val itemDetailsFragment = owner as ItemDetailsFragment
                val builder = Balloon.Builder(itemDetailsFragment.mActivity)
                builder.setWidthRatio(1f)
                builder.setHeight(BalloonSizeSpec.WRAP)
                builder.setText(itemDetailsFragment.getString(R.string.zb_maximum_no_of_kit_tool_tip_info))
                builder.setPadding(itemDetailsFragment.resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
                builder.setCornerRadius(itemDetailsFragment.resources.getDimension(R.dimen.zf_size_4dp))
                builder.setTextSize(15f)
                builder.setArrowSize(itemDetailsFragment.resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
                builder.setBackgroundColorResource(R.color.black)
                builder.setTextColorResource(R.color.white)
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                builder.setTextGravity(Gravity.START)
                builder.setMarginHorizontal(itemDetailsFragment.resources.getDimensionPixelSize(R.dimen.zf_size_5dp))
                // A new balloon is built on every click, and a null view makes the !! throw.
                builder.build().showAlignTop(v!!)
            }
            else -> {
                val addLineItemFragment = owner as AddLineItemFragment
                val warehouseLocations = addLineItemFragment.mPresenter.getItemWarehouseLocations()

                // When the presenter returns no locations, the click does nothing.
                if (warehouseLocations != null) {
                    addLineItemFragment.showWarehouseSelector(warehouseLocations)
                }
            }
        }
    }
}
