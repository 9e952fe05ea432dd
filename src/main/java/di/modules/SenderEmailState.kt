/*
 * Models the sender email form: empty, adding a contact name and email, or editing one identified
 * by orgContactID.
 */
package di.modules

sealed class SenderEmailState {

    data object EmptyState : SenderEmailState()

    data class AddSenderEmailPreference(
        val contactName: String,
        val email: String
    ) : SenderEmailState()

    data class EditSenderEmailPreference(
        val orgContactID: String,
        val contactName: String,
        val email: String
    ) : SenderEmailState()
}
