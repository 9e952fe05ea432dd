/*
 * Renders SearchBar with the stored query and its change, submit and back callbacks, using a
 * changed mask fixed when the object was built.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SearchBarContent(

    val searchQuery: String,

    val onSearchQueryChanged: (String) -> Unit,

    val onSearchTriggered: () -> Unit,

    val onBackPress: () -> Unit,

    val changedBits: Int

) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // The incoming changed argument is ignored; the flags passed on are changedBits with the
        // lowest bit set, which forces the content to run.
        val content: @Composable () -> Unit = {
            SearchBar(
                searchQuery = searchQuery,
                onSearchQueryChanged = onSearchQueryChanged,
                onSearchTriggered = onSearchTriggered,
                onBackPress = onBackPress,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedBits or 1))

    }
}
