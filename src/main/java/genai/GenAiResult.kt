package genai

/** The model's answer to one prompt: its text, or why there is none. */
sealed class GenAiResult {
    data class Success(val text: String) : GenAiResult()

    data class Failure(val message: String?) : GenAiResult()
}
