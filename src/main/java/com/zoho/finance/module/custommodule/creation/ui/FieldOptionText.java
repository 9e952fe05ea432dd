/*
 * Renders a single field option as text showing its name in the theme's body-medium typography.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

import com.zoho.finance.core.custommodules.model.FieldOption;
import com.zoho.finance.core.ui.components.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldOptionText implements Function2<Composer, Integer, Unit> {
    public final FieldOption fieldOption;

    public FieldOptionText(FieldOption fieldOption) {
        this.fieldOption = fieldOption;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // With masked change flags of 2 and skipping allowed the text is not redrawn; for 3, 3 &
        // 11 = 3 and it is.
        if ((num & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The name is the only content passed; the typography is read from MaterialTheme on
            // each composition.
            String fieldOption = this.fieldOption.getName();
            TextComposables.StyledText(0, 0, 510, 0L, 0L, 0L, composer, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), null, null, fieldOption);
        }
        return Unit.INSTANCE;
    }
}
