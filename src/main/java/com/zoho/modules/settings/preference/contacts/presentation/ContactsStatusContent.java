/*
 * Compose content lambda that draws one contacts setting row. The row has a resource-based title
 * and a fixed status colour, and it shows the currently chosen option only when the visibility
 * provider allows it. The click handler is passed straight through to the row.
 */
package com.zoho.modules.settings.preference.contacts.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.invoice.compose.components.VerticalSpacer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactsStatusContent implements Function2 {
    public final Function0<Boolean> isVisibleProvider;
    public final Function0<Unit> onClick;
    public final List<String> options;
    public final MutableIntState selectedIndexState;
    public final int stringResId;

    public ContactsStatusContent(int stringResId, Function0<Boolean> isVisibleProvider, List<String> options, MutableIntState selectedIndexState, Function0<Unit> onClick) {
        this.stringResId = stringResId;
        this.isVisibleProvider = isVisibleProvider;
        this.options = options;
        this.selectedIndexState = selectedIndexState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // If the masked changed bits equal 2 and the composer is skipping, nothing changed and the
        // row is not redrawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String statusOptionString = StringResources_androidKt.stringResource(this.stringResId, composer, 6);
            long colorResources = ColorResources_androidKt.colorResource(com.zoho.zsm.R.color.zb_setting_status, composer, 0);
            // The index must lie inside options, or get throws. For example, with options
            // ["Active", "All"] and index 1, the row shows "All". When the provider returns false,
            // the row gets null and shows no option.
            String option = this.isVisibleProvider.invoke().booleanValue() ? this.options.get(this.selectedIndexState.getIntValue()) : null;
            VerticalSpacer.SettingItem(null, colorResources, statusOptionString, false, null, option, null, this.onClick, composer, 0, 89);
        }
        return Unit.INSTANCE;
    }
}
