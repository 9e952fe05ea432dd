package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zoho.zsm.R

/** Explains the line item's source of supply (the place the goods or services are supplied from). */
class SourceOfSupplyInfoDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.source_of_supply)
            .setMessage(R.string.zb_source_of_supply_info)
            .setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
            .create()
}
