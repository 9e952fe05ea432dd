/*
 * Backs template customisation. It reads the module, type and optional id from the saved state,
 * loads the edit page into a StateFlow, and keeps a PDF preview in step with the chosen colour.
 * Every network call goes through request, which runs it in viewModelScope and turns any exception
 * into errorMessage with loading cleared. The body used by both preview and save is built by
 * templateJson from the current state. Name and colour edits must therefore be in the state before
 * those calls run.
 */
package com.zoho.invoice.modules.settings.templates.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.templates.TemplateApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.invoice.model.templates.model.Template
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import theme.ThemeColor

/**
 * Customises one template of a module (the navigation arguments template_module, template_type and,
 * for an existing template, template_id): its name and theme colour, with a PDF preview. Saving
 * updates the template, or creates it when it has no id yet.
 */
@HiltViewModel
class TemplateCustomisationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    retrofit: Retrofit
) : ViewModel() {

    private val api: TemplateApi = retrofit.create(TemplateApi::class.java)
    /**
     * Missing module or type arguments become empty strings.
     */
    private val module: String = savedStateHandle.get<String>("template_module").orEmpty()
    private val templateType: String = savedStateHandle.get<String>("template_type").orEmpty()
    /**
     * A missing template_id stays null and is then left out of the edit-page request.
     */
    private val templateId: String? = savedStateHandle.get<String>("template_id")

    /**
     * The state starts in loading, so the screen shows progress before init's request returns.
     */
    private val _uiState = MutableStateFlow(TemplateUiState(isLoading = true))
    val uiState: StateFlow<TemplateUiState> = _uiState

    init {
        // The load begins as soon as the view model is created.
        getKeyValuePair()
    }

    /** Loads the template's edit page: the template itself, its theme colour and its signature. */
    fun getKeyValuePair() {
        _uiState.value = _uiState.value.copy(isLoading = true)
        request {
            val params = buildMap {
                put("entity", module)
                put("template_type", templateType)
                // Example: with no id, the map holds only entity and template_type.
                templateId?.let { put("template_id", it) }
            }
            // A null or non-object body parses to an empty object, so the lookups below yield null
            // instead of throwing.
            val root = parse(api.getTemplateEditPage(params)?.string())
            val templateJson = root.getAsJsonObject("template")
            // When there is no template object, a new Template carrying the requested type is
            // used.
            val template = templateJson?.let { Gson().fromJson(it, Template::class.java) }
                ?: Template().apply { setTemplateType(templateType) }
            // This is true only when signature_url is a non-empty primitive. A JSON null, an
            // object or a missing key counts as no signature, which also sets isEdit false.
            val hasSignature = !templateJson?.get("signature_url")?.takeIf { it.isJsonPrimitive }?.asString.isNullOrEmpty()
            // theme_color falls back to the current colour, which is ThemePalette's default at
            // first. The signature and bank-details options show only for a template that has an
            // id.
            _uiState.value = _uiState.value.copy(
                template = template,
                themeColor = templateJson?.get("theme_color")?.takeIf { it.isJsonPrimitive }?.asString
                    ?.let { ThemeColor(it) } ?: _uiState.value.themeColor,
                isLoading = false,
                isEdit = hasSignature,
                hasSignature = hasSignature,
                showSignatureOption = template.getTemplateId() != null,
                showBankDetailsOption = template.getTemplateId() != null
            )
            // The preview is requested only after the state holds the loaded template and colour,
            // because templateJson reads them from there.
            getPdfDocument()
        }
    }

    /** Renders the template as it stands now (name and colour) into the PDF preview. */
    fun getPdfDocument() {
        request {
            // The body reflects the state at this moment, so each later colour change launches its
            // own preview request.
            val body = templateJson().toRequestBody(JSON)
            // A null response body leaves pdfDocument null.
            val pdf = api.previewTemplate(mapOf("entity" to module, "accept" to "pdf"), body)?.bytes()
            _uiState.value = _uiState.value.copy(pdfDocument = pdf)
        }
    }

    fun refreshPdf() {
        getPdfDocument()
    }

    fun changeThemeColor(color: ThemeColor) {
        _uiState.value = _uiState.value.copy(themeColor = color)
        // The colour is stored first so that the preview request carries it.
        getPdfDocument()
    }

    fun changeTemplateName(name: String) {
        // The name is set on the template object in place. This emits no new state and requests no
        // preview. With a null template, the name is dropped.
        _uiState.value.template?.setTemplateName(name)
    }

    fun saveTemplate() {
        _uiState.value = _uiState.value.copy(isLoading = true)
        request {
            val body = templateJson().toRequestBody(JSON)
            val id = _uiState.value.template?.getTemplateId()
            // An id selects update, and no id selects create. The response is not read.
            if (id != null) api.updateTemplate(id, body) else api.createTemplate(body)
            // isSaved is set only when the call returns without throwing. A failure goes to
            // request's catch and leaves isSaved unchanged.
            _uiState.value = _uiState.value.copy(isLoading = false, isSaved = true)
        }
    }

    private fun templateJson(): String {
        val state = _uiState.value
        return JsonObject().apply {
            addProperty("template_name", state.template?.getTemplateName())
            // The type from the navigation argument is used when the template has none.
            addProperty("template_type", state.template?.getTemplateType() ?: templateType)
            addProperty("entity", module)
            // With a null template, template_name is written as a JSON null.
            addProperty("theme_color", state.themeColor.code)
        }.toString()
    }

    private fun parse(json: String?): JsonObject =
        JsonParser.parseString(json ?: "{}").takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    private fun request(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                // Any exception, including a failed HTTP call, clears loading and stores its
                // message. The message can be null when the exception carries none.
                _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = e.message)
            }
        }
    }

    private companion object {
        /**
         * The media type of every JSON body this view model sends.
         */
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
