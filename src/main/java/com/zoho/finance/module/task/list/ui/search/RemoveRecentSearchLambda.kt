package com.zoho.finance.module.task.list.ui.search

import androidx.compose.ui.text.input.TextFieldValue

/** Forwards a recent query to the remove-recent-search handler. */
internal class RemoveRecentSearchLambda(
    private val callback: RemoveRecentSearchHandler
) : (String) -> Unit {
    /**
     * The query is forwarded unchanged, with no trimming or empty check.
     */
    override fun invoke(recentQuery: String) {
        callback(recentQuery)
    }
}

/** Forwards a new text field value to the text field change handler. */
internal class TextFieldValueChangeLambda(
    private val callback: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(newTextField: TextFieldValue) {
        callback(newTextField)
    }
}
