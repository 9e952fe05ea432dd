package com.zoho.invoice.ui.voiceInput.match

/** Finds the earlier draft line a new spoken line refers to. */
object LineItemMatcher {

    /**
     * The index of the last row of [rows] that is the same item as [line]: the same matched item,
     * else the same spoken name (case and surrounding blanks aside). Null when none is.
     */
    fun match(rows: List<MatchedLineItem>, line: MatchedLineItem): Int? {
        val matchedId = line.match?.id?.takeIf { it.isNotBlank() }
        if (matchedId != null) {
            val byId = rows.indexOfLast { it.match?.id == matchedId }
            if (byId >= 0) return byId
        }
        val name = line.parsedName.trim().lowercase()
        if (name.isBlank()) return null
        return rows.indexOfLast {
            it.parsedName.trim().lowercase() == name || it.match?.name?.trim()?.lowercase() == name
        }.takeIf { it >= 0 }
    }
}
