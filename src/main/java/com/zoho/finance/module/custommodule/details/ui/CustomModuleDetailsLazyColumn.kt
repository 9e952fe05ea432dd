/*
 * Builds the record detail screen as lazy list items: a basic-info block, an approvals header when
 * approvers exist, one item per layout section or non-empty table, and attachments last. Which
 * sections, tables and approvals items exist is decided from the State's value at the moment
 * invoke runs.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.detail.CustomModuleDetail
import app.feedback.reject.findModuleForSection
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.zsm.R

class CustomModuleDetailsLazyColumn : (LazyListScope) -> Unit {
    private val recordDetailsVal: State<CustomModuleDetail>
    private val bottomSheetState: BottomSheetState2
    private val customModuleDetailViewModel: CustomModuleDetailViewModel
    private val attachmentState: AttachmentPreviewState

    constructor(
        recordDetails: State<CustomModuleDetail>,
        bottomSheetState: BottomSheetState2,
        viewModel: CustomModuleDetailViewModel,
        attachmentState: AttachmentPreviewState
    ) {
        this.recordDetailsVal = recordDetails
        this.attachmentState = attachmentState
        this.customModuleDetailViewModel = viewModel
        this.bottomSheetState = bottomSheetState
    }

    override fun invoke(lazyContext: LazyListScope) {
        lazyContext.item(key = "basic_info") {
            // Date and creator rows always appear, showing "-" when the hash or value is null; the
            // submitter row is added only if the name is non-blank.
            val basicInfoItems = mutableListOf<Pair<String, String>>()
            basicInfoItems += stringResource(R.string.zb_cm_date) to (recordDetailsVal.value.moduleRecordHash?.createdTimeFormatted ?: "-")
            basicInfoItems += stringResource(R.string.zb_cm_created_by) to (recordDetailsVal.value.moduleRecordHash?.recordCreatedByFormatted ?: "-")
            recordDetailsVal.value.moduleRecord?.submittedByName?.takeIf { it.isNotBlank() }?.let {
                basicInfoItems += stringResource(R.string.zb_cm_submitted_by) to it
            }
            // Only two statuses add an approver row. For example, status approved with approvers
            // [A approved, B approved] shows B, because findLast returns the last match.
            when (recordDetailsVal.value.moduleRecord?.status) {
                "approved" -> recordDetailsVal.value.moduleRecord?.approvers_list?.findLast { it.hasApproved || it.approval_status == "approved" }?.approver_name?.takeIf { it.isNotBlank() }?.let {
                    basicInfoItems += stringResource(R.string.zb_cm_approved_by) to it
                }
                "pending_approval" -> recordDetailsVal.value.moduleRecord?.approvers_list?.firstOrNull { it.is_next_approver }?.approver_name?.takeIf { it.isNotBlank() }?.let {
                    basicInfoItems += stringResource(R.string.zb_cm_current_approver) to it
                }
            }
            DetailPairsSection(
                pairs = basicInfoItems,
                status = recordDetailsVal.value.moduleRecord?.status ?: "",
                statusFormatted = recordDetailsVal.value.moduleRecord?.statusFormatted ?: ""
            )
            SquareSpacer(R.dimen.zf_core_20dp, 0)
        }

        // A null approvers list and an empty one both skip the approvals item.
        if (recordDetailsVal.value.moduleRecord?.approvers_list?.isNotEmpty() == true) {
            lazyContext.item(key = "approvals") {
                ItemHeaderLambda(recordDetailsVal, customModuleDetailViewModel, bottomSheetState)()
            }
        }

        val fields = recordDetailsVal.value.moduleRecord?.moduleFields ?: emptyList()
        val sections = recordDetailsVal.value.moduleRecord?.layout?.sections ?: emptyList()

        // Sections render in layout order; types other than section and table are skipped.
        for (section in sections) {
            when (section.type) {
                "section" -> {
                    // Fields are matched by api name, falling back to the display name.
                    val sectionFields = section.fieldsState.value?.flatten()?.mapNotNull { it.name } ?: emptyList()
                    // For example, a field with a null apiName and displayName Amount is kept when
                    // the section lists Amount. A null fieldsState matches nothing, yet the
                    // section item is still emitted.
                    val filteredFields = fields.filter { it.apiName ?: it.displayName in sectionFields }
                    lazyContext.item(key = "section_${section.id}") {
                        CustomModuleItemContent(filteredFields, section, customModuleDetailViewModel)()
                    }
                }
                "table" -> {
                    val row = findModuleForSection(fields, section)
                    // A table item is added only when findModuleForSection returns a row that has
                    // at least one entry in rows.
                    if (!row?.rows.isNullOrEmpty() && row != null) {
                        val row2 = row
                        // Keys mix section ids and field ids under prefixes; they must stay unique
                        // across the list, because lazy lists reject duplicate keys.
                        lazyContext.item(key = "table_${row.fieldId}") {
                            CustomImage(row2, section)()
                        }
                    }
                }
            }
        }

        // Attachments are always the last item, even when the record has no module record.
        lazyContext.item(key = "attachments") {
            AttachmentItemContent(attachmentState)()
        }
    }
}
