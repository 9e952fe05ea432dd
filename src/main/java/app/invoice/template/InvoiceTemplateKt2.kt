/*
 * Lays out a sample invoice preview in Jetpack Compose, with TemplateContent as the entry point
 * that stacks the header, bill-to block, line-item table and totals from top to bottom. Most of
 * the content is fixed: string resources, literal amounts and LogoPlaceholder calls. The only
 * parts that follow the TemplateUiState are the colors, which tint the header band, the large
 * heading and the balance band, and the title, note and subtitle read from invoiceDetails. No
 * state is kept here, so each section redraws only from the state passed down by TemplateContent.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import templatebase.LogoPlaceholder
import templatebase.TemplateUiState

/**
 * Takes no state, so this block looks the same for every template. SpaceBetween over the full
 * width pushes the bill-to column to the start edge and the two date rows to the end edge.
 */
@Composable
fun BillToSection() {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // maxLines = 1 on each entry cuts a long translated string to a single line instead of
            // letting it make the columns taller.
            TextComponents.Text(stringResource(R.string.zi_temp_bill_to), fontSize = 13.sp, maxLines = 1)
            TextComponents.StyledText(
                text = stringResource(R.string.zi_temp_customer_name),
                fontSize = 12.sp,
                maxLines = 1,
            )
            TextComponents.StyledText(
                text = stringResource(R.string.zi_temp_address),
                fontSize = 12.sp,
                maxLines = 1,
            )
            TextComponents.StyledText(
                stringResource(R.string.zi_temp_usa),
                fontSize = 12.sp,
                maxLines = 1,
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalAlignment = Alignment.End
        ) {
            // Each date row puts a label and its value 10dp apart. Because the parent column
            // aligns End, rows of different widths line up on their right edges.
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                TextComponents.Text(
                    "${stringResource(R.string.zb_invoice_date)} :",
                    fontSize = 13.sp,
                    maxLines = 1,
                )
                TextComponents.StyledText(
                    stringResource(R.string.zi_invoice_date),
                    fontSize = 13.sp,
                    maxLines = 1,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                TextComponents.Text(
                    "${stringResource(R.string.zohoinvoice_android_invoice_duedate)} : ",
                    fontSize = 13.sp,
                    maxLines = 1,
                )
                TextComponents.StyledText(
                    stringResource(R.string.zi_invoice_due_date),
                    fontSize = 13.sp,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Builds a header band, one sample row and one placeholder row, spaced 20dp apart. Each row splits
 * its width by weights 6:2:2:2, so the description column gets half (6 of 12) and the other three
 * columns get a sixth each (2 of 12). Sharing this split keeps the columns roughly under one
 * another, even though the rows use slightly different padding.
 */
@Composable
fun LineItemsTable(templateUiState: TemplateUiState) {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // clip comes before background, so the primary color is painted inside the 8dp rounded
        // corners. Swapping the two modifiers would paint square corners.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color(templateUiState.colors.primary)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // This inner Row holds the 10dp padding, which insets the header labels from the edges
            // of the colored band drawn by the outer Row.
            Row(
                modifier = Modifier.padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextComponents.Text(
                    text = stringResource(R.string.zi_temp_item_description),
                    modifier = Modifier.weight(6f),
                    color = Color.White,
                    fontSize = 14.sp,
                    maxLines = 1
                )

                TextComponents.Text(
                    text = stringResource(R.string.zb_qty),
                    modifier = Modifier.weight(2f),
                    color = Color.White,
                    textAlign = TextAlign.Start,
                    fontSize = 14.sp,
                    maxLines = 1
                )

                TextComponents.Text(
                    text = stringResource(R.string.zf_rate),
                    modifier = Modifier.weight(2f),
                    color = Color.White,
                    textAlign = TextAlign.Start,
                    fontSize = 14.sp,
                    maxLines = 1
                )

                // The Amount header is end-aligned to match the end-aligned amount in the sample
                // row, while Qty and Rate stay start-aligned.
                TextComponents.Text(
                    text = stringResource(R.string.amount),
                    modifier = Modifier.weight(2f),
                    color = Color.White,
                    textAlign = TextAlign.End,
                    fontSize = 14.sp,
                    maxLines = 1
                )
            }
        }

        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TextComponents.StyledText(
                text = stringResource(R.string.zi_temp_line_item_one),
                modifier = Modifier.weight(6f),
                textAlign = TextAlign.Start,
                fontSize = 12.sp,
            )

            TextComponents.Text(
                text = stringResource(R.string.zi_line_item_qty_one),
                modifier = Modifier.weight(2f),
                textAlign = TextAlign.Start,
                fontSize = 12.sp,
                maxLines = 1,
            )

            // "$200" is a literal dollar sign. In a Kotlin string, a $ followed by a digit does
            // not start a template, so it needs no escaping.
            TextComponents.StyledText(
                text = "$200",
                modifier = Modifier.weight(2f),
                textAlign = TextAlign.Start,
                fontSize = 12.sp,
                maxLines = 1,
            )

            TextComponents.Text(
                text = "$200",
                modifier = Modifier.weight(2f),
                textAlign = TextAlign.End,
                fontSize = 12.sp,
                maxLines = 1,
            )
        }

        // The first column (weight 6) stacks the logo and placeholder. The three calls after it
        // fill the other three columns.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(6f),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                LogoPlaceholder.Logo()
                LogoPlaceholder.Placeholder()
            }
            // Grey bars standing in for the remaining columns of the sample row
            val logoModifier = Modifier
                .fillMaxWidth()
                .weight(2f)
                .padding(vertical = 10.dp)
                .height(8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFEEEEEE))
            // All three calls share one modifier, and its order matters. The 10dp vertical padding
            // comes before height(8dp), and clip and background come after both, so only the 8dp
            // bar is grey and the padding around it stays clear. Each call gets weight 2, so the
            // three bars share the leftover width equally.
            LogoPlaceholder.Logo(logoModifier)
            LogoPlaceholder.Logo(logoModifier)
            LogoPlaceholder.Logo(logoModifier)
        }
    }
}

/**
 * The left column shows the state's invoiceDetails. The right column shows a fixed heading in the
 * primary color with a fixed number line under it.
 */
@Composable
fun InvoiceHeader(templateUiState: TemplateUiState) {
    val invoiceDetails = templateUiState.invoiceDetails
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // orEmpty turns a missing invoiceDetails or title into "". The Text still renders,
            // only empty, so it keeps its slot and the 6dp spacing.
            TextComponents.Text(
                text = invoiceDetails?.title.orEmpty(), fontSize = 16.sp
            )

            // The note is optional. It is skipped when invoiceDetails or note is null, or when
            // StringUtils.isNotBlank rejects it, so unlike the title and subtitle it leaves no
            // empty slot.
            invoiceDetails?.note?.let {
                if (StringUtils.isNotBlank(it)) {
                    TextComponents.StyledText(
                        text = it, fontSize = 14.sp
                    )
                }
            }

            TextComponents.StyledText(
                text = invoiceDetails?.subtitle.orEmpty(), fontSize = 14.sp
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // This 28sp heading is the only header text tinted with the primary color.
            TextComponents.Text(
                stringResource(R.string.zi_tmp_invoice),
                fontSize = 28.sp,
                color = Color(templateUiState.colors.primary),
            )

            // The top padding of 5dp adds a small gap under the large heading, since this column
            // uses Arrangement.Top with no spacing.
            TextComponents.StyledText(
                text = stringResource(R.string.zi_temp_invoice_with_number), fontSize = 14.sp,
                modifier = Modifier.padding(top = 5.dp),
            )
        }
    }
}

/**
 * Composes the four sections in a fixed order, 25dp apart, inside 18dp side and 30dp vertical
 * padding. The three sections that take state all receive the same TemplateUiState, while
 * BillToSection receives none.
 */
@Composable
fun TemplateContent(templateUiState: TemplateUiState) {

    Column(
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        InvoiceHeader(templateUiState)
        BillToSection()
        LineItemsTable(templateUiState)
        TotalsSection(templateUiState)
    }
}

/**
 * The column fills the width and aligns End, so both the totals block and the balance band sit
 * against the right edge.
 */
@Composable
fun TotalsSection(templateUiState: TemplateUiState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // Labels and values go in two columns with the same 14dp spacing and the same 13sp size,
        // so each label stays level with its value. Changing one column's spacing or font size
        // would break that pairing.
        Row(
            modifier = Modifier.padding(end = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(30.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.End
            ) {
                TextComponents.StyledText(
                    stringResource(R.string.zohoinvoice_android_total_subtotal),
                    fontSize = 13.sp,
                )
                TextComponents.StyledText(
                    stringResource(R.string.tax),
                    fontSize = 13.sp,
                )
                TextComponents.StyledText(
                    stringResource(R.string.reports_total_label),
                    fontSize = 13.sp,
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.End
            ) {
                TextComponents.Text(
                    "$200",
                    fontSize = 13.sp,
                )
                TextComponents.Text(
                    "$0",
                    fontSize = 13.sp,
                )
                TextComponents.Text(
                    "$200",
                    fontSize = 13.sp,
                )
            }
        }
        // background comes after padding(top), so the 14dp gap above the band stays uncolored.
        // With no fillMaxWidth, the band is only as wide as its text plus padding.
        Row(
            modifier = Modifier
                .padding(top = 14.dp)
                .background(Color(templateUiState.colors.secondary)),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // The balance line is one string: the label, a run of spaces, then a literal "$200".
            // The 100dp start padding widens the secondary-colored band to the left of the text.
            TextComponents.Text(
                "${stringResource(R.string.zohoinvoice_android_total_balance)}       $200",
                fontSize = 14.sp,
                modifier = Modifier.padding(start = 100.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
            )
        }
    }
}
