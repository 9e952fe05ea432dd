package app.address2

/** The picker's title key and the key its choice comes back under ("value"). */
object ZAConstants {
    const val NAME = "title"
    const val SELECTED = "value"
}
