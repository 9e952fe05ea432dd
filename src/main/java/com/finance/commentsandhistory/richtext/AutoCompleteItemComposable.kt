/*
 * Draws one clickable suggestion row for the mention autocomplete list, and a click runs the given
 * InsertMentionAction. The row shows the entity's name over the first space-separated word of its
 * description in grey. Example: "Sales manager" shows as "Sales", and a null description shows as
 * an empty line. A divider follows each row.
 */
package com.finance.commentsandhistory.richtext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.finance.commentsandhistory.richtext.viewmodel.AutoCompleteEntity
import com.zoho.zlfinancecms.R

@Composable
private fun AutoCompleteItemComposable(
    modifier: Modifier,
    autoCompleteEntity: AutoCompleteEntity,
    onItemClick: InsertMentionAction,
) {
    Column(
        modifier = modifier
            .clickable(onClick = onItemClick)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 5.dp)
        ) {
            Column(modifier = Modifier.padding(start = 5.dp)) {
                Text(
                    text = autoCompleteEntity.name.toString()
                )
                Text(
                    text = autoCompleteEntity.description?.split(" ")?.get(0).orEmpty(),
                    color = colorResource(id = R.color.gray)
                )
            }
        }
        VerticalDivider(modifier = Modifier.fillMaxWidth(), color = LocalContentColor.current, thickness = 1.dp)
    }
}
