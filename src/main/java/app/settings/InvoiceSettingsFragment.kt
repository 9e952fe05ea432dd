/*
 * A preference screen for transaction settings of entity type 3. On view creation it loads the
 * preference layout, hides entries that do not apply, wires the four text entries to a shared
 * change listener, and starts ZInvoiceService with a result receiver so the current settings are
 * fetched. Results arrive in onReceiveResult. Code 2 shows the error, and code 3 either closes the
 * screen after a save or reads the settings row from the content provider into the preferences and
 * adds a Save toolbar item. Save reuses the same service intent with a different entity code and
 * the edited settings, so onCreateView must run before any save.
 */
package app.settings

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.loader.content.CursorLoader
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.BaseCustomFieldFragment
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class InvoiceSettingsFragment : BaseCustomFieldFragment(), DetachableResultReceiver.ResultCallback, Toolbar.OnMenuItemClickListener {

    /**
     * Cached here so that onReceiveResult can look up strings later.
     */
    var res: Resources? = null
    /**
     * Kept as a field so the save request reuses the receiver and module extras set during
     * creation.
     */
    var serviceIntent: Intent? = null
    var invAutoGenerationPref: CheckBoxPreference? = null
    var estAutoConvertPref: CheckBoxPreference? = null
    var prefixPref: EditTextPreference? = null
    var nextNumberPref: EditTextPreference? = null
    var notesPref: EditTextPreference? = null
    var termsPref: EditTextPreference? = null
    /**
     * One listener serves all four text preferences and tells them apart by preference key.
     */
    val changeListener = SettingsChangeListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        res = resources
        // Set before the preferences load so the inherited custom-field logic treats this screen
        // as entity type 3.
        entityType = 3
        addPreferencesFromResource(R.xml.invoice_settings)
        invAutoGenerationPref = findPreference("inv_auto_generation") as CheckBoxPreference?
        estAutoConvertPref = findPreference("est_auto_convert") as CheckBoxPreference?
        val entityName = PreferenceUtil.getEntityName(requireActivity())
        invAutoGenerationPref?.title = res?.getString(R.string.zb_entity_number_text, entityName)
        estAutoConvertPref?.summary = res?.getString(R.string.zb_est_to_inv_auto_convert_desc, entityName)
        prefixPref = findPreference("prefix") as EditTextPreference?
        prefixPref?.onPreferenceChangeListener = changeListener
        nextNumberPref = findPreference("next_number") as EditTextPreference?
        nextNumberPref?.onPreferenceChangeListener = changeListener
        notesPref = findPreference("notes") as EditTextPreference?
        notesPref?.onPreferenceChangeListener = changeListener
        termsPref = findPreference("terms") as EditTextPreference?
        termsPref?.onPreferenceChangeListener = changeListener
        // Each lookup may return null when the layout lacks that key, so every removal is guarded.
        var prefToRemove = findPreference("edit_open_inv") as CheckBoxPreference?
        prefToRemove?.let {
            preferenceScreen.removePreference(it)
        }
        prefToRemove = findPreference("discount_before_tax") as CheckBoxPreference?
        prefToRemove?.let {
            preferenceScreen.removePreference(it)
        }
        var catToRemove = findPreference("additional_charges") as PreferenceCategory?
        catToRemove?.let {
            preferenceScreen.removePreference(it)
        }
        prefToRemove = findPreference("attach_expense") as CheckBoxPreference?
        prefToRemove?.let {
            preferenceScreen.removePreference(it)
        }
        var prefToRemove2 = findPreference("invoice_qr_code") as Preference?
        prefToRemove2?.let {
            preferenceScreen.removePreference(it)
        }
        catToRemove = findPreference("contact_country_code_category") as PreferenceCategory?
        catToRemove?.let {
            preferenceScreen.removePreference(it)
        }
        serviceIntent = Intent(activity, ZInvoiceService::class.java)
        // The Handler is bound to the thread running onCreateView, so service callbacks are
        // delivered on that thread.
        val mReceiver = DetachableResultReceiver(Handler())
        mReceiver.callback = this
        serviceIntent?.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
        serviceIntent?.putExtra("entity", 413)
        serviceIntent?.putExtra("module", 3)
        // The progress dialog stays up until onReceiveResult receives code 2 or 3.
        setProgressDialogVisible(true)
        requireActivity().startService(serviceIntent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Id 0 is the Save item that onReceiveResult adds to the toolbar.
        when (item.itemId) {
            0 -> {
                // Checkbox states are copied only at save time. Text values were already copied by
                // SettingsChangeListener as each was edited.
                transactionSettings?.auto_generate = invAutoGenerationPref?.isChecked == true
                transactionSettings?.convert_to_invoice = estAutoConvertPref?.isChecked == true
                // This overwrites the fetch code on the same intent, while the module and receiver
                // extras carry over.
                serviceIntent?.putExtra("entity", 45)
                serviceIntent?.putExtra("settings", transactionSettings)
                setProgressDialogVisible(true)
                requireActivity().startService(serviceIntent)
                return true
            }
        }
        return false
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // The result can arrive after the fragment is detached, and the requireActivity calls
        // below would then throw.
        if (!isAdded) return
        when (resultCode) {
            2 -> {
                setProgressDialogVisible(false)
                try {
                    // BadTokenException is swallowed for the case where the window is gone before
                    // the dialog can attach.
                    AlertDialogFactory.createOkDialog(activity, resultData?.getString("errormessage")).show()
                } catch (ignored: WindowManager.BadTokenException) {
                }
            }
            3 -> {
                setProgressDialogVisible(false)
                // The isUpdated key marks the reply to a save, so the screen closes instead of
                // reloading.
                if (resultData != null && resultData.containsKey("isUpdated")) {
                    Toast.makeText(activity, res?.getString(R.string.settings_updated_successfully), Toast.LENGTH_SHORT).show()
                    requireActivity().finish()
                    return
                }
                // loadInBackground is called directly, so the query runs on the calling thread and
                // selects this company's row for entity 3.
                val cursor = CursorLoader(requireActivity().applicationContext, ProviderContracts.TransactionSettings.contentUri, null,
                        "companyID=? AND entity=?", arrayOf(CompanyUtil.getCompanyId(), "3"), null).loadInBackground()
                // If no row matches, transactionSettings keeps its earlier value, and the fields
                // below are filled from that value, or from null.
                if (cursor != null && cursor.moveToFirst()) {
                    transactionSettings = TransactionSettings(cursor)
                }
                cursor?.close()
                prefixPref?.summary = transactionSettings?.prefix_string
                prefixPref?.text = transactionSettings?.prefix_string
                nextNumberPref?.summary = transactionSettings?.next_number
                nextNumberPref?.text = transactionSettings?.next_number
                notesPref?.summary = transactionSettings?.notes
                notesPref?.text = transactionSettings?.notes
                termsPref?.summary = transactionSettings?.terms
                termsPref?.text = transactionSettings?.terms
                invAutoGenerationPref?.isChecked = transactionSettings?.auto_generate == true
                estAutoConvertPref?.isChecked = transactionSettings?.convert_to_invoice == true
                if (InvoiceUtil.shouldShowCustomFields(requireActivity()) && !PreferenceUtil.hasCustomFieldsAccess(requireActivity(), true)) {
                    populateCustomFields()
                } else {
                    // When the condition above fails, the custom fields entry is taken off the
                    // screen.
                    val prefToRemove = findPreference("custom_fields") as Preference?
                    prefToRemove?.let {
                        preferenceScreen.removePreference(it)
                    }
                }
                // Clearing the menu first keeps repeated results from stacking duplicate Save
                // items.
                activity?.findViewById<Toolbar?>(R.id.preference_toolbar)?.let { toolbar ->
                    toolbar.menu.clear()
                    // The item is added with group 0, id 0 and order 0, and that id 0 is the one
                    // onMenuItemClick matches.
                    toolbar.menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    toolbar.setOnMenuItemClickListener(this)
                }
                activity?.let {
                    requireActivity().invalidateOptionsMenu()
                }
            }
        }
    }
}
