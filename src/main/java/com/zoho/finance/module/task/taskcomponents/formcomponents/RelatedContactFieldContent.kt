/*
 * Stores the arguments of a related-contact field and, when invoked with a Composer, draws
 * relatedContactField with them. Unlike the title and description wrappers, the modifier here is
 * non-null and is passed as is. The flags sent on come from the stored changedFlags with the
 * lowest bit set, so a stored 2 becomes 3.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class RelatedContactFieldContent(
    private val modifier: Modifier,
    private val relatedContactName: String?,
    private val onRelatedContactClick: () -> Unit,
    private val onClearRelatedContactClick: () -> Unit,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val changedFlagsExtra: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The forced bit goes on the first flag word only.
        val field: @Composable () -> Unit = {
            relatedContactField(modifier, relatedContactName, onRelatedContactClick, onClearRelatedContactClick, enabled)
        }
        (field as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }
}
