/*
 * Composes one field row of a lazy list. It registers a BringIntoViewRequester under the field's
 * key in the map from LocalBringIntoViewRequesters. It pads the row according to the compact and
 * bottom-padding flags. It then hands the field to CustomFieldEditor together with the labels of
 * its related fields. Value changes and resets reach the view model through handler objects, while
 * the editor reads current values and validation state through providers.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.customfield.model.CustomFieldDetail
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class BringIntoViewFieldItem(
    val fieldKey: String,
    val isCompact: Boolean,
    val addBottomPadding: Boolean,
    val fieldDetail: CustomFieldDetail,
    val customFieldCreationViewModel: CustomFieldCreationViewModel,
    val fieldValuesProvider: () -> CustomFieldValuesState,
    val validationStateProvider: () -> CustomModuleFieldValidationState,
    val allFields: List<CustomFieldDetail>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Runs as the item's content lambda; when the skip check passes, nothing is registered again
     * and the requester map keeps whatever was stored last.
     */
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val requesters = LocalBringIntoViewRequesters.current
            // Keyed on fieldKey, so the same requester survives recomposition and a new one is
            // made only when the key changes.
            val requester = remember(fieldKey) { BringIntoViewRequester() }
            // Written on every composition; a second item with the same key overwrites the first,
            // so only the last composed one can be brought into view.
            requesters[fieldKey] = requester
            val topPadding = if (isCompact) {
                dimensionResource(com.zoho.zsm.R.dimen.zf_core_8dp, composer, 0)
            } else {
                dimensionResource(com.zoho.zsm.R.dimen.zf_core_20dp, composer, 0)
            }
            val bottomPadding = if (addBottomPadding) {
                dimensionResource(com.zoho.zsm.R.dimen.zf_core_16dp, composer, 0)
            } else {
                0.dp
            }
            // The requester comes before the padding, so the area brought into view includes the
            // padding around the field.
            Box(
                modifier = Modifier
                    .bringIntoViewRequester(requester)
                    .padding(
                        start = dimensionResource(com.zoho.zsm.R.dimen.zf_core_16dp, composer, 0),
                        top = topPadding,
                        end = dimensionResource(com.zoho.zsm.R.dimen.zf_core_16dp, composer, 0),
                        bottom = bottomPadding,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // Labels of the fields this field refers to, in the order they are referenced.
                val relatedIds = fieldDetail.relatedFieldsInfo?.fields?.map { it.fieldId }.orEmpty()
                // Ids with no matching field or with a null label are dropped, and the first field
                // with a given id wins; for example, ids [a, b] with only b present, labelled
                // "Tax", give ["Tax"].
                val relatedNames = relatedIds.mapNotNull { relatedId ->
                    allFields.firstOrNull { candidate -> candidate.fieldId == relatedId }?.label
                }
                // New handler objects wrapping the view model are created on each composition; the
                // editor also takes the composer and a flags value directly as its last two
                // arguments.
                CustomFieldEditor(
                    fieldDetail,
                    fieldKey,
                    addBottomPadding,
                    ValueChangeHandler(customFieldCreationViewModel),
                    ValueResetHandler(customFieldCreationViewModel),
                    fieldValuesProvider,
                    validationStateProvider,
                    relatedNames,
                    composer,
                    16777216,
                )
            }
        }
    }
}
