/*
 * Draws the PDF attachment part of the general preferences screen. The heading is always shown,
 * and checkboxes appear only when the features repo reports PDF attachment enabled. There are up
 * to three checkboxes, each reading its state from settingsState. Each toggle is handled by a
 * PdfAttachmentCheckAction built from the owner and an integer that tells the checkboxes apart: 2
 * for link-and-PDF, 3 for payment-initiated notification, 1 for encryption.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.compose.components.TextComponents.AppText
import com.zoho.invoice.compose.components.labeledCheckbox
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.product.address.GeneralPreferenceSettings
import textsize.textSizeResource

internal class PdfAttachmentSection(
    private val owner: GeneralPreferenceScreen,
    private val settingsState: GeneralPreferenceSettings,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AppText(
            text = stringResource(R.string.zb_common_pdf_attachment),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.zf_size_10dp),
                vertical = dimensionResource(R.dimen.zf_size_10dp)
            ),
            fontSize = textSizeResource(R.dimen.zf_size_15sp),
        )
        val viewModel = owner.viewModel
        // When this feature is off, the section is just the heading.
        if (viewModel.featuresRepo.isPdfAttachmentEnabled()) {
            val resources = LocalResources.current
            val context = LocalContext.current
            // The link variant formats its label with an argument that PreferenceUtil derives from
            // the context. Otherwise a plain attach-PDF string is used.
            val label = if (viewModel.featuresRepo.isLinkAndPdfEnabled()) resources.getString(
                R.string.zb_inv_linkpdf_label,
                PreferenceUtil.linkPdfLabelArgument(context)
            )
            else resources.getString(R.string.zb_settings_inv_attach_pdf)
            // Checked only when attachmentPreference is exactly "link_and_pdf". Any other value,
            // null included, shows unchecked, whichever label is displayed.
            labeledCheckbox(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                checked = settingsState.attachmentPreference() == "link_and_pdf",
                text = label,
                onCheckChanged = PdfAttachmentCheckAction(owner, 2),
            )

            // This checkbox also needs the payment-initiated notification feature. Its state is
            // compared with true, so a null setting shows unchecked.
            if (viewModel.featuresRepo.isPaymentInitiatedNotificationEnabled()) {
                labeledCheckbox(
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                    checked = settingsState.attachPdfOnPaymentInitiated() == true,
                    text = stringResource(R.string.zb_settings_attach_pdf_pmt_initiated_notification),
                    onCheckChanged = PdfAttachmentCheckAction(owner, 3),
                )
            }

            // Encryption reads encryptPdf the same way: only true is checked, and null is treated
            // as unchecked.
            labeledCheckbox(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                checked = settingsState.encryptPdf() == true,
                text = stringResource(R.string.zb_settings_general_encrypt_pdf),
                onCheckChanged = PdfAttachmentCheckAction(owner, 1),
            )
        }
    }
}
