package customfield

/** Which part of a date-time field a picker sets: the date or the time. */
enum class FieldSubOptions {
    DATE,
    TIME;

    companion object {
        /** The sub option of the id; an unknown or missing id picks the date. */
        fun parse(id: String?): FieldSubOptions = entries.firstOrNull { it.name.equals(id, ignoreCase = true) } ?: DATE
    }
}
