package app.detail

/**
 * The values entered on a custom button's parameter form, by field id; saved as JSON so they
 * survive the process.
 */
data class CustomModuleDetailState(
    val values: Map<String, String> = emptyMap(),
    val displayValues: Map<String, String> = emptyMap(),
    val errors: Map<String, String> = emptyMap(),
    val listValues: Map<String, List<String>> = emptyMap(),
    val checkboxValues: Map<String, Boolean> = emptyMap(),
    val selectionValues: Map<String, String> = emptyMap(),
    val pickerValues: Map<String, String> = emptyMap()
)
