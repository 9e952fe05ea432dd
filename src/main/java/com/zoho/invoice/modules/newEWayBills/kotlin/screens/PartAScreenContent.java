/*
 * Composes the shipping GSTIN section from the detail's GSTIN and trader name, using the lock
 * state, and gives the section a callback bound to the view model. The values are read from the
 * detail each time composition is not skipped.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.foundation.text.selection.g1_2;
import androidx.compose.runtime.Composer;

import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetail;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the shipping GSTIN and trader name of the e-way bill.
 */
public final class PartAScreenContent implements Function2 {
    public final EWayBillDetail eWayBillDetail;
    public final boolean isLocked;
    public final EWayBillViewModel viewModel;

    public PartAScreenContent(EWayBillDetail eWayBillDetail, boolean isLocked, EWayBillViewModel viewModel) {
        this.eWayBillDetail = eWayBillDetail;
        this.isLocked = isLocked;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the masked flags equal 2 and the composer can skip, the section drawn last time is
        // kept and the detail is not read again.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EWayBillDetail eWayBillDetail = this.eWayBillDetail;
            String shippingGSTNo = eWayBillDetail.getShippingGSTNo();
            String shippingTraderName = eWayBillDetail.getShippingTraderName();
            // A new callback object holding the view model is created on every composition that is
            // not skipped.
            g1_2 callback = new g1_2(viewModel, 3);
            EWayBillPartAScreenKt.ShippingGstinSection(shippingGSTNo, shippingTraderName, isLocked, callback, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
