/*
 * Re-runs the fragment's ItemDetailsScreen with the given Composer, ignoring the incoming Int and
 * passing the captured changed bits with bit 0 set.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class ItemDetailsComposable(
    private val fragment: ItemDetailsBottomSheetFragment,
    private val changedBits: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        fragment.ItemDetailsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(changedBits or 0x1))
    }
}
