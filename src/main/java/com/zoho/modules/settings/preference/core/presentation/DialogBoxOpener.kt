/*
 * Opens the shared dialog by writing its text, button labels and button actions into Compose state
 * and then setting the open flag. Each button action is wrapped together with the open-flag state
 * before it is stored.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.runtime.MutableState
import com.zoho.finance.module.custommodule.list.ui.DialogClickHandler

internal class DialogBoxOpener(
    private val dialogText: MutableState<String?>,
    private val firstTextButtonText: MutableState<String?>,
    private val secondTextButtonText: MutableState<String?>,
    private val onFirstTextButtonClicked:  MutableState<() -> Any?>,
    private val onSecondTextButtonClicked:  MutableState<() -> Any?>,
    private val isDialogBoxOpened: MutableState<Boolean>
) : (String, String, String?, () -> Unit, () -> Unit) -> Unit{
    override fun invoke(
        fDialogText: String,
        fFirstTextButtonText: String,
        fSecondTextButtonText: String?,
        fOnFirstTextButtonClicked: () -> Unit,
        fOnSecondTextButtonClicked: () -> Unit
    ) {
        dialogText.value = fDialogText
        firstTextButtonText.value = fFirstTextButtonText
        secondTextButtonText.value = fSecondTextButtonText
        onFirstTextButtonClicked.value = DialogClickHandler(1, fOnFirstTextButtonClicked, isDialogBoxOpened)
        // Case 0 of DialogButtonClickAction runs the given action and then sets the open flag back
        // to false.
        onSecondTextButtonClicked.value = DialogButtonClickAction(0, fOnSecondTextButtonClicked, isDialogBoxOpened)
        // This is set last, so the dialog is flagged open only after its contents are written.
        isDialogBoxOpened.value = true
    }
}
