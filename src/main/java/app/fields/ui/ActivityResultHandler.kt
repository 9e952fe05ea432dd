/*
 * Dispatches one value to one of two actions chosen by kind, casting firstArg and secondArg to
 * what that action needs. Kind 0 sends the value, a drop-down option or null, as an OptionSelected
 * event for the field named by secondArg. Any other kind saves the value as a signature JPEG and
 * closes the SignatureActivity with the file's path and Uri in a result bundle. A pair of
 * arguments that does not match the kind fails with ClassCastException.
 */
package app.fields.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import app.customfield.event.CustomFieldEvent
import app.customfield.model.DropDownOption
import com.zoho.finance.util.FileUtils
import com.zoho.invoice.settings.preferences.SignatureActivity

class ActivityResultHandler(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val onEvent = firstArg as (CustomFieldEvent) -> Unit
                val fieldApiName = secondArg as String
                val selectedOption = value as DropDownOption?
                onEvent(CustomFieldEvent.OptionSelected(fieldApiName, selectedOption))
            }

            else -> {
                val context = firstArg as SignatureActivity
                val activity = secondArg as SignatureActivity
                val bitmap = value as Bitmap?
                // Saves the drawn signature as a JPEG; on failure both location parts stay null
                val signatureFileDetail: Pair<Uri?, String?> = try {
                    val (fileUri, path) = FileUtils.createFile(
                        "Temporary Data",
                        FileUtils.uniqueFileName("signature") + ".jpg",
                        context,
                        null
                    )
                    // A null bitmap also lands in the catch, since bitmap!! throws inside the try.
                    // The last argument is the image_resolution preference, or 30 when it is
                    // unset.
                    FileUtils.writeBitmap(
                        context,
                        bitmap!!,
                        fileUri,
                        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                            .getInt("image_resolution", 30)
                    )
                    Pair(fileUri, path)
                } catch (e: Exception) {
                    Pair(null, null)
                }
                val bundle = Bundle().also {
                    it.putString("filePath", signatureFileDetail.second)
                    it.putSerializable("fileUri", "${signatureFileDetail.first}")
                }
                // RESULT_OK is sent in both outcomes, so the caller can only tell a failed save
                // from the file details in the bundle.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("bundle_details", bundle)
                )
                activity.finish()
            }
        }
    }
}
