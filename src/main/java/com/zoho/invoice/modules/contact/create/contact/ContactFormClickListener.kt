package com.zoho.invoice.modules.contact.create.contact

import android.view.Gravity
import android.view.View
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.zsm.R

/**
 * caseId decides which fragment owner must be: 0 is CreateContactFragment, 1 is
 * ItemDetailsFragment, and anything else is AddLineItemFragment. A mismatch throws
 * ClassCastException in onClick.
 */
class ContactFormClickListener(val owner: BaseFragment, val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(caseId) {
            0 -> (owner as CreateContactFragment).showPopupMenu(v!!)
            1 -> {
                val itemDetailsFragment = owner as ItemDetailsFragment
                val builder = Balloon.Builder(itemDetailsFragment.mActivity)
                builder.d = 1f
                builder.i(Int.MIN_VALUE)
                builder.r(itemDetailsFragment.getString(R.string.zb_maximum_no_of_kit_tool_tip_info))
                builder.o(itemDetailsFragment.resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
                builder.h(itemDetailsFragment.resources.getDimension(R.dimen.zf_size_4dp))
                builder.y = 15f
                builder.d(itemDetailsFragment.resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
                builder.e(R.color.black)
                builder.e0 = false
                builder.s(R.color.white)
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                builder.B = Gravity.START
                builder.l(itemDetailsFragment.resources.getDimensionPixelSize(R.dimen.zf_size_5dp))
                // The tooltip is anchored to the clicked view, so v must not be null here.
                Balloon.k(v!!, builder.a())
            }
            else -> {
                val addLineItemFragment = owner as AddLineItemFragment
                val warehouseLocations = addLineItemFragment.mPresenter.getItemWarehouseLocations()

                // When the presenter returns no warehouse locations, the click does nothing.
                if (warehouseLocations != null) {
                    addLineItemFragment.showWarehouseSelector(warehouseLocations)
                }
            }
        }
    }
}
