/*
 * Runs one of two composables, chosen by kind, from two untyped arguments. Kind 0 calls
 * EmptyAddressState with a Modifier and an AddNewAddressHandler. Every other kind calls
 * InAppSubscribeNavHost with a NavHostController and an InAppSubscribeViewModel.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.zoho.invoice.settings.subscription2.navigation.InAppSubscribeNavHost
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

class DelegatingComposable(
    val first: Any?,
    val second: Any?,
    val changed: Int,
    val kind: Int
) :
    Function2<Composer, Int, Unit> {

    // The Compose compiler turns each composable lambda into a (Composer, Int) function.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // first and second are cast to the types of the chosen branch, so arguments that do not
        // match kind, or a null, fail at runtime. Both branches ignore changedFlags and pass the
        // stored changed value, with its lowest bit set, through updateChangedFlags.
        when (kind) {
            0 -> {
                val content: @Composable () -> Unit = {
                    EmptyAddressState(
                        first as Modifier,
                        second as AddNewAddressHandler
                    )
                }
                (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed.or(0x00000001)))
            }

            else -> {
                val content: @Composable () -> Unit = {
                    InAppSubscribeNavHost(
                        first as NavHostController,
                        second as InAppSubscribeViewModel
                    )
                }
                (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed.or(0x00000001)))
            }
        }
    }
}
