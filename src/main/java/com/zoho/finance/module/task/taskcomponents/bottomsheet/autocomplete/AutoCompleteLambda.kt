package com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete

import androidx.compose.ui.text.TextLayoutResult
import models.AutoCompleteItem
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.model.TemplatesDataResponse
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel
import com.zoho.zsm.R
import analytics.revenue.CommonChartResponse
import dashboard.chart.CategoryChartCard
import api2.ApiResult
import kotlin.jvm.internal.Ref
import rj.TemplateUtils

// Shared single-argument callback; `kind` selects which of the callbacks below runs.
class TaskAutoCompleteLambda(val target: Any?, val kind: Int) :
    ((Any?) -> Unit) {

    /**
     * Each branch casts target and argument to the types its kind expects; a mismatched kind
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as (AutoCompleteItem) -> Unit)(p1 as AutoCompleteItem)
            // Stores the latest text layout into the shared reference so code outside this
            // callback can read it after layout.
            1 -> (target as Ref.ObjectRef<TextLayoutResult?>).element = p1 as TextLayoutResult
            2 -> {
                val viewModel = target as TemplateViewerViewModel
                val body = p1 as TemplatesDataResponse
                val templates = body.getTemplates()
                val types = TemplateUtils.templateTypeMap[viewModel.baseCurrencyCode]

                val lastMonths = StringBuilder()
                val lastDays = StringBuilder()
                // A null type map for the base currency makes every contains check false, so no
                // gallery item is kept.
                body.getTemplate_gallery()?.filter { item -> types?.contains(item.templateType) == true }
                    ?.forEach {
                        lastDays.append(it.templateType + " ")
                        lastMonths.append(it.templateName + "$")
                    }

                var defaultTemplate: Template? = templates?.firstOrNull()
                var selectedPosition = 0
                // A later default template overrides an earlier one, so the last template flagged
                // default wins; with none flagged, position 0 and the first template stay
                // selected.
                templates?.forEachIndexed { position, template ->
                    if (template.is_default() == true) {
                        selectedPosition = position
                        defaultTemplate = template
                    }
                }

                // Type names are joined with a trailing space and names with a trailing "$"; only
                // a trailing space is removed, so selectedMonth keeps its final "$" and an empty
                // gallery match leaves both empty.
                viewModel.selectedMonth = lastMonths.removeSuffix(" ").toString()
                viewModel.selectedDay = lastDays.removeSuffix(" ").toString()
                viewModel.uiState.value = TemplateViewerScreenUiState(
                    templatesList = templates.orEmpty(),
                    selectedTemplate = defaultTemplate,
                    previousSelectedTemplate = defaultTemplate,
                    selectedPosition = selectedPosition,
                    moduleName = viewModel.getModuleName(),
                    isGallery = defaultTemplate?.is_custom() == true
                )
            }
            else -> {
                val widget = target as CategoryChartCard
                // Success passes the response code on to the timer, while an error always passes
                // 2.
                when (val state = p1 as ApiResult<CommonChartResponse>) {
                    is ApiResult.ApiError -> {
                        widget.showState(state.message, false)
                        widget.viewModel.onTimerEvent(2)
                    }
                    is ApiResult.ApiLoading -> widget.showState(null, true)
                    is ApiResult.ApiSuccess -> {
                        widget.bindChart(state.data, R.color.zb_dash_chart_green, R.drawable.dashboard_fade_green)
                        widget.showState(null, false)
                        widget.viewModel.onTimerEvent(state.code)
                    }
                }
            }
        }
    }
}
