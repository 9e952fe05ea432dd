/*
 * Shows a bottom-sheet style form where the user picks how an e-way bill PDF should be produced
 * before it is printed or downloaded. PdfActionSheet only forwards its arguments to
 * PdfOptionsContent, which owns all the form state. Two remembered values, the layout index and
 * the associate-invoice toggle, drive the card borders, the checkboxes and the switch. Nothing
 * leaves the form until the confirm button is pressed; then the caller's listener receives the
 * action string, the layout index and the toggle, and the sheet is dismissed.
 */
package app.ewaybill

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.invoice.compose.components.TextComponents.ComponentLabel
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.ToggleSwitch
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R

/**
 * Entry point for callers. It adds no state or layout of its own, so the behaviour of the sheet
 * depends entirely on PdfOptionsContent.
 */
@Composable
fun PdfActionSheet(
    actionType: String,
    selectedPdfType: String?,
    onDismiss: () -> Unit,
    downloadClickListener: ((String, Int, Boolean) -> Unit)?,
) {
    PdfOptionsContent(actionType = actionType, selectedPdfType = selectedPdfType, onDismiss = onDismiss, downloadClickListener = downloadClickListener)
}

/**
 * Renders the sheet: a header with a close icon, a note, two mutually exclusive layout cards, an
 * associate-invoice toggle and a confirm button. All of it is driven by the two remembered states
 * below. The confirm button hands downloadClickListener the action, the layout index and the toggle.
 */
@Composable
fun PdfOptionsContent(actionType: String, selectedPdfType: String?, onDismiss: () -> Unit, downloadClickListener: ((String, Int, Boolean) -> Unit)?) {
    // Holds the MutableIntState object itself rather than delegating with by, so every read and
    // write goes through intValue. It starts at 1, so the detailed card is preselected, and
    // rememberSaveable keeps the choice across activity recreation.
    var pdfOptionType = rememberSaveable {
        mutableIntStateOf(1)
    }
    // Whether the associate-invoice switch is on. It starts off and is passed as the third
    // listener argument.
    var checkedTemplate by rememberSaveable { mutableStateOf(false) }
    // Controls whether the confirm button is enabled, and is true whenever the layout index is
    // anything other than -1.
    val isEnabled = pdfOptionType.intValue != -1

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is a Box, so the centred title and the close icon overlap. The icon is
        // declared later, so it draws on top and receives taps at the start edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.zb_common_spinner_header_bg))
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                    vertical = dimensionResource(R.dimen.dimen_20dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // An actionType equal to "print_e_way_bill" selects the print wording. Any other
            // value, including an unexpected one, falls back to the download wording, and the note
            // and button texts below follow the same rule.
            ComponentText(
                text = if (actionType == "print_e_way_bill")
                    stringResource(R.string.zb_eway_bill_print_pdf_pref)
                else stringResource(R.string.zb_eway_bill_download_pdf_pref),
                color = colorResource(R.color.zb_primary_title),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
            )

            // The padding before clickable is an untappable margin, and the padding after it
            // enlarges the touch target around the icon. Tapping the icon calls only onDismiss, so
            // the listener is never invoked.
            IconComponents(
                iconRes = R.drawable.ic_zb_red_close_icon,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.zb_dimen_5dp))
                    .clickable(onClick = onDismiss)
                    .padding(dimensionResource(R.dimen.zb_dimen_5dp))
                    .align(Alignment.CenterStart)
            )
        }
        // nestedScroll comes before verticalScroll so the interop connection sees this column's
        // scroll deltas and can share them with a View-based parent such as a sheet dialog. The
        // bottom navigation-bar inset padding keeps the confirm button from sitting under the
        // system bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.zb_white))
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .padding(
                    dimensionResource(R.dimen.zb_dimen_15dp)
                )
        ) {
            VerticalSpacer()
            ComponentText(
                text = if (actionType == "print_e_way_bill") stringResource(R.string.zb_eway_bill_download_pdf_print_note) else stringResource(
                    R.string.zb_eway_bill_download_pdf_download_note
                ),
                style = MaterialTheme.typography.titleSmall
            )
            VerticalSpacer(R.dimen.zb_dimen_20dp)

            // The order of the modifiers matters here. The first padding is an outer margin
            // outside the border and the tap area, the border and clickable cover the card, and
            // the last padding spaces the content inside the border.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        dimensionResource(R.dimen.zb_dimen_10dp)
                    )
                    .background(colorResource(R.color.zb_white))
                    .border(
                        dimensionResource(R.dimen.dp1),
                        color = if (pdfOptionType.intValue == 0) colorResource(R.color.zb_ic_org_creation_info) else colorResource(
                            R.color.zb_eway_bill_option_border_color
                        ),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                    )
                    .clickable {
                        // Tapping the simple card sets the index to 0, which switches the
                        // highlighted border and the ticked checkbox from the detailed card to
                        // this one.
                        pdfOptionType.intValue = 0
                    }
                    .padding(
                        horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                        vertical = dimensionResource(R.dimen.zf_size_12dp)
                    )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ComponentLabel(text = stringResource(R.string.zb_eway_bill_download_pdf_simple))
                    // Because onCheckedChange is null, the checkbox only displays the state and
                    // handles no taps itself, so a tap anywhere on the card goes to the card's
                    // clickable.
                    Checkbox(checked = pdfOptionType.intValue == 0, onCheckedChange = null)
                }
            }
            VerticalSpacer(R.dimen.zb_dimen_20dp)
            // The detailed card mirrors the simple card but writes index 1. Since both cards write
            // the same state, at most one of them is ever highlighted.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        dimensionResource(R.dimen.zb_dimen_10dp)
                    )
                    .background(colorResource(R.color.zb_white))
                    .border(
                        dimensionResource(R.dimen.dp1),
                        color = if (pdfOptionType.intValue == 1) colorResource(R.color.zb_ic_org_creation_info) else colorResource(
                            R.color.zb_eway_bill_option_border_color
                        ),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp))
                    )
                    .clickable {
                        pdfOptionType.intValue = 1
                    }
                    .padding(
                        horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                        vertical = dimensionResource(R.dimen.zf_size_12dp)
                    )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ComponentLabel(text = stringResource(R.string.zb_eway_bill_download_pdf_detailed))
                    Checkbox(checked = pdfOptionType.intValue == 1, onCheckedChange = null)
                }
            }

            VerticalSpacer(R.dimen.zb_dimen_20dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = dimensionResource(R.dimen.zf_size_15dp)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The caller's selectedPdfType is formatted into the label. If it is null, orEmpty
                // substitutes text so the format never receives a null.
                ComponentLabel(
                    text = stringResource(
                        R.string.zb_eway_bill_download_pdf_associate_invoice,
                        selectedPdfType.orEmpty()
                    )
                )
                // The switch flips checkedTemplate on every click. It is independent of which
                // layout card is chosen.
                ToggleSwitch(
                    modifier = Modifier.size(
                        width = dimensionResource(R.dimen.zb_dimen_32dp),
                        height = dimensionResource(R.dimen.zb_dimen_20dp)
                    ),
                    checked = checkedTemplate,
                    onClick = { checkedTemplate = !checkedTemplate }
                )
            }
            VerticalSpacer(R.dimen.zf_size_30dp)
            // On click the listener runs first with the current values, then the sheet is
            // dismissed. For example, choosing the simple card, turning the switch on and
            // confirming with actionType "print_e_way_bill" sends ("print_e_way_bill", 0, true).
            // If downloadClickListener is null, the button only closes the sheet.
            ActionButton(
                text = if (actionType == "print_e_way_bill") stringResource(
                    R.string.zohoinvoice_android_invoice_menu_printpdf
                ) else stringResource(R.string.zb_common_download), modifier = Modifier
                    .fillMaxWidth(), backgroundColor = colorResource(R.color.zb_req_pay_color), contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.zb_dimen_16dp), vertical = dimensionResource(
                        R.dimen.zf_size_12dp
                    )
                ), enabled = isEnabled, onClick = {
                    downloadClickListener?.invoke(actionType, pdfOptionType.intValue, checkedTemplate)
                    onDismiss()
                }
            )
        }
    }
}
