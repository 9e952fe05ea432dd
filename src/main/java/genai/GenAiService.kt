package genai

import com.zoho.invoice.genai.ModelStatus
import kotlinx.coroutines.flow.Flow

/**
 * The on-device language model that turns a spoken invoice into fields. It is an optional binding:
 * where no model service is bound (as here), voice input works without it and reports the model
 * as unavailable.
 */
interface GenAiService {
    suspend fun getModelStatus(): ModelStatus

    /** Downloads the model, reporting its progress; ends with Finished or Failed. */
    fun downloadModel(): Flow<DownloadEvent>

    /** The model's answer to the prompt. */
    suspend fun generate(prompt: String): GenAiResult
}
