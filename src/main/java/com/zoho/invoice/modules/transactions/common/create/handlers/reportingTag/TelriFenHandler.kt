/*
 * Builds a reporting-tag section from locally stored tag definitions, restores saved selections
 * and keeps each tag's input view in step with its current value. loadTelriFen is the entry point:
 * it checks the org preference and the tag level, then queries the DAO in the lifecycle scope and
 * either hides the section or applies the saved tags. Each ReportingTag in reportingTags keeps a
 * list of preference option slots. setSelectedTags and resetTagValues write one slot, then take
 * the first slot with a valid option id as the tag's current value. The companion function prunes
 * saved transaction and line item tags before any view exists.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag

import android.view.View
import android.widget.Spinner
import androidx.lifecycle.LifecycleCoroutineScope
import advancedtag.AdvancedReportingTagWithOptions
import com.google.gson.GsonBuilder
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.organization.metaparams.ReportingTagGroupDetails
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.DependentTags
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagOption
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import databinding.ReportingTagLayoutBinding
import kotlinx.coroutines.launch
import tagmapper.ReportingTagsJson
import app.reporting.ReportingTagWithOptions
import util.FeatureAccess
import java.net.URLEncoder

/**
 * selectedTags are applied to slot 0 once tags load, reportingTagType is passed to the advanced
 * DAO as the tag level, and locationId becomes a dependent option for tags with a location filter.
 */
class TelriFenHandler(private val mActivity: BaseActivity, private val transactionType : String?,private val reportingTagType : String , private var locationId : String? ,private val database: CommonRoomDatabase,
 private val binding: ReportingTagLayoutBinding, private val selectedTags: ArrayList<SelectedReportingTag>?,private val entityLevelTags: ArrayList<SelectedReportingTag>? ,private val itemLevelTags:ArrayList<SelectedReportingTag>?, private val coroutineScope: LifecycleCoroutineScope, private val listener : TelriFenListener? ) {
    /**
     * Keyed by the tag's index and used only when advanced tags are off.
     */
    private val spinnersByIndex = hashMapOf<Int, Spinner>()
    /**
     * Keyed by tag id and used only when advanced tags are on; validateMandatoryTags focuses
     * fields from here.
     */
    private val autoCompleteViewsById = hashMapOf<String, AutocompleteField>()
    private  val reportingTags = ArrayList<ReportingTag>()
    /**
     * Read once at construction; it selects the DAO, the view kind and whether dependent params
     * are refreshed.
     */
    private val  advancedTagsEnabled = FeatureAccess.hasFeature("advanced_reporting_tag")
    companion object {
        // Drops saved tags that no longer exist and refreshes the transaction and line item tags from the database
        @Suppress("DEPRECATION")
        suspend fun initializeTelriFen(
            selectedItems: ArrayList<SelectedReportingTag>?,
            lineItems: List<LineItem>?,
            type: String?,
            database: CommonRoomDatabase
        ) {
            // Without the advanced feature only line items are rebuilt, and selectedItems is left
            // unchanged.
            if (!FeatureAccess.hasFeature("advanced_reporting_tag")) {
                val tagRefs = database.reportingTagDao()
                    .getTelriFen(BaseAppDelegate.getInstance()?.orgId.orEmpty())
                applyTags(lineItems, tagRefs)
                return
            }

            val entityTagRefs = database.advancedReportingTagDao()
                .getTelriFen(getEntityForType(type), BaseAppDelegate.getInstance()?.orgId.orEmpty(),"entity_level")

            // Keeps tags that are active, plus inactive ones still referenced by the saved
            // selection.
            val transactionTags = filterMatchingTags(selectedItems, entityTagRefs)

            val itemTagRefs = database.advancedReportingTagDao()
                .getTelriFen(getEntityForType(type), BaseAppDelegate.getInstance()?.orgId.orEmpty(),"item_level")
            // map is eager, so the formatted list is read from selectedItems before that same list
            // is cleared and refilled in place for the caller.
            val formattedTransactionTags = transactionTags.map { it.toSelectedTag(selectedItems) }
            selectedItems?.clear()
            selectedItems?.addAll(formattedTransactionTags)

            lineItems?.forEach { lineItem ->
                val filteredItemTags = filterMatchingTags(lineItem.getTags(), itemTagRefs)

                val formattedItemTags = filteredItemTags.map { it.toSelectedTag(lineItem.getTags()) }
                // The clear comes after formattedItemTags has been built from this same list.
                lineItem.getTags()?.clear()
                lineItem.getTags()?.addAll(itemTagRefs.map { it.toSelectedTag(formattedItemTags) })
            }

        }

        // A ref passes if its tag is active or any reference entry has the same tag id, so an
        // inactive tag T2 survives only while something still selects T2.
        private fun filterMatchingTags(
            referenceTags: ArrayList<SelectedReportingTag>?,
            tagRefs: List<AdvancedReportingTagWithOptions>
        ): List<AdvancedReportingTagWithOptions> {
            return tagRefs.filter { tagRef ->
                tagRef.tag?.isActive == true || StringUtils.containsMatch(referenceTags) { selected: SelectedReportingTag -> selected.getTagId() == tagRef.tag?.tagId }
            }
        }

        // Unknown or null types map to an empty entity; for example "bills" maps to the purchases
        // entity.
        fun getEntityForType(type: String?): String {
            return when (type) {
                "invoices", "salesorder", "estimates", "recurring_invoices", "credit_notes", "sales_receipt", "delivery_challan" -> ReportingTagGroupDetails.ReportingTagEntities.SALES.entity
                "expenses", "bills", "vendor_credits", "purchase_order" -> ReportingTagGroupDetails.ReportingTagEntities.PURCHASES.entity
                "inventory_adjustments" -> ReportingTagGroupDetails.ReportingTagEntities.INVENTORY_ADJUSTMENT.entity
                else -> ""
            }
        }

        @Suppress("DEPRECATION")
        private suspend fun applyTags(
            lineItems: List<LineItem>?,
            tagRefs: List<ReportingTagWithOptions>
        ) {
            // Each line item gets one entry per kept ref, with the option copied from its existing
            // entry or blank; refs A (active) and B (inactive), with the item holding B=o1, give
            // A(blank) and B(o1).
            lineItems?.forEach { lineItem ->
                val tags = lineItem.getTags()

                val filteredTags = tagRefs
                    .filter { tagValue ->
                        tagValue.tag.isActive || StringUtils.containsMatch(tags) { selected: SelectedReportingTag -> selected.getTagId() == tagValue.tag.tagId }
                    }.map { formattedTags ->
                        SelectedReportingTag(
                            tagId = formattedTags.tag.tagId,
                            tagName = formattedTags.tag.tagName,
                            tagOptionId = lineItem.getTags()?.firstOrNull { it.getTagId() == formattedTags.tag.tagId }?.getTagOptionId().orEmpty(),
                            tagOptionName = lineItem.getTags()?.firstOrNull { it.getTagId() == formattedTags.tag.tagId }?.getTagOptionName().orEmpty()
                        )
                    }
                // filteredTags was already computed from the old list, so clearing it here loses
                // no option values.
                lineItem.getTags()?.clear()
                lineItem.getTags()?.addAll(filteredTags)
            }
        }
    }
    fun buildDependentParam(reportingTag: ReportingTag): String {
        val dependentTagsList = arrayListOf<DependentTags>()

        reportingTag.getDependentTags()?.forEach { dependentTag ->
            val matchingTag = reportingTags.find { it.getTagId() == dependentTag.getTagID() }
            matchingTag?.let {
                dependentTag.setOptionID(it.getTagOptionID() ?: "")
            }
        }
        reportingTag.getDependentTags()?.let { dependentTagsList.addAll(it) }

        // The location entry is added only when the tag asks for a location filter and a usable
        // locationId exists.
        if (reportingTag.isLocationFilterApplied() && StringUtils.isValidString(locationId)) {
            dependentTagsList.add(DependentTags("", locationId, "location"))
        }

        if (StringUtils.isValidList(dependentTagsList)) {
            val tagsJson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting()
                .create().toJson(dependentTagsList)
            return "&dependent_options=" + URLEncoder.encode(tagsJson, "UTF-8")
        }

        return ""
    }

    // Keeps active tags and inactive ones that were already selected
    fun filterTags(
        filterByTags: List<ReportingTag>,
        parentTags: List<SelectedReportingTag>?
    ): ArrayList<ReportingTag> {
        // With null parentTags every inactive tag is dropped; with parentTags an inactive tag is
        // kept only if it is already selected there.
        return filterByTags.filter { tagRef ->
            when {
                tagRef.isActive() -> true
                parentTags != null -> StringUtils.containsMatch(parentTags) { selected: SelectedReportingTag -> selected.getTagId() == tagRef.getTagId() }
                else -> false
            }
        } as ArrayList<ReportingTag>
    }

    /**
     * Builds one entry per tag, in reportingTags order, from its current value.
     */
    fun getSelectedTelriFen(): ArrayList<SelectedReportingTag> {
        return reportingTags.map { ReportingTagsJson.toSelectedReportingTag(it) }.toCollection(ArrayList())
    }

    fun loadTelriFen() {
        // When the org preference is off, the section is hidden before the container is touched.
        if (ActivityPrefsUtil.isTelriFenEnabled(ActivityPrefsUtil.getOrgPreferences(mActivity)).not()) {
            hideView()
            return
        }
        binding.tagsContainer.removeAllViews()
        // Entity-level tags need the advanced feature; item-level tags fall back to the older DAO.
        if (!advancedTagsEnabled && reportingTagType == "entity_level") {
            hideView()
        } else {
            // The suspending DAO call runs in the lifecycle-bound scope, so it ends with the
            // screen.
            coroutineScope.launch {
                initializeTelriFen()
            }
        }
    }

    // Position 0 is the empty choice, so matches are shifted by one
    private fun findOptionPosition(optionId: String?, options: ArrayList<ReportingTagOption>?): Int {
        // With options [a, b], "b" gives position 2; a missing id or a null list gives 0.
        options?.forEachIndexed { index, option ->
            if (option.getTagOptionId() == optionId) return index + 1
        }
        return 0
    }

    fun validateMandatoryTags(): Boolean {
        // Checks tags in list order and stops at the first mandatory tag with a blank option. It
        // shows an alert naming that tag and focuses its autocomplete field if there is one.
        reportingTags.forEach { tag ->
            if (tag.isTagMandatory() && tag.getTagOptionID().isNullOrBlank()) {
                val mandatoryTag = String.format(mActivity.getString(R.string.zb_reporting_tag_not_filled_alert), tag.getTagName())
                DialogUtils.showMessage(mActivity, mandatoryTag)
                autoCompleteViewsById[tag.getTagId()]?.mAutoComplete?.requestFocus()
                return false
            }
        }

        return true
    }

    private suspend fun initializeTelriFen() {
        val orgId = BaseAppDelegate.getInstance()?.orgId.orEmpty()
        // Uses the same entity mapping as the companion so both read the same tag set.
        val availableTags = if (advancedTagsEnabled) {
            database
                .advancedReportingTagDao()
                .getTelriFen(getEntityForType(transactionType), orgId, reportingTagType)
        } else {
            database
                .reportingTagDao()
                .getTelriFen(orgId)
        }
        if (availableTags.isEmpty()) {
            hideView()
            return
        }
        // Saved selections go into slot 0, the highest-priority slot.
        setSelectedTags(0, selectedTags)
    }

    /**
     * The listener is told only after the view is gone, so the host can adjust its layout.
     */
    fun hideView() {
        binding.root.visibility = View.GONE
        listener?.onHide()
    }

    /**
     * Every tag must have a preference slot at index i, or the indexing throws.
     */
    fun resetTagValues(i: Int) {
        reportingTags.forEach { tag ->
            if(tag.isActive().not())
                binding.tagsContainer.findViewById<View>(tag.getIndex()).visibility = View.GONE
        }
        // Current values are cleared first so that only the slots decide what remains.
        reportingTags.forEach {
            it.setTagOptionID(null)
            it.setTagOptionName(null)
        }
        reportingTags.forEach { tag ->
            tag.getPreferenceOptionID()[i].resetValues()

            // Lower slots win: with slot 0 empty and slot 1 holding B, resetting slot 0 leaves B
            // as the value, while resetting slot 1 leaves none.
            tag.setTagOptionID(tag.getPreferenceOptionID().firstOrNull { StringUtils.isValidString(it.getTagOptionID())}?.getTagOptionID())
            tag.setTagOptionName(tag.getPreferenceOptionID().firstOrNull { StringUtils.isValidString(it.getTagOptionID())}?.getTagOptionName())
            updateTagView(tag)
        }

        // Runs after every tag is updated, because each param reads other tags' current options.
        if(advancedTagsEnabled){
            refreshAutoCompleteDependents()
        }
    }

    private fun refreshAutoCompleteDependents() {
        reportingTags.forEach { tag ->
            autoCompleteViewsById[tag.getTagId()]?.setDependentParams(buildDependentParam(tag))
        }
    }

    /**
     * Spinner positions are shifted by findOptionPosition; a tag with no registered view is
     * skipped.
     */
    fun updateTagView(tag: ReportingTag) {
        if(advancedTagsEnabled){
            if(StringUtils.isValidString(tag.getTagOptionName())){
                autoCompleteViewsById[tag.getTagId()]?.setSelectedText(tag.getTagOptionName())
            }else{
                autoCompleteViewsById[tag.getTagId()]?.clearSelection()
            }
        } else {
            spinnersByIndex[tag.getIndex()]?.setSelection(findOptionPosition(tag.getTagOptionID(), tag.getTagOptions()))
        }
    }

    /**
     * Writes savedTags into slot i of every tag, and a tag with no saved match gets null values in
     * that slot.
     */
    fun setSelectedTags(i:Int, savedTags: ArrayList<SelectedReportingTag>?) {
        reportingTags.forEach { tag ->
            tag.setTagOptionID(null)
            tag.setTagOptionName(null)
        }
        reportingTags.forEach { tag ->
            val savedTag = savedTags?.firstOrNull { tag.getTagId() == it.getTagId() }
            tag.getPreferenceOptionID()[i].setValues(savedTag?.getTagOptionId(), savedTag?.getTagOptionName())
            tag.setTagOptionID(tag.getPreferenceOptionID().firstOrNull { StringUtils.isValidString(it.getTagOptionID()) }?.getTagOptionID())
            tag.setTagOptionName(tag.getPreferenceOptionID().firstOrNull { StringUtils.isValidString(it.getTagOptionID()) }?.getTagOptionName())
        }

        // Views are refreshed in a separate pass after every tag's value is final.
        reportingTags.forEach { tag -> updateTagView(tag = tag) }

        if(advancedTagsEnabled){
            refreshAutoCompleteDependents()
        }
    }

    /**
     * Called by hideView whenever the section is hidden.
     */
    interface TelriFenListener{
        fun onHide()
    }
}
