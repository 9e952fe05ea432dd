/*
 * Draws a back-arrow icon that is tinted with the theme's onPrimary colour and invokes the
 * navigation's back action. It is packaged as a plain (Composer, Int) function object so that it
 * can be passed where composable content is expected.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource

import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.module.custommodule.navigation.NavigationAction
import com.zoho.zsm.R

class BackArrowButtonContent(private val navigation: NavigationAction) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The remember is keyed on navigation, so the same back reference is reused across
        // recompositions and is rebuilt only when a different NavigationAction is supplied. That
        // reference is passed as the last argument to IconImage.
        val content: @Composable () -> Unit = {
            IconImage(
                R.drawable.ic_baseline_arrow_back_24,
                Modifier.size(dimensionResource(id = R.dimen.zf_core_40dp)),
                null,
                null,
                Color.Transparent,
                Color.Transparent,
                PaddingValues(dimensionResource(id = R.dimen.zf_core_8dp)),
                ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),
                remember(navigation) { navigation::back }
            )
        }
        // This invoke is not marked @Composable, so the composable lambda is cast and called
        // directly with the caller's Composer and changed mask.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
