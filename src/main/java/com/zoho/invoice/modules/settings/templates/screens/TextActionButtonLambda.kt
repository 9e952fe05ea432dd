/*
 * Row content for a text action button: a settings icon, a 5dp spacer and a label, drawn from app
 * resources.
 */
package com.zoho.invoice.modules.settings.templates.screens

import dimens.DimensionResolver
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R

/**
 * A single object is enough because the content captures no state, so one instance serves every
 * call site.
 */
object TextActionButtonLambda : (RowScope, Composer, Int) -> Unit {
    /**
     * A null contentDescription leaves the icon out of accessibility descriptions. The label's
     * size comes from a dimension resource through DimensionResolver, and its letter spacing is
     * fixed at 0.5sp.
     */
    private val content: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.zi_template_settings_icon),
            contentDescription = null
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.zb_dimen_5dp)))
        TextComponents(
            text = stringResource(R.string.zi_title_customize),
            color = colorResource(R.color.zb_req_pay_color),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp),
            letterSpacing = 0.5.sp
        )
    }

    /**
     * The row scope, composer and flags are all passed on unchanged, which differs from the
     * gallery wrappers that pass 0.
     */
    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (RowScope, Composer, Int) function
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) = (content as (RowScope, Composer?, Int) -> Unit).invoke(p1, p2, p3)
}
