/*
 * Shows a bottom sheet of reporting tags, with one row per tag showing the option chosen for it.
 * onViewCreated hands the serialized props to TelriFenViewModel, styles the toolbar and close
 * icon, and wires Back, Save and the option pickers' results. It then collects uiState for the
 * view's lifetime, and showTags rebuilds every row on each emission. Rows can only be drawn after
 * onViewCreated has stored tagsContainer.
 */
package com.zoho.invoice.modules.telriFen.kotlin.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.TelriFenProps
import com.zoho.invoice.modules.reportingTags.kotlin.presentation.view.ConfirmClickListener
import com.zoho.invoice.modules.reportingTags.kotlin.presentation.view.DismissClickListener
import com.zoho.invoice.modules.reportingTags.kotlin.presentation.view.OpenTagSelectorAction
import com.zoho.invoice.modules.reportingTags.kotlin.presentation.view.TagResultListener
import com.zoho.invoice.modules.telriFen.kotlin.presentation.viewmodel.TelriFenViewModel
import com.zoho.zsm.R
import kotlinx.coroutines.launch
import telrifen.TelriFenUIState

/**
 * The reporting tag sheet (arguments: "reporting_tags_props"): a row per tag with the option chosen for it, which opens
 * the tag's option picker; Save hands the chosen tags back as the "reporting_tags" result, Back closes the sheet.
 * Its view model comes from the host screen's factory.
 */
class TelriFenFragment : BaseBottomSheetFragment() {
    /**
     * The activity's default factory builds the view model, but the fragment owns it, so each
     * sheet keeps its own state.
     */
    val viewModel: TelriFenViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private var tagsContainer: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.telri_fen_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        viewModel.init(arguments?.getSerializable("reporting_tags_props") as? TelriFenProps)
        view.findViewById<View>(R.id.toolbar).setBackgroundResource(viewModel.toolbarColorRes)
        view.findViewById<ImageView>(R.id.close_button).apply {
            // With null props, init leaves telriFenProps null and the layout's own icon stays.
            viewModel.uiState.value.telriFenProps?.let { setImageResource(it.toolBarBackRes) }
            setOnClickListener(DismissClickListener(this@TelriFenFragment))
        }
        view.findViewById<View>(R.id.save_button).setOnClickListener(ConfirmClickListener(this))
        tagsContainer = view.findViewById(R.id.tags_container)
        // The option pickers answer on the screen's fragment manager.
        val results = TagResultListener(this)
        // FragmentManager keeps one result listener per key, so registering here replaces any
        // earlier listener for these keys until this view is destroyed.
        listOf("auto_complete_spinner", "common_spinner_bottomsheet").forEach {
            mActivity.supportFragmentManager.setFragmentResultListener(it, viewLifecycleOwner, results)
        }
        // uiState is a StateFlow, so its current value arrives at once, and rows are redrawn when
        // the repository's tags arrive.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collect { showTags(it) } }
    }

    private fun showTags(state: TelriFenUIState) {
        // This is null until onViewCreated has stored the container.
        val container = tagsContainer ?: return
        // A full rebuild keeps the rows in step with reportingTags without diffing.
        container.removeAllViews()
        state.reportingTags.forEach { tag ->
            val row = layoutInflater.inflate(android.R.layout.simple_list_item_2, container, false)
            row.findViewById<TextView>(android.R.id.text1).text = tag.tagName
            // The chosen option is looked up by tagId in the map init built; a tag with no chosen
            // option shows an empty second line.
            row.findViewById<TextView>(android.R.id.text2).text = state.selectedTagsMap[tag.tagId]?.tagOptionName
            row.setOnClickListener { OpenTagSelectorAction(this, tag).invoke() }
            container.addView(row)
        }
    }
}
