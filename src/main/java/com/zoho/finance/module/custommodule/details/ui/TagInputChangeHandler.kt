/*
 * Handles each text change of a tag input, passing a longer item list to the callback and keeping
 * the input state in step with what the user typed.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.MutableState

class TagInputChangeHandler(
    private val `$onItemsChanged`: (List<String>) -> Unit,
    private val `$items`: List<String>,
    private val `$inputText`: MutableState<String>,
) :
    Function1<String, Unit> {
    override fun invoke(newText: String): Unit {
        // A trailing comma or space commits the typed text as a new item
        val trailingDelim =
        newText.lastOrNull().let { it1 ->
            it1  ==  ','  ||  it1  ==  ' '
        }
        if (trailingDelim) {
            // Example: "a,b, " becomes "a,b", so inner commas stay; duplicates of existing items
            // are not checked.
            val toAdd =  newText.trimEnd(',', ' ').trim()
            if (toAdd.length  >  0) {
                `$onItemsChanged`.invoke((`$items` as List<String>).plus(toAdd))
            }
            // The field is cleared even when nothing was added, so typing only "," or " " leaves
            // it empty.
            `$inputText`.value  =  ""
        }  else  {
            `$inputText`.value  =  newText
        }
    }
}
