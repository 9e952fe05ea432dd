/*
 * Dialog with two pick actions, a file pick and a document pick, whose results go to separate
 * callbacks. The three launchers are created as property initialisers because
 * registerForActivityResult must be called before the fragment reaches the created state. Document
 * results go to AttachmentResultCallback, which hands the first document to the parent and closes
 * the dialog. The binding is inflated in onCreateDialog and cleared in onDestroyView.
 */
package milenex

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import applock.crypto.AttachmentState
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.common.details.email.EmailMultiActionClickListener
import com.zoho.invoice.modules.settings.common.SettingsActionClickListener
import com.zoho.zsm.R
import app.customfield.FragmentResultCallback
import app.customfield.PermissionResultCallback
import databinding.ValueRowBinding

class MileNexDialog : DialogFragment() {

    private var _binding: ValueRowBinding? = null
    /**
     * Throws if read before onCreateDialog or after onDestroyView.
     */
    private val binding get() = _binding!!

    val documentPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AttachmentResultCallback(this@MileNexDialog))
    val filePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentResultCallback(1, this@MileNexDialog)::onActivityResult)
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(1, this@MileNexDialog)::onActivityResult)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // Inflated without a parent because the AlertDialog takes the root as its content view.
        _binding = ValueRowBinding.inflate(LayoutInflater.from(requireContext()))

        binding.pickFile.setOnClickListener(SettingsActionClickListener(3, this))

        binding.pickDocument.setOnClickListener(EmailMultiActionClickListener(this, 6))

        builder.setView(binding.root)
        return builder.create()
    }

    fun launchFilePicker() {
        // Restricts the system content picker to PDF files, shown through a chooser titled with
        // the formatted pick string.
        val chooserIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "application/pdf" }
        val intent = Intent.createChooser(chooserIntent, getString(R.string.zb_pick_attachment_from, "file"))
        filePickerLauncher.launch(intent)
        // Mark that an external picker was opened while the app lock is available
        if (BaseAppDelegate.instance?.getAppLock() != null) {
            AttachmentState.isPickerLaunched = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
