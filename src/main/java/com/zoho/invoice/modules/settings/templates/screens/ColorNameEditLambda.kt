/*
 * Keeps the arguments for DisplayTemplateAndColorPickerView so that view can be passed around as a
 * (Composer, Int) callback.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import colors.ColorOption
import com.stripe.hcaptcha.b_2
import com.zoho.finance.module.task.list.ui.search.SearchSelectionHandler
import com.zoho.invoice.model.templates.model.Template

class ColorNameEditLambda(
    private val template: Template,
    private val galleryItem: ColorOption,
    private val isSelected: Boolean,
    private val onColorClick: b_2,
    private val modifier: Modifier,
    private val isEdit: MutableState<Boolean>,
    private val onNameChange: SearchSelectionHandler,
    private val updateFlags: Int
): (Composer, Int) -> Unit {
    /**
     * Only the constructor values are forwarded; the composer and flags received here are not
     * read, and neither is updateFlags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        DisplayTemplateAndColorPickerView(
            template = template,
            galleryItem = galleryItem,
            isSelected = isSelected,
            onColorClick = onColorClick,
            modifier = modifier,
            isEdit = isEdit,
            onNameChange = onNameChange
        )
    }

}
