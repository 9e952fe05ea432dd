package com.finance.commentsandhistory.richtext.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel

/**
 * The comment box's text and the names it suggests to mention; AddCommentAction clears both once the
 * comment is handed on.
 */
class AutoCompleteViewModel : ViewModel() {
    val textFieldValue = mutableStateOf(TextFieldValue())
    val suggestions = mutableStateListOf<String>()

    fun resetText() {
        textFieldValue.value = TextFieldValue()
    }

    fun resetSuggestions() = suggestions.clear()
}
