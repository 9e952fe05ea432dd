/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * composer. The first constructor stores a title, message, button label and callback for
 * MessageComponents.MessageWithAction. The second stores a modifier, text, enabled flag and
 * callback for ContactPreferenceComponents.DescriptionRow. A mode field records which constructor
 * ran, and two Any? fields hold whichever argument types that call needs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.zoho.modules.settings.preference.contacts.presentation.ContactPreferenceComponents

class MessageDescriptionRestartScope : Function2<Composer, Int, Unit> {
    /**
     * 0 selects the message-with-action form and 1 the description-row form; invoke treats any
     * value other than 0 as the row form.
     */
    val mode: Int
    val messageOrModifier: Any?
    val text: String
    val actionTextOrEnabled: Any?
    val onClick: () -> Unit
    val changed: Int

    constructor(
        title: String,
        message: String,
        actionButtonText: String,
        actionButtonClicked: () -> Unit,
        changed: Int
    ) {
        this.mode = 0
        this.text = title
        this.messageOrModifier = message
        this.actionTextOrEnabled = actionButtonText
        this.onClick = actionButtonClicked
        this.changed = changed
    }

    constructor(
        modifier: Modifier?,
        text: String,
        enabled: Boolean?,
        onClick: () -> Unit,
        changed: Int
    ) {
        this.mode = 1
        this.messageOrModifier = modifier
        this.text = text
        this.actionTextOrEnabled = enabled
        this.onClick = onClick
        this.changed = changed
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (this.mode) {
            0 -> {
                val title = text
                // These casts rely on the mode 0 constructor having stored Strings in both shared
                // fields.
                val message = messageOrModifier as String
                val actionButtonText = actionTextOrEnabled as String
                MessageComponents.MessageWithAction(title, message, actionButtonText, onClick, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                // Nullable casts, because the row form accepts a null modifier and a null enabled
                // flag.
                val modifier = messageOrModifier as Modifier?
                val enabled = actionTextOrEnabled as Boolean?
                ContactPreferenceComponents.DescriptionRow(modifier, text, enabled, onClick, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
