/*
 * Holds immutable screen state for a template viewer: loaded templates, default and selected
 * template, position, module, flags, an error and a success status.
 */
package com.zoho.invoice.modules.settings.templates.viewmodel

import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.templates.model.Template

data class TemplateViewerScreenUiState(
    val templates : List<Template> = emptyList(),
    val defaultTemplate: Template? = null,
    val selectedTemplate: Template? = null,
    val position : Int? = null,
    val moduleName: String? = null,
    val loading: Boolean = false,
    val isCustomTemplate: Boolean = false,
    var errorMessage: ErrorState? = null,
    val status: SuccessStatus? = null
)
