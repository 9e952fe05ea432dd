/*
 * Zero-argument action with two behaviours picked by actionType. Type 0 treats target as the
 * search view model: it hides the bottom sheet, resets the sheet type to NONE and then hides the
 * keyboard. Any other type treats target as a customize handler and extra as template viewer
 * state, and calls the handler with the module name, template type and template id.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState
import app.templates.navigation.CustomizeClickHandler

class SheetCloseOrCustomizeAction(

    val actionType: Int,

    val target: Any,

    val extra: Any?

) : Function0<Unit> {



    override fun invoke() {

        when (actionType) {

            0 -> {

                val vm = target as TaskSearchViewModel

                // extra may be null here, in which case the keyboard step is skipped.
                val keyboard = extra as SoftwareKeyboardController?

                vm.bottomSheetState.value = SearchBottomSheetState(

                    isVisible = false,

                    type = SearchBottomSheetType.NONE

                )

                keyboard?.hide()

            }

            else -> {

                val customizeClick = target as CustomizeClickHandler

                val state = extra as TemplateViewerScreenUiState

                // Every argument goes through orEmpty, so the handler never receives null; a null
                // selectedTemplate gives two empty strings.
                customizeClick(

                    state.moduleName.orEmpty(),

                    state.selectedTemplate?.templateType.orEmpty(),

                    state.selectedTemplate?.templateId.orEmpty()

                )
            }
        }
    }
}
