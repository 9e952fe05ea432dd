/*
 * Turns a list item into a string or key, picking the conversion by the kind fixed at
 * construction.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import accounts.AccountDetails
import com.zoho.invoice.model.items.TransactionException
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration

class ItemToStringMapper(private val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    // A wrong item type for the kind throws ClassCastException.
    when (kind) {
          0 -> {
              val r = p1 as TaxRegistration
              var key = r.taxRegistrationId 
              // A null or empty id falls back to a hash-based key, for example "row_12345", so the
              // row still gets a key.
              if (key.isNullOrEmpty()) key = "row_" + r.hashCode()
              return key
          }
          1 -> {
              val it = p1 as TransactionException
              return "${it.exceptionCount} (${it.entity})"
          }
          else -> {
              val details = p1 as AccountDetails
              return details.label()
          }
    }
  }
}
