/*
 * Draws a fixed preview of an invoice template as a centred card. It shows a header block, an
 * invoice title with date fields, a four-column item table with three sample rows, subtotal lines,
 * a total and a thank-you note. Only the header text comes from TemplateUiState; all labels come
 * from string resources and every number is a literal, so the figures stay the same whatever state
 * is passed. Columns and Rows are nested, and matching weights keep the table cells lined up under
 * their headings.
 */
package app.invoice.template

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.invoice.compose.components.TextComponents.styledText
import com.zoho.invoice.compose.components.TextComponents.text
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import templatepreview.TemplateUiState
import templatepreview.placeholderModifier

/**
 * Stateless composable that recomposes whenever the passed TemplateUiState changes, but only the
 * header reads it; with a null invoiceDetails the header shows empty text and no email line, and
 * the rest of the card renders unchanged.
 */
@Composable
fun TemplateContent(templateUIState: TemplateUiState) {
    // The outer Box fills the width and adds 30dp of margin, then centres the card; on screens
    // narrower than 350dp plus margins the card simply shrinks to the available width.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(30.dp), contentAlignment = Alignment.Center) {
        // The card is capped at 350dp wide, and placeholderModifier is applied before the inner
        // padding, so that padding sits inside whatever the modifier adds around the content.
        Column(
            modifier = Modifier
                .sizeIn(maxWidth = 350.dp)
                .placeholderModifier()
                .padding(horizontal = 15.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        )
        {
            //Company info
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // invoiceDetails is nullable, so every field read below uses safe calls with a
                // fallback instead of failing on a missing value.
                val invoiceDetails = templateUIState.invoiceDetails
                val organisationDetails = templateUIState.invoiceDetails
                // A missing name becomes an empty string, so the title slot is still emitted and
                // keeps the header spacing stable.
                styledText(text = invoiceDetails?.name ?: "", fontSize = 16.sp)
                // The email line is emitted only when the value is non-null and non-empty; a blank
                // value removes the row instead of leaving an empty gap in the 8dp-spaced column.
                organisationDetails?.email?.let { if (StringUtils.isNotEmpty(it)) text(text = it, fontSize = 14.sp) }
                // The address is always emitted, falling back to an empty string, unlike the email
                // line above which is dropped entirely.
                text(text = organisationDetails?.address?:"", fontSize = 14.sp)
            }
            // Invoice info
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The heading is stretched to full width and centre-aligned, while its parent
                // Column aligns children to the start; the fillMaxWidth is what lets the centring
                // take effect.
                val invoice = stringResource(id = R.string.zi_invoice_all_caps)
                styledText(modifier = Modifier
                    .fillMaxWidth(),
                textAlignment = TextAlign.Center, text = invoice, fontSize = 16.sp)
                // SpaceBetween pushes the first label-value pair to the left edge and the due-date
                // pair to the right edge, with the free space between them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // A space and colon are appended to the resolved label in code rather than
                        // in the resource, and maxLines = 1 keeps each pair on a single line.
                        styledText(text = "${stringResource(R.string.zi_tmp_invoice)} :", fontSize = 14.sp, maxLines = 1)
                        text(stringResource(id = R.string.zi_invoice_date_value), fontSize = 14.sp, maxLines = 1)
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        styledText(text = "${stringResource(R.string.zohoinvoice_android_invoice_duedate)} :", fontSize = 14.sp, maxLines = 1)
                        text(stringResource(id = R.string.zi_invoice_date), fontSize = 14.sp, maxLines = 1)
                    }
                }
                Divider()
                // Header cells use weights 6:3:3:3 out of 15, so the item column takes 40% of the
                // row and the rate, quantity and amount columns take 20% each; the line item rows
                // below reuse the same weights so values sit under their headings.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    val item = stringResource(R.string.zohoinvoice_android_invoice_item)
                    styledText(modifier = Modifier
                        .weight(6f), text = item, textAlignment = TextAlign.Start, fontSize = 14.sp, maxLines = 1)
                    val rate = stringResource(R.string.zf_rate)
                    styledText(modifier = Modifier
                        .weight(3f), text = rate, fontSize = 14.sp, maxLines = 1)
                    val qty = stringResource(R.string.zb_qty)
                    styledText(modifier = Modifier
                        .weight(3f), textAlignment = TextAlign.Center, text = qty, fontSize = 14.sp, maxLines = 1)
                    val amount = stringResource(R.string.amount)
                    styledText(modifier = Modifier
                        .weight(3f), textAlignment = TextAlign.End, text = amount, fontSize = 14.sp, maxLines = 1)
                }
                // Dividers separate the header row, the item list, the subtotal block and the
                // total, so each section reads as its own band.
                Divider()
                // line items
                Column(
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(top = 6.dp)
                ) {
                    // Each sample row carries 4dp of horizontal padding that the header row does
                    // not, so the item cells are slightly inset from their headings.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(horizontal = 4.dp)
                    ) {
                        text(
                            text = stringResource(R.string.zi_temp_line_item_one),
                            modifier = Modifier.weight(6f),
                            fontSize = 12.sp,
                            textAlignment = TextAlign.Start
                        )
                        // Amounts are literal strings, not formatted from numbers, so currency
                        // symbol and layout do not follow the device locale.
                        text(
                            text = "$300",
                            modifier = Modifier.weight(3f),
                            fontSize = 12.sp,
                            maxLines = 1,
                            textAlignment = TextAlign.Start
                        )
                        styledText(
                            modifier = Modifier.weight(3f),
                            text = "1", fontSize = 12.sp, maxLines = 1,
                            textAlignment = TextAlign.Center
                        )
                        // The line amount equals rate times quantity for the sample: 300 × 1 =
                        // 300, and likewise 250 and 80 in the rows below.
                        styledText(
                            modifier = Modifier.weight(3f),
                            text = "$300", fontSize = 12.sp, maxLines = 1,
                            textAlignment = TextAlign.End
                        )

                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(horizontal = 4.dp)
                    ) {
                        text(
                            text = stringResource(R.string.zi_temp_line_item_two),
                            modifier = Modifier.weight(6f),
                            fontSize = 12.sp,
                            maxLines = 1,
                            textAlignment = TextAlign.Start
                        )
                        text(
                            text = "$250",
                            modifier = Modifier.weight(3f),
                            fontSize = 12.sp,
                            textAlignment = TextAlign.Start
                        )
                        styledText(
                            modifier = Modifier.weight(3f),
                            text = "1", fontSize = 12.sp,
                            textAlignment = TextAlign.Center
                        )
                        styledText(
                            modifier = Modifier.weight(3f),
                            text = "$250", fontSize = 12.sp, maxLines = 1,
                            textAlignment = TextAlign.End
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(horizontal = 4.dp)
                    ) {
                        text(
                            text = stringResource(R.string.zi_line_item_three),
                            modifier = Modifier.weight(6f),
                            fontSize = 12.sp,
                            maxLines = 1,
                            textAlignment = TextAlign.Start
                        )
                        text(
                            text = "$80",
                            modifier = Modifier.weight(3f),
                            fontSize = 12.sp,
                            textAlignment = TextAlign.Start
                        )
                        styledText(
                            modifier = Modifier.weight(3f),
                            text = "1", fontSize = 12.sp,
                            textAlignment = TextAlign.Center
                        )
                        styledText(
                            modifier = Modifier.weight(3f),
                            text = "$80", fontSize = 12.sp, maxLines = 1,
                            textAlignment = TextAlign.End
                        )
                    }
                }
                Divider()
                // sub total
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top

                ) {
                    // Labels sit in a left-aligned column and values in a right-aligned one with
                    // the same 12dp spacing, so each label lines up with its value only as long as
                    // both columns keep the same count and single-line text.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        text(text = stringResource(id = R.string.zohoinvoice_android_total_subtotal), fontSize = 12.sp)
                        text(text = stringResource(id = R.string.reports_total_label), fontSize = 12.sp)
                        text(text = stringResource(id = R.string.zi_sample_tax_one), fontSize = 12.sp)
                    }
                    // The 5dp end padding here matches the padding on the total value, so the
                    // subtotal figures and the total share the same right edge.
                    Column(
                        modifier = Modifier.padding(end = 5.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        // The sample subtotal is the sum of the three line amounts: 300 + 250 + 80
                        // = 630; the column's End alignment already right-aligns all three values,
                        // with or without textAlignment.
                        styledText(textAlignment = TextAlign.End, text = "$630", fontSize = 12.sp)
                        styledText(text = "$0", fontSize = 12.sp)
                        styledText(text = "$11", fontSize = 12.sp)
                    }
                }
                Divider()
                // total
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // uppercase() in Kotlin uses invariant casing rules, so the total label is
                    // capitalised the same way regardless of device locale.
                    val total = stringResource(id = R.string.reports_total_label).uppercase()
                    styledText(text = total, fontSize = 16.sp)
                    // The total is consistent with the block above: 630 + 0 + 11 = 641; changing
                    // any sample figure means updating this literal by hand, since nothing is
                    // computed.
                    styledText(modifier = Modifier.padding(end = 5.dp), text = "$641",fontSize = 16.sp)
                }
                Divider()
                // The note is stretched to full width so its centre alignment applies inside the
                // start-aligned column, with 8dp of vertical padding separating it from the last
                // divider.
                val thank = stringResource(id = R.string.zi_thank_you_note)
                styledText(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), text = thank,
                    fontSize = 14.sp, textAlignment = TextAlign.Center)
            }
        }
    }
}
