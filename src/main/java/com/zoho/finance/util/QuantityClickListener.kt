/*
 * Click handler that reports the stored value, or an empty string for null, as the new value of
 * the field at position.
 */
package com.zoho.finance.util

import android.view.View

class QuantityClickListener(custFieldRenderer: CustomFieldRenderer, private val value: String?, private val position: Int): View.OnClickListener{
  private val customFieldRenderer = custFieldRenderer
  override fun onClick(v: View) {
    customFieldRenderer.customFieldCoupler.onFieldValueChanged(position, value ?: "")
  }
}
