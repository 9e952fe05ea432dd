package model

/**
 * One state of the state picker: its code (what the sheet returns as the selected id) and its
 * name.
 */
data class StateItem(private val code: String, private val label: String) {
    fun id(): String = code

    fun name(): String = label
}
