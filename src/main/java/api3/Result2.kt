/*
 * Sealed outcome type: Success wraps data, Error carries a code and message, LoadingResult marks
 * pending work.
 */
package api3

sealed class Result2<out T> {
    data class Success<T>(val data: T, val dataSource: Int = 2, val msg: String? = null) : Result2<T>()
    data class Error(val code: Int, val errorMessage: String, val errorArray: Any? = null) : Result2<Nothing>()
    object LoadingResult : Result2<Nothing>()
}
