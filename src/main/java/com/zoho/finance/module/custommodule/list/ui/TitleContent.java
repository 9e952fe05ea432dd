/*
 * Composable lambda body for the list screen's title text. It shows the plural name held in the UI
 * state and falls back to a string resource when that name is null. The font size is a dimension
 * resource converted to sp.
 */
package com.zoho.finance.module.custommodule.list.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import com.zoho.invoice.compose.ComposeJvm;

import com.zoho.finance.core.ui.components.SpResources;
import com.zoho.finance.core.ui.components.TextComposables;
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2<Composer, Number, Unit> {
    public final State<CustomModuleInfo> uiState;

    public TitleContent(State<CustomModuleInfo> uiState) {
        this.uiState = uiState;
    }

    @Override
    public Unit invoke(Composer composer, Number num) {
        Composer $composer = composer;
        if ((num.intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Reading uiState during composition makes a change of plural name recompose the
            // title.
            String pluralName = uiState.getValue().customModulePluralName;
            // The replace group wraps the conditional stringResource call, so the composable slots
            // stay consistent whether or not the fallback runs.
            $composer.startReplaceGroup(966776613);
            if (pluralName == null) {
                pluralName = StringResources_androidKt.stringResource(com.zoho.zsm.R.string.zf_cm_title, $composer, 0);
            }
            $composer.endReplaceGroup();
            TextComposables.Text(pluralName, null, null, 0L, ComposeJvm.boxTextUnit(SpResources.dimenToSp($composer, com.zoho.zsm.R.dimen.zf_core_text_20sp)), null, 0L, 0L, null, null, 0, $composer, 0, 0, 2030);
        }
        return Unit.INSTANCE;
    }
}
