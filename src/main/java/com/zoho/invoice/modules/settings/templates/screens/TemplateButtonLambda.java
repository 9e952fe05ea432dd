/*
 * Renders a LabeledButton whose label comes from the customize-template string resource, drawn in
 * the given color and calling onClick when pressed.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.invoice.compose.components.BackButton;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TemplateButtonLambda implements Function2 {
    /**
     * The color is a packed long, passed to the button unchanged.
     */
    public final long color;
    public final Function0<Unit> onClick;

    public TemplateButtonLambda(long color, Function0<Unit> onClick) {
        this.color = color;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        int changed = ((Number) value1).intValue();
        // Skipping applies only when the masked flags equal 2. For example, 10 & 11 = 2, while 3 &
        // 11 = 3.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The string is resolved inside composition, so it follows the current configuration's
            // locale.
            String label = StringResources_androidKt.stringResource(R.string.zi_cusomtize_template,
                composer,
                0);

            Function0<Unit> onClick = this.onClick;
            // The third argument is passed as null.
            BackButton.LabeledButton(label,
                color,
                null,
                onClick,
                composer, 0);
        }
        return Unit.INSTANCE;
    }
}
