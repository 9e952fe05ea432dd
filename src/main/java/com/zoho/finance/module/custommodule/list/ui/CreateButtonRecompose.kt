/*
 * Captures the arguments of a CreateRecordButton call so that the call can be replayed later with
 * a fresh Composer.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.zoho.finance.module.custommodule.navigation.ModuleNavActionLambda

class CreateButtonRecompose(
    private val onCreateRecordClick: ModuleNavActionLambda,
    private val isVisible: Boolean,
    private val isEnabled: Boolean,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored. The stored flags are passed instead, with
        // their lowest bit set as Compose's force bit, so that the replay does not skip.
        CreateRecordButton(
            onCreateRecordClick,
            isVisible,
            isEnabled,
            composer,
            updateChangedFlags(changedFlags or 0x00000001)
        )
    }

}
