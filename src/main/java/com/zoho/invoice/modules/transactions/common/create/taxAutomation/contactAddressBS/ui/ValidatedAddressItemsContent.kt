/*
 * Composes one row of a lazy list. The row at index shows addresses[index] as a selectable option
 * and is marked selected when the shared selectedIndex holds that index. Tapping the row writes
 * its index into that state, which the other rows read when they recompose. Replace groups open
 * before the option and must close in reverse order.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress
import com.zoho.zsm.R

class ValidatedAddressItemsContent(
    val addresses: List<ValidatedAddress>,
    val addressList: List<ValidatedAddress>?,
    val selectedIndex: MutableIntState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, index: Int, p3: Composer, p4: Int) {
        var dirty = p4
        // If the caller left these bits empty, the composer decides: 4 if the scope changed, 2 if
        // not. The index bits get 32 or 16 the same way.
        if ((p4 and 6) == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.changed(index)) 32 else 16)
        }
        // With p4 = 0, bit 128 stays clear, so the masked value is never 146 and the body runs.
        if (p3.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
            }
            val address = addresses[index]
            p3.startReplaceGroup(377938687)
            val modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp), vertical = 0.dp)
            val isSelected = selectedIndex.intValue == index
            p3.startReplaceGroup(1674767781)
            // The selection callback is remembered per item index
            val indexChanged = (((dirty and 0x70) xor 0x30) > 32 && p3.changed(index)) || (dirty and 0x30) == 32
            var onOptionSelection = p3.rememberedValue()
            if (indexChanged || onOptionSelection === Composer.Empty) {
                onOptionSelection = { selectedIndex.intValue = index }
                p3.updateRememberedValue(onOptionSelection)
            }
            p3.endReplaceGroup()
            AddressComposables.validatedAddressOption(
                modifier = modifier,
                model = address,
                isSelected = isSelected,
                onOptionSelection = onOptionSelection as () -> Unit,
                composer = p3,
                `$changed` = 0,
            )
            p3.startReplaceGroup(1674769848)
            // With three entries in addressList, only indices 0 and 1 get a spacer. A null list
            // gives a bound of -1, so no row gets one.
            if (index < (addressList?.size ?: 0).minus(1)) {
                VerticalSpacer.dimenSpacer(R.dimen.zb_dimen_10dp, 0, p3, 0)
            }
            p3.endReplaceGroup()
            p3.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p3.skipToGroupEnd()
        }
    }
}
