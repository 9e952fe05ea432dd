package senderdata

import androidx.compose.ui.graphics.Color

/**
 * A user of the organisation whose address the add-sender screen offers as a sender e-mail (the
 * server's users list: name and email). The screen gives each one the colours of its avatar.
 */
data class SenderEmailUser(val name: String?, val email: String?) {
    var textColor: Color = Color.Unspecified
    var backgroundColor: Color = Color.Unspecified
}
