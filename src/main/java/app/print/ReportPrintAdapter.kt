/*
 * Hands an already-produced report file to the Android print framework, reading it through the
 * activity's content resolver from a content URI. The framework calls onLayout first, which
 * reports only the file name as document info. It then calls onWrite, which copies the file's
 * bytes unchanged into the destination descriptor. Nothing is rendered or paginated here; the
 * bytes pass through as they are.
 */
package app.print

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

import modules.reports.sales.SalesReportsActivity

class ReportPrintAdapter(private val activity: SalesReportsActivity, private val uri: Uri, private val fileName: String): PrintDocumentAdapter() {
    override fun onLayout(oldAttributes: PrintAttributes, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal, callback: LayoutResultCallback, extras: Bundle) {
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }
        val info = PrintDocumentInfo.Builder(fileName).build()
        // Passing true tells the framework the layout changed, so it goes on to request a write.
        callback.onLayoutFinished(info, true)
    }

    override fun onWrite(pages: Array<out PageRange>, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal, callback: WriteResultCallback) {
        var input: InputStream? = null
        var out: OutputStream? = null
        try {
            input = activity.contentResolver.openInputStream(uri)
            out = FileOutputStream(destination.fileDescriptor)
            val buf = ByteArray(1024)
            var bytesRead: Int
            // read returns -1 at end of stream, which ends the loop. Each chunk is written before
            // the next read, so cancellation is checked once per 1024-byte chunk.
            while (input!!.read(buf).also { bytesRead = it } > 0) {
                if (cancellationSignal.isCanceled) {
                    callback.onWriteCancelled()
                    input.close()
                    out?.close()
                    return
                }
                out?.write(buf, 0, bytesRead)
            }
            // The whole file is always sent whatever ranges were requested, so ALL_PAGES is
            // reported.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (ee: IOException) {
            callback.onWriteFailed(ee.toString())
        } catch (e: Exception) {
            callback.onWriteFailed(e.toString())
        } finally {
            // Close failures are swallowed so they cannot replace the result already sent to the
            // callback.
            try {
                input!!.close()
                out!!.close()
            } catch (e: Exception) {
            }
        }
    }
}
