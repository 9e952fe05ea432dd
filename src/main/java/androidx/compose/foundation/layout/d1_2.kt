package androidx.compose.foundation.layout

import androidx.compose.foundation.text.a
import androidx.compose.material.a
import androidx.compose.material.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import com.stripe.android.uicore.elements.DropdownFieldController
import kotlin.jvm.internal.Ref
import app.taxgroup.CreateTaxGroupFragment

class d1_2(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 3 forward to layout and UI helpers with their own argument types; only
            // the last kind touches the fragment.
            0 -> d(target as Ref.ObjectRef<*>, p1 as Placeable)
            1 -> a(target as MutableState<*>, p1 as List<*>)
            2 -> a(target as DrawerState, p1 as Density)
            3 -> DropdownFieldController.b(target as DropdownFieldController, p1 as Int?)
            else -> {
                // Back press: ask before leaving the screen.
                val fragment = target as CreateTaxGroupFragment
                // The dialog shows the fragment's dismiss listener, so leaving happens only
                // through that listener after confirmation.
                fragment.mActivity.showExitConfirmationDialog(fragment.dismissListener)
                Unit
            }
        }
    }
}
