/*
 * Renders one row of the sender email preference list. invoke is called for each index from a
 * LazyItemScope and picks a padded background modifier depending on whether the index is the final
 * entry. It then lays out a SenderEmailItem and a spacer in a column. The list data, styling and
 * callbacks are fixed at construction and passed to SenderEmailItem unchanged.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.animation.core.b0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.selection.b_2
import androidx.compose.foundation.text.modifiers.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R
import model.ContactRecord

// Content of one row in the sender email preference list; the last row gets rounded bottom corners.
class SenderEmailPreferenceListItem(
    val entries: ArrayList<ContactRecord>,
    val selectedEntries: ArrayList<ContactRecord>?,
    val textStyle: f_2,
    val animationSpec: b0_2,
    val callbacks: SenderEmailItemCallback,
    val selectionState: b_2,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val contentBackgroundColor = colorResource(R.color.zb_sender_email_preference_content_bg)
        // The check uses entries, so with 5 entries only index 4 counts as last. An empty list
        // gives -1, so no index matches.
        val isLast = index == entries.size - 1
        // Both branches apply the same 16dp horizontal padding before the background, so the
        // colour is drawn inside the padding rather than edge to edge. Only the last row also gets
        // a bottom-rounded shape.
        val modifier = if (isLast) {
            val horizontalPadding = dimensionResource(R.dimen.zb_dimen_16dp)
            val cornerRadius = dimensionResource(R.dimen.zb_dimen_10dp)
            Modifier
                .padding(horizontal = horizontalPadding)
                .background(
                    color = contentBackgroundColor,
                    shape = RoundedCornerShape(
                        bottomStart = cornerRadius,
                        bottomEnd = cornerRadius
                    )
                )
        } else {
            Modifier
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp))
                .background(contentBackgroundColor)
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The record is looked up in selectedEntries, not entries, at the same index. It is
            // null when that list is null or has no element at index, and that null is passed on
            // to SenderEmailItem.
            val contactRecord = selectedEntries?.getOrNull(index)
            SenderEmailItem(
                contactRecord,
                textStyle,
                animationSpec,
                callbacks,
                selectionState
            )
            // Adds a 24dp gap below each row's item, inside the coloured column, so rows are
            // separated by background colour rather than by blank space.
            VerticalSpacer(R.dimen.zb_dimen_24dp, 0)
        }
    }
}
