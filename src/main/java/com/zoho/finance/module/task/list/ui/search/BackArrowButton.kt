/*
 * Draws a back-arrow icon button for the search screen and wires its click to the captured
 * back-navigation action. On each composition it reads theme and dimension values through the
 * composer, builds or reuses a remembered click callback, and hands everything to
 * IconImage.PaddedImage.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.BackNavigationAction
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import com.stripe.android.stripe3ds2.views.n_2
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class BackArrowButton(
    val backNavigation: BackNavigationAction
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the caller's flags report no change and the composer allows skipping, the whole
        // body is skipped; otherwise everything below is recomposed.
        if ((changed and 0x0B) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The arrow is tinted with the theme's onPrimary colour, so it follows the active
            // light or dark colour scheme.
            val colorFilter = ColorFilter.tint(
                MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).onPrimary
            )
            val padding = PaddingValues(
                dimensionResource(R.dimen.zf_core_8dp, composer, 0)
            )
            val transparent = Color.Transparent
            val transparent1 = Color.Transparent
            val modifier = Modifier.size(
                dimensionResource(R.dimen.zf_core_40dp, composer, 0)
            )

            // The callback is remembered in its own group and rebuilt only when backNavigation
            // changes or nothing is stored yet, so repeated recompositions pass the same callback
            // instance to the image.
            composer.startReplaceGroup(1812972042)
            val navigationChanged = composer.changed(backNavigation)
            var backCallback = composer.rememberedValue()
            if (navigationChanged || backCallback == Composer.Empty) {
                backCallback = n_2(backNavigation, 1)
                composer.updateRememberedValue(backCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onItemClick = backCallback as Function0<Unit>
            composer.endReplaceGroup()

            IconImage.PaddedImage(
                R.drawable.ic_baseline_arrow_back_24,
                modifier,
                null,
                null,
                transparent1,
                transparent,
                padding,
                colorFilter,
                onItemClick,
                composer,
                221184
            )
        }
    }
}
