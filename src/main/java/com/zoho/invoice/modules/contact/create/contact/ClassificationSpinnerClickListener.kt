/*
 * Routes a click to one of three screens, chosen by the action code passed at construction; each
 * branch casts host to the fragment type it needs, so a mismatched host throws ClassCastException.
 * Code 0 forwards the clicked view to the contact-create fragment. Code 1 opens assembly creation,
 * but only while the item-details pager shows the "item_bundles" tab. Any other code reads the
 * add-line-item presenter's item code field and classification codes, and opens a common spinner
 * bottom sheet that lists their labels with the line item's current value preselected.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.os.Bundle
import android.view.View

import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import dialog.BundleKeys

class ClassificationSpinnerClickListener(val host: BaseFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val b = host as ContactCreateFragment
                // The view is force-unwrapped, so a null view passed to onClick throws here.
                b.handleViewClick(view!!)
            }

            1 -> {
                val b = host as ItemDetailsFragment
                val n = b.viewPagerAdapter
                val b1 = n.tabKeys
                val binding = b.binding
                // A null binding or pager falls back to tab 0; currentItem must still be a valid
                // index into tabKeys.
                val currentItem = binding?.viewPager?.currentItem ?: 0
                if (b1[currentItem] == "item_bundles") {
                    b.openAssemblyCreate()
                }
            }

            else -> {
                val b = host as AddLineItemFragment
                val d = b.mPresenter
                // The item code field drives the sheet: valueNode selects the line item's stored
                // value, fieldName becomes the title and canAllowCreation decides whether custom
                // entries are accepted.
                val code = PreferenceUtil.getItemCode(d.mSharedPreference)
                val d1 = b.mPresenter
                val iterable = d1.itemClassificationCodes
                val list = ArrayList<String>()
                if (iterable != null) {
                    for (value in iterable) {
                        // Labels keep the order of itemClassificationCodes; a null code list
                        // leaves the sheet empty.
                        list.add(AddLineItemFragment.getClassificationLabel(value))
                    }
                }
                val d2 = b.mPresenter
                val g: LineItem? = d2.lineItem
                // The stored value is a classification code, but the sheet lists labels, so a
                // matching entry's label replaces it. For example, if the value equals the second
                // entry's classificationCode, selectedFilter becomes that entry's label; with no
                // match, or a null label, the raw code is kept.
                var itemCodeValue: String? = g?.getItemCodeValue(code.valueNode)
                if (StringUtils.hasValue(itemCodeValue)) {
                    if (iterable != null) {
                        val value = iterable.firstOrNull { v -> v.classificationCode == itemCodeValue }
                        if (value != null) {
                            val s = AddLineItemFragment.getClassificationLabel(value)
                            if (s != null) {
                                itemCodeValue = s
                            }
                        }
                    }
                } else {
                    // An empty or missing value becomes null, so nothing is preselected.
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
                // The sheet is shown on the parent fragment manager under the tag
                // "common_spinner_bottomsheet".
                handler.show(b.getParentFragmentManager(), "common_spinner_bottomsheet")
                return
            }
        }
    }
}
