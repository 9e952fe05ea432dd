/*
 * Draws the e-invoice attachment part of the general preferences screen: a heading, then a labeled
 * checkbox for each supported EDI format. Each checkbox's state is read from
 * settingsState.ediFormatStates, keyed by the format's raw name. A toggle is sent as a
 * SettingToggled event to the owning screen's view model, and the checkbox never writes state
 * itself.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.compose.components.TextComponents.AppText
import com.zoho.invoice.compose.components.labeledCheckbox
import com.zoho.zsm.R
import app.product.address.GeneralPreferenceSettings
import textsize.textSizeResource

/**
 * Implements the composable function type, so an instance can be passed wherever a no-argument
 * composable lambda is expected.
 */
internal class EInvoiceAttachmentSection(
    private val owner: GeneralPreferenceScreen,
    private val settingsState: GeneralPreferenceSettings,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AppText(
            text = stringResource(R.string.zb_general_preference_einvoice_attachment),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.zf_size_10dp),
                vertical = dimensionResource(R.dimen.zf_size_10dp)
            ),
            fontSize = textSizeResource(R.dimen.zf_size_15sp),
        )
        val resources = LocalResources.current
        // A null format list draws only the heading. A format with a null name is skipped, because
        // that name is both the map key and the event id. A missing key counts as unchecked. The
        // label uses nameFormatted and falls back to the raw name.
        settingsState.supportedEdiFormats()?.forEach { ediFormat ->
            ediFormat.name?.let { ediName ->
                labeledCheckbox(
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                    checked = settingsState.ediFormatStates[ediName] == true,
                    text = resources.getString(
                        R.string.zb_general_preference_send_einvoice_attachment,
                        ediFormat.nameFormatted ?: ediName
                    ),
                    onCheckChanged = { value ->
                        owner.viewModel.updatePreferences(
                            GeneralPreferenceEvent.SettingToggled(ediName, value)
                        )
                    },
                )
            }
        }
    }
}
