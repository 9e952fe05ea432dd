package com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete

/** A failed lookup the sheet shows in a dialog. */
data class AutoCompleteEvent(val title: String, val message: String)
