/*
 * Composable lambda that draws a full-screen toolbar with back navigation and the captured title,
 * aligned to the start, sized from the zb_dimen_18sp resource and styled with the theme's
 * titleMedium. Pressing back runs the captured ToolbarBackAction.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.ActionButtonKt;
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.FullscreenToolbarNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import dimens.DimensionResolver;

public final class ToolbarContent implements Function2<Composer, Integer, Unit> {
    public final String $title;
    public final ToolbarBackAction $onBack;

    public ToolbarContent(String title, ToolbarBackAction onBack) {
        this.$title = title;
        this.$onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // When nothing has changed and skipping is allowed, the previously drawn toolbar is
        // reused.
        if ((((Integer) num).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            FullscreenToolbarNavigation toolbarNavigation = FullscreenToolbarNavigation.Back;
            int titleAlign = TextAlign.Companion.getStart_e0LSkKk();
            long titleTextSizeSp = DimensionResolver.spResource(composer2, com.zoho.zsm.R.dimen.zb_dimen_18sp);
            // The style comes from the current MaterialTheme, so a different theme around this
            // lambda changes the title's typography.
            TextStyle titleTextStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getTitleMedium();
            // It has the same arguments as TitleToolbarContent's call; only the type of the back
            // action differs.
            ActionButtonKt.FullscreenToolbar(this.$title, toolbarNavigation, this.$onBack, null, false, false, titleAlign, titleTextSizeSp, titleTextStyle, composer2, 48);
        }
        return Unit.INSTANCE;
    }
}
