package app.customfield.model

import com.zoho.finance.core.custommodules.model.FieldOption

/** Choices of the date and time fields of custom modules. */
object FieldDateUtils {

    /** The picker options of a time field: one per slot, its id the time and its name the text shown. */
    @JvmStatic
    fun timeOptions(slots: List<DropDownOption>): List<FieldOption> =
        slots.map { FieldOption(id = it.id, name = it.displayName ?: it.id, colorCode = it.colorCode) }
}
