/*
 * Holds an immutable snapshot of a template gallery: module, parallel template type and name
 * lists, the selected position and a loading flag.
 */
package com.zoho.invoice.modules.settings.templates.viewmodel

data class TemplateGalleryUiState(
    val moduleName: String? = null,
    val templateList: List<String>? = null,
    val loading: Boolean = false,
    val position: Int = -1,
    val templateName: String? = null,
    val templatesNameList: List<String>? = null,
    val templateType: String? = null
)
