/*
 * Replays a CreatedByField call with its stored name and click handlers. It passes the given
 * Composer and the stored changedFlags with the lowest bit set, through updateChangedFlags.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.foundation.text.input.internal.f2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.window.layout.c_2

class CreatedByFieldContent(
    private val createdByName: String?,
    private val onCreatedByClick: c_2,
    private val onClearCreatedByClick: f2_2,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the stored flags are forwarded, so the changed argument plays no part in what
        // CreatedByField receives.
        CreatedByField(createdByName, onCreatedByClick, onClearCreatedByClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
