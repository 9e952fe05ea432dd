/*
 * Click action that closes the row menu before passing the registration id to the mark-inactive
 * callback.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration

class MarkInactiveClick(
  private val onMarkInactive: (String) -> Unit,
  private val row: TaxRegistration,
  private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    menuExpanded.value = false
    // A null id is passed on as an empty string.
    onMarkInactive(row.taxRegistrationId ?: "")
  }
}
