/*
 * Lets the user choose which data fields fill the fixed slots of a list row, and redraws itself
 * from a view model's UI state. On view creation it asks the view model to load columns from the
 * fragment arguments and maps seven position keys to their slot views. After that, every state
 * emission writes the column keys into the slots and rebuilds the choices list below them. Click,
 * long-click, drag and save listeners receive this fragment and reach the columns through
 * getViewModel. Screen attach and detach are reported only when diagnostics are permitted.
 */
package com.zoho.invoice.modules.common.list.customization

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.activity.SpoofBannerClickListener
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

import app.databinding.ListColumnCustomizationBinding
import app.databinding.ListCustomizationFixedLineItemBinding
import app.databinding.SimpleRowBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fragment class to show list column editing view
 */
@AndroidEntryPoint
class ListCustomizationFragment : ListCustomizationFragmentBase() {

    /**
     * The JvmName keeps this property's generated getter from clashing with the explicit
     * getViewModel function, which has the same JVM signature.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: EntityListColumnViewModel by viewModels()

    /** The screen's columns, for its click, drag and save listeners. */
    fun getViewModel(): EntityListColumnViewModel = viewModel
    /**
     * Set only between onCreateView and onDestroyView, so every access goes through a safe call.
     */
    private var binding: ListColumnCustomizationBinding? = null
    /**
     * Maps each position key to its slot view. bindColumns matches columns to slots by these keys
     * and also stores each key as its view's tag.
     */
    private var columnViews: HashMap<String, TextView?>? = null
    /**
     * A single shared instance is attached to every filled secondary slot.
     */
    private val longClickListener = ListCustomizationLongClickListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListColumnCustomizationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        if (BaseAppDelegate.getInstance()?.isDiagnosticsPermitted == true) {
            AppticsScreenTracker.screenDetached("list_column_customization_screen")
        }
        // Cleared so the fragment holds no reference to views that have been destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments are replaced with an empty bundle, so loading runs even when nothing
        // was passed in.
        viewModel.loadEntityListColumns(arguments ?: bundleOf())
        // Built after inflation. An entry holds null if the binding is absent, and the forEach in
        // bindColumns tolerates that.
        columnViews = hashMapOf(
            "first_primary_data" to binding?.firstPrimaryData,
            "second_primary_data" to binding?.secondPrimaryData,
            "tertiary_data" to binding?.tertiaryData,
            "first_secondary_data" to binding?.firstSecondaryData,
            "second_secondary_data" to binding?.secondSecondaryData,
            "third_secondary_data" to binding?.thirdSecondaryData,
            "fourth_secondary_data" to binding?.fourthSecondaryData,
        )
        binding?.close?.setOnClickListener(SpoofBannerClickListener(this, 1))
        binding?.save?.setOnClickListener(ListCustomizationSaveClickListener(this))
        // Bound to the view lifecycle, so collection ends with the view. collectLatest hands only
        // the newest state to bindColumns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.collectLatest {
                bindColumns(it)
            }
        }
        // Only the four secondary slots accept drops. Primary and tertiary slots never get a drag
        // listener, and listOfNotNull skips any slot that is null.
        val columnViewsToAttachDragListener = listOfNotNull(
            binding?.firstSecondaryData,
            binding?.secondSecondaryData,
            binding?.thirdSecondaryData,
            binding?.fourthSecondaryData
        )
        columnViewsToAttachDragListener.forEach { it.setOnDragListener(ListCustomizationDragListener(it, this)) }
        if (BaseAppDelegate.getInstance()?.isDiagnosticsPermitted == true) {
            AppticsScreenTracker.screenAttached("list_column_customization_screen")
        }
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Does nothing when the state has no columns. A slot with no matching column gets null text.
     * For example, a column whose position is "tertiary_data" puts its key into the tertiaryData
     * view.
     */
    private fun bindColumns(data: EntityListColumnUiState) {
        data.columns?.let { listColumns ->
            columnViews?.forEach { view ->
                val columnData = listColumns.firstOrNull { it.position == view.key }
                view.value?.text = columnData?.key
                view.value?.tag = view.key
                // A long click is attached only to a filled secondary slot. The listener is never
                // removed here, so a slot that later becomes empty keeps any listener it was given
                // earlier.
                if (!StringUtils.isListColumnDetailsEmpty(columnData?.key) && viewModel.secondaryDataKeys.contains(view.key)) {
                    view.value?.setOnLongClickListener(longClickListener)
                }
            }

            // Clears the list first so that rows do not pile up across repeated emissions.
            binding?.customizationList?.removeAllViews()

            // Rows are added in the same order as listColumns.
            listColumns.forEach { listColumn ->
                if (viewModel.shouldCreateFixedLineItem(listColumn.position)) {
                    val fixedLineItemBinding = ListCustomizationFixedLineItemBinding.inflate(
                        LayoutInflater.from(context),
                        binding?.customizationList,
                        false
                    )
                    fixedLineItemBinding.label.text = listColumn.key
                    binding?.customizationList?.addView(fixedLineItemBinding.root)
                } else {
                    val lineItemBinding = SimpleRowBinding.inflate(
                        LayoutInflater.from(context),
                        binding?.customizationList,
                        false
                    )
                    lineItemBinding.label.text = listColumn.key
                    // Stores the column's value on the row so that listeners can read it back.
                    lineItemBinding.root.tag = listColumn.value

                    val backgroundDrawable =
                        (lineItemBinding.root.background as? RippleDrawable)?.getDrawable(0) as? GradientDrawable
                    // Mutating gives this row its own drawable state, so the colour changes below
                    // do not reach other views that share the same background resource. If layer 0
                    // is not a GradientDrawable, only the icon is restyled.
                    backgroundDrawable?.mutate()
                    // A null or blank position means the column sits in no slot, so it is drawn as
                    // unselected with a hint-coloured outline. Any position, such as
                    // "first_secondary_data", draws the row as selected.
                    if (listColumn.position.isNullOrBlank()) {
                        backgroundDrawable?.setColor(ContextCompat.getColor(mActivity, R.color.zb_white))
                        backgroundDrawable?.setStroke(
                            CompanyUtil.dpToPx(1f),
                            ContextCompat.getColor(mActivity, R.color.zf_voice_hint_text_color)
                        )
                        lineItemBinding.selectionImage.setImageResource(R.drawable.ic_zb_radio_button_unselected)
                        lineItemBinding.selectionImage.imageTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.zf_voice_hint_text_color
                                )
                            )
                    } else {
                        backgroundDrawable?.setColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.zb_selected_item_bg
                            )
                        )
                        backgroundDrawable?.setStroke(
                            CompanyUtil.dpToPx(1f),
                            ContextCompat.getColor(mActivity, R.color.action_text_color)
                        )
                        lineItemBinding.selectionImage.setImageResource(R.drawable.zb_round_checkbox_selected)
                        // Clears the tint so the checked icon shows its own colours.
                        lineItemBinding.selectionImage.imageTintList = null
                    }
                    lineItemBinding.root.setOnClickListener(ListCustomizationClickListener(this, listColumn, 0))
                    binding?.customizationList?.addView(lineItemBinding.root)
                }
            }
        }
    }

    companion object {
        /**
         * Aligns the second and fourth secondary data views to the start or the end.
         */
        fun alignSecondaryText(view: View?, isSelectedInList: Boolean) {
            // Only the second and fourth secondary slots change. For example,
            // second_secondary_data with isSelectedInList true becomes START, and any other id is
            // left as it is.
            if (view?.id == R.id.second_secondary_data || view?.id == R.id.fourth_secondary_data) {
                (view as? TextView)?.gravity = if (isSelectedInList) Gravity.START else Gravity.END
            }
        }
    }
}
