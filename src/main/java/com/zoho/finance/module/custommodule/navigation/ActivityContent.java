/*
 * Composable lambda body that hosts the custom-module navigation graph for its activity. It passes
 * the launching intent's extras and a navigation action bound to the activity.
 */
package com.zoho.finance.module.custommodule.navigation;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityContent implements Function2<Composer, Number, Unit> {
    public final CustomModuleActivity activity;

    public ActivityContent(CustomModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Composer composer, Number num) {
        Composer h = composer;
        if ((num.intValue() & 11) == 2 && h.getSkipping()) {
            h.skipToGroupEnd();
        } else {
            CustomModuleActivity activity = this.activity;
            Bundle bundle = activity.getIntent().getExtras();
            // An intent started without extras returns null here, so an empty bundle gives
            // showNavHost a non-null argument.
            if (bundle == null) {
                bundle = new Bundle();
            }
            CustomModuleNavHostKt.showNavHost(bundle, new NavigationAction(activity, 0), h, 8);
        }
        return Unit.INSTANCE;
    }
}
