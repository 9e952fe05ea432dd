package baserepository

import android.content.Context
import api3.Result
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.util.APIUtil
import com.zoho.network.NetworkModule
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Base of the module repositories: downloads an entity's attachment or its PDF into the app's files, under the
 * folder the caller names.
 */
abstract class BaseRepository {

    /** One attachment (attachmentDetails) of the entity entityId of module, to be saved under documentPath. */
    class AttachmentDownloadParams(
        val entityId: String,
        val action: String,
        val documentPath: String,
        val context: Context,
        val attachmentDetails: com.zoho.finance.model.AttachmentDetails,
        val module: String,
    )

    /** The PDF of the entity defId of module, printed with pdfTemplate and saved under pdfPath. */
    class PdfUrlParams(
        val defId: String,
        val pdfPath: String,
        val pdfTemplate: String,
        val module: String,
        val context: Context,
    )

    /** The app's HTTP client (NetworkModule): the signed-in account's headers and tokens go with each download. */
    private val client: OkHttpClient by lazy { NetworkModule.provideOkHttpClient() }

    suspend fun downloadAttachment(params: AttachmentDownloadParams): Result<File> {
        val document = params.attachmentDetails
        val url = CompanyUtil.getAttachmentUrl(
            params.context, params.entityId, params.module, null, document.documentID, "&inline=true",
        )
        val name = document.documentName?.ifEmpty { null } ?: document.documentID.orEmpty()
        return download(url, File(File(params.context.filesDir, params.documentPath), name))
    }

    suspend fun downloadPdf(params: PdfUrlParams): Result<File> {
        val template = if (params.pdfTemplate.isEmpty()) "" else "&template_id=${params.pdfTemplate}"
        val url = APIUtil.buildUrl(params.module, params.defId, "&accept=pdf$template", "", "api/v3/", null, null)
        return download(url, File(File(params.context.filesDir, params.pdfPath), "${params.defId}.pdf"))
    }

    private fun download(url: String, target: File): Result<File> = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) {
                Result.ErrorResult(response.code, response.message)
            } else {
                target.parentFile?.mkdirs()
                target.outputStream().use { out -> body.byteStream().copyTo(out) }
                Result.SuccessResult(target)
            }
        }
    } catch (e: Exception) {
        Result.ErrorResult(-1, e.message.orEmpty())
    }
}
