/*
 * Compose content lambda that places the captured string list on a SurfaceComponent, with a
 * StringListContent built from the same list as the surface's content.
 */
package com.zoho.invoice.modules.transactions.common.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ComposeTheme.SurfaceComponent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringListSectionContent implements Function2 {
    public final ArrayList<String> $items;

    public StringListSectionContent(ArrayList<String> arrayList) {
        this.$items = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping happens only when the masked flags equal 2 and the composer reports it may
        // skip; otherwise the surface is drawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The inner content is remembered under a fixed key, so the same lambda instance is
            // reused across recompositions.
            SurfaceComponent.render(false, ComposableLambdaKt.rememberComposableLambda(770818036, true, new StringListContent(this.$items), composer, 54), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
