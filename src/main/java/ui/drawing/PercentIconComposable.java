/*
 * Compose content with no fields that draws ic_zf_percentage_icon at the size of the zf_core_20dp
 * dimension resource, with the zf_core_percent string as its description. It works like
 * LabelComposable, but with both resources fixed.
 */
package ui.drawing;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.finance.core.ui.components.CustomImage;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content drawing the percentage icon.
 */
public final class PercentIconComposable implements Function2 {

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The same skip rule applies: drawing is skipped only when the masked flags equal 2 and
        // the composer can skip.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            CustomImage.Image(R.drawable.ic_zf_percentage_icon, ComposeJvm.size(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_20dp, composer, 0)), null, null, StringResources_androidKt.stringResource(R.string.zf_core_percent, composer, 0), composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
