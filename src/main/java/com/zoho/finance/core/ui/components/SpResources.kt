/*
 * Turns a dimension resource into a text size by using its dp value as the sp number, through
 * composition or through a given Composer.
 */
package com.zoho.finance.core.ui.components

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object SpResources {
    /**
     * For example, a 16dp resource gives 16.sp.
     */
    @Composable
    @ReadOnlyComposable
    fun dimenToSp(@DimenRes dimenRes: Int): TextUnit =
        dimensionResource(dimenRes).value.sp

    /** As dimenToSp, for the Java content lambdas that hand over their composer: read from its locals. */
    @JvmStatic
    @JvmName("dimenToSp")
    fun dimenToSp(composer: Composer, @DimenRes dimenRes: Int): TextUnit {
        // This overload is not composable, so it reads the context and density from the composer's
        // current locals.
        val locals = composer.currentCompositionLocalMap
        // Pixels divided by density give the dp value, so 32px at density 2.0 is 16.sp, the same
        // result as the composable overload.
        return (locals[LocalContext].resources.getDimension(dimenRes) / locals[LocalDensity].density).sp
    }
}
