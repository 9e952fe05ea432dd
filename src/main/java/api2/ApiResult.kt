package api2

/**
 * The state of one request that a flow reports: loading, its data, or the server's error. source
 * tells where the data came from: 1 the cache, 2 the network.
 */
sealed class ApiResult<out T> {
    data object ApiLoading : ApiResult<Nothing>()

    data class ApiSuccess<out T>(val data: T, val source: Int = 2) : ApiResult<T>() {
        // Some view models read the data as value.
        val value: T get() = data
    }

    data class ApiError(val code: Int, val message: String) : ApiResult<Nothing>() {
        // The screens read the two under these names too.
        val errorCode: Int get() = code
        val errorMessage: String get() = message
        val error: String get() = message
    }
}
