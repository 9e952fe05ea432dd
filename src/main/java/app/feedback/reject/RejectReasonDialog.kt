/*
 * Builds the body of a reject dialog: a title bar whose close action calls onDismiss, a scrollable
 * white area with a hint and a single-line bordered text field, and a reject button below it. The
 * typed reason is kept in local remembered state. The button is enabled only while that text is
 * non-empty. Clicking it calls onDismiss and then onConfirm with the text. The field's fixed
 * height and top-start text placement come from textFieldDecorationLambda.
 */
package app.feedback.reject

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import com.zoho.zsm.R
import components.ActionButton
import components.HintText
import components.TitleBar
import theme.paragraphTextSize

@Composable
fun RejectReasonDialog(
    onConfirm: (reason: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Kept with remember, so the text survives recomposition but is not saved across configuration
    // changes, since rememberSaveable is not used.
    val reason = remember { mutableStateOf("") }
    // Recomputed on every recomposition from reason; whitespace-only input such as " " counts as
    // non-empty and enables the button.
    val isActionButtonEnable = reason.value.isNotEmpty()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleBar(
            headerTitle = stringResource(id = R.string.zb_cm_reject_title),
            onCloseClick = onDismiss
        )
        // Modifier order matters here: the keyboard inset from imePadding is applied outside the
        // horizontal and vertical content padding. Both paddings sit inside the white background
        // and the scroll container.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(colorResource(id = R.color.zf_core_white))
                .imePadding()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.zf_size_14dp),
                    vertical = dimensionResource(id = R.dimen.zb_dimen_16dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HintText(
                text = stringResource(id = R.string.zb_cm_reject_reason_hint),
                textAlign = TextAlign.Start,
                softWrap = true,
            )
            Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.zf_size_8dp)))
            // maxLines = 1 keeps input on one line, while the decoration box gives the field its
            // fixed height. ImeAction.Next only sets the keyboard's action key, because no
            // keyboardActions handler is given.
            BasicTextField(
                value = reason.value,
                onValueChange = {
                    reason.value = it
                },
                textStyle = TextStyle(fontSize = MaterialTheme.paragraphTextSize),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp8)))
                    .border(
                        width = dimensionResource(id = R.dimen.dp1),
                        color = colorResource(id = R.color.zf_core_outlined_input_box_border_color),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp8))
                    )
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.zb_dimen_10dp),
                        vertical = dimensionResource(id = R.dimen.zf_size_14dp)
                    ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                maxLines = 1,
                decorationBox = textFieldDecorationLambda
            )
        }
        // The click lambda is remembered and keyed on both callbacks, so it is rebuilt only when
        // one of them changes. It reads reason.value when clicked, so the latest text is always
        // passed on.
        ActionButton(
            text = stringResource(id = R.string.zb_cm_reject),
            enabled =  isActionButtonEnable,
            onClick = remember(onConfirm, onDismiss) { { onDismiss(); onConfirm(reason.value) } },
        )
    }
}
