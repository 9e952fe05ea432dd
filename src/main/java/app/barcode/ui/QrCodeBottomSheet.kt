/*
 * Drives a bottom sheet for configuring a QR code. It fills its switch, spinner and text fields
 * from the qrCodeDetails argument and hands network work to a QrCodePresenter that it creates and
 * attaches in onViewCreated. A barcode scan fills both UPI fields from the scanned URI. The
 * presenter calls back through setLoading, handleNetworkError and onUpiKeySaved, and the last of
 * these posts a fragment result and closes the sheet.
 */
package app.barcode.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.handler.spinner.ActionClickListener
import com.zoho.invoice.launcher.SettingsClickListener
import com.zoho.invoice.model.transaction.QRCodeDetails
import com.zoho.invoice.util.ErrorStateContent
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import adapters.ColoredSpinnerAdapter
import databinding.ConfigureQrCodeBottomsheetBinding
import insets.WindowInsetsHelper

class QrCodeBottomSheet : BottomSheetDialogFragment(), QrCodeView, BarcodeScanHandler.BarcodeResultListener {
    /**
     * Set in onCreateView and cleared in onDestroy, so every use goes through safe calls that do
     * nothing once the view is gone.
     */
    var binding: ConfigureQrCodeBottomsheetBinding? = null
    var presenter: QrCodePresenter? = null
    /**
     * Kept across view recreation, and created only once per fragment instance in onViewCreated.
     */
    var barcodeScanner: BarcodeScanHandler? = null

    /**
     * Registered in a property initializer so it exists before the fragment starts, which the
     * activity result API requires. Scan results come back through BarcodeResultCallback.
     */
    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BarcodeResultCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.configure_qr_code_bottomsheet, container, false)
        binding = ConfigureQrCodeBottomsheetBinding.bind(view)
        return view
    }

    /**
     * Clears the binding and detaches the presenter, so later network callbacks find no attached
     * view and are ignored.
     */
    override fun onDestroy() {
        binding = null
        presenter?.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let { window ->
            WindowInsetsHelper.applyWindowInsets(requireContext(), window)
        }

        val bundle = arguments
        val controller = ZIApiController(requireActivity())
        val preferences =
            requireActivity().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // The presenter gets the API controller and registers itself as its network callback, so
        // responses reach notifySuccessResponse and notifyErrorResponse. Its template id stays
        // null without arguments and becomes empty when the key is missing.
        presenter = QrCodePresenter().apply {
            mAPIRequestController = controller
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = preferences
            if (bundle != null) {
                StringUtils.getSerializable(
                    bundle,
                    "qrCodeDetails",
                    QRCodeDetails::class.java
                )
                templateId = bundle.getString("currentTemplateID", "")
            }
        }
        presenter?.attachView(this)

        binding?.qrChoice?.setOnCheckedChangeListener(BarcodeVisibilityListener(this))
        binding?.qrCodeTypeSpinner?.onItemSelectedListener = QrCodeTypeSelectedListener(this)
        binding?.scanner?.setOnClickListener(ActionClickListener(this, 1))
        binding?.save?.setOnClickListener(SettingsClickListener(this, 1))

        val qrCodeDetails = arguments?.let {
            StringUtils.getSerializable(
                it,
                "qrCodeDetails",
                QRCodeDetails::class.java
            )
        }

        binding?.qrCodeTypeSpinner?.adapter = ColoredSpinnerAdapter(
            requireActivity(),
            resources.getStringArray(R.array.qr_code_types)
        )

        // Maps the saved source to a spinner index, so this order must match qr_code_types. For
        // example, upi_id gives 2, and a missing detail or an unknown source gives 0.
        val qrType = when (qrCodeDetails?.qrSource) {
            "invoice_url" -> 1
            "upi_id" -> 2
            else -> 0
        }
        binding?.qrCodeTypeSpinner?.setSelection(qrType)

        // When QR is disabled, only the switch and visibility are set. The description and UPI
        // fields are filled only for an enabled code, and the UPI id goes into both the field and
        // its confirmation.
        qrCodeDetails?.let {
            binding?.qrChoice?.isChecked = it.isQREnabled
            binding?.invoiceQrDetails?.visibility = if (it.isQREnabled) View.VISIBLE else View.GONE
            binding?.upiDetails?.visibility =
                if (it.qrSource == "upi_id") View.VISIBLE else View.GONE

            if (it.isQREnabled) {
                binding?.qrDescription?.setText(it.qrDescription)
                if (it.qrSource == "upi_id") {
                    binding?.upiId?.setText(it.qrValue)
                    binding?.confirmUpiId?.setText(it.qrValue)
                }
            }
        }
        if (barcodeScanner == null) {
            barcodeScanner = BarcodeScanHandler(this, scanLauncher, "invoice_preference")
        }
        // Assigned on every view creation, including when the scanner already existed.
        barcodeScanner?.resultListener = this

        (dialog as? BottomSheetDialog)?.behavior?.state =
            BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getTheme(): Int {
        return ErrorStateContent.getBottomSheetThemeRes(requireActivity())
    }

    /**
     * INVISIBLE keeps the form's layout space while the progress bar shows, and finishing brings
     * the form back.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.rootLayout?.visibility = View.INVISIBLE
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.rootLayout?.visibility = View.VISIBLE
        }
    }

    override fun onBarcodeResult(code: String?, entity: String) {
        // Takes the pa query parameter of the scanned URI. A null code, or one without that
        // parameter, gives null, and both fields are then left empty.
        val upi_id = code?.toUri()?.getQueryParameter("pa")
        binding?.upiId?.setText(upi_id)
        binding?.confirmUpiId?.setText(upi_id)
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        ErrorDialogHandler.showError(requireActivity(), errorCode, errorMessage)
    }

    override fun onUpiKeySaved(message: String?) {
        // Notifies the parent's listener under configure_upi_key with an empty bundle, then shows
        // the message and closes the sheet.
        parentFragmentManager.setFragmentResult("configure_upi_key", bundleOf())
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
        dismiss()
    }
}
