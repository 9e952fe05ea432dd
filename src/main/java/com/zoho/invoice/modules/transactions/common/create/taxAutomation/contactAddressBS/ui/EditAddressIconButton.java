/*
 * Draws a clickable edit icon centred vertically in its row. The icon appears only for a non-empty
 * address marked editable, and a tap runs the stored click action.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.zoho.finance.module.task.detail.ui.TransactionClickAction;
import com.zoho.invoice.compose.components.IconComponents;
import com.zoho.invoice.model.settings.misc.Address;
import com.zoho.invoice.util.AddressFormatter;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditAddressIconButton implements Function2 {

    public final Address address;

    public final boolean editable;

    public final RowScope rowScope;

    public final TransactionClickAction onEditClick;

    public EditAddressIconButton(Address address, boolean editable, RowScopeInstance rowScope, TransactionClickAction onEditClick) {
        this.address = address;
        this.editable = editable;
        this.rowScope = rowScope;
        this.onEditClick = onEditClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips the group when nothing changed and the composer is skipping; for example, a
        // changed value of 2 skips.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!AddressFormatter.isAddressEmpty(this.address) && this.editable) {
            Modifier.Companion companion = Modifier.Companion;
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Vertical centring comes from the row scope, so this content must be composed inside
            // a Row.
            Modifier modifier = this.rowScope.align(companion, centerVertically);
            IconComponents.ClickableIcon(modifier, null, R.drawable.ic_edit_circle, null, null, null, this.onEditClick, composer, 0, 58);
        }
        return Unit.INSTANCE;
    }
}
