/*
 * Holds the arguments for one autocomplete text field so they can be stored and invoked later as a
 * composable. Invoking it passes the modifier, the text state, and the text-change and focus
 * callbacks unchanged to AutoCompleteTextLayout.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.yo_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.finance.commentsandhistory.richtext.AnimateToFirstIndexOnToggle

/**
 * Re-invokes [AutoCompleteTextLayout] in the captured [RowScope] with the captured arguments.
 */
class AutoCompleteRowTextLambda(
    val rowScope: RowScope,
    val modifier: Modifier,
    val textState: TextFieldValue,
    val onTextChange: yo_2,
    val onTextFieldFocused: AnimateToFirstIndexOnToggle) {

    @Composable
    operator fun invoke() {
        // Each captured value is passed by name to the matching parameter, so the emitted layout
        // reflects the state captured when this object was built.
        components.AutoCompleteTextLayout(
            modifier = modifier,
            textState = textState,
            onTextChange = onTextChange,
            onTextFieldFocused = onTextFieldFocused
        )

    }
}
