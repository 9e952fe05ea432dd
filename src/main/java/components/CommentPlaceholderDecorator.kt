package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.zoho.zsm.R
import theme.ThemeTextSizes

/**
 * Decorates a comment input field with a placeholder text.
 * It displays a placeholder message when the comment text is empty.
 */
class CommentPlaceholderDecorator(val textFieldValue: TextFieldValue) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The placeholder shows only while the text is empty; even a single space hides it.
        if (textFieldValue.text.isEmpty()) {
            // The 2dp top padding is meant to line the placeholder up with the text inside the
            // field.
            AppText(text = "Add a comment...", modifier = Modifier.padding(top = dimensionResource(
                R.dimen.zf_size_2dp)), textAlign = TextAlign.Start, color = colorResource(R.color.zb_grey_60), fontSize = ThemeTextSizes.fontSize(MaterialTheme))
        }
        // The inner field is always drawn after the placeholder, so both share the same space and
        // typing is still possible while the placeholder shows.
        innerTextField()
    }
}
