/*
 * Compose content that draws the image iconRes at the size of the zf_core_20dp dimension resource,
 * with the string labelRes as its content description. Both resource ids are fixed when the object
 * is created, and each invocation resolves them again through the passed composer.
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
 * Composable content drawing an icon whose content description is a string resource.
 */
public final class LabelComposable implements Function2 {

    public final int iconRes;

    public final int labelRes;

    /**
     * The label id comes first and the icon id second, which is the reverse of the field order.
     */
    public LabelComposable(final int labelRes, final int iconRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Drawing is skipped only when the changed flags masked with 11 equal 2 and the composer
        // allows skipping; in every other case the resources are read and the image is drawn.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            Modifier.Companion companion = Modifier.Companion;
            int labelRes = this.labelRes;
            float dimension = PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_20dp, composer, 0);
            Modifier sizeModifier = ComposeJvm.size(companion, dimension);
            String stringResource = StringResources_androidKt.stringResource(labelRes, composer, 0);

            int iconRes = this.iconRes;
            CustomImage.Image(iconRes, sizeModifier, null, null, stringResource, composer, 0, 12);
        } else {
            // Skipping keeps the composer's group structure intact without reading any resources.
            composer.skipToGroupEnd();
        }
        // Function2 must return an object, so Unit stands for no result.
        return Unit.INSTANCE;
    }

}
