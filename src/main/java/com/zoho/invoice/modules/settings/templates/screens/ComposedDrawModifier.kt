/*
 * Appends a cached draw modifier, built from o0_2(3), after whatever modifier the caller passes
 * in.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import com.stripe.android.view.o0_2

object ComposedDrawModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.then(Modifier.drawWithCache(o0_2(3)))
    }
}
