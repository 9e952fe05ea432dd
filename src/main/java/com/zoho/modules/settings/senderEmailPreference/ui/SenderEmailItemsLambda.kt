/*
 * Draws one row of a sender email picker: an initials avatar, the email text and, for the row
 * whose email equals selectedEmail, a tick and a rounded border. Tapping a row passes its email to
 * onItemClick and then calls onClose, so the selection is reported before the close callback runs.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.InitialsAvatar
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.zsm.R
import dimens.DimensionResolver
import senderdata.SenderEmailUser

class SenderEmailItemsLambda(private val domains: List<SenderEmailUser>, private val selectedEmail: String, private val onItemClick: (String?) -> Unit, private val onClose: () -> Unit) {

    @Composable
    operator fun invoke(index: Int) {
        val item = domains[index]
        // A user with a null email never matches, since selectedEmail is a non-null String.
        val itemSelected = item.email == selectedEmail
        // Selected rows use zb_dimen_10dp of horizontal padding instead of zf_size_13dp, alongside
        // the inner padding added with the border.
        val noPaddingForSelectedMark = if (itemSelected) R.dimen.zb_dimen_10dp else R.dimen.zf_size_13dp
        var selectedStyle: Modifier = Modifier
        if (itemSelected) {
            // This is applied through then after the outer padding, so the border sits inside the
            // row's padding while the clickable area still spans the full row.
            selectedStyle = Modifier.border(
                dimensionResource(R.dimen.dp1),
                colorResource(R.color.zb_link_blue),
                RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_50dp))
            ).padding(dimensionResource(R.dimen.zb_dimen_5dp))
        }
        Row(Modifier.fillMaxWidth().clickable {
            onItemClick(item.email)
            onClose()
        }.padding(vertical = dimensionResource(R.dimen.zf_size_13dp), horizontal = dimensionResource(noPaddingForSelectedMark)).then(selectedStyle), verticalAlignment = Alignment.CenterVertically) {
            // The avatar shows the first character of name, uppercased; a null or empty name gives
            // an empty string.
            InitialsAvatar(Modifier.size(dimensionResource(R.dimen.dimens_43dp)), item.name.orEmpty().take(1).uppercase(), item.backgroundColor, item.textColor)
            // the selected row leaves no end gap before the tick icon
            val endPadding = if (itemSelected) dimensionResource(R.dimen.zb_dimen_0dp) else dimensionResource(R.dimen.dp_30)
            // weight(1f) lets the email take the remaining width, which keeps the tick at the
            // row's end.
            ComponentText(text = item.email.orEmpty(), modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_13dp), end = endPadding).weight(1f), textColor = colorResource(R.color.zb_primary_title), textAlign = TextAlign.Start, textSize = DimensionResolver.sp(R.dimen.zf_size_16sp))
            if (itemSelected) {
                IconComponents.DrawableIcon(R.drawable.ic_zb_list_selected_tick, Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_5dp)))
            }
        }
    }
}
