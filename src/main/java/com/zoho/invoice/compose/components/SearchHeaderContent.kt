/*
 * Stores one SearchHeader call's arguments, including the search text and its change callback, and
 * replays that call with a given composer, so the header can be recomposed without its caller.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.SearchTextChangeCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import kotlin.Triple

// Restarts SearchHeader with the arguments it was first composed with.
class SearchHeaderContent(
    val modifier: Modifier?,
    val titleInfo: Triple<*, *, *>?,
    val onSearchTextChange: SearchTextChangeCallback,
    val searchText: String,
    val hintText: String?,
    val enabled: Boolean,
    val listContent: Function3<*, *, *, *>,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; bit 0 is set on the stored flags so SearchHeader
        // recomposes instead of skipping.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
        SearchHeader(modifier, titleInfo, onSearchTextChange, searchText, hintText, enabled, listContent, composer, updateChangedFlags)
    }
}
