/*
 * Turns each boolean change into a CheckedChanged event that carries the field's API name and the
 * new value.
 */
package app.fields.ui

import app.customfield.event.CustomFieldEvent

class BooleanFieldEventHandler(
    val fieldApiName: String,
    val onEvent: (CustomFieldEvent) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onEvent(CustomFieldEvent.CheckedChanged(fieldApiName, checked))
    }
}
