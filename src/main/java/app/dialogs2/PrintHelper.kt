/*
 * Sends a PDF to a printer or asks how many copies to print. When built-in printing is available,
 * the document's URI goes to the system print service through UriPrintAdapter. Otherwise an
 * ACTION_SEND intent goes to the cloud print package if it is installed, or an unsupported message
 * is shown. Each print branch records one analytics event under "print" with the caller's tracker
 * map. The copies dialog preselects a radio option from the current value and passes its binding
 * to PdfCopiesDialogListener, which receives the caller's callback.
 */
package app.dialogs2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.print.PrintManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.databinding.NumberOfCopiesBinding
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import java.util.HashMap

object PrintHelper {

    /* Prints the PDF with the built-in print framework when available,
       otherwise hands it to the Cloud Print app if that is installed
       trackerMap -> for tracking analytics for printing preference */
    fun printPdf(
        context: Context,
        path: String?,
        pdfUri: String?,
        trackerMap: HashMap<String, String>
    ) {
        // Only a path that passes isNotEmpty goes further; otherwise the method returns with no
        // printing, no event and no message.
        if (StringUtils.isNotEmpty(path)) {
            // The file is used only for its name as the job title; the printed bytes come from the
            // URI, and the empty-string fallback only satisfies the nullable type.
            val file = java.io.File(path ?: "")
            val uri = Uri.parse(pdfUri)

            if (InvoiceUtil.isBuiltInPrintAvailable()) {
                AnalyticsTracker.trackEvent("built_in_option", "print", trackerMap)
                val jobName: String = file.name
                try {
                    // Calling the PrintManager to print the document
                    val printManager = context.getSystemService(AppCompatActivity.PRINT_SERVICE) as PrintManager
                    // The adapter streams the content behind uri, not the file at path, so the two
                    // arguments must refer to the same document.
                    val printAdapter = UriPrintAdapter(context, uri, jobName)
                    printManager.print(jobName, printAdapter, null)
                } catch (bne: Exception) {
                    // Any exception while getting the service or starting the job ends here: the
                    // user sees a toast, and the non-fatal is logged only when diagnostics are
                    // permitted.
                    Toast.makeText(context, context.getString(R.string.unable_print_pdf), Toast.LENGTH_LONG).show()
                    BaseAppDelegate.instance?.let {
                        if (it.isDiagnosticsPermitted) {
                            SubmissionResultConsumer.logNonFatal(AppticsNonFatals, bne, "throwable", bne, null)
                        }
                    }
                }
            } else {
                val pm = context.packageManager
                try {
                    // The lookup is used only as an installed check: NameNotFoundException means
                    // the package is absent, and the return stops the native_app event and the
                    // intent from running.
                    pm.getPackageInfo("com.google.android.apps.cloudprint", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    DialogUtils.showMessageDialog(
                        context,
                        context.resources.getString(R.string.zb_printing_not_supported)
                    )
                    AnalyticsTracker.trackEvent("unsupported", "print", trackerMap)
                    return
                }
                AnalyticsTracker.trackEvent("native_app", "print", trackerMap)
                val jobName: String = file.name
                // The explicit package means only that app receives the send, with the URI as the
                // stream and the file name as the title.
                val printIntent = Intent(Intent.ACTION_SEND)
                printIntent.setPackage("com.google.android.apps.cloudprint")
                printIntent.type = "application/pdf"
                printIntent.putExtra(Intent.EXTRA_TITLE, jobName)
                printIntent.putExtra(Intent.EXTRA_STREAM, uri)
                context.startActivity(printIntent)
            }
        }
    }

    fun printPdfDefault(context: Context, path: String?, pdfUri: String?) {
        // Convenience entry that prints with an empty tracker map, so the analytics event has no
        // extra properties.
        printPdf(context, path, pdfUri, HashMap<String, String>())
    }

    fun showNumberOfCopiesDialog(
        context: AppCompatActivity,
        selectedValue: String?,
        onDoneClick: (String) -> Unit,
        printResources: Boolean
    ) {

        // Inflated without a parent because setView attaches the root to the dialog below.
        val binding = NumberOfCopiesBinding.inflate(context.layoutInflater, null, false)

        // Hiding four and five leaves only one to three copies to choose from.
        if (printResources) {
            with(binding) {
                four.visibility = View.GONE
                fourLabel.visibility = View.GONE
                five.visibility = View.GONE
                fiveLabel.visibility = View.GONE
            }
        }

        with(binding) {

            if (selectedValue != null){
                // The saved value picks the checked button; any other string, such as "7" or "",
                // falls back to one copy, as null does.
                when (selectedValue) {
                    "1" -> {
                        one.isChecked = true
                    }
                    "2" -> {
                        two.isChecked = true
                    }
                    "3" -> {
                        three.isChecked = true
                    }
                    "4" -> {
                        four.isChecked = true
                    }
                    "5" -> {
                        five.isChecked = true
                    }
                    else -> {
                        one.isChecked = true
                    }
                }
            } else {
                one.isChecked = true
            }

            // The listener gets the binding, so it reads whichever button is checked when Print is
            // pressed; Cancel has no listener and only dismisses.
            AlertDialog.Builder(context)
                .setView(binding.root)
                .setPositiveButton(
                    R.string.zohoinvoice_android_invoice_menu_printpdf,
                    PdfCopiesDialogListener(binding, printResources, onDoneClick)
                )
                .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
                .setTitle(R.string.number_of_copies)
                .create()
                .show()

        }

    }
}
