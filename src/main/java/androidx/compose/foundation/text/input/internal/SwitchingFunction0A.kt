/*
 * Bundles several unrelated no-argument callbacks into one class. invoke uses the selector to pick
 * a branch and casts the captured target to the type that branch needs. It then runs one read or
 * action and returns the result, or Unit for actions.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.material3.SheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import com.zoho.finance.module.custommodule.common.CustomModuleCommonConstants
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.modules.settings.senderEmailPreference.ui.EditSenderEmailPreferenceBottomSheet

/**
 * No-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class SwitchingFunction0A(@JvmField val target: Any?, @JvmField val selector: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (selector) {
            0 -> return TextFieldDecoratorModifierNode.f(target as TextFieldDecoratorModifierNode)
            1 -> return SheetState.f(target as Density)
            2 -> {
                (target as CustomFieldCreationViewModel).handleEvent(CustomModuleCommonConstants.ScreenLoading)
                return Unit
            }
            // Yields null when the fragment's binding is null.
            3 -> return (target as InviteUserFragment).binding?.contentLayout
            else -> {
                // Any selector other than 0 to 3, negatives included, lands here, so the target
                // must be the bottom sheet or the cast throws.
                val editSenderEmailPreferenceBottomSheet = target as EditSenderEmailPreferenceBottomSheet
                // A null contact name starts the state as an empty string.
                return mutableStateOf(editSenderEmailPreferenceBottomSheet.contactName ?: "")
            }
        }
    }
}
