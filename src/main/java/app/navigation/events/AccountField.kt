package app.navigation.events

import androidx.annotation.StringRes

/**
 * A picked account on the account form (its type or its parent): the id, the name shown, the
 * formatted name, and its error state and message.
 */
data class AccountField(
    val id: String = "",
    val text: String? = null,
    val formattedValue: String = "",
    val isError: Boolean = false,
    @StringRes val errorMessage: Int? = null,
)
