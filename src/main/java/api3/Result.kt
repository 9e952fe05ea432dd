package api3

/**
 * Outcome of a repository call as its flows hand it on: the loaded data (with where it came from
 * and the server's message), an error with the server's code and message, or loading.
 */
sealed class Result<out T> {
    data class SuccessResult<T>(val data: T, val dataSource: Int = 2, val msg: String? = null) : Result<T>()
    data class ErrorResult(val code: Int, val errorMessage: String, val errorArray: Any? = null) : Result<Nothing>()
    object LoadingResult : Result<Nothing>()
}
