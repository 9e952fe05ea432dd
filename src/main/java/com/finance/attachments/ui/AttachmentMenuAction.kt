/*
 * Runs a no-argument action chosen by kind on one captured object, cast to the type that kind
 * expects.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment

class AttachmentMenuAction(
    private val captured: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val callback = captured as () -> Unit
            callback.invoke()
            Unit
        }
        1 -> {
            val fragment = captured as ContactCreateFragment
            // Returns null when the binding or address section is absent; nothing is changed.
            fragment.formBinding?.addressSection?.addressLayout
        }
        else -> {
            val menuExpanded = captured as MutableState<Boolean>
            menuExpanded.value = false
        }
    }
}
