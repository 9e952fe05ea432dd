package app.customfield.event

import app.customfield.model.DropDownOption

/** A change the user makes to a custom field of a form, named by the field's api name. */
sealed class CustomFieldEvent {
    abstract val fieldApi: String

    /** A typed value, and its formatted form; both null empty the field. */
    data class ValueChanged(override val fieldApi: String, val value: String?, val formattedValue: String? = null) : CustomFieldEvent()

    data class ValueCleared(override val fieldApi: String, val value: String?) : CustomFieldEvent()

    /** A date picked (or, with nulls, cleared) and its formatted form. */
    data class DateEvent(override val fieldApi: String, val date: String?, val formattedDate: String?) : CustomFieldEvent()

    data class DateTimeEvent(override val fieldApi: String, val date: String?, val formattedDate: String?) : CustomFieldEvent()

    data class CheckedChanged(override val fieldApi: String, val checked: Boolean) : CustomFieldEvent()

    /** The option of a dropdown picked, or null when none is. */
    data class OptionSelected(override val fieldApi: String, val option: DropDownOption?) : CustomFieldEvent()

    data class OptionsSelected(override val fieldApi: String, val options: List<DropDownOption>) : CustomFieldEvent()

    /** A tap on a field that opens its picker; it changes no value. */
    data class FieldClickEvent(override val fieldApi: String, val value: String?, val formattedValue: String?) : CustomFieldEvent()
}
