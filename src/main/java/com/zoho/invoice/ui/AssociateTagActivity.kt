/*
 * Lets the user pick one option per reporting tag for the current company and returns those picks
 * to the caller as the activity result. On a fresh start, onCreate reads the tags and their
 * options from the content provider and puts a "none" entry at the head of each option list. It
 * then applies any selections passed in under the "tags" extra; after recreation it restores the
 * list from the saved bundle instead. It builds one row with a spinner per tag, and gives each
 * spinner an id equal to its row position. saveSelectedTagOptions reads the spinners back by that
 * position, so the rows must stay in the same order as reportingTags.
 */
package com.zoho.invoice.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.loader.content.CursorLoader
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagOption
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import databinding.AssociateTagBinding
import databinding.AssociateTagItemBinding
import dialog.BundleKeys
import tags.ReportingTagsJson
import java.text.DecimalFormat

class AssociateTagActivity : DefaultActivity() {
    /**
     * Filled in onCreate before any other member reads it. An index in this list matches both the
     * child index in reportingTagRoot and the id of that row's spinner.
     */
    lateinit var reportingTags: ArrayList<ReportingTag>

    lateinit var binding: AssociateTagBinding

    /**
     * Copies each spinner's current position into the matching tag's tagOptionID. Position 0 is
     * the "none" entry, whose id is empty, so choosing it stores an empty string.
     */
    fun saveSelectedTagOptions() {
        val count = binding.reportingTagRoot?.childCount ?: 0
        for (position in 0..<count) {
            val view = binding.reportingTagRoot?.getChildAt(position)
            // This works because onCreate set each spinner's id to its row position.
            val selectedValue = view?.findViewById<Spinner>(position)

            val index = selectedValue?.selectedItemPosition
            // getOrNull turns an out-of-range position into null instead of throwing, and a
            // missing spinner counts as position 0. For example, position 2 in the options [none,
            // A, B] stores B's id.
            reportingTags[position].tagOptionID = reportingTags[position].tagOptions?.getOrNull(index ?: 0)?.tagOptionId

        }
    }

    @SuppressLint("Range")
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = AssociateTagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar.toolbar.title = getString(R.string.associate_tags)

        // The provider is queried only on a fresh start. A recreated activity reuses the
        // serialized list, so the user's unsaved choices are kept.
        if (savedInstanceState == null) {
            val id = CompanyUtil.getCompanyId()
            // loadInBackground is called directly here, so the query runs on the current thread.
            val reportingTagCursor = CursorLoader(
                applicationContext,
                ProviderContracts.TelriFen.uri,
                null,
                "companyID=?",
                arrayOf(id),
                null
            ).loadInBackground()

            reportingTags=ArrayList()
            if (reportingTagCursor != null) {
                while (reportingTagCursor.moveToNext()) {
                    val tag = ReportingTag(reportingTagCursor)
                    // Runs one more query for each tag, filtered by company and tag id; a null tag
                    // id is sent as an empty string.
                    val cursorLoader = CursorLoader(
                        applicationContext,
                        ProviderContracts.ReportingTagOptions.uri,
                        null,
                        "companyID=? AND tag_id=?",
                        arrayOf(CompanyUtil.getCompanyId(),tag.tagId ?: ""),
                        null
                    )
                    val options = cursorLoader.loadInBackground()
                    val tagOptions=ArrayList<ReportingTagOption>()
                    // The first entry stands for "no option selected"
                    val none = ReportingTagOption()
                    none.tagOptionName=getString(R.string.zohoinvoice_android_item_none)
                    none.tagOptionId=""
                    tagOptions.add(none)
                    while (options!!.moveToNext()) {
                        tagOptions.add(ReportingTagOption(options))
                    }
                    options.close()
                    tag.tagOptions=tagOptions
                    reportingTags.add(tag)
                }
            }
            reportingTagCursor?.close()

            // The caller's preselections are matched by tagId. Tags with no match keep their
            // current tagOptionID, so their spinner falls back to "none".
            if (intent.getSerializableExtra("tags") != null) {
                val df: DecimalFormat = StringUtils.decimalFormat
                // This local shadows the field, so the loop below uses this.reportingTags to reach
                // the field.
                val reportingTags: ArrayList<SelectedReportingTag>? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        TagIntentHelper.getTags(intent) as ArrayList<SelectedReportingTag>?
                    else intent.getSerializableExtra("tags") as? ArrayList<SelectedReportingTag>

                reportingTags?.forEach {
                    for (tag in this.reportingTags) {
                        if (tag.tagId==it.tagId)
                            tag.tagOptionID=it.tagOptionId
                    }
                }
            }
        } else {
            reportingTags = savedInstanceState.getSerializable("reportingTags") as ArrayList<ReportingTag>
        }

        binding.reportingTagRoot?.removeAllViews()
        val itemCount = reportingTags.size
        val emptytext = findViewById<TextView>(R.id.emptytext)
        // With no tags the row loop adds nothing, and only the empty message is shown.
        if(itemCount==0){
            emptytext.text = resources.getString(R.string.empty_reporting_tag)
        }
        for (position in 0..<itemCount) {
            val itemLayout = AssociateTagItemBinding.inflate(layoutInflater)
            val reportingTag = reportingTags[position]
            itemLayout.tagName.text = reportingTag.tagName
            val tagValues = reportingTag.tagOptions
            val list = tagValues?.map { it.tagOptionName } ?: ArrayList()
            itemLayout.tagValue.adapter =ArrayAdapter( this, android.R.layout.simple_spinner_dropdown_item, list)
            // The spinner id is its position, used to find it again when saving
            itemLayout.tagValue.id = position
            // Walks the options to find the index of the stored id and selects it there. If no id
            // matches, the spinner stays at position 0, the "none" entry.
            if(!TextUtils.isEmpty(reportingTag.tagOptionID)){
                if(reportingTag.tagOptions!=null) {
                    var tagIndex = 0
                    for (it in reportingTag.tagOptions!!) {
                        if (it.tagOptionId.equals(reportingTag.tagOptionID)) {
                            val selectedValue = itemLayout.root.findViewById<Spinner>(position)
                            selectedValue.setSelection(tagIndex)
                            break
                        }
                        tagIndex+=1
                    }
                }
            }
            binding.reportingTagRoot?.addView(itemLayout.root)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // This is the only item added, so any selection other than home is handled as a save.
        menu?.add(getString(R.string.save))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
            if (item.itemId == android.R.id.home) {
                finish()
            } else {
                // The spinner choices must be copied into reportingTags first, or the result would
                // carry the ids set when the activity was created.
                saveSelectedTagOptions()
                val tagList = reportingTags.map { ReportingTagsJson.toSelectedReportingTag(it) }
                val output: ArrayList<SelectedReportingTag> = ArrayList(tagList)

                if (output.isNullOrEmpty()) {
                    intent.putExtra(BundleKeys.TAGS, ArrayList<SelectedReportingTag>())
                } else {
                    intent.putExtra(BundleKeys.TAGS, output)
            }
                // The result reuses the launching intent, so its existing extras, including
                // view_index, go back along with the tag list.
                if(intent.hasExtra("view_index")){
                    intent.putExtra("view_index",getIntent().getIntExtra("view_index",-1))
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The spinner choices are captured here so they survive recreation, because onCreate
        // rebuilds the rows from reportingTags.
        saveSelectedTagOptions()
        outState.putSerializable("reportingTags", reportingTags)
    }
}
