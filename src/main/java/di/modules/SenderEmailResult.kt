package di.modules

/**
 * Outcome of a sender email request, or SenderEmailNoAction before one exists.
 */
sealed interface SenderEmailResult {

    data object Loading : SenderEmailResult

    data class Success(
        val response : String
    ) : SenderEmailResult

    data class Error(
        val code : Int,
        val message : String
    ) : SenderEmailResult


    data object SenderEmailNoAction : SenderEmailResult

    // The form's save button is hidden while its request runs.
    fun isSaveActionVisible(): Boolean = this != Loading
}
