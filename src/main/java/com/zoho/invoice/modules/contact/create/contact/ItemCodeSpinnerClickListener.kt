/*
 * Routes a click by action code: code 0 forwards the view to the contact-create fragment, and any
 * other code opens a common spinner bottom sheet for the item-create screen. That sheet lists the
 * labels of the presenter's item code values, is titled with the item code field's name, and
 * preselects the label matching the item's current value. A host that is not the fragment type the
 * branch expects throws ClassCastException at the cast.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.os.Bundle
import android.view.View

import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.StringUtils
import dialog.BundleKeys

class ItemCodeSpinnerClickListener(val host: BaseFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val b = host as ContactCreateFragment
                // A null view throws at the force unwrap.
                b.handleViewClick(view!!)
            }

            else -> {
                val b = host as ItemCreateFragment
                // The item code supplies valueNode for reading the item's value, fieldName for the
                // title and canAllowCreation for custom entries.
                val code = b.getPresenter().getItemCode()
                val iterable = b.getPresenter().getItemCodeValues()
                val list = ArrayList<String>()
                if (iterable != null) {
                    for (value in iterable) {
                        // Labels keep the order of getItemCodeValues; a null list gives an empty
                        // sheet.
                        list.add(ItemCreateFragment.getClassificationLabel(value))
                    }
                }
                val m: ItemDetails? = b.getPresenter().item
                // The stored code is swapped for its entry's label so the preselection matches a
                // listed string; with no matching entry or a null label, the raw code stays.
                var itemCodeValue: String? = m?.getItemCodeValue(code.valueNode)
                if (StringUtils.hasValue(itemCodeValue)) {
                    if (iterable != null) {
                        val value = iterable.firstOrNull { v -> v.classificationCode == itemCodeValue }
                        if (value != null) {
                            val s = ItemCreateFragment.getClassificationLabel(value)
                            if (s != null) {
                                itemCodeValue = s
                            }
                        }
                    }
                } else {
                    // An empty or missing value means no preselection.
                    itemCodeValue = null
                }
                val bundle = Bundle()
                val fieldName = code.fieldName
                bundle.putString("title", fieldName ?: "")
                bundle.putStringArrayList(BundleKeys.LIST_KEY, list)
                bundle.putString("selectedFilter", itemCodeValue)
                bundle.putString("entity", "item_code_values")
                bundle.putBoolean("is_custom_entries_allowed", code.canAllowCreation)
                bundle.putBoolean("is_multi_line_allowed", true)
                val handler = CommonSpinnerBottomSheetHandler(null)
                handler.setArguments(bundle)
                // The sheet is shown through the parent fragment manager under the tag
                // "common_spinner_bottomsheet".
                handler.show(b.getParentFragmentManager(), "common_spinner_bottomsheet")
                return
            }
        }
    }
}
