/*
 * Item content lambda for a lazy list of tax registrations. For each index it looks up the
 * registration, builds a TaxIdCallback from the context-menu action and that item, and draws
 * TaxRegistrationItem with the item-click and mark-toggle callbacks. The generic Function4 invoke
 * unboxes its four arguments and forwards them to the typed overload.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.contextmenu.internal.OpenTaxRegistrationAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class RegistrationItemContent implements Function4 {
    public final OpenTaxRegistrationAction $contextMenu;
    public final Function1 $onItemClick;
    public final Function1 $onMarkToggle;
    public final List<TaxRegistration> $registrations;

    public RegistrationItemContent(List<TaxRegistration> registrations, Function1 onItemClick, Function1 onMarkToggle, OpenTaxRegistrationAction contextMenu) {
        this.$registrations = registrations;
        this.$onItemClick = onItemClick;
        this.$onMarkToggle = onMarkToggle;
        this.$contextMenu = contextMenu;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope items, int index, Composer composer, int changed) {
        int dirty = changed;
        // When the caller's flags leave a parameter's state unknown, the composer is asked whether
        // it changed and the answer is recorded in dirty. For index, a changed value adds 32 and
        // an unchanged one adds 16.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(items) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }

        // The body is skipped only when the masked dirty bits equal 146, which needs both
        // unchanged markers (2 for items, 16 for index). A new index therefore always redraws the
        // row.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }

            // index must be below the size of the captured list, because get throws for an index
            // out of range.
            final TaxRegistration item = this.$registrations.get(index);
            composer.startReplaceGroup(1574594454);
            // The callback is built on every run rather than remembered, so it always refers to
            // the item at the current index.
            final TaxIdCallback taxIdCallback = new TaxIdCallback(this.$contextMenu, item);

            TaxRegistrationListScreenKt.TaxRegistrationItem(item, taxIdCallback, this.$onItemClick, this.$onMarkToggle, composer, 8);
            composer.endReplaceGroup();

            // This end call pairs with the traceEventStart above and runs under the same
            // condition, so trace sections stay balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
