/*
 * Draws one row of the recent-searches list. It reads the query at the given index from the state
 * list, keeps one remembered callback for clicking and one for removing that query, then shows a
 * search text field followed by a vertical spacer. Each callback lives in its own replace group,
 * so the two remembered slots stay separate.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.stripe.android.view.RepeatSearchAction
import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.zsm.R
import kotlin.jvm.functions.Function4

class RecentSearchItemContent(
    val recentSearchesList: State<List<String>>,
    val onRecentSearchClick: RepeatSearchAction,
    val onRemoveRecentSearchClick: RemoveRecentSearchHandler
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // The index bits in 0x70 are filled in only when the caller left them unset: 32 if the
        // index changed, 16 if not. For example, changed = 0x80 with an unchanged index gives
        // 0x90, which passes the skip test below.
        if ((changed and 0x70) == 0) {
            dirty = changed or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when the index is unchanged and recomposition may be skipped
        if ((dirty and 0x2D1) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading the State value here makes the row recompose when the list changes; an index
            // at or beyond the list size throws IndexOutOfBoundsException.
            val query = recentSearchesList.value[index]

            composer.startReplaceGroup(-1851763487)
            val clickChanged = composer.changed(onRecentSearchClick)
            var clickCallback = composer.rememberedValue()
            // Remember the click handler again only when the handler instance changes or nothing is
            // remembered yet, so the text field keeps the same lambda across recompositions.
            if (clickChanged || clickCallback == Composer.Empty) {
                clickCallback = onRecentSearchClick
                composer.updateRememberedValue(clickCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onQueryChange = clickCallback as Function1<String, Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1851760090)
            val removeChanged = composer.changed(onRemoveRecentSearchClick)
            var removeCallback = composer.rememberedValue()
            if (removeChanged || removeCallback == Composer.Empty) {
                // The remove handler is wrapped rather than stored directly, and a new wrapper is
                // made only when the handler changes.
                removeCallback = RemoveRecentSearchLambda(onRemoveRecentSearchClick)
                composer.updateRememberedValue(removeCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onRemoveChipClick = removeCallback as Function1<String, Unit>
            composer.endReplaceGroup()

            val row: @Composable () -> Unit = {
                SearchTextField(query, onQueryChange, onRemoveChipClick)

                FinanceComposables.VerticalSpacer(R.dimen.zf_core_10dp, 0)
            }
            (row as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
