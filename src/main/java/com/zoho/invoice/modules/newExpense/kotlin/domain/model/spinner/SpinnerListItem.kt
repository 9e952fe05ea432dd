/*
 * Models spinner rows as a tree: an Entry is a selectable id with display text, and a Category
 * nests further items under a name.
 */
package com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner

import java.io.Serializable

sealed class SpinnerListItem : Serializable {

    data class Entry(
        val id: String,
        val nameFormatted: String

    ) : SpinnerListItem()

    data class Category(
        val name: String,
        val nameFormatted: String,
        val subItems: List<SpinnerListItem>

    ) : SpinnerListItem()

}
