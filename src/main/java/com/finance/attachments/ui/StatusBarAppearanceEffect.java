/*
 * Cleanup for a Compose disposable effect: when it is disposed, it sets light-status-bar
 * appearance, so status bar icons draw dark, on the captured window and view.
 */
package com.finance.attachments.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.WindowInsetsControllerCompat;

public final class StatusBarAppearanceEffect implements DisposableEffectResult {
    public final Context $context;
    public final View $view;
    public final Window $window;

    public StatusBarAppearanceEffect(Context context, Window window, View view) {
        this.$context = context;
        this.$window = window;
        this.$view = view;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        Context context = this.$context;
        // The context only acts as a gate here: if it is not itself a ComponentActivity, such as a
        // wrapping context, dispose changes nothing.
        ComponentActivity componentActivity = context instanceof ComponentActivity ? (ComponentActivity) context : null;
        if (componentActivity != null) {
            new WindowInsetsControllerCompat(this.$window, this.$view).setAppearanceLightStatusBars(true);
        }
    }
}
