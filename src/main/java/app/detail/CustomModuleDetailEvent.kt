package app.detail

/** What the user does on a custom button's parameter form; handled by CustomModuleDetailViewModel2. */
sealed class CustomModuleDetailEvent {
    data class TextChanged(val fieldId: String, val value: String) : CustomModuleDetailEvent()

    /** A number, or a switch's checked state, kept as its text among the values. */
    data class NumberChanged(val fieldId: String, val value: Any) : CustomModuleDetailEvent()

    data class CheckboxChanged(val fieldId: String, val checked: Boolean) : CustomModuleDetailEvent()

    /** A picked option: [label] is shown, [selectedValue] is submitted. */
    data class ValueSelected(val fieldId: String, val label: String, val selectedValue: String) : CustomModuleDetailEvent()

    data class ButtonClicked(val fieldId: String) : CustomModuleDetailEvent()

    data class FieldCleared(val fieldId: String) : CustomModuleDetailEvent()

    /** A date/time field's picker was opened. */
    data class FieldOpened(val fieldId: String) : CustomModuleDetailEvent()
}
