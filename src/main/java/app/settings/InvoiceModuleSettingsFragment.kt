/*
 * Invoice settings screen on top of ZInvoiceService. onCreateView loads the preferences, wires the
 * text fields to a shared change listener, and starts the service to fetch the settings, with a
 * DetachableResultReceiver that calls back onReceiveResult. For the India version the first
 * finished result starts a second request for QR code details. That answer, or for other versions
 * the first one, runs populatePreferences: it reads the stored settings row, fills the
 * preferences, removes the unsupported ones and adds a Save item. Save copies the checkbox states
 * into transactionSettings and restarts the service with entity 44. A finished result carrying
 * isUpdated shows a toast and closes the activity.
 */
package app.settings

import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.loader.content.CursorLoader
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.model.transaction.QRCodeDetails
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.modules.contact.details.QRCodeSettingsListener
import com.zoho.invoice.modules.contact.details.TransactionSettingsChangeListener
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.BaseCustomFieldFragment
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class InvoiceModuleSettingsFragment : BaseCustomFieldFragment(), DetachableResultReceiver.ResultCallback,
    Toolbar.OnMenuItemClickListener {

    /**
     * One intent reused for every request. Each stage overwrites only "entity" (and "settings"),
     * so the status receiver and module 4 carry over to every call.
     */
    @JvmField var serviceIntent: Intent? = null
    /**
     * Null until onCreateView fills them. The toasts, alerts and toolbar lookup read these fields,
     * not requireActivity().
     */
    @JvmField var activity: FragmentActivity? = null
    @JvmField var resources: Resources? = null
    /**
     * Each field is set by findPreference in onCreateView and stays null if invoice_settings has
     * no preference with that key.
     */
    @JvmField var invAutoGeneration: CheckBoxPreference? = null
    @JvmField var editOpenInv: CheckBoxPreference? = null
    @JvmField var discountBeforeTax: CheckBoxPreference? = null
    @JvmField var attachExpense: Preference? = null
    @JvmField var invoiceUpiQrCode: Preference? = null
    @JvmField var prefix: EditTextPreference? = null
    @JvmField var nextNumber: EditTextPreference? = null
    @JvmField var notes: EditTextPreference? = null
    @JvmField var terms: EditTextPreference? = null
    /**
     * Set only by a finished result that carries qrCodeDetails. While it is null,
     * populatePreferences treats the QR source as not "custom".
     */
    @JvmField var qrCodeDetails: QRCodeDetails? = null
    @JvmField var countryCodeEnabled: CheckBoxPreference? = null
    @JvmField var countryCode: EditTextPreference? = null

    /** The host activity and resources, as the change listener names them. */
    val hostActivity: FragmentActivity? get() = activity
    val hostResources: Resources? get() = resources

    /**
     * One instance is shared by every text preference and the country-code checkbox. It exists
     * from construction, before onCreateView wires it.
     */
    @JvmField val settingsChangeListener = TransactionSettingsChangeListener(this)
    @JvmField val settingsClickListener = QRCodeSettingsListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Must run before the findPreference calls below, which return null until the screen holds
        // these preferences.
        addPreferencesFromResource(R.xml.invoice_settings)
        activity = getActivity()
        resources = getResources()
        // Matches the module extra of 4 sent to the service below.
        entityType = 4

        // settings
        invAutoGeneration = findPreference("inv_auto_generation")
        // The auto-generation, edit-open, discount-before-tax and attach-expense checkboxes get no
        // change listener. Their states are read only when Save is pressed.
        editOpenInv = findPreference("edit_open_inv")
        discountBeforeTax = findPreference("discount_before_tax")
        invoiceUpiQrCode = findPreference("invoice_upi_qr_code")
        attachExpense = findPreference("attach_expense")
        countryCodeEnabled = findPreference("country_code_enabled")
        countryCodeEnabled?.onPreferenceChangeListener = settingsChangeListener

        prefix = findPreference("prefix")
        prefix?.onPreferenceChangeListener = settingsChangeListener

        nextNumber = findPreference("next_number")
        nextNumber?.onPreferenceChangeListener = settingsChangeListener

        notes = findPreference("notes")
        notes?.onPreferenceChangeListener = settingsChangeListener

        terms = findPreference("terms")
        terms?.onPreferenceChangeListener = settingsChangeListener

        countryCode = findPreference("country_code")
        countryCode?.onPreferenceChangeListener = settingsChangeListener

        // Removed whenever present, so this preference is never shown or read.
        val estAutoConvert: CheckBoxPreference? = findPreference("est_auto_convert")
        if (estAutoConvert != null) {
            preferenceScreen.removePreference(estAutoConvert)
        }

        // A "configure_upi_key" result from a child fragment goes to ServiceRestartListener. This
        // fragment is the lifecycle owner, so delivery waits until it is at least started.
        childFragmentManager.setFragmentResultListener(
            "configure_upi_key",
            this@InvoiceModuleSettingsFragment,
            ServiceRestartListener(this@InvoiceModuleSettingsFragment)
        )

        serviceIntent = Intent(activity, ZInvoiceService::class.java)
        // Handler() binds to the calling thread's looper. onCreateView runs on the main thread, so
        // service results reach onReceiveResult there.
        val mReceiver = DetachableResultReceiver(Handler()).apply {
            callback = this@InvoiceModuleSettingsFragment
        }
        serviceIntent?.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
        // Requests the invoice transaction settings from the service
        serviceIntent?.putExtra("entity", 413)
        serviceIntent?.putExtra("module", 4)
        // Stays visible until a result hides it. The India path keeps it showing across the
        // follow-up QR request.
        isProgressDialogVisible = true
        requireActivity().startService(serviceIntent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Item id 0 is the Save item added in populatePreferences. Every other item returns false.
        if (item.itemId == 0) {
            // Toggling a checkbox changes nothing until this copy runs.
            transactionSettings?.auto_generate = (invAutoGeneration as TwoStatePreference).isChecked

            transactionSettings?.is_open_invoice_editable = (editOpenInv as TwoStatePreference).isChecked

            // Only an entity-level discount writes this flag, matching the disabled checkbox in
            // populatePreferences. Otherwise the loaded value is sent back unchanged.
            if (transactionSettings?.discount_type == "entity_level") {
                transactionSettings?.is_discount_before_tax = (discountBeforeTax as TwoStatePreference).isChecked
            }

            transactionSettings?.attach_expense_receipt_to_invoice = (attachExpense as CheckBoxPreference).isChecked

            // Sends the edited settings back to the service
            serviceIntent?.putExtra("entity", 44)
            // Joins the receiver and module extras still on the reused intent.
            serviceIntent?.putExtra("settings", transactionSettings)
            val context = requireContext()
            // When the checkbox is missing, neither WhatsApp preference is written.
            val isChecked = countryCodeEnabled?.isChecked
            if (isChecked != null) {
                PreferenceUtil.getPreferences(context).edit().putBoolean(
                    "is_country_code_prefix_prefill_for_whatsapp_enabled" + PreferenceUtil.getKeySuffix(context), isChecked
                ).apply()
                // The prefix is stored only while the option is on. Turning it off keeps whatever
                // prefix was stored before.
                if (isChecked) {
                    PreferenceUtil.getPreferences(context).edit().putString(
                        "whatsapp_number_prefix" + PreferenceUtil.getKeySuffix(context),
                        countryCode?.text ?: ""
                    ).apply()
                }
            }

            // Set once, on the first Save where prefill is supported. Later saves find the flag
            // already set and skip this.
            if (PreferenceUtil.isCountryCodePrefillSupported(context) && !PreferenceUtil.isCountryCodePreferenceUpdated(context)) {
                PreferenceUtil.getPreferences(context).edit()
                    .putBoolean("country_code_preference_updated_in_settings" + PreferenceUtil.getKeySuffix(context), true)
                    .apply()
            }
            isProgressDialogVisible = true
            requireActivity().startService(serviceIntent)
            return true
        }
        return false
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // A result for a detached fragment is dropped and leaves the progress flag as it was.
        if (!isAdded) return

        // 2: error, 3: finished
        when (resultCode) {
            // Code 2 hides the progress dialog and shows the service's "errormessage" text.
            2 -> {
                isProgressDialogVisible = false
                try {
                    // A dialog whose window can no longer be shown is skipped without notice.
                    AlertDialogFactory.createAlertDialog(activity, resultData?.getString("errormessage")).show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }

            3 -> {
                // Only a result carrying isUpdated closes the screen, after the toast.
                if (resultData!=null && resultData.containsKey("isUpdated")) {
                    isProgressDialogVisible = false
                    Toast.makeText(activity, resources?.getString(R.string.settings_updated_successfully), Toast.LENGTH_SHORT).show()
                    requireActivity().finish()
                }
                else if (resultData!!.containsKey("qrCodeDetails")) {
                    // Second finished result of the India flow. Populating now lets the QR source
                    // decide whether the UPI preference stays.
                    qrCodeDetails = resultData.getSerializable("qrCodeDetails") as QRCodeDetails?
                    isProgressDialogVisible = false
                    try {
                        // Any exception while filling the screen is swallowed, and the progress
                        // dialog is already hidden.
                        populatePreferences()
                        getActivity()?.invalidateOptionsMenu()
                    } catch (e: Exception) {
                    }
                }
                else {
                    // First finished result of a plain load. India sends request 419 and waits for
                    // the next result. Any other version populates the screen at once.
                    val billingCountryCode = InvoiceUtil.getVersion(requireActivity())
                    if (billingCountryCode == Version.india) {
                        // Fetches the QR code details before showing the settings
                        serviceIntent!!.putExtra("entity", 419)
                        requireActivity().startService(serviceIntent)
                    } else {
                        isProgressDialogVisible = false

                        try {
                            populatePreferences()
                            getActivity()?.invalidateOptionsMenu()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Also called again after each India QR result, so every step here must be safe to repeat.
     */
    fun populatePreferences() {
        val cl = CursorLoader(
            requireActivity().applicationContext,
            ProviderContracts.TransactionSettingsTable.CONTENT_URI,
            null,
            "companyID=? AND entity=?",
            arrayOf(
                CompanyUtil.getCompanyId(), "4"
            ),
            null as String?
        )
        // loadInBackground runs the query on the calling thread, here the thread that delivered
        // the result.
        val c: Cursor? = cl.loadInBackground()
        // With no matching row, transactionSettings keeps its previous value, and a null value
        // leaves the fields empty and the checkboxes unchecked.
        if (c?.moveToFirst() == true) {
            transactionSettings = TransactionSettings(c)
        }
        c?.close()
        prefix?.summary = transactionSettings?.prefix_string
        prefix?.text = transactionSettings?.prefix_string
        nextNumber?.summary = transactionSettings?.next_number
        nextNumber?.text = transactionSettings?.next_number
        notes?.summary = transactionSettings?.notes
        notes?.text = transactionSettings?.notes
        terms?.summary = transactionSettings?.terms
        terms?.text = transactionSettings?.terms
        countryCode?.text = PreferenceUtil.getWhatsappNumberPrefix(requireContext())
        countryCode?.summary = PreferenceUtil.getWhatsappNumberPrefix(requireContext())
        // "== true" maps a null setting or a null flag to unchecked.
        invAutoGeneration?.isChecked = transactionSettings?.auto_generate == true
        editOpenInv?.isChecked = transactionSettings?.is_open_invoice_editable == true
        discountBeforeTax?.isChecked =
            transactionSettings?.is_discount_before_tax == true
        (attachExpense as CheckBoxPreference).isChecked =
            transactionSettings?.attach_expense_receipt_to_invoice == true
        // This step only disables. Nothing in this method enables the checkbox again.
        if (transactionSettings?.discount_type != "entity_level")
            discountBeforeTax?.isEnabled = false
        // Custom field labels appear only when custom fields are supported and not restricted.
        // Otherwise the "custom_fields" entry is removed.
        val changeLabels = if (InvoiceUtil.isCustomFieldSupported(requireActivity()))
            !PreferenceUtil.isCustomFieldRestricted(requireActivity(), true) else false
        if (changeLabels) {
            populateCustomFields()
        } else {
            val cf: Preference? = findPreference("custom_fields")
            if (cf != null) {
                preferenceScreen.removePreference(cf)
            }
        }

        // For the India version with a QR source other than "custom", a null qrCodeDetails
        // included, taps on the UPI QR preference go to the shared click listener.
        if (PreferenceUtil.getVersion(requireContext()) == Version.india && qrCodeDetails?.qrSource != "custom")
            invoiceUpiQrCode?.onPreferenceClickListener = settingsClickListener
        else {
            val qrCode: Preference? = findPreference("invoice_qr_code")
            if (qrCode != null) {
                preferenceScreen.removePreference(qrCode)
            }
        }

        // Without prefill support the whole country-code category is removed. Otherwise the
        // checkbox shows the stored flag, and the code field is visible only while that flag is
        // on.
        if (!PreferenceUtil.isCountryCodePrefillSupported(requireContext())) {
            val category: Preference? = findPreference("contact_country_code_category")
            category?.apply {
                preferenceScreen.removePreference(category)
            }
        } else {
            val isCountryCodeEnabled = PreferenceUtil.isCountryCodePrefixEnabled(requireContext())
            countryCodeEnabled?.isChecked = isCountryCodeEnabled
            countryCode?.apply {
                isVisible = isCountryCodeEnabled
            }
        }

        val toolbar = activity?.findViewById<Toolbar>(R.id.preference_toolbar)
        toolbar?.apply {
            // Cleared on each call so repeated populating leaves a single Save item, whose id 0 is
            // the one onMenuItemClick checks.
            menu.clear()
            menu.add(
                0, 0, 0, getString(R.string.zohoinvoice_android_common_save)
            ).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener(this@InvoiceModuleSettingsFragment)
        }
    }
}
