/*
 * Shows the Compose template viewer and opens the signature and bank-details bottom sheets for a
 * template. onCreate applies the theme, inflates the layout, copies three intent extras into
 * fields and then gives itself to TemplateViewerContent as the compose content. The activity is
 * the listener on both sheets, so their changes come back through refreshPdfView. That method only
 * sets "updatePdfView" on the current back stack entry's saved state; PdfUpdateObserver acts on a
 * true value and removes the key.
 */
package com.zoho.invoice.modules.settings.templates

import android.os.Bundle
import androidx.navigation.NavHostController
import app.contextlisteners.TemplateViewerContent
import com.zoho.invoice.settings.template.SignatureCallback
import com.zoho.invoice.util.getActionBarlessThemeRes
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TemplateViewerBinding
import com.zoho.invoice.modules.settings.templates.screens.ShowSignatureSheetAction
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateUiState
import com.zoho.invoice.settings.template.AddTemplateBankDetailsBottomSheetFragment

@AndroidEntryPoint
class ZITemplateViewerActivity : Hilt_ZITemplateViewerActivity(), SignatureCallback {

    var binding: TemplateViewerBinding? = null
    /**
     * Must be assigned before refreshPdfView runs, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController
    /**
     * Becomes an empty string when the "entity" extra is absent, while currentTemplateId stays
     * null in that case.
     */
    var entity = ""
    var currentTemplateId: String? = null
    var entityId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the layout is inflated so the inflated views use the action-bar-less
        // theme.
        setTheme(getActionBarlessThemeRes(this))
        val inflatedBinding = TemplateViewerBinding.inflate(layoutInflater)
        binding = inflatedBinding
        setContentView(inflatedBinding.root)
        entity = intent.getStringExtra("entity") ?: ""
        currentTemplateId = intent.extras?.getString("currentTemplateID")
        entityId = intent.extras?.getString("entity_id") ?: ""

        binding?.composeView?.setContent {
            TemplateViewerContent(this@ZITemplateViewerActivity)
        }

    }

    /**
     * Does nothing when there is no current back stack entry.
     */
    override fun refreshPdfView() {
        navController.currentBackStackEntry?.savedStateHandle?.set("updatePdfView", true)
    }

    /** Opens the signature sheet for the customised template; a change there refreshes the preview. */
    fun onSignatureClick(templateUiState: TemplateUiState) {
        ShowSignatureSheetAction(templateUiState, this).invoke()
    }

    /** Opens the bank details sheet of the customised template; saving there refreshes the preview. */
    fun onAddBankDetailsClick(templateUiState: TemplateUiState) {
        val sheet = AddTemplateBankDetailsBottomSheetFragment()
        sheet.arguments = Bundle().apply {
            // With a null template, both "template_id" and "thermal" are put into the bundle as
            // null.
            putString("template_id", templateUiState.template?.getTemplateId())
            putString("thermal", templateUiState.template?.getTemplateType())
        }
        sheet.listener = this
        sheet.show(supportFragmentManager, "")
    }
}
