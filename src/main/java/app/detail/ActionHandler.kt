package app.detail

/**
 * A section of a record's layout: its title (a table's label) and whether it is marked mandatory, and
 * for a table the module it shows with the names of the fields and aggregates it picks.
 */
data class ActionHandler(
    val title: String? = null,
    val isMarked: Boolean? = null,
    val label: String? = null,
    val isMandatory: Boolean? = null,
    val module: Module? = null,
) {
    data class Module(val name: String? = null, val fields: List<Field>? = null, val aggregates: List<Field>? = null)

    data class Field(val name: String? = null)
}
