/*
 * Defines a lazy list item that shows a progress spinner centred across the full width, with
 * vertical padding taken from a dimension resource. It is stored as a composable lambda with a
 * LazyItemScope receiver, so it can be passed directly as the content of a lazy list item, and the
 * receiver scope is not used.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.zoho.zsm.R

val LoadingItem: @Composable LazyItemScope.() -> Unit = {
    run {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.zf_core_10dp)),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is given, so the spinner is indeterminate; its size comes from the
            // zf_core_24dp dimension resource.
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.zf_core_24dp)),
                color = colorResource(R.color.zf_core_primary_text)
            )
        }
    }
}
