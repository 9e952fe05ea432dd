/*
 * Combines a stored target and argument with the invoked value, as chosen by caseIndex. Indexes 0
 * and 1 forward all three to window-insets and bottom-sheet helpers and return their results. Any
 * other index sends a NumberChanged event built from argument and value to a custom module detail
 * view model.
 */
package androidx.compose.foundation.layout

import android.view.View
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel2
import app.detail.CustomModuleDetailEvent

class j3_2(
    val caseIndex: Int,
    val target: Any,
    val argument: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> return WindowInsetsHolder.a(
                target as WindowInsetsHolder,
                argument as View,
                value as DisposableEffectScope
            )

            1 -> return ModalBottomSheetKt.d(
                target as String,
                argument as Function0<Unit>,
                value as SemanticsPropertyReceiver
            )

            else ->             (target as CustomModuleDetailViewModel2).handleEvent(
                CustomModuleDetailEvent.NumberChanged(
                    argument as String,
                    value as Boolean
                )
            )
        }
        // Only the default branch reaches this line, because the first two branches return early.
        return Unit
    }
}
