/*
 * Handles fragment results for AddLineItemFragment, choosing the action from the bundle's "entity"
 * string. A tax-category pick goes to the fragment when the line item has no item id. Otherwise
 * the category is stored on the presenter and sent in a PUT request. An item-code pick is resolved
 * to a classification code and stored on the line item. The class also serves as a Sentry scope
 * callback that passes its target and the scope to InternalSentrySdk.b. So target must be an
 * AddLineItemFragment for results and an AtomicReference<Scope> for run, and each instance fits
 * only one of those uses.
 */
package com.stripe.stripeterminal.io.sentry.android.core

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.stripe.stripeterminal.io.sentry.Scope
import com.stripe.stripeterminal.io.sentry.ScopeCallback
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

public class LineItemFragmentResultListener(public val target: Any) : ScopeCallback,
  FragmentResultListener {
  public override fun onFragmentResult(request: String, result: Bundle) {
    val addLineItemFragment = target as AddLineItemFragment
    val string = result.getString("entity")
    if (string != null) {
      // Each hash case re-checks the exact string, so a string that only shares the hash does
      // nothing, and unknown or missing entities are ignored.
      when (string.hashCode()) {
        496818676 -> {
          if (string == "tax_category_filter_type") {
            // The typed getSerializable overload needs API 33. On older versions the safe cast
            // yields null for a value of any other type.
            val productCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              result.getSerializable("product_tax_category", ProductCategory::class.java)
            } else {
              result.getSerializable("product_tax_category") as? ProductCategory
            }
            val itemId = addLineItemFragment.mPresenter.lineItem?.item_id
            // A null or blank item id leaves the category to the fragment, and no request is sent.
            if (itemId.isNullOrBlank()) {
              addLineItemFragment.onProductCategorySelected(productCategory, true)
              return
            }
            // The line item already exists, so the category is saved on the server.
            val presenter = addLineItemFragment.mPresenter
            presenter.selectedProductCategory = productCategory
            val json = JSONObject()
            json.put("product_tax_category",
              productCategory?.constructJsonForProductCategory(
                PreferenceUtil.getProductTaxCategoryParam(presenter.mSharedPreference)))
            val map = HashMap<String, Any>()
            map.put("json", json.toString())
            presenter.mAPIRequestController.sendPUTRequest(691, presenter.lineItem?.item_id ?: "",
              additionalParams = map)
            presenter.mView?.showProgressBar(true)
            return
          }
        }

        -1733841784 -> {
          if (string == "item_code_values") {
            val selectedValue = result.getString("value")
            val itemCodeType = PreferenceUtil.getItemCode(addLineItemFragment.mPresenter.mSharedPreference)
            val itemCodeValues = addLineItemFragment.mPresenter.itemClassificationCodes
            // Falls back to the code part of "code - description" when no listed value matches.
            val classificationCode: String? = itemCodeValues
              ?.firstOrNull { AddLineItemFragment.formatItemCodeValue(it) == selectedValue }
              ?.classificationCode
              ?: selectedValue?.o0(" - ")?.trim()
            // Stores null when no listed value matched and selectedValue was null.
            addLineItemFragment.mPresenter.lineItem?.setItemCodeValue(itemCodeType.valueNode,
              classificationCode)
            addLineItemFragment.onItemCodeValueUpdated()
          }
        }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  public override fun run(scopes: Scope) {
    InternalSentrySdk.b(target as AtomicReference<Scope>, scopes)
  }
}
