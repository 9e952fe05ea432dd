/*
 * Draws one timeline row: an avatar column on the left, whose connector line is stretched to the
 * row's height, then the text column, then an optional overflow button. The row takes its height
 * from its content, so each entry's line runs exactly as far as its text does and meets the next
 * entry's avatar.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import comments2.CommentsAndHistoryState
import commentitems.CommentItem
import com.zoho.zsm.R

/**
 * One entry of a comments-and-history list: the author's initial in a circle of [color] (the app's icon for an entry
 * with no author), the author and date, and the text; a line joins it to the next entry unless [isLast]. An
 * editable entry has a more option ([onChatOverFlowClicked]).
 */
@Composable
fun CommentItem(
    color: Color,
    isLast: Boolean,
    onChatOverFlowClicked: () -> Unit,
    approvalContextMenu: () -> Unit,
    onAttachmentClicked: () -> Unit,
    commentsAndHistoryState: CommentsAndHistoryState,
    isEditable: Boolean,
    appIcon: Int,
    comment: CommentItem,
) {
    // IntrinsicSize.Min gives the row a fixed height taken from its children, which the left
    // column's fillMaxHeight needs in order to stretch.
    Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxHeight()) {
            val author = comment.commentedBy
            // A null or empty author both take the app's icon, so no blank circle is drawn.
            if (author.isNullOrEmpty()) {
                Image(painter = painterResource(appIcon), contentDescription = null, modifier = Modifier.size(32.dp))
            } else {
                Box(
                    modifier = Modifier.size(32.dp).background(color, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Only the first character is shown, in upper case: an author "ops" gives "O".
                    Text(text = author.take(1).uppercase(), color = Color.White)
                }
            }
            if (!isLast) {
                // weight(1f) gives the line all the height left under the 32dp avatar, down to the
                // row's foot.
                Box(modifier = Modifier.width(1.dp).weight(1f).background(color))
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(R.dimen.zf_core_10dp), bottom = dimensionResource(R.dimen.zf_core_15dp))
        ) {
            // listOfNotNull drops a missing author or date: author "Ops" with no date gives "Ops",
            // and neither gives an empty line.
            Text(text = listOfNotNull(comment.commentedBy, comment.dateFormatted).joinToString(" · "))
            Text(text = comment.text.orEmpty())
        }
        // Entries that are not editable get no button, so onChatOverFlowClicked can't be reached
        // for them.
        if (isEditable) {
            IconButton(onClick = onChatOverFlowClicked) {
                Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.zf_core_more_options))
            }
        }
    }
}
