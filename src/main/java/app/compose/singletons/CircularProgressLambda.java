/*
 * Draws a circular progress indicator as a composable lambda that takes a composer and change
 * flags, sizing it and one other argument from two dimension resources; the one shared instance is
 * wrapped once in ComposableSingletons.
 */
package app.compose.singletons;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularProgressLambda implements Function2 {
    public static final CircularProgressLambda instance = new CircularProgressLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Drawing is skipped only when the change bits masked with 11 equal 2 and the composer
        // reports it may skip; any other flag value, or a composer that is not skipping, draws the
        // indicator.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            ComposeJvm.CircularProgressIndicator(
                    ComposeJvm.size(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(
                            com.zoho.zsm.R.dimen.zf_core_20dp, composer, 0)), 0L,
                    PrimitiveResources_androidKt.dimensionResource(com.zoho.zsm.R.dimen.zf_core_2dp, composer, 0), 0L, 0, 0.0f,
                    composer, 0, 58);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
