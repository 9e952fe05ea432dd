/*
 * Runs one of two actions on click, chosen by kind, with target and data cast to the types that
 * action needs. Kind 0 opens customer details for a subscription, as CustomerClickListener does.
 * Any other kind starts a camera capture for an EditSubscriptionFragment and then cancels the
 * dialog.
 */
package modules.reports.view

import android.app.Dialog
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import app.navigation.ModuleNavigator
import applock.crypto.AttachmentState
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.FileUtils
import modules.reports.subscription.SubscriptionDetailsReportsActivity
import modules.subscription.create.EditSubscriptionFragment
import modules.subscription.model.SubscriptionDetails
import java.text.SimpleDateFormat
import java.util.Date

class MultiActionClickListener(
    val kind: Int,
    val target: Any,
    val data: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // The casts throw if target and data do not match the types expected for this kind.
            0 -> {
                val activity = target as SubscriptionDetailsReportsActivity
                val details = data as SubscriptionDetails
                ModuleNavigator.openDetailsModuleWithDefaults(
                    activity, "customers",
                    bundleOf("entity" to "customers", "entity_id" to details.customer_id),
                    null, null, 52
                )
            }
            else -> {
                val fragment = target as EditSubscriptionFragment
                val dialog = data as Dialog
                // The timestamp gives each capture its own name: Attachment_ followed by 14 digits
                // and .jpg.
                val lastName = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
                val photoFileName = "Attachment_${lastName}.jpg"
                val view = FileUtils.createFileUri("Attachments", photoFileName, fragment.requireContext(), null, null, 48)
                // The pair from createFileUri is split into two fields: second is kept as the
                // image path, first as the URI the camera writes to.
                fragment.editState.imagePath = view.second
                fragment.editState.profilePicUri = view.first
                // Marks the camera launch while an app lock is configured
                if (BaseAppDelegate.instance?.appLock != null) {
                    AttachmentState.externalActivityLaunched = true
                }
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.editState.profilePicUri)
                // Launching through the fragment's launcher delivers the capture result to that
                // fragment, and the dialog is cancelled only after the launch.
                fragment.cameraLauncher.launch(intent)
                dialog.cancel()
            }
        }
    }
}
