/*
 * Click callback whose effect depends on kind: 0 runs target as a FieldClickAction, 1 opens the
 * advanced search bottom sheet on a TaskSearchViewModel, and any other value runs target as a
 * no-argument function.
 */
package com.zoho.finance.core.ui.components

import app.fields.ui.FieldClickAction
import com.zoho.finance.module.task.list.ui.search.SearchBottomSheetState
import com.zoho.finance.module.task.list.ui.search.SearchBottomSheetType
import com.zoho.finance.module.task.list.ui.search.TaskSearchViewModel

class ActionClickHandler(target: Any?, kind: Int) : () -> Unit {
    val kind: Int = kind
    val target: Any? = target

    override fun invoke() {
        // target must match kind, or the cast throws; a null target also fails every cast here.
        when (kind) {
            0 -> {
                val onClick = target as FieldClickAction
                onClick.invoke()
            }
            // Replaces the whole state value rather than changing the old one.
            1 -> (target as TaskSearchViewModel).bottomSheetState.value =
                SearchBottomSheetState(true, SearchBottomSheetType.ADVANCED_SEARCH)
            else -> {
                val onClick = target as Function0<*>
                onClick.invoke()
            }
        }
    }
}
