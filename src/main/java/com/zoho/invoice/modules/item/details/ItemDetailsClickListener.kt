/*
 * Click listener whose viewType selects both the action and the fragment type it works on. A
 * viewType of 0 shows the item details bottom layout, 1 opens a bottom-sheet picker of item
 * classification codes, and any other value opens a date picker for a contact statement.
 */
package com.zoho.invoice.modules.item.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dialog.BundleKeys
import statement.ContactStatementFragment

/**
 * parentFragment is cast according to viewType, so each viewType must be paired with the matching
 * fragment class or the cast throws.
 */
class ItemDetailsClickListener(private val viewType: Int, private val parentFragment: Fragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (viewType) {
            0 -> {
                (parentFragment as ItemDetailsFragment).showBottomLayout(true)
            }

            1 -> {
                (parentFragment as ItemCreateFragment)?.run {
                    // Each code becomes one display entry of the form "code - name"; for example,
                    // code 1001 named Tools gives "1001 - Tools". A null code list leaves the list
                    // empty.
                    val classificationCodes = presenter.getItemClassificationCodes()
                    val displayList = arrayListOf<String>()

                    classificationCodes?.forEach {
                        displayList.add("${it.item_classification_code} - ${it.item_class_name}")
                    }
                    val classificationCode = presenter.itemDetails?.item_classification_code
                    val classificationCodeId = presenter.itemDetails?.item_classification_code
                    val selectedClassificationCode = if (classificationCodes != null) {
                        classificationCodes.find { code ->
                            code.item_classification_code == presenter.itemDetails?.item_classification_code
                        }?.item_class_name
                    } else null
                    // The current selection is rebuilt in the same "code - name" form so the sheet
                    // can match it against the list. It stays null when the item has no
                    // classification code or the code is empty.
                    val selectedClassificationCodeDetail = if (classificationCode != null && StringUtils.isNotEmpty(
                            classificationCode) && classificationCodeId != null) {
                        "$classificationCodeId - $selectedClassificationCode"

                    } else {
                        null
                    }
                    val bundle = Bundle().apply {
                        putString("title", getString(R.string.item_classification_code))
                        putStringArrayList(BundleKeys.STRING_LIST_KEY, displayList)
                        putString("selectedFilter", selectedClassificationCodeDetail)
                        putString("entity", "item_classification_codes")
                    }

                    // The sheet gets its title, entries, current selection and entity key only
                    // through the arguments set before show.
                    CommonSpinnerBottomSheetHandler(null).also { sort ->
                        sort.arguments = bundle
                    }.show(parentFragmentManager, "common_spinner_bottomsheet")
                }
            }
            else -> {
                (parentFragment as ContactStatementFragment)?.run {
                    // Shows the picker for the to-date field, passing the current from-date text,
                    // and then registers the statement fragment as DatePickerHelper's callback.
                    DatePickerHelper.showDatePicker(
                        binding?.toDateLayout?.dateValue,
                        mActivity,
                        binding?.fromDateLayout?.dateValue?.text?.toString()
                    )
                    DatePickerHelper.callback = this
                }
            }
        }
    }
}
