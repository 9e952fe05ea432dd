package cancellation

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.zsm.R
import java.util.Calendar
import java.util.Locale

/**
 * Cancels an invoice ("transaction_id") on a date ("cancellation_date", yyyy-MM-dd, the invoice's
 * date unless the user picks another) with a reason. Once cancelled, "cancelInvoiceFragKey" is set on
 * the fragment manager that showed it, so the details screen reloads the invoice.
 */
class CancelInvoiceFragment : DialogFragment(), ApiResponseListener {
    private var cancellationDate = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        cancellationDate = savedInstanceState?.getString("cancellation_date") ?: arguments?.getString("cancellation_date").orEmpty()
        val view = activity.layoutInflater.inflate(R.layout.reason_layout, null)
        val dateView = view.findViewById<TextView>(R.id.message)!!
        dateView.text = cancellationDate
        dateView.setOnClickListener {
            val calendar = Calendar.getInstance()
            val parts = cancellationDate.split("-").mapNotNull { it.toIntOrNull() }
            if (parts.size == 3) calendar.set(parts[0], parts[1] - 1, parts[2])
            DatePickerDialog(activity, { _, year, month, day ->
                cancellationDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)
                dateView.text = cancellationDate
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        val reason = view.findViewById<EditText>(R.id.reason)!!
        view.findViewById<TextView>(R.id.cancel)!!.setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.save)!!.setOnClickListener {
            val text = reason.text?.toString()?.trim().orEmpty()
            if (text.isEmpty()) {
                reason.error = getString(R.string.zohoinvoice_android_cn_reason)
                return@setOnClickListener
            }
            val params = hashMapOf<String, String?>("action" to "mark_as_cancelled", "cancellation_date" to cancellationDate, "reason" to text)
            ZIApiController(activity.applicationContext, this)
                .sendPOSTRequest(539, arguments?.getString("transaction_id"), "", action = "cancelled", dataHash = params, module = "invoices")
        }
        return AlertDialog.Builder(activity).setView(view).create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cancellation_date", cancellationDate)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        if (!isAdded) return
        parentFragmentManager.setFragmentResult("cancelInvoiceFragKey", bundleOf("cancelled" to true))
        dismiss()
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        if (!isAdded) return
        (response as? ResponseHolder)?.message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
    }
}
