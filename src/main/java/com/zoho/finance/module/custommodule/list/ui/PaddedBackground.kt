/*
 * Provides one shared, stateless composable lambda that takes padding values and shows a
 * LoadingView. The view is inset by that padding and drawn on the white core colour.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.zoho.finance.core.ui.components.LoadingView
import com.zoho.zsm.R

object PaddedBackground : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        LoadingView(
            modifier = Modifier.padding(paddingValues),
            backgroundColor = colorResource(id = R.color.zf_core_white)
        )
    }

}
