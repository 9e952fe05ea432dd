/*
 * Dispatches a one-argument callback by switchIndex, using two captured objects, host and
 * secondary, whose expected types differ per branch. In the date-range branch the argument is a
 * pair of optional millisecond values. Each end is formatted and then converted, and the view
 * model receives both ends only when neither is empty. The dialog flag is cleared afterwards.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.internal.MutableWindowInsets
import androidx.compose.runtime.MutableState

import com.zoho.finance.core.util.DateFormatUtil
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

import advancedsearch.AdvancedSearchEvents

// Shared function object; switchIndex selects which body runs.
class TextFieldDateRangeFunction(
    val switchIndex: Int,
    val host: Any?,
    val secondary: Any?
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (switchIndex) {
            0 -> HandwritingGestureApi34.b(
                this.host as Ref.IntRef,
                this.secondary as Ref.IntRef,
                obj as MatchResult
            )
            1 -> SearchBarKt.q(this.host as MutableWindowInsets,
                this.secondary as WindowInsets, obj as WindowInsets)
            else -> {
                val advancedSearchViewModel = this.host as AdvancedSearchViewModel
                val showDateRangeDialogState = this.secondary as MutableState<Boolean>
                val pair = obj as Pair<Long?, Long?>
                val longValue = pair.first
                val longValue2 = pair.second
                // A null end, or a null formatted result, becomes the empty string, so a pair such
                // as (x, null) sends no event.
                val text = (if (longValue != null) DateFormatUtil.formatMillis(longValue) else null) ?: ""
                val str = (if (longValue2 != null) DateFormatUtil.formatMillis(longValue2) else null) ?: ""
                // The range is only applied when both ends are set.
                if (text.length > 0 && str.length > 0) {
                    advancedSearchViewModel.onEvent(
                        AdvancedSearchEvents.DateRangeSelected(
                            DateFormatUtil.convertDate(text),
                            DateFormatUtil.convertDate(str)
                        )
                    )
                }
                // The flag is cleared whether or not an event was sent, so closing the picker with
                // one end unset still hides the dialog.
                showDateRangeDialogState.value = false
                Unit
            }
        }
    }
}
