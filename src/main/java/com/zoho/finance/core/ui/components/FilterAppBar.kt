/*
 * Lays out a sheet header above caller-supplied content, all inside one full-width column. The
 * header row holds a back arrow wired straight to onBack, then the title, then, only when
 * isAdvancedSearch is true, an Apply text button. Nothing is remembered between compositions, so
 * every value comes from the parameters on each call.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

/**
 * The header of a filter, sort or picker sheet: a back arrow that closes the sheet, the title and,
 * for the advanced search, an Apply action; the sheet's content follows below it.
 */
@Composable
fun FilterAppBar(
    title: String,
    onBack: () -> Unit = {},
    backgroundColor: Color = Color.Unspecified,
    isAdvancedSearch: Boolean = false,
    onApplyClicked: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The background is on the column, so it covers both the header row and the content under it.
    Column(modifier = Modifier.fillMaxWidth().background(backgroundColor)) {
        // Padding is on the end side only, so the back button sits flush with the start edge while
        // the title or Apply keeps clear of the end.
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = dimensionResource(R.dimen.zf_core_10dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Closing the sheet depends entirely on the onBack the caller passes, and the default
            // onBack does nothing.
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.zf_core_back))
            }
            // weight(1f) gives the title all the width left after the icon and the optional Apply
            // button, which pushes Apply to the end of the row.
            Text(text = title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            // When this is false, no Apply button is composed, so onApplyClicked can never fire.
            if (isAdvancedSearch) {
                TextButton(onClick = onApplyClicked) {
                    Text(text = stringResource(R.string.zb_android_apply))
                }
            }
        }
        // The content is composed after the row, so it sits below the header inside the same
        // column and background.
        content()
    }
}
