/*
 * Defers one of two calls until invoke: launching a permission launcher with a set of permissions,
 * or passing a domain type to a selection callback. target and argument are untyped, so a mismatch
 * with kind only surfaces as a ClassCastException when invoked.
 */
package com.finance.attachments.ui.photopicker

import androidx.activity.compose.ManagedActivityResultLauncher
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType

class DeferredLaunchAction(
    private val kind: Int, // 0 = permissions, otherwise domain
    private val target: Any,
    private val argument: Any
) : () -> Unit {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                val launcher =
                    target as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
                @Suppress("UNCHECKED_CAST")
                val permissions = argument as Collection<String>
                // The collection is copied into an array because the launcher's input type is
                // Array<String>.
                launcher.launch(permissions.toTypedArray())
            }

            else -> {
                val onDomainSelected = target as (SenderEmailPreferenceDomainType) -> Unit
                val domainType = argument as SenderEmailPreferenceDomainType
                onDomainSelected(domainType)
            }
        }
    }
}
