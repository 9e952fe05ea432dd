package spinner

/** An entry that a spinner sheet can list: its id and the name shown for it. */
interface SpinnerItem {
    fun id(): String

    fun name(): String
}
