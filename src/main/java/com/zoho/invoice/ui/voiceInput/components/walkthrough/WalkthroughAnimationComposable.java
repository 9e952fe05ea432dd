/*
 * Draws the walkthrough's illustration, switching on a completed flag. When completed is true it
 * loads the completed_animation raw resource as a Lottie composition and plays it at the
 * zf_size_50dp size, driven by a remembered progress callback. Otherwise it shows the static
 * voice_invoicing_download_icon image at the dp130 size. Each branch sits in its own replace
 * group.
 */
package com.zoho.invoice.ui.voiceInput.components.walkthrough;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionResultImpl;
import com.airbnb.lottie.compose.a_2;
import com.airbnb.lottie.compose.b_2;
import com.airbnb.lottie.compose.i_2;
import com.zoho.finance.core.ui.components.IconImage;
import com.zoho.finance.module.custommodule.creation.ui.NavigationActionLambda;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class WalkthroughAnimationComposable implements Function3 {
    public static final WalkthroughAnimationComposable INSTANCE = new WalkthroughAnimationComposable();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean completed = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // If the caller did not say whether completed changed, the composer is asked, and 4 or 2
        // is merged into the flags. The body is skipped only when the masked flags then equal 18
        // and the composer is skipping. For example, changed 0 with an unchanged completed gives
        // 2, and 2 & 0x5B is 2, not 18, so the body runs.
        if ((((changed & 0x0E) == 0 ? (composer.changed(completed) ? 4 : 2) | changed : changed) & 0x5B)
                == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (completed) {
            // The branches use distinct group keys, so flipping completed replaces one group's
            // slots instead of matching remembered values from the other branch.
            composer.startReplaceGroup(-1696159447);
            LottieCompositionResultImpl compositionResult = i_2.c(
                    new com.airbnb.lottie.compose.e.e_2(R.raw.completed_animation), composer);
            b_2 animationState = a_2.a(
                    (LottieComposition) compositionResult.getValue(), 1, null, composer, 1572872, 958);
            // The composition is read again from the result here; it is the value passed to the
            // animation below.
            LottieComposition composition = (LottieComposition) compositionResult.getValue();
            // Progress callback is recreated only when the animation state changes
            composer.startReplaceGroup(2023505842);
            // Keying the remembered callback on the animation state keeps one lambda across
            // recompositions. LottieAnimation therefore sees the same progress function until the
            // state object itself changes.
            boolean stateChanged = composer.changed(animationState);
            Object remembered = composer.rememberedValue();
            // The Empty check covers the first composition, when no slot value exists yet.
            if (stateChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new NavigationActionLambda(animationState, 1);
                composer.updateRememberedValue(remembered);
            }
            Function0 progress = (Function0) remembered;
            composer.endReplaceGroup();
            LottieAnimationKt.a(
                    composition,
                    progress,
                    ComposeJvm.size(Modifier.Companion,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_50dp, composer, 0)),
                    false, false, false, false, null, false, null, null, null, false, false,
                    null, null, false, composer, 8, 0, 131064);
            // Closes the outer completed group; it must pair with the start above, or the slot
            // table would nest wrongly.
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1695697082);
            // The static image needs no remembered state, so this branch only opens and closes its
            // group around one call.
            IconImage.Image(R.drawable.voice_invoicing_download_icon,
                    ComposeJvm.size(Modifier.Companion,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.dp130, composer, 0)),
                    null, null, null, composer, 24576, 12);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
