/*
 * Feeds an existing document to the Android print framework by copying bytes from a content URI
 * instead of drawing pages. onLayout reports a document named documentName. onWrite then streams
 * the URI's content into the destination descriptor in 1024-byte chunks. Both steps check the
 * cancellation signal and report through the framework's callbacks.
 */
package app.dialogs2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class UriPrintAdapter(
    val context: Context,
    val documentUri: Uri,
    val documentName: String
) : PrintDocumentAdapter() {
    override fun onLayout(
        oldAttributes: PrintAttributes,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle
    ) {
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }
        // Only the name is set, so the info carries no page count or content type of its own.
        val info = PrintDocumentInfo.Builder(documentName).build()

        // Content has changed?
        val changed = true

        // The second cancellation check catches a cancel arriving after the first check.
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }
        // Layout is always reported as changed, so the framework requests a write after every
        // layout.
        callback.onLayoutFinished(info, changed)
    }

    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        // Declared outside the try so the finally block can close whichever streams were opened.
        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            // The elvis throw turns a null stream into an IOException, which the catch below
            // reports through onWriteFailed.
            input = context.contentResolver.openInputStream(documentUri)
                ?: throw IOException("Unable to open document")
            output = FileOutputStream(destination.fileDescriptor)
            // For example, a 2500-byte document is read as 1024, 1024 and 452 bytes, and then -1
            // ends the loop.
            val buf = ByteArray(1024)
            var bytesRead: Int
            // A null stream from the resolver is reported as a failed write above.
            while ((input?.read(buf) ?: 0).also { bytesRead = it } > 0) {
                // Cancellation is checked once per chunk, so a cancel stops the copy within one
                // chunk and leaves the destination partly written.
                if (cancellationSignal.isCanceled) {
                    callback.onWriteCancelled()
                    input?.close()
                    output?.close()
                    return
                }
                output?.write(buf, 0, bytesRead)
            }
            // All pages are reported whatever range was requested, because the document is copied
            // whole.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: IOException) {
            callback.onWriteFailed(e.toString())
        } catch (ex: Exception) {
            callback.onWriteFailed(ex.toString())
        } finally {
            // Errors while closing are swallowed so they cannot replace the result already sent to
            // the callback.
            try {
                input?.close()
                output?.close()
            } catch (e: Exception) {
                // nothing to do, we're totally screwed here
            }
        }
    }
}
