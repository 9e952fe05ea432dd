/*
 * Stores a position, label, flags, modifier, a StateMatchOrEventLambda change handler and a click
 * callback, and when invoked as a composable forwards all nine values positionally to
 * ValueChangeContent.
 */
package composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.StateMatchOrEventLambda

class ValueChangeContentLambda(
    private val position: Int,
    private val label: String,
    private val enabled: Boolean,
    private val selectedValue: Int?,
    private val modifier: Modifier,
    private val onValueChange: StateMatchOrEventLambda,
    private val readOnly: Boolean,
    private val flags: Int,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // selectedValue may be null and is passed on as is.
        ValueChangeContent(position, label, enabled, selectedValue, modifier, onValueChange, readOnly, flags, onClick)
    }
}
