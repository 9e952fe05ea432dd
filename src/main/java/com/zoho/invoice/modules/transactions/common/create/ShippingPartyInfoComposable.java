/*
 * Compose content that shows the shipping-party information bottom sheet, prefilled with the
 * shipping GST number, legal name and trader name from the stored Details, and passes it two
 * callback objects built around the transactions fragment.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.compose.runtime.Composer;

import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationBottomSheetKt;
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShippingPartyInfoComposable implements Function2 {
    public final Details details;
    public final BaseTransactionsFragment fragment;

    public ShippingPartyInfoComposable(Details details, BaseTransactionsFragment baseTransactionsFragment) {
        this.details = details;
        this.fragment = baseTransactionsFragment;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // The sheet is built unless the masked change bits equal 2 and the composer may skip, in
        // which case the group is skipped.
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            Details details = this.details;
            // The Details may be null; each of the three fields is then read as null.
            String shippingGstNo = details != null ? details.getShippingGSTNo() : null;
            String shippingLegalName = details != null ? details.getShippingLegalName() : null;
            String shippingTraderName = details != null ? details.getShippingTraderName() : null;
            BaseTransactionsFragment fragment = this.fragment;
            // Each null field becomes an empty string, so the UI state holds non-null text. For
            // example, a missing trader name shows as blank rather than failing. Both callback
            // objects capture the same fragment.
            ShippingPartyInformationBottomSheetKt.ShippingPartyInformationBottomSheet(new ShippingPartyInformationUI(shippingGstNo == null ? "" : shippingGstNo, shippingLegalName == null ? "" : shippingLegalName, shippingTraderName == null ? "" : shippingTraderName), false, new coil.compose.k_2(fragment, 2), new FragmentActionCallback(fragment, 0), composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
