/*
 * Defines two fixed lazy-list rows as stored composable lambdas: a "no comments" message and a
 * bottom gap. Each lambda only runs the matching object's Content extension in the receiving
 * LazyItemScope. Callers can reuse the same lambda instance on every list build instead of
 * creating a new one.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.zsm.R
import components.AppText

internal object CommentsComposableSingletons {
    /**
     * Used by the list builder when the pager reports zero comments.
     */
    val emptyCommentsLambda: @Composable (LazyItemScope.() -> Unit) = {
        with(EmptyCommentsItem) { Content() }
    }

    val spacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        with(SpacerItem) { Content() }
    }

    object EmptyCommentsItem {
        @Composable
        fun LazyItemScope.Content() {
            // A zf_size_30dp gap sits above the message so it does not touch the content before
            // it.
            Spacer(modifier = Modifier.Companion.height(dimensionResource(R.dimen.zf_size_30dp)))
            // The text is centred across the full width, drawn in grey at the theme's bodyLarge
            // size.
            AppText(
                text = stringResource(R.string.no_comments),
                modifier = Modifier.Companion.fillMaxWidth(),
                textAlign = TextAlign.Companion.Center,
                color = colorResource(R.color.zb_grey_60),
                fontSize = MaterialTheme.typography.bodyLarge.fontSize
            )
        }
    }

    object SpacerItem {
        @Composable
        fun LazyItemScope.Content() {
            // Only a zf_size_20dp gap, added after the list content in both the empty and
            // non-empty cases.
            Spacer(modifier = Modifier.Companion.height(dimensionResource(R.dimen.zf_size_20dp)))
        }
    }
}
