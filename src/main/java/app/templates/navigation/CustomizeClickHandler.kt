package app.templates.navigation

import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState

/**
 * Opens template customization for a module name, template type and template id (the
 * onCustomizeClick that templatesNavHost builds).
 */
typealias CustomizeClickHandler = (String, String, String) -> Unit

/** Customizes the template shown in [state]; missing values are passed as empty strings. */
fun CustomizeClickHandler.onCustomizeClick(state: TemplateViewerScreenUiState) {
    invoke(
        state.moduleName.orEmpty(),
        state.selectedTemplate?.templateType.orEmpty(),
        state.selectedTemplate?.templateId.orEmpty(),
    )
}
