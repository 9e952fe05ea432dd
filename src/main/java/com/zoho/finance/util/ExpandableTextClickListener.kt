/*
 * Click handler that tells the renderer's coupler the field at position was toggled, sending a
 * null value as an empty string.
 */
package com.zoho.finance.util

import android.view.View

class ExpandableTextClickListener(val customFieldRenderer: CustomFieldRenderer, val value: String?, val position: Int): View.OnClickListener {
  override fun onClick(v: View?) {
    customFieldRenderer.customFieldCoupler.onFieldToggled(position, value ?: "", true)
  }
}
