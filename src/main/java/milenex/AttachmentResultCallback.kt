/*
 * Handles the result of the document picker started from MileNexDialog, acting only on RESULT_OK,
 * so a cancel does nothing. When data is present, it reads the "document_list" extra and takes its
 * first entry. It posts that entry under "w9_doc_details" as the "for_w9_dialog_result" fragment
 * result to the parent fragment manager, then dismisses the dialog. With no data it shows a short
 * toast instead.
 */
package milenex

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.finance.model.AttachmentDetails
import com.zoho.zsm.R

class AttachmentResultCallback(private val fragment: MileNexDialog) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data

            // Pass the first picked document back to the parent and close the dialog
            if (data != null) {
                // The typed getSerializableExtra overload exists only from API 33, so older
                // versions use the deprecated untyped call with a safe cast.
                val documentList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    data.getSerializableExtra("document_list", ArrayList::class.java)
                else
                    @Suppress("DEPRECATION") data.getSerializableExtra("document_list") as? ArrayList<*>

                // Only the first element is passed on; a missing extra or one that is not a list
                // sends null details.
                val details = if (documentList is ArrayList<*>) documentList[0] as AttachmentDetails? else null
                val resultBundle = Bundle().apply { putSerializable("w9_doc_details", details) }
                fragment.parentFragmentManager.setFragmentResult("for_w9_dialog_result", resultBundle)
                fragment.dismiss()
            } else {
                Toast.makeText(fragment.requireContext(), R.string.attachment_unabletoget, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
