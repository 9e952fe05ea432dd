/*
 * Shared Function2 body for two unrelated composables, chosen by kind. Kind 0 shows the gallery's
 * UseThisButton with content as its click action. Any other kind wraps an UpdateDisplayContent for
 * a GeneralPreferenceFragment in AppTheme. Both branches apply the same skip check first.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceFragment;
import com.zoho.modules.settings.preference.general.presentation.UpdateDisplayContent;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchComposableLambda implements Function2 {
    /**
     * The runtime type required depends on kind: a Function0 for kind 0, and a
     * GeneralPreferenceFragment for any other kind. A mismatch fails with ClassCastException when
     * invoked.
     */
    public final Object content;
    public final int kind;

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Only 0 selects the button. Values 1, 5 or -1 all take the theme branch.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                final int changed = ((Number) arg1).intValue();
                // With changed = 2, 2 & 11 = 2, so the body is skipped when allowed.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TemplatesGalleryScreenKt.UseThisButton((Function0<Unit>) content, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                final int changed = ((Number) arg1).intValue();
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppThemeKt.AppTheme(
                            false,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(
                                    -894225325,
                                    true,
                                    new UpdateDisplayContent((GeneralPreferenceFragment) content),
                                    composer,
                                    54),
                            composer,
                            48);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The constructor does no type check. A wrong content type only shows up later, when invoke
     * runs.
     */
    public SwitchComposableLambda(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }
}
