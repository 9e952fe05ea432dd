package com.zoho.finance.module.task.creation.ui

/** A callback that takes a picked entry's two strings, such as its id (or name) and display name. */
fun interface StringPairHandler {
    operator fun invoke(first: String?, second: String?)
}
