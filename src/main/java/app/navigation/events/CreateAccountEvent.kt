/*
 * Sealed, so a when over these events can cover every case without else; data objects are actions
 * that carry no value.
 */
package app.navigation.events

import androidx.annotation.StringRes

/** What happens on the new account form; CreateAccountViewModel.onEvent applies each to the form. */
sealed interface CreateAccountEvent {
    data class AccountNameChanged(val text: String) : CreateAccountEvent
    data class AccountCodeChanged(val text: String) : CreateAccountEvent
    data class AccountDescriptionChanged(val text: String) : CreateAccountEvent
    /**
     * Fills id, text and formattedValue of an AccountField; the parent event below carries no
     * text.
     */
    data class AccountTypeChanged(val id: String, val text: String, val formattedValue: String) : CreateAccountEvent
    data class ParentAccountChanged(val id: String, val formattedValue: String) : CreateAccountEvent
    /**
     * errorMessage is a string resource id, not text; it may be null.
     */
    data class ParentAccountErrorChanged(val isError: Boolean, @StringRes val errorMessage: Int?) : CreateAccountEvent
    data object ParentAccountErrorCleared : CreateAccountEvent
    data object StandAloneToggled : CreateAccountEvent
    data class SubAccountsLoaded(val hasSubAccounts: Boolean) : CreateAccountEvent
    data class SavingChanged(val isSaving: Boolean) : CreateAccountEvent
    data object BackEvent : CreateAccountEvent
}
