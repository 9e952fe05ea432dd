/*
 * Composable lambda that draws a full-screen toolbar with back navigation, the captured title
 * aligned to the start, a text size from the zb_dimen_18sp resource and the theme's titleMedium
 * style. Pressing back runs the captured Function0.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.ActionButtonKt;
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.FullscreenToolbarNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import dimens.DimensionResolver;

public final class TitleToolbarContent implements Function2<Composer, Integer, Unit> {
    public final String $title;
    public final Function0<Unit> $onBack;

    public TitleToolbarContent(String title, Function0<Unit> onBack) {
        this.$title = title;
        this.$onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // When nothing has changed and skipping is allowed, the toolbar from the previous
        // composition is kept.
        if ((((Integer) num).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            FullscreenToolbarNavigation toolbarNavigation = FullscreenToolbarNavigation.Back;
            int titleAlign = TextAlign.Companion.getStart_e0LSkKk();
            // The text size is resolved from a dimension resource during composition, not fixed in
            // code, so changing the resource changes the title size.
            long titleTextSizeSp = DimensionResolver.spResource(composer2, com.zoho.zsm.R.dimen.zb_dimen_18sp);
            TextStyle titleTextStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getTitleMedium();
            // ToolbarContent makes the same call; the only difference is that its back action is a
            // ToolbarBackAction rather than a plain Function0.
            ActionButtonKt.FullscreenToolbar(this.$title, toolbarNavigation, this.$onBack, null, false, false, titleAlign, titleTextSizeSp, titleTextStyle, composer2, 48);
        }
        return Unit.INSTANCE;
    }
}
