package app.navigation.events

import androidx.annotation.StringRes

/**
 * Data class to represent a text field's text, error state and error message.
 *
 * @param text The text in the text input field.
 * @param isError Whether the text input field is in an error state.
 * @param errorMessage The error message to display if the text input field is in an error state.
 */
data class TextFieldForm(
    val text: String = "",
    val isError: Boolean = false,
    @StringRes val errorMessage: Int? = null,
) {
    companion object {
        /**
         * Lets Java callers build a form through a static method, since they can't use the Kotlin
         * default arguments.
         */
        @JvmStatic
        fun create(
            text: String,
            isError: Boolean,
            @StringRes errorMessage: Int?
        ): TextFieldForm {
            return TextFieldForm(text, isError, errorMessage)
        }
    }
}
