package mileage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsClickListener
import com.zoho.invoice.modules.transactions.common.details.DialogActionClickListener
import com.zoho.zsm.R

/**
 * The sheet shown when GPS mileage tracking finds a mock (spoofed) location. Its choice goes back
 * to the tracking screen as the fragment result "mileage_spoof_bottom_sheet" with an "action":
 * ACTION_START_AGAIN, ACTION_DISCARD or ACTION_CONTACT_SUPPORT. Opened with the action
 * BLOCK_SPOOFING (from the spoof banner) tracking can't start again, so that choice is left out.
 */
class MileageSpoofBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mileage_spoof_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isBlocked = arguments?.getString("action") == "BLOCK_SPOOFING"
        view.findViewById<TextView>(R.id.spoof_message).text =
            getString(if (isBlocked) R.string.zb_mileage_spoof_blocked_message else R.string.zb_mileage_spoof_detected_message)
        view.findViewById<View>(R.id.start_again_button).apply {
            visibility = if (isBlocked) View.GONE else View.VISIBLE
            setOnClickListener(DialogActionClickListener(this@MileageSpoofBottomSheet, 1))
        }
        view.findViewById<View>(R.id.discard_button).setOnClickListener(DetailsClickListener(this, 1))
        view.findViewById<View>(R.id.contact_support_button).setOnClickListener {
            parentFragmentManager.setFragmentResult("mileage_spoof_bottom_sheet", bundleOf("action" to "ACTION_CONTACT_SUPPORT"))
            dismiss()
        }
    }
}
