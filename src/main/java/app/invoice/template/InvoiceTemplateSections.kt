/*
 * Renders a static preview of an invoice layout with Jetpack Compose, using string resources and
 * hard-coded sample amounts rather than real invoice data. templateContent is the entry point: it
 * stacks the coloured header, the bill-to block, a one-row item table and the totals box in that
 * order. The only input is TemplateUiState, whose colors.primary and colors.background tint the
 * header band, the table headings, the totals box and the balance text. billToSection takes no
 * state and is not tinted. The sample figures agree with each other, so changing one amount means
 * updating the matching ones in the header, the item row and the totals.
 */
package app.invoice.template

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.zoho.invoice.compose.components.BoldComponentText
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R
import templates.LogoPlaceholder
import templates.TemplateUiState

/**
 * Lays out the bill-to block as a left column of customer text and a right block of invoice labels
 * beside their values. The SpaceBetween row pushes the two parts to opposite edges of the full
 * width.
 */
@Composable
fun billToSection() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column (
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            BoldComponentText(
                text = stringResource(id =
                    R.string.zi_temp_bill_to),
                fontSize = 12.sp
            )
            ComponentText(
                text = stringResource(id =
                    R.string.zi_temp_customer_name),
                fontSize = 12.sp,
                maxLines = 1
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column (
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.End
            ) {
                // The separator is appended to the resolved string in code, so it is not part of
                // the translated resource. The due-date label gets " : " with a trailing space,
                // while the other two get " :".
                BoldComponentText(
                    text = stringResource(
                        id = R.string.zi_tmp_invoice) + " :",
                    fontSize = 12.sp,
                    maxLines = 1
                )
                BoldComponentText(
                    text = stringResource(id =
                        R.string.zb_invoice_date) + " :",
                    fontSize = 12.sp,
                    maxLines = 1
                )
                BoldComponentText(
                    text =
                        stringResource(id =
                            R.string.zohoinvoice_android_invoice_duedate) +
                                " : ",
                    fontSize = 12.sp,
                    maxLines = 1
                )
            }
            Column (
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.End
            ) {
                ComponentText(
                    text =
                        stringResource(id =
                            R.string.zi_invoice_date_value),
                    fontSize = 12.sp,
                    maxLines = 1
                )
                ComponentText(
                    text = stringResource(id =
                        R.string.zi_invoice_date),
                    fontSize = 12.sp,
                    maxLines = 1
                )
                ComponentText(
                    text = stringResource(id =
                        R.string.zi_invoice_due_date),
                    fontSize = 12.sp,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Draws the coloured top band and the balance strip beneath it. Modifier order matters here:
 * background is applied before padding, so the colour also fills the padded area.
 */
@Composable
private fun templateHeader(templateUiState: TemplateUiState) {
    val colors = templateUiState.colors
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        Row(
            modifier =
                Modifier
                    .background(Color(colors.primary))
                    .padding(horizontal = 20.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BoldComponentText(
                text =
                    stringResource(id = R.string.zi_invoice_all_caps),
                modifier = Modifier.padding(end = 15.dp),
                fontSize = 22.sp,
                color = Color.White
            )
            // The weighted Spacer takes all width left over by the title and the right column,
            // pushing that column to the far end of the band.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.End
            ) {
                BoldComponentText(
                    text = stringResource(id =
                        R.string.zi_temp_org_name),
                    fontSize = 12.sp,
                    color = Color.White
                )
                LogoPlaceholder()
                // Fixed-size rounded bar drawn under the logo placeholder. clip comes before
                // background so that the fill takes the rounded shape.
                Box(
                    modifier = Modifier
                        .size(width = 80.dp, height = 8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFEEEEEE))
                )
            }
        }
        // Full-width strip in the background colour; its single text is aligned to the strip's
        // end.
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(colors.background))
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            // The gap between the label and the amount is made of literal spaces. The same $200.00
            // reappears in the totals box, where it is the 300.00 total minus the 100.00 paid.
            BoldComponentText(
                text =
                    stringResource(id =
                        R.string.zohoinvoice_android_total_balance)
                            + "   $200.00",
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .align(Alignment.End),
                color = Color(colors.primary),
                fontSize = 14.sp)
        }

    }
}

/**
 * Entry point for the whole preview. The header sits 30.dp above an inner column that spaces the
 * bill-to block, line items and totals 24.dp apart. The outer column centres its children
 * horizontally.
 */
@Composable
fun templateContent(templateUiState: TemplateUiState) {
    Column(
        modifier =
            Modifier.padding(horizontal = 18.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        templateHeader(templateUiState)
        Column (
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start) {
            billToSection()
            lineItemsTable(templateUiState)
            totalsSection(templateUiState)
        }
    }
}

/**
 * Draws a heading row, a divider and one sample item row. The heading uses the primary colour and
 * 14.sp text, while the item row uses 12.sp.
 */
@Composable
private fun lineItemsTable(templateUiState: TemplateUiState) {
    val colors = templateUiState.colors

    Column (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Weights 2, 7 and 4 split the row's width into shares of 2/13, 7/13 and 4/13; on 260.dp,
        // for example, the columns get 40, 140 and 80.dp. The item row reuses the same weights so
        // its cells line up under these headings.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            ComponentText(
                text = "#",
                modifier = Modifier.weight(2f),
                textAlign = TextAlign.Start,
                color = Color(colors.primary),
                fontSize = 14.sp
            )
            ComponentText(
                text = stringResource(
                    id =
                        R.string.zi_temp_item_description),
                modifier = Modifier.weight(7f),
                textAlign = TextAlign.Start,
                color = Color(colors.primary),
                fontSize = 14.sp,
                maxLines = 1
            )
            ComponentText(
                text =
                    stringResource(id = R.string.amount),
                modifier = Modifier.weight(4f),
                textAlign = TextAlign.End,
                color = Color(colors.primary),
                fontSize = 14.sp,
                maxLines = 1
            )
        }
        Divider(
            modifier = Modifier.padding(horizontal = 6.dp),
            color = Color(0xFFF3F4F9)
        )
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            ComponentText(
                text = "1",
                modifier = Modifier.weight(2f),
                textAlign = TextAlign.Start,
                fontSize = 12.sp
            )
            ComponentText(
                text =
                    stringResource(id =
                        R.string.zi_temp_line_item_one),
                modifier = Modifier.weight(7f),
                textAlign = TextAlign.Start,
                fontSize = 12.sp
            )
            // VerticalSpacer carries no weight, so whatever width it takes is removed before the
            // 2/7/4 split. As a result, the item row's weighted cells share less width than the
            // heading's cells do.
            VerticalSpacer()
            // Stacks the bold line total over its quantity-times-rate breakdown, end-aligned to
            // match the end-aligned amount heading. 1.00 x 300.00 gives the 300.00 shown above it.
            Column(
                modifier =
                    Modifier.weight(4f).wrapContentHeight(),
                verticalArrangement = Arrangement.
                    spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                BoldComponentText(
                    text = "$300.00",
                    fontSize = 12.sp
                )
                ComponentText(
                    text = "1.00 x 300.00",
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Shows the totals as an end-aligned label/value grid inside a tinted full-width box, with the
 * balance row overlaid at the box's bottom end.
 */
@Composable
private fun totalsSection(templateUiState: TemplateUiState) {
    val colors = templateUiState.colors

    Box (
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(colors.background))
            .padding(horizontal = 10.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart){
        // Both columns start at the top with 12.dp spacing, so each label lines up with the value
        // in the same position: subtotal 300.00, discount 0.00, total 300.00 and payments made
        // 100.00.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 1.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column (
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.End
            ) {
                ComponentText(
                    text = stringResource(id =
                        R.string.zohoinvoice_android_total_subtotal),
                    fontSize = 12.sp
                )
                ComponentText(
                    text = stringResource(id =
                        R.string.zohoinvoice_android_invoice_discount),
                    fontSize = 12.sp
                )
                BoldComponentText(
                    text = stringResource(id =
                        R.string.reports_total_label),
                    fontSize = 12.sp
                )
                ComponentText(
                    text = stringResource(id =
                        R.string.customer_payments_made),
                    fontSize = 12.sp
                )
            }
            Column (
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.End
            ) {
                ComponentText(
                    text = "$300.00",
                    fontSize = 12.sp
                )
                ComponentText(
                    text = "$0.00",
                    fontSize = 12.sp
                )
                BoldComponentText(
                    text = "$300.00",
                    fontSize = 12.sp
                )
                BoldComponentText(
                    text = "(-) 100.00",
                    fontSize = 12.sp
                )
                // This spacer, plus one 12.dp gap, makes the values column taller than the labels
                // column. That extra height makes the Row, and so the Box, leave room below the
                // last pair for the balance row aligned to BottomEnd.
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
        // Overlaid on the Box's bottom end rather than placed in a column, so its position depends
        // on the space reserved above. Its own background paints over anything drawn beneath it.
        Row(
            modifier = Modifier
                .align(
                    Alignment
                        .BottomEnd
                )
                .background(Color(colors.background))
            ,
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // The balance is the total less payments: 300.00 minus 100.00 gives the 200.00 shown,
            // matching the header strip. The gap before the amount is again made of literal
            // spaces.
            BoldComponentText(
                text =
                    stringResource(id =
                        R.string.zohoinvoice_android_total_balance)
                            + "       $200.00",
                modifier =
                    Modifier
                        .padding(vertical = 10.dp),
                color = Color(colors.primary),
                fontSize = 14.sp
            )
        }
    }
}
