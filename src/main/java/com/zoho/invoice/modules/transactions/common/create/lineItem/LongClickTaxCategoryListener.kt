/*
 * Long-pressing a tax category view opens the fragment's popup with that category's label and
 * value, unless the value is null or empty.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.view.View
import com.zoho.invoice.util.StringUtils
import app.databinding.TaxCategoryBinding

class LongClickTaxCategoryListener(private val taxCategoryValue: String, private val fragment: AddLineItemFragment, private val taxCategory: TaxCategoryBinding) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        if (StringUtils.isNotNullOrEmpty(taxCategoryValue)) {
            fragment.showTaxCategoryPopup(taxCategory.categoryLabel, taxCategoryValue)
        }
        // Returning true consumes the long click even when no popup was shown.
        return true
    }
}
