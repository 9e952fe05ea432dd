/*
 * Renders a fixed sample invoice in Compose, tinted with the colours held in a TemplateUiState.
 * TemplatePreview stacks four sections from top to bottom: the header, the date and bill-to block,
 * the line-item table and the totals. Only the header reads invoice data from the state, namely
 * the number, reference and customer name. colorOption.primary tints the header title and the
 * table's header bar, and colorOption.secondary fills the balance band. Every amount is a literal
 * string, so the figures shown never change with the state, and no composable keeps state of its
 * own.
 */
package app.invoice.template

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.ComponentTitleText
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import templateui.LogoPlaceholder
import templateui.TemplateUiState

// Sample invoice drawn with the colours of the selected template.
@Composable
fun TemplatePreview(
    templateUiState: TemplateUiState
) {

    // Sections are 25dp apart and appear in the order of the calls below, so moving a call moves
    // that section on screen.
    Column(
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TemplateHeader(templateUiState)

        InvoiceDetails()

        LineItemsTable(templateUiState)

        TotalsSection(templateUiState)

    }

}

@Composable
fun TemplateHeader(
    templateUiState: TemplateUiState
) {
    // invoiceDetails may be null, so each field read below uses a safe call and falls back to an
    // empty string, and the header keeps its layout.
    val invoiceDetails = templateUiState.invoiceDetails

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // SpaceBetween on a full-width row puts the title column at the left edge and the number
        // column at the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            Column {
                // The title colour comes from colorOption.primary, so it changes when another
                // colour option is chosen.
                ComponentTitleText(
                    text = stringResource(R.string.zi_invoice_all_caps),
                    color = Color(templateUiState.colorOption.primary),
                    fontSize = 18.sp
                )
                ComponentText(
                    modifier = Modifier.padding(top = 5.dp),
                    text = stringResource(R.string.zi_temp_invoice_with_number), fontSize = 12.sp
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.End
            ) {
                ComponentTitleText(
                    text = invoiceDetails?.number ?: "", fontSize = 16.sp
                )
                // The reference is shown only when it is non-null and StringUtils.isNotEmpty
                // accepts it. Otherwise nothing is emitted, and the column holds just the number
                // and the customer name.
                invoiceDetails?.reference?.let { if (StringUtils.isNotEmpty(it)) ComponentText( text = it, fontSize = 12.sp) }

                ComponentText(
                    text = invoiceDetails?.customerName ?: "", fontSize = 12.sp
                )
            }


        }

        // This row holds a single column, so SpaceBetween has nothing to spread and the balance
        // sits at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                ComponentText(
                    text = stringResource(R.string.zohoinvoice_android_total_balance),
                    fontSize = 12.sp
                )

                // This figure is fixed text and does not follow the state, just like the amounts
                // in the table and totals.
                ComponentTitleText(text = "$200", fontSize = 14.sp)

            }

        }

    }

}

@Composable
fun InvoiceDetails() {

    // This section takes no state, so every label and value comes from string resources and looks
    // the same for every template.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        Row(horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top) {

            // Labels in this column pair up by position with the values in the next column. They
            // stay aligned only because both columns use 6dp spacing, 12sp text and maxLines = 1.
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                ComponentTitleText(
                    text = stringResource(R.string.zb_invoice_date) + " :", fontSize = 12.sp, maxLines = 1
                )

                ComponentTitleText(
                    text = stringResource(R.string.zohoinvoice_android_invoice_paymentterms) + " :", fontSize = 12.sp, maxLines = 1
                )

                ComponentTitleText(
                    text = stringResource(R.string.zohoinvoice_android_invoice_duedate) + " : ", fontSize = 12.sp, maxLines = 1
                )
            }

            // Changing the font size or line count here without changing the label column would
            // throw the label/value pairs out of line.
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                ComponentText(
                    text = stringResource(R.string.zi_invoice_date), fontSize = 12.sp, maxLines = 1
                )

                ComponentText(
                    text = stringResource(R.string.zi_due_on_receipts), fontSize = 12.sp, maxLines = 1
                )

                ComponentText (
                    text = stringResource(R.string.zi_invoice_due_date), fontSize = 12.sp, maxLines = 1
                )
            }

        }

        // The bill-to block is the second child of the outer SpaceBetween row, so it sits at the
        // right edge.
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            ComponentTitleText(
                text = stringResource(R.string.zi_temp_bill_to), fontSize = 13.sp, maxLines = 1
            )

            ComponentText (
                text = stringResource(R.string.zi_temp_customer_name), fontSize = 12.sp
            )
        }
    }

}

@Composable
fun LineItemsTable(
    templateUiState: TemplateUiState
) {

    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {

        // clip comes before background so that the primary fill takes the rounded 8dp corners.
        // With the order reversed, the fill would be drawn with square corners.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color(templateUiState.colorOption.primary)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights 6:2:2:2 add up to 12. The description gets half the width and qty, rate
            // and amount get one sixth each.
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ComponentTitleText(modifier = Modifier.weight(6f), text = stringResource(R.string.zi_temp_item_description), color = Color.White, fontSize = 14.sp, maxLines = 1)
                ComponentTitleText(modifier = Modifier.weight(2f), text = stringResource(R.string.zb_qty), textAlign = TextAlign.Center, color = Color.White, fontSize = 14.sp, maxLines = 1)
                ComponentTitleText(modifier = Modifier.weight(2f), text = stringResource(R.string.zf_rate), textAlign = TextAlign.Center, color = Color.White, fontSize = 14.sp, maxLines = 1)
                ComponentTitleText(modifier = Modifier.weight(2f), text = stringResource(R.string.amount), textAlign = TextAlign.End, color = Color.White, fontSize = 14.sp, maxLines = 1)
            }
        }

        // This row reuses the header weights, so each value sits under its column title.
        Row(
            modifier = Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {

            ComponentText(
                modifier = Modifier.weight(6f), text = stringResource(R.string.zi_temp_line_item_one), textAlign = TextAlign.Start,
                fontSize = 12.sp
            )

            ComponentText(
                modifier = Modifier.weight(2f), text = "1", textAlign = TextAlign.Center,
                fontSize = 12.sp, maxLines = 1
            )

            ComponentText(
                modifier = Modifier.weight(2f), text = "$200", textAlign = TextAlign.Center,
                fontSize = 12.sp, maxLines = 1
            )

            // The amount uses the title style, unlike the other cells, so the line total stands
            // out.
            ComponentTitleText(
                modifier = Modifier.weight(2f), text = "$200", textAlign = TextAlign.End,
                fontSize = 12.sp, maxLines = 1
            )

        }

        // The divider uses a fixed light colour rather than a template colour, so it stays the
        // same across colour options.
        Divider(modifier = Modifier.padding(horizontal = 10.dp), color = Color(0xFFF3F4F9))

        // Placeholder bars standing in for further line items
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {

            // The weight of 6 matches the description column. The column stacks two placeholder
            // shapes 12dp apart.
            Column(
                modifier = Modifier.weight(6f),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                LogoPlaceholder.placeholder()
                LogoPlaceholder.placeholderBlock(null)
            }

            // Each of the three grey bars takes weight 2 to line up with qty, rate and amount.
            // Each bar is 8dp tall and clipped before filling, so its ends are rounded.
            LogoPlaceholder.placeholder(modifier = Modifier
                .weight(2f)
                .height(8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFEEEEEE)))

            LogoPlaceholder.placeholder(modifier = Modifier
                .weight(2f)
                .height(8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFEEEEEE)))

            LogoPlaceholder.placeholder(modifier = Modifier
                .weight(2f)
                .height(8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFEEEEEE)))

        }

    }

}

@Composable
fun TotalsSection(
    templateUiState: TemplateUiState
) {

    // horizontalAlignment End pushes both the subtotal block and the balance band to the right
    // edge.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
        // The label and value columns pair by position. Both use 15dp spacing and maxLines = 1, so
        // each label stays level with its figure.
        Row(
            modifier = Modifier.padding(end = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(30.dp),
            verticalAlignment = Alignment.Top
        ) {

            Column(
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.End
            ) {
                ComponentText(
                    text = stringResource(R.string.zohoinvoice_android_total_subtotal), fontSize = 12.sp, maxLines = 1
                )

                ComponentText (
                    text = stringResource(R.string.reports_total_label), fontSize = 12.sp, maxLines = 1
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.End
            ) {
                ComponentTitleText(
                    text = "$200", fontSize = 12.sp, maxLines = 1
                )

                ComponentTitleText(
                    text = "$200", fontSize = 12.sp, maxLines = 1
                )
            }

        }

        // Padding comes before background, so the 15dp top gap stays outside the
        // secondary-coloured fill.
        Row(
            modifier = Modifier
                .padding(top = 15.dp)
                .background(Color(templateUiState.colorOption.secondary)),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top

        ) {
            // The 100dp start padding widens the coloured band to the left. The label and the
            // fixed amount are joined into one single-line text, with spaces as the gap between
            // them.
            ComponentTitleText(
                modifier = Modifier.padding(start = 100.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                text = stringResource(R.string.zohoinvoice_android_total_balance) + "       $200",
                fontSize = 14.sp,
                maxLines = 1
            )
        }

    }

}
