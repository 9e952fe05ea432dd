package app.navigation.events

import accounts.ChartOfAccountDetails

/**
 * The new account screen: its form, whether the chosen type has sub-accounts, the loading and
 * saving flags, the account types to choose from, and the account once it is saved.
 */
data class CreateAccountUiState(
    val formState: AccountFormState = AccountFormState(),
    val hasSubAccounts: Boolean = false,
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val savedAccount: ChartOfAccountDetails? = null,
    val accountTypes: List<ChartOfAccountDetails> = emptyList(),
)
