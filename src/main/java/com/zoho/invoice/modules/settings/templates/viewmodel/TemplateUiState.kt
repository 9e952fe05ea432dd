package com.zoho.invoice.modules.settings.templates.viewmodel

import com.zoho.invoice.model.templates.model.Template
import palette.ThemePalette
import theme.ThemeColor

/**
 * State of the template customisation screen. isSaved is a var: the screen clears it once it has
 * acted on a save, so a recomposition does not act again.
 */
data class TemplateUiState(
    val template: Template? = null,
    val themeColor: ThemeColor = ThemePalette.default,
    val isLoading: Boolean = false,
    var isSaved: Boolean = false,
    val isEdit: Boolean = false,
    val showSignatureOption: Boolean = false,
    val showBankDetailsOption: Boolean = false,
    val hasSignature: Boolean = false,
    val pdfDocument: ByteArray? = null,
    val errorMessage: String? = null,
) {
    /** The type of the template being customised. */
    val templateType: String? get() = template?.templateType
}
