/*
 * Compose content lambda for the list fragment that wraps the walkthrough content in
 * ComposeTheme's SurfaceComponent. The untyped invoke casts the Composer, unboxes the change flags
 * and hands both to the typed overload.
 */
package com.zoho.invoice.modules.common.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.ComposeTheme;

public final class ListComposeContent implements Function2 {
    public final ListFragment fragment;

    public ListComposeContent(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When changed & 11 equals 2 (for example changed = 2), no input changed, so a skipping
        // composer jumps to the group end instead of rebuilding the surface.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            ComposeTheme.SurfaceComponent(false, ComposableLambdaKt.rememberComposableLambda(-763632954, true, new ListWalkthroughContent(this.fragment), composer, 54), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
