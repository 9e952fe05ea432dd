package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.core.custommodules.model.FieldOption
import app.customfield.model.FieldSelectionEvent

/**
 * Kind 0 sends an OptionSelected event and returns Unit. A second kind (a look-up of a name in a
 * metadata field catalog) is left out: nothing builds it and its catalog type is unknown.
 */
internal class FieldOptionSelectAction private constructor(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : Function0<Any?> {

    constructor(target: Function1<FieldSelectionEvent, Unit>, option: FieldOption) : this(0, target, option)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onFieldSelectionEvent = target as Function1<FieldSelectionEvent, Unit>
                onFieldSelectionEvent(FieldSelectionEvent.OptionSelected(argument as FieldOption))
                Unit
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
