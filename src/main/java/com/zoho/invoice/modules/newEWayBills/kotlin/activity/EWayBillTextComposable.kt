/*
 * Wraps a call to the activity's renderActionButton as a (Composer, Int) function, so it can be
 * re-invoked with its captured arguments when it recomposes.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class EWayBillTextComposable
    (private val activity: CreateEWayBillActivity, private val modifier: Modifier, private val fontSize: Long,
     private val text: String, private val backgroundColor: Long, private val onClick: () -> Unit, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The incoming Int is ignored; OR-ing 1 into the stored flags makes the re-run execute
        // instead of skipping.
        activity.renderActionButton(modifier, fontSize, text, backgroundColor, onClick, composer, updateChangedFlags(changed or 1))
    }
}
