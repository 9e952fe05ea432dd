package custombutton

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zoho.invoice.handler.custombutton.ZSCBParameterHandler
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.modules.settings.common.DispatchingClickListener
import com.zoho.zsm.R

/**
 * Asks for the parameters of a custom button's function ("customButton", for the record
 * "entity_id"). Executing posts the button with its parameters as "customBtnResultKey" to the parent
 * fragment manager.
 */
class CustomButtonDialogFragment : DialogFragment() {
    lateinit var mCustomButtonHandler: ZSCBParameterHandler

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val customButton = arguments?.getSerializable("customButton") as CustomButton?
        mCustomButtonHandler = ZSCBParameterHandler(requireContext(), customButton)
        val content = ScrollView(requireContext()).apply { addView(mCustomButtonHandler.paramsContainer()) }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(customButton?.name)
            .setView(content)
            .setPositiveButton(R.string.zohoinvoice_android_common_execute, null)
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .create()
        // Set on show so that the dialog stays until the listener dismisses it.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(DispatchingClickListener(this, 3))
        }
        return dialog
    }
}
