package com.zoho.invoice.ui.voiceInput.viewmodel

/**
 * How the next spoken or typed command is applied: the first command of a new draft, one more
 * command added to the draft on screen, or the last command said again, replacing what it did.
 */
enum class CommandInputMode {
    NewFirst,
    AddMore,
    EditMerged,
}
