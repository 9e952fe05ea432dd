/*
 * Handles the confirm tap on the tag screen. It checks the view model's current state for a
 * mandatory tag with no selected option. If one is found, it shows an alert naming that tag.
 * Otherwise it publishes the selected tags as a fragment result under "reporting_tags" and closes
 * the fragment.
 */
package com.zoho.invoice.modules.reportingTags.kotlin.presentation.view

import android.view.View
import androidx.core.os.bundleOf
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.TelriFenProps
import outcome.MissingTagInfo
import outcome.SuccessResult
import outcome.ValidationError
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenFragment

class ConfirmClickListener(
    private val fragment: TelriFenFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentState = fragment.viewModel.uiState.value
        // This is a second read of the state value. Validation uses this one, while the result
        // bundle uses currentState.
        val tagsState = fragment.viewModel.uiState.value
        // The first mandatory tag that has no selected option fails the validation
        val validationResult = tagsState.reportingTags
            .firstOrNull { it.isMandatory && tagsState.selectedTagsMap[it.tagId] == null }
            ?.let { ValidationError(MissingTagInfo(it.tagName)) }
            ?: SuccessResult.INSTANCE

        when (validationResult) {
            is SuccessResult -> {
                // Only the map's values are sent, which gives at most one entry per tag id; all
                // other props keep their defaults.
                val telriFenProps = TelriFenProps(
                    selectedTelriFen = currentState.selectedTagsMap.values.toList()
                )
                val bundle = bundleOf("reporting_tags_props" to telriFenProps)
                val fragmentManager = fragment.mActivity.supportFragmentManager
                // The result goes to the activity's fragment manager, so a listener for
                // "reporting_tags" must be registered there to receive it.
                fragmentManager.setFragmentResult(
                    "reporting_tags",
                    bundle
                )
                fragment.dismiss()
            }

            is ValidationError -> {
                val mandatoryFieldMsg = fragment.getString(R.string.zb_reporting_tag_not_filled_alert)
                // The alert string's format placeholder is filled with the name of the first
                // missing mandatory tag.
                val message = String.format(mandatoryFieldMsg, validationResult.missingTag.tagName)
                DialogUtils.showMessageDialog(
                    fragment.mActivity,
                    message
                )
            }
        }
    }
}
