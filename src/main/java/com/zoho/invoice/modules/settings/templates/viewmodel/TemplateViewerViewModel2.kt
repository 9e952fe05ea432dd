/*
 * Builds gallery state from the navigation arguments in SavedStateHandle and exposes it as a
 * MutableStateFlow. At creation it splits a space-separated type string and a "$"-separated name
 * string into two parallel lists, then selects index 0. Later selections index both lists at the
 * same position, so the type list decides which positions are valid. Stepping forward wraps
 * around, so the gallery cycles through its types.
 */
package com.zoho.invoice.modules.settings.templates.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class TemplateViewerViewModel2 @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val uiState = MutableStateFlow(
        TemplateGalleryUiState(
            moduleName = null,
            templateList = null,
            loading = false,
            position = -1,
            templateName = null,
            templatesNameList = null,
            templateType = null
        )
    )

    /**
     * These lists are fixed at construction, and the selection methods read them directly rather
     * than reading uiState.
     */
    val templateList: ArrayList<String>?
    val templatesNameList: ArrayList<String>?

    init {
        val typeListString = savedStateHandle.get<String>("template_type_list")
        val moduleName = savedStateHandle.get<String>("template_module")
        val templateNameString = savedStateHandle.get<String>("template_name")

        // For example, "a b" gives [a, b]. Two spaces in a row leave an empty entry between them.
        templateList = typeListString?.split(" ")?.map { it.trim() }?.let { ArrayList(it) }
        // For example, "Classic $ Modern" gives [Classic, Modern] after trimming.
        templatesNameList = templateNameString?.split("$")?.map { it.trim() }?.let { ArrayList(it) }

        // split always returns at least one element, so first() has an element whenever the source
        // string was present.
        uiState.value = uiState.value.copy(
            templateList = templateList,
            moduleName = moduleName,
            templateName = templatesNameList?.first(),
            templatesNameList = templatesNameList,
            templateType = templateList?.first(),
            loading = false,
            position = 0
        )
    }

    /** Selects the template at [position] of the gallery: its type and name become the current ones. */
    fun onTemplateSelected(position: Int) {
        // An index outside the type list leaves the state unchanged. The name becomes null when
        // the name list is shorter than the type list.
        val type = templateList?.getOrNull(position) ?: return
        uiState.value = uiState.value.copy(
            position = position,
            templateType = type,
            templateName = templatesNameList?.getOrNull(position)
        )
    }

    /** Moves from the template at [position] on to the next one, from the last back to the first. */
    fun moveToTemplate(position: Long) {
        val size = templateList?.size ?: return
        // For example, position 2 with size 3 selects (2+1)%3 = 0. A position of -2 gives -1,
        // which getOrNull rejects.
        if (size > 0) onTemplateSelected(((position + 1) % size).toInt())
    }
}
