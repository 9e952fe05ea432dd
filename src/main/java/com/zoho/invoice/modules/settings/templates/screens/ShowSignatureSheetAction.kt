/*
 * Builds the arguments for SignatureBottomSheet from the template UI state and shows the sheet
 * over the viewer activity.
 */
package com.zoho.invoice.modules.settings.templates.screens

import android.os.Bundle
import com.google.gson.GsonBuilder
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateUiState
import com.zoho.invoice.settings.template.SignatureBottomSheet

class ShowSignatureSheetAction(
    private val templateUiState: TemplateUiState,
    private val context: ZITemplateViewerActivity,
) : () -> Unit {
    override fun invoke() {
            val args = Bundle()
            args.putString(
                "template",
                templateUiState.template?.let {
                    // Only fields marked with Gson's @Expose are written, as pretty-printed JSON;
                    // a null template stores a null "template" string.
                    GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .setPrettyPrinting()
                        .create()
                        .toJson(it)
                },
            )
            args.putBoolean("isEdit", templateUiState.isEdit)

            val bottomSheet = SignatureBottomSheet()

            bottomSheet.arguments = args

            // The activity receives the sheet's callbacks, so a signature change reaches
            // refreshPdfView.
            bottomSheet.listener = context

            bottomSheet.show(
                context.supportFragmentManager,
                "",
            )
    }
}
