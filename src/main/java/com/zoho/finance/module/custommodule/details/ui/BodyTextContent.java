/*
 * Composable body that draws one fixed string in the bodyMedium style of the current Material
 * theme; the string is captured when the body is built.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

import com.zoho.finance.core.ui.components.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BodyTextContent implements Function2 {


    public final String text;

    public BodyTextContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        int i = flags;

        // Stability check for Composer + int
        if ((i & 11) == 2 && it.getSkipping()) {
            // Unchanged flags on a composer that allows skipping keep the text drawn last time.
            it.skipToGroupEnd();
        } else {

            String text = this.text;

            // The typography comes from MaterialTheme inside the composition, so the text follows
            // theme changes. The other numeric arguments are passed as given.
            TextComposables.StyledText(
                    0,
                    0,
                    510,
                    0L,
                    0L,
                    0L,
                    it,
                    null,
                    MaterialTheme.INSTANCE.getTypography(it, MaterialTheme.$stable).getBodyMedium(),
                    null,
                    null,
                    text
            );
        }

        return Unit.INSTANCE;
    }
}
