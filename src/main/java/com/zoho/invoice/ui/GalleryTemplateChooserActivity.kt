/*
 * Lets the user swipe through candidate invoice-style templates and save the one on screen as a
 * new template under a name they choose. onCreate builds the candidate list from one of three
 * sources: the intent's gallery list, saved instance state, or the app's template type and name
 * arrays plus group-specific extras. The pager and a row of indicator dots are then built on that
 * same list. The menu action loads the current page's type into the service intent and asks for a
 * name, and the service answers through onReceiveResult. Home, back and a successful save all
 * leave by starting TemplatePickerActivity and finishing.
 */
package com.zoho.invoice.ui

import utils.AppUtils
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.settings.template.TemplatePickerActivity
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.zsm.R
import templates.TemplateGalleryItem
import region.RegionType
import java.util.Arrays

class GalleryTemplateChooserActivity : DefaultActivity() {
    lateinit var toolbarActionBar: ActionBar
    lateinit var serviceIntent: Intent
    lateinit var currentIntent: Intent
    lateinit var pagerAdapter: TemplatePagerAdapter
    lateinit var viewPager: ViewPager
    var dotsLayout: LinearLayout? = null

    /**
     * One indicator ImageView per pager page, sized from the adapter count in onCreate.
     */
    lateinit var dotViews: Array<ImageView?>
    var dotCount: Int = 0
    /**
     * Shared list that the pager count, every slide fragment, and the save request read by page
     * position.
     */
    var templates: ArrayList<TemplateGalleryItem>? = null

    var templateGroup: String? = null
    /**
     * Parallel lists: the entry at index i of templateTypes is paired with the entry at index i of
     * templateNames when the fallback list is built, so any addition must go to both lists in the
     * same order.
     */
    lateinit var templateNames: ArrayList<String>
    lateinit var templateTypes: ArrayList<String>
    var regionType: RegionType? = null


    public override fun onCreate(savedInstanceState: Bundle?) {
        val userPrefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val themeType = userPrefs.getString("app_theme", "grey_theme")
        // The theme is set before super.onCreate so the inflated views use it; any stored value
        // other than "bankbiz_theme", including a missing one, gives the grey theme.
        if (themeType == "bankbiz_theme") {
            setTheme(R.style.Bankbiz_Theme_Without_Action_Bar)
        } else {
            setTheme(R.style.Grey_Theme_Without_Action_Bar)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.template_chooser_slides_holder)
        val toolbar = findViewById<View>(R.id.tool_bar) as Toolbar
        setSupportActionBar(toolbar)
        toolbarActionBar = supportActionBar!!
        toolbarActionBar.setDisplayHomeAsUpEnabled(true)
        toolbarActionBar.setDisplayShowTitleEnabled(false)
        val titleLabel = findViewById<View>(R.id.label) as TextView
        val servicePrefs = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        val isTaxRegistered = servicePrefs.getBoolean("is_tax_registered", false)
        currentIntent = getIntent()
        templateGroup = currentIntent.getStringExtra("templateGroup")
        // A gallery list passed in the intent takes priority, and the group-specific extras below
        // are added only when it is absent or empty.
        if (currentIntent.getSerializableExtra("templateGalleryList") != null)
            templates = currentIntent.getSerializableExtra("templateGalleryList") as ArrayList<TemplateGalleryItem>
        val tempateTypesArray = appResources!!.getStringArray(R.array.template_types)
        val templateNamesArray = appResources!!.getStringArray(R.array.template_names)
        // Copied into ArrayLists because Arrays.asList gives a fixed-size list, and the
        // group-specific additions below call add on these lists.
        templateTypes = ArrayList(Arrays.asList(*tempateTypesArray))
        templateNames = ArrayList(Arrays.asList(*templateNamesArray))
        regionType = AppUtils.getRegionType(this)
        // Worked example: with base arrays of N entries, an invoice group in India with GST
        // applicable ends with N+4 entries, an estimate group with N+2, and any other group with
        // N.
        if (!TextUtils.isEmpty(templateGroup) && (templates == null || templates!!.isEmpty())) {
            if (templateGroup == appResources!!.getString(R.string.constant_entity_invoice)) {
                templateTypes.add(appResources!!.getString(R.string.settings_invoice_templates_excel_type))
                templateNames.add(appResources!!.getString(R.string.settings_invoice_templates_spreadsheet))
                templateTypes.add(appResources!!.getString(R.string.settings_invoice_templates_excel_plus_type))
                templateNames.add(appResources!!.getString(R.string.settings_invoice_templates_spreadsheet_plus_name))
                if (regionType == RegionType.india && AppUtils.isGstApplicable(this)) {
                    templateTypes.add(appResources!!.getString(R.string.settings_invoice_templates_retail_standard_type))
                    templateNames.add(appResources!!.getString(R.string.settings_invoice_templates_retail_standard))
                    templateTypes.add(appResources!!.getString(R.string.settings_invoice_templates_standard_india_gst_style_type))
                    templateNames.add(appResources!!.getString(R.string.settings_invoice_templates_standard_india_gst_style))
                }
            } else if (templateGroup == appResources!!.getString(R.string.constant_entity_estimate)) {
                templateTypes.add(appResources!!.getString(R.string.settings_invoice_templates_excel_type))
                templateNames.add(appResources!!.getString(R.string.settings_invoice_templates_spreadsheet))
                templateTypes.add(appResources!!.getString(R.string.settings_invoice_templates_excel_plus_type))
                templateNames.add(appResources!!.getString(R.string.settings_invoice_templates_spreadsheet_plus_name))
            }
        }
        // Restored state is applied after the intent data, so on recreation the saved list and
        // group override what the intent supplied.
        if (savedInstanceState != null) {
            templates = savedInstanceState.getSerializable("templates") as ArrayList<TemplateGalleryItem>?
            templateGroup = savedInstanceState.getString("templateGroup")
        }
        // Fallback builds one TemplateGalleryItem per type, named from the entry at the same
        // index; looping over templateTypes.indices means templateNames must be at least as long.
        if (templates == null || templates!!.isEmpty()) {
            val templatesList = ArrayList<TemplateGalleryItem>()
            for (i in templateTypes.indices) {
                val item = TemplateGalleryItem()
                item.type = templateTypes[i]
                item.name = templateNames[i]
                templatesList.add(item)
            }
            templates = templatesList
        }
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        // The receiver routes service replies to this activity's onReceiveResult; it is placed in
        // the intent once here and reused for every save request.
        val mReceiver = DetachableResultReceiver(Handler())
        mReceiver.listener = this
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
        viewPager = findViewById<View>(R.id.pager) as ViewPager
        toolbarActionBar.setDisplayHomeAsUpEnabled(true)
        // Created only after templates is settled, since the inner adapter reads templates for its
        // count and for every slide.
        pagerAdapter = TemplatePagerAdapter(getSupportFragmentManager())
        viewPager.setAdapter(pagerAdapter)
        viewPager.setOnPageChangeListener(GalleryPageChangeListener(this))
        dotsLayout = findViewById<View>(R.id.viewPagerCountDots) as LinearLayout?
        dotCount = pagerAdapter!!.count
        dotViews = arrayOfNulls<ImageView>(dotCount)
        // Page indicator: one dot per template, the first one selected
        for (i in 0 until dotCount) {
            dotViews[i] = ImageView(this)
            dotViews[i]!!.setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot))
            val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // These margins are in pixels, giving 4 px on each side of a dot.
            params.setMargins(4, 0, 4, 0)
            dotsLayout!!.addView(dotViews[i], params)
        }
        // Indexing dot 0 requires at least one template page.
        dotViews[0]!!.setImageDrawable(getResources().getDrawable(R.drawable.selected_item_dot_green))
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        // Item id 0 is the save action that onOptionsItemSelected matches on.
        var item = menu.add(0, 0, 0, appResources!!.getString(R.string.settings_gallery_templates_usethis))
        item!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up starts a fresh picker for the same entity rather than returning through the back
            // stack; unlike the save path, templateGroup is not added as a separate extra here.
            android.R.id.home -> {
                currentIntent = Intent(this, TemplatePickerActivity::class.java)
                currentIntent.putExtras(buildEntityArgs())
                startActivity(currentIntent)
                finish()
            }
            0 -> {
                serviceIntent.putExtra("entity", 141)
                // Entity code 141, with entity_id set to the current page's template type, selects
                // the request the service performs. The page is read at tap time, so swiping
                // before tapping changes what is saved.
                serviceIntent.putExtra("entity_id", templates!![viewPager.currentItem].type)
                serviceIntent.putExtra("templateGroup", templateGroup)
                var layout = LayoutInflater.from(this).inflate(
                        R.layout.invoice_edit_reason_dialog, null
                )
                val alert = AlertDialog.Builder(this)
                alert.setView(layout)
                // The field is prefilled with the current template's name and fully selected on
                // focus, so typing replaces it.
                var nameEditText = layout!!.findViewById<View>(R.id.message) as EditText
                nameEditText.setText(templates!![viewPager.currentItem].name)
                nameEditText.setSelectAllOnFocus(true)
                // The dialog is not cancelable, so it closes only through OK or Cancel. OK is
                // handled by ReasonPositiveClickListener, which receives the edited name field.
                alert.setCancelable(false)
                        .setPositiveButton(
                                appResources!!.getString(R.string.zohoinvoice_android_common_ok),
                                ReasonPositiveClickListener(this, nameEditText)
                        )
                        .setNegativeButton(
                                appResources!!.getString(R.string.zohoinvoice_android_common_cancel),
                                ReasonNegativeClickListener()
                        )
                val dialog = alert.create()
                dialog.setMessage(appResources!!.getString(R.string.settings_gallery_templates_name))
                dialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        super.onReceiveResult(resultCode, resultData)
        // Only result code 3 carrying a "newTemplate" entry is acted on; every other result goes
        // only to the superclass.
        if (resultCode == 3 && resultData.containsKey("newTemplate")) {
            Toast.makeText(
                    getApplicationContext(),
                    R.string.settings_invoice_templates_information_saved,
                    Toast.LENGTH_SHORT
            ).show()
            val newTemplate = resultData
                    .getSerializable("newTemplate") as TemplateGalleryItem?
            currentIntent = Intent(this, TemplatePickerActivity::class.java)
            currentIntent.putExtras(buildEntityArgs())
            // The analytics event carries the new template's type as a parameter when one is
            // present; otherwise a plain event with an empty label is sent.
            if (newTemplate != null && !TextUtils.isEmpty(newTemplate!!.type)) {
                val map = HashMap<String, String>(1)
                map.put("type", newTemplate!!.type)
                AppUtils.trackEventWithParams(
                        appResources!!.getString(R.string.ga_category_settings),
                        appResources!!.getString(R.string.ga_action_add_template), map
                )
            } else
                AppUtils.trackEvent(
                        appResources!!.getString(R.string.ga_category_settings),
                        appResources!!.getString(R.string.ga_action_add_template), ""
                )
            // Passes the group along so the picker opens on the template group that was just added
            // to.
            currentIntent.putExtra("templateGroup", templateGroup)
            startActivity(currentIntent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            finish()
        }
    }

    /**
     * Stores the list and group that onCreate reads back when the activity is recreated.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("templates", templates)
        outState.putString("templateGroup", templateGroup)
    }

    /**
     * Back behaves like Up: it opens the picker for the current entity and finishes this screen.
     */
    public override fun onBackPressed() {
        currentIntent = Intent(this, TemplatePickerActivity::class.java)
        currentIntent.putExtras(buildEntityArgs())
        startActivity(currentIntent)
        finish()
    }

    // Maps the template group to the entity key passed to the template picker
    fun buildEntityArgs(): Bundle {
        // Example: "purchaseorder" yields "purchase_order", while a null or empty group or any
        // unrecognised value yields "invoices".
        var entity = "invoices"
        if (!TextUtils.isEmpty(templateGroup))
            entity =
                    if (templateGroup == "estimate")
                        "estimates"
                    else if (templateGroup == "salesorder")
                        "salesorder"
                    else if (templateGroup == "purchaseorder")
                        "purchase_order"
                    else "invoices"
        val args = Bundle()
        args.putString("entity", entity)
        // Every path that uses these arguments sends is_from_transaction as false.
        args.putBoolean("is_from_transaction", false)
        return args
    }

    /**
     * An inner class, so it reads the activity's current templates and templateGroup fields
     * directly.
     */
    public inner class TemplatePagerAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm) {
        public override fun getCount(): Int {
            return templates!!.size
        }

        public override fun getItem(position: Int): Fragment
        {
            // Each slide gets its position, the group, an empty string and the whole list.
            // FragmentPagerAdapter calls this only when a page's fragment does not exist yet.
            return TemplateSlideFragment.newInstance(position, templateGroup, "", templates)
        }
    }

}
