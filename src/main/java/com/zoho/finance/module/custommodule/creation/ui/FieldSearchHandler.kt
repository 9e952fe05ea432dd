/*
 * Routes a query string to one of two handlers fixed at construction: the FieldSelectionEvent
 * callback gets a Search event and, for an empty query, a ClearSearch event, while a j handler
 * receives the raw query.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.stripe.android.uicore.elements.j
import app.customfield.model.FieldSelectionEvent

/**
 * kind selects the cast made in invoke; the public constructors set only 0 or 1.
 */
internal class FieldSearchHandler private constructor(
    private val kind: Int,
    private val handler: Any,
) : Function1<String, Unit> {

    constructor(handler: j) : this(1, handler)

    constructor(function: Function1<FieldSelectionEvent, Unit>) : this(0, function)

    override fun invoke(query: String) {
        // Any kind other than 0 takes the j path, which only the constructor taking j produces.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onFieldSelectionEvent = handler as Function1<FieldSelectionEvent, Unit>
                onFieldSelectionEvent(FieldSelectionEvent.Search(query))
                // An empty query sends Search first and then ClearSearch, so
                // listeners see both events in that order.
                if (query.isEmpty()) {
                    onFieldSelectionEvent(FieldSelectionEvent.ClearSearch)
                }
            }
            else -> (handler as j).invoke(query)
        }
    }
}
