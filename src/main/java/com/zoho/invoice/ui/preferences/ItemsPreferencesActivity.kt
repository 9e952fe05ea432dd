/*
 * Shows and edits item settings: inventory tracking with a start date and a reorder-point email
 * notification, plus HSN/SAC settings for the india edition when the organisation is
 * tax-registered. onCreate binds the views, then either restores ItemSettings from saved state or
 * asks ZInvoiceService for it. The answer arrives in onReceiveResult, which stores the settings
 * and calls populate to copy them into the widgets. saveSettings copies widget state back into the
 * shared itemSettings object; it runs when a date is picked, on save and when state is saved. The
 * save menu item validates the input, then sends itemSettings to the service behind a progress
 * dialog until a result comes back.
 */
package com.zoho.invoice.ui.preferences

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.cardview.widget.CardView

import app.settings.ItemsDateSetListener

import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.settings.ItemSettings
import com.zoho.invoice.launcher.LauncherActionClickListener
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.DefaultActivity
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * onClick serves only the toolbar navigation button and onMenuItemClick only the save item that
 * populate adds; both are registered on the toolbar.
 */
class ItemsPreferencesActivity : DefaultActivity(), OnClickListener, OnMenuItemClickListener {

    companion object {
        /**
         * Item id given to the save entry in populate (menu.add(0, 0, 0, ...)); onMenuItemClick
         * returns false for any other id.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var res: Resources
    lateinit var edition: Version
    lateinit var serviceIntent: Intent
    lateinit var innerRoot: View
    lateinit var loadingSpinner: ProgressBar
    lateinit var datePickerDialog: DatePickerDialog

    lateinit var inventorySwitch: SwitchCompat
    lateinit var reorderSwitch: SwitchCompat
    lateinit var hsnSwitch: SwitchCompat
    lateinit var emailEditText: EditText
    lateinit var hsnTypeLayout: LinearLayout
    lateinit var fourDigitHsnRadio: RadioButton
    lateinit var sixDigitHsnRadio: RadioButton
    lateinit var fourDigitHsnInfo: ImageView
    lateinit var sixDigitHsnInfo: ImageView
    lateinit var hsnMandateInfo: ImageView
    lateinit var startDateText: TextView
    lateinit var emailLayout: View
    lateinit var inventoryVisibilityLayout: View

    lateinit var inventoryPreferenceLayout: CardView
    lateinit var hsnCardView: CardView
    lateinit var toolbar: Toolbar

    /**
     * Each listener is created once per activity; hsnTypeCheckListener and infoClickListener are
     * each attached to more than one view in onCreate.
     */
    val inventoryCheckListener: InventoryCheckListener = InventoryCheckListener()
    val hsnCheckListener: HsnCheckListener = HsnCheckListener()
    val hsnTypeCheckListener: HsnTypeCheckListener = HsnTypeCheckListener()
    val infoClickListener: OnClickListener = LauncherActionClickListener(this, 2)
    val dateSetListener: OnDateSetListener = ItemsDateSetListener(this)
    val emailVisibilityListener: EmailVisibilityListener = EmailVisibilityListener()

    /**
     * Set in onCreate from InvoiceUtil.isTaxRegistered. Together with edition being Version.india,
     * it decides whether the HSN card is shown and whether HSN flags are copied to ServicePrefs
     * after a result.
     */
    var hsnAllowed: Boolean = false
    /**
     * Current start date, with month zero-based as in Calendar and DatePickerDialog; year 0 means
     * no date has been chosen, and onSelectDateClick then defaults to today.
     */
    var day = 0
    var month = 0
    var year = 0
    /**
     * Shared by populate, saveSettings, the save request and onSaveInstanceState; null until
     * restored from saved state or delivered by the service.
     */
    var itemSettings: ItemSettings? = null

    /**
     * The email row needs both the inventory and the reorder switch on, so turning inventory back
     * on restores the row from the reorder switch's current state.
     */
    inner class InventoryCheckListener : OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

            if (isChecked) {
                inventoryVisibilityLayout.visibility = View.VISIBLE
                emailLayout.visibility = if (reorderSwitch.isChecked) View.VISIBLE else View.GONE
            } else {
                inventoryVisibilityLayout.visibility = View.GONE
                emailLayout.visibility = View.GONE
            }
        }
    }

    inner class HsnCheckListener : OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                hsnTypeLayout.visibility = View.VISIBLE
            } else {
                hsnTypeLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Keeps the two HSN radio buttons mutually exclusive by hand. Checking four-digit sets
     * six-digit to false, which re-enters this listener with isChecked false and is ignored.
     * Setting the already-checked button true again does not change it and fires nothing, so the
     * calls do not loop.
     */
    inner class HsnTypeCheckListener : OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                if (buttonView.id == R.id.four_digit_hsn) {
                    fourDigitHsnRadio.isChecked = true
                    sixDigitHsnRadio.isChecked = false
                } else {
                    fourDigitHsnRadio.isChecked = false
                    sixDigitHsnRadio.isChecked = true
                }
            }
        }
    }

    /**
     * Attached to the reorder switch; unlike InventoryCheckListener it does not look at the
     * inventory switch.
     */
    inner class EmailVisibilityListener : OnCheckedChangeListener {
        override fun onCheckedChanged(
            compoundButton: CompoundButton,
            isChecked: Boolean,
        ) {
            emailLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * Copies itemSettings into the widgets and reveals the content; itemSettings must be non-null,
     * or the !! throws. The menu is cleared first, so a second populate after a later result does
     * not add a second save item.
     */
    fun populate() {
        val settings: ItemSettings = itemSettings!!
        toolbar.menu.clear()
        toolbar.menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        toolbar.setOnMenuItemClickListener(this)
        inventorySwitch.isChecked = settings.isInventoryEnabled()
        reorderSwitch.isChecked = settings.isReorderNotificationEnabled()
        emailEditText.setText(settings.getReorderNotificationEmail())
        // The stored date splits as year-month-day: part 0 is the year, part 1 the month and part
        // 2 the day. The month is decremented to Calendar's zero-based form, so a month part of 04
        // becomes 3.
        if (!TextUtils.isEmpty(settings.getBookStartDate())) {
            val tempDateArray: List<String> = settings.getBookStartDate().split("-")
            day = Integer.parseInt(tempDateArray[2])
            month = Integer.parseInt(tempDateArray[1]) - 1
            year = Integer.parseInt(tempDateArray[0])
            showStartDate(year, month, day)
        }
        // Inventory preferences are only shown in the books build
        if ("com.zoho.zsm" != "com.zoho.books") {
            inventoryPreferenceLayout.visibility = View.GONE
        }
        // Only here is the HSN card made visible, and saveSettings uses that visibility to decide
        // whether to write the HSN fields. Small taxpayers map to the four-digit radio and
        // everyone else to six-digit.
        if (edition === Version.india && hsnAllowed) {
            hsnCardView.visibility = View.VISIBLE
            hsnSwitch.isChecked = settings.isHSNorSACEnabled()
            if (settings.isHSNorSACEnabled()) {
                hsnTypeLayout.visibility = View.VISIBLE
                if (settings.isSmallTaxPayer()) {
                    fourDigitHsnRadio.isChecked = true
                    sixDigitHsnRadio.isChecked = false
                } else {
                    fourDigitHsnRadio.isChecked = false
                    sixDigitHsnRadio.isChecked = true
                }
            }
        }
        loadingSpinner.visibility = View.GONE
        innerRoot.visibility = View.VISIBLE
        invalidateOptionsMenu()
    }

    /**
     * Records a picked date and shows it in the date_format stored in ServicePrefs, falling back
     * to MM/dd/yyyy. It then calls saveSettings, so the new date goes into itemSettings at once
     * rather than only on save.
     */
    fun showStartDate(
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        this.year = year
        this.month = month
        this.day = dayOfMonth
        val sp: SharedPreferences =
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        startDateText.text = InvoiceUtil
            .formatDate(
                sp.getString(
                    "date_format",
                    "MM/dd/yyyy"
                ),
                this.year,
                this.month,
                this.day
            )
        saveSettings()
    }

    /**
     * Writes widget state into itemSettings in place and does nothing before settings have loaded.
     * Date, reorder flag and email are written only while inventory is on, so switching it off
     * leaves their previous values in the object.
     */
    public fun saveSettings() {
        if (itemSettings != null) {
            val settings: ItemSettings? = itemSettings
            settings!!.setInventoryEnabled(inventorySwitch.isChecked)
            if (inventorySwitch.isChecked) {
                // Pads to at least two integer digits with no fraction shown, and US symbols keep
                // the digits ASCII in any locale. Month index 3 becomes 4 and formats as 04, and
                // day 7 as 07, giving year-04-07.
                val formatter = DecimalFormat(
                    "#00.###",
                    DecimalFormatSymbols(Locale.US)
                )
                formatter.isDecimalSeparatorAlwaysShown = false
                // The date is built from the year, month and day fields, but only once
                // startDateText shows text, that is, after showStartDate has run.
                if (!TextUtils.isEmpty(startDateText.text)) {
                    settings.setBookStartDate(
                        StringBuilder().append(year).append("-").append(
                            formatter.format(
                                (this.month + 1).toLong()
                            )
                        ).append(
                            "-"
                        ).append(formatter.format(this.day.toLong())).toString()
                    )
                }
                if (reorderSwitch.isChecked) {
                    settings.setReorderNotificationEnabled(true)
                    settings.setReorderNotificationEmail(emailEditText.text.toString())
                } else {
                    settings.setReorderNotificationEnabled(false)
                }
            }
            // HSN fields are written only when populate has shown the card. Small-taxpayer status
            // is stored as whether the four-digit radio is checked, and is left unchanged while
            // HSN is off.
            if (hsnCardView.visibility == View.VISIBLE) {
                settings.setHSNorSACEnabled(hsnSwitch.isChecked)
                if (hsnSwitch.isChecked) {
                    settings.setSmallTaxPayer(fourDigitHsnRadio.isChecked)
                }
            }
        }
    }

    /**
     * Only the toolbar navigation button is wired here, so the toolbar back arrow closes the
     * screen without saving.
     */
    public override fun onClick(view: View?) {
        finish()
    }

    /**
     * The theme is set before super.onCreate so that it applies to the window and to the views
     * inflated next.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_settings)
        res = getResources()
        edition = InvoiceUtil.getOrgVersion(this)
        hsnAllowed = InvoiceUtil.isTaxRegistered(this)
        inventorySwitch = findViewById(R.id.enable_inventory)
        inventoryVisibilityLayout = findViewById(R.id.enable_inventory_visibility_layout)
        startDateText = findViewById(R.id.business_starting_date)
        reorderSwitch = findViewById(R.id.notify_reorder_point)
        emailLayout = findViewById(R.id.email_address_layout)
        emailEditText = findViewById(R.id.email_address_edittext)
        innerRoot = findViewById(R.id.inner_root)
        loadingSpinner = findViewById(R.id.loading_spinner)
        // Shown while a save request runs and dismissed in onReceiveResult.
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage(res.getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog?.setCanceledOnTouchOutside(false)
        hsnCardView = findViewById(R.id.hsn_sac_layout)
        hsnSwitch = findViewById(R.id.enable_hsn_or_sac)
        hsnTypeLayout = findViewById(R.id.hsn_sac_type_layout)
        fourDigitHsnRadio = findViewById(R.id.four_digit_hsn)
        sixDigitHsnRadio = findViewById(R.id.six_digit_hsn)
        fourDigitHsnInfo = findViewById(R.id.four_digit_hsn_info)
        sixDigitHsnInfo = findViewById(R.id.six_digit_hsn_info)
        hsnMandateInfo = findViewById(R.id.hsn_mandate_info)
        inventoryPreferenceLayout = findViewById(R.id.inventory_preference_layout)
        toolbar = findViewById(R.id.preference_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        val textView: TextView? = toolbar.findViewById(R.id.label)
        if (textView != null) {
            textView.setText(title)
        }
        toolbar.setNavigationOnClickListener(this)
        inventorySwitch.setOnCheckedChangeListener(inventoryCheckListener)
        reorderSwitch.setOnCheckedChangeListener(emailVisibilityListener)
        hsnSwitch.setOnCheckedChangeListener(hsnCheckListener)
        fourDigitHsnInfo.setOnClickListener(infoClickListener)
        sixDigitHsnInfo.setOnClickListener(infoClickListener)
        fourDigitHsnRadio.setOnCheckedChangeListener(hsnTypeCheckListener)
        sixDigitHsnRadio.setOnCheckedChangeListener(hsnTypeCheckListener)
        hsnMandateInfo.setOnClickListener(infoClickListener)
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        // The receiver forwards the service's results to this activity's onReceiveResult. A
        // Handler built on the main thread here posts them there.
        val displayFeedback = DetachableResultReceiver(Handler())
        displayFeedback.callback = this
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", displayFeedback)
        // Restoring from saved state skips the service request after recreation and keeps unsaved
        // edits, because onSaveInstanceState calls saveSettings first.
        if (savedInstanceState != null && savedInstanceState
                .getSerializable("itemSettings") != null
        ) {
            itemSettings = savedInstanceState.getSerializable("itemSettings") as ItemSettings?
        }
        // Without settings, entity 209 is requested. The widgets are filled only when the service
        // answers with result code 3 carrying an itemSettings extra.
        if (itemSettings == null) {
            serviceIntent.putExtra("entity", 209)
            startService(serviceIntent)
        } else {
            populate()
        }
    }

    /**
     * Refuses to save while inventory is on with no start date and shows an OK dialog instead.
     * Otherwise it flushes the widgets into itemSettings and puts entity 210 and the settings on
     * the intent used for loading, replacing entity 209. It then shows the progress dialog and
     * starts the service.
     */
    public override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != DEFAULT_VALUE) {
            return false
        }
        if (inventorySwitch.isChecked && TextUtils.isEmpty(startDateText.text.toString())) {
            val error: String = getString(R.string.zb_android_empty_inventory_stock_date_error)
            // Any exception from building or showing the dialog is swallowed, and the click still
            // returns true.
            try {
                AlertDialogFactory.createOkDialog(this, error).show()
            } catch (e: Exception) {
            }
        } else {
            saveSettings()
            serviceIntent.putExtra("entity", 210)
            serviceIntent.putExtra("itemSettings", itemSettings)
            progressDialog?.show()
            startService(serviceIntent)
        }
        return true
    }

    /**
     * Only result codes 2 and 3 are handled; any other code is ignored. Code 2 dismisses the
     * progress dialog and shows the errormessage string from the result.
     */
    public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        when (resultCode) {
            2 -> {
                try {
                    progressDialog?.dismiss()
                } catch (e: Exception) {
                }
                try {
                    AlertDialogFactory.createOkDialog(
                        this, resultData?.getString("errormessage")
                    ).show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
            // For the india edition with tax registration, the HSN flags from updatedItemSettings
            // are mirrored into ServicePrefs as is_hsn_or_sac_enabled and is_small_taxpayer. An
            // itemSettings extra then refreshes the screen, and a result without one closes the
            // activity.
            3 -> {
                try {
                    progressDialog?.dismiss()
                } catch (e: Exception) {
                }
                if (edition === Version.india && hsnAllowed) {
                    if (resultData?.containsKey("updatedItemSettings") == true) {
                        val updatedSettings: ItemSettings? = resultData
                            ?.getSerializable("updatedItemSettings") as ItemSettings?
                        if (updatedSettings != null) {
                            val servicePrefs: SharedPreferences =
                                SharedPreferencesUtil.getPreferences(this, "ServicePrefs")
                            SharedPreferencesUtil.putPreference(
                                servicePrefs,
                                "is_hsn_or_sac_enabled", updatedSettings.isHSNorSACEnabled()
                            )
                            SharedPreferencesUtil.putPreference(
                                servicePrefs,
                                "is_small_taxpayer", updatedSettings.isSmallTaxPayer()
                            )
                        }
                    }
                }
                if (resultData?.containsKey("itemSettings") == true) {
                    itemSettings = resultData?.getSerializable("itemSettings") as ItemSettings?
                    populate()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Widget edits are flushed into itemSettings before it is serialized, so onCreate restores
     * them rather than the last copy from the service.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        saveSettings()
        savedInstanceState.putSerializable("itemSettings", itemSettings)
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Clears any error on the date field and opens a picker on the current date, or on today when
     * none has been chosen.
     */
    public fun onSelectDateClick(v: View?) {
        startDateText.error = null
        if (this.year == 0) {
            val cal: Calendar = Calendar.getInstance()
            this.year = cal[Calendar.YEAR]
            this.month = cal[Calendar.MONTH]
            this.day = cal[Calendar.DAY_OF_MONTH]
        }
        datePickerDialog = DatePickerDialog(
            this,
            dateSetListener,
            this.year,
            this.month,
            this.day
        )
        // Both buttons use the dialog itself as their listener, so only the labels change.
        // DatePickerDialog handles the positive button by reporting the date to dateSetListener.
        datePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, this.res.getString(
                R.string.zohoinvoice_android_common_ok
            ), datePickerDialog
        )
        datePickerDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, this.res.getString(
                R.string.zohoinvoice_android_common_cancel
            ), datePickerDialog
        )
        datePickerDialog.show()
    }
}
