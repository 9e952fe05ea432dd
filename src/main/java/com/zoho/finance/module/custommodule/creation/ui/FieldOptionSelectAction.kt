package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.invoice.model.organization.metaparams.MetaFieldCatalog
import app.customfield.model.FieldSelectionEvent

/**
 * Kind 0 sends an OptionSelected event and returns Unit; kind 1 returns the result of looking up
 * the name in the catalog.
 */
internal class FieldOptionSelectAction private constructor(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : Function0<Any?> {

    constructor(target: Function1<FieldSelectionEvent, Unit>, option: FieldOption) : this(0, target, option)

    constructor(catalog: MetaFieldCatalog, name: String) : this(1, catalog, name)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onFieldSelectionEvent = target as Function1<FieldSelectionEvent, Unit>
                onFieldSelectionEvent(FieldSelectionEvent.OptionSelected(argument as FieldOption))
                Unit
            }
            else -> MetaFieldCatalog.lookup(target as MetaFieldCatalog, argument as String)
        }
    }
}
