package com.zoho.invoice.modules.settings.templates.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.templates.TemplateApi
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.util.APIUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * The template viewer: the module's templates (from "{module}/templates"), the one selected, and the
 * actions on it (set as default, delete, use it for the transaction being edited). The module is the
 * navigation argument "module" (the screen's module, "payments_received"), held as its API path ("customerpayments").
 */
@HiltViewModel
class TemplateViewerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    retrofit: Retrofit
) : ViewModel() {

    private val api: TemplateApi = retrofit.create(TemplateApi::class.java)

    val uiState = MutableStateFlow(TemplateViewerScreenUiState(moduleName = savedStateHandle.get<String>("module")?.let(APIUtil::getApiPathForModule)))

    /** The template to select when the list arrives (the transaction's current template), then the selected one. */
    private var selectedTemplateId: String? = null
    private var transactionId: String = ""

    fun getTemplateScreenInitialData(isEnabled: Boolean, templateId: String?, transactionId: String) {
        selectedTemplateId = templateId
        this.transactionId = transactionId
        refreshTemplates()
    }

    /** Loads the module's templates again, keeping the selected one (else the default, else the first). */
    fun refreshTemplates() {
        val module = uiState.value.moduleName ?: return
        uiState.value = uiState.value.copy(loading = true)
        request {
            val root = JsonParser.parseString(api.getEntityTemplates(module, emptyMap())?.string() ?: "{}").asJsonObject
            val templates = root.getAsJsonArray("templates")
                ?.map { Gson().fromJson(it, Template::class.java) }.orEmpty()
            val default = templates.firstOrNull { it.isDefault() }
            val selected = templates.firstOrNull { it.getTemplateId() == selectedTemplateId } ?: default ?: templates.firstOrNull()
            uiState.value = uiState.value.copy(
                templates = templates,
                defaultTemplate = default,
                selectedTemplate = selected,
                position = selected?.let { templates.indexOf(it) },
                isCustomTemplate = selected?.is_custom() == true,
                loading = false
            )
        }
    }

    /** A tapped tile: selected; opened for a transaction, it is set on it at once (the transaction's screen has no save button). */
    fun onTemplateSelected(template: Template) {
        select(template)
        if (transactionId.isNotEmpty()) useTemplate()
    }

    private fun select(template: Template) {
        selectedTemplateId = template.getTemplateId()
        val templates = uiState.value.templates
        uiState.value = uiState.value.copy(
            selectedTemplate = template,
            position = templates.indexOf(template),
            isCustomTemplate = template.is_custom(),
            status = null
        )
    }

    /** Selects the template after the selected one; at the last one nothing changes. */
    fun moveToNextTemplate() {
        val templates = uiState.value.templates
        val next = (uiState.value.position ?: -1) + 1
        if (next in templates.indices) select(templates[next])
    }

    /** What "add new" hands the gallery: the module's standard templates' types, space-separated, and names, '$'-separated. */
    val galleryList: String get() = uiState.value.templates.filter { !it.is_custom() }.joinToString(" ") { it.getTemplateType().orEmpty() }
    val templatesName: String get() = uiState.value.templates.filter { !it.is_custom() }.joinToString("$") { it.getTemplateName().orEmpty() }

    fun setDefaultTemplate() {
        val templateId = uiState.value.selectedTemplate?.getTemplateId() ?: return
        uiState.value = uiState.value.copy(loading = true, status = null)
        request {
            api.setTemplateAsDefault(templateId)
            // Only setAsDefault is set (bits 2 and 4 leave deleted and templateUpdatedForTransaction false).
            uiState.value = uiState.value.copy(loading = false, status = SuccessStatus(6))
            refreshTemplates()
        }
    }

    fun deleteTemplate() {
        val templateId = uiState.value.selectedTemplate?.getTemplateId() ?: return
        uiState.value = uiState.value.copy(loading = true, status = null)
        request {
            api.deleteTemplate(templateId)
            selectedTemplateId = null
            TemplateViewerResetCallback(this).invoke(null)
        }
    }

    /** Sets the selected template on the transaction being edited. */
    fun useTemplate() {
        val module = uiState.value.moduleName ?: return
        val templateId = uiState.value.selectedTemplate?.getTemplateId() ?: return
        uiState.value = uiState.value.copy(loading = true, status = null)
        request {
            api.setEntityTemplate(module, transactionId, templateId)
            // Only templateUpdatedForTransaction is set.
            uiState.value = uiState.value.copy(loading = false, status = SuccessStatus(3))
        }
    }

    private fun request(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: HttpException) {
                uiState.value = uiState.value.copy(loading = false, errorMessage = ErrorState(e.code(), e.message()))
            } catch (e: Exception) {
                uiState.value = uiState.value.copy(loading = false, errorMessage = ErrorState(null, e.message))
            }
        }
    }
}
