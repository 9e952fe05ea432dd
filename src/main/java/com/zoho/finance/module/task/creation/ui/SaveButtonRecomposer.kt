/*
 * Wraps a SaveButton call with its click action and flags so Compose can run it again.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SaveButtonRecomposer(
    val onSaveClicked: SaveClickAction,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        // The incoming Int is ignored, and the stored flags get bit 0 set.
        SaveButton(
            onSaveClicked, composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
