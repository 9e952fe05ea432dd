package app.navigation.events

/** The fields of the new account form. */
data class AccountFormState(
    val name: TextFieldForm = TextFieldForm(),
    val code: TextFieldForm = TextFieldForm(),
    val accountType: AccountField = AccountField(),
    val description: TextFieldForm = TextFieldForm(),
    val parentAccount: AccountField = AccountField(),
    val isStandAlone: Boolean = false,
)
