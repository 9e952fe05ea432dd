/*
 * Compose bottom-bar content that shows a save button only when neither the hide-save flag nor the
 * hide-bottom-bar flag is set; otherwise it emits nothing. The button is padded by imePadding so
 * it rises above the software keyboard. Its click is a ShowDemoSignupAction built from the
 * context, fragment manager and screen held here.
 */
package com.zoho.modules.settings.preference.general.presentation;

import android.content.Context;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;

import com.zoho.invoice.compose.components.ActionButton;
import com.zoho.invoice.compose.components.SaveButtonDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveButtonContent implements Function2 {
    public final boolean hideSaveButton;
    public final boolean hideBottomBar;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final GeneralPreferenceScreen screen;

    public SaveButtonContent(boolean z, boolean z2, Context context, FragmentManager fragmentManager, GeneralPreferenceScreen generalPreferenceScreen) {
        this.hideSaveButton = z;
        this.hideBottomBar = z2;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.screen = generalPreferenceScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!this.hideSaveButton && !this.hideBottomBar) {
            // The group wraps only the modifier creation; it is opened and closed before
            // saveButton is called.
            composer.startReplaceGroup(1099777910);
            Modifier modifier = WindowInsetsPadding_androidKt.imePadding(Modifier.Companion);
            composer.endReplaceGroup();
            // A fresh click action is created on each recomposition from the stored context,
            // fragment manager and screen.
            ActionButton.saveButton(modifier, false, null, 0L, 0L, SaveButtonDecoration.BOTTOM_BAR_BACK_GROUND, new ShowDemoSignupAction(this.context, this.fragmentManager, this.screen), composer, 0, 30);
        }
        return Unit.INSTANCE;
    }
}
