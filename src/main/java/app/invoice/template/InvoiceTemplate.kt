/*
 * Draws an invoice preview with Jetpack Compose, stacking a header, a titled divider, a bill-to
 * block, a line-item table and a totals block in one padded column. Only the header text and two
 * colors come from TemplateUiState: the header reads invoiceDetails, the title and balance use
 * template.accentColor, and the table header row uses template.headerColor. All other labels are
 * string resources, and the quantities and amounts are literal strings, so they do not change with
 * the state. Each render function is stateless and can be called on its own, but renderTemplate
 * fixes their vertical order.
 */
package app.invoice.template

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.SmallText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

import templatemodel.TemplateUiState
import templatemodel.bodyCell
import templatemodel.cellModifier
import templatemodel.headerCell

/**
 * Lays out the right-aligned header block. A null invoiceDetails or a null title or details
 * becomes an empty string, so those two texts are always composed. The subtitle is composed only
 * when it is non-null and not blank, so the gap between title and details is one 10dp step when it
 * is missing and two steps when it is present.
 */
@Composable
fun renderHeader(
    templateUiState: TemplateUiState,
) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    val invoiceDetails = templateUiState.invoiceDetails
                    ComponentText(
                        text = invoiceDetails?.title ?: "",
                        fontSize = 16.sp,
                        maxLines = 1
                    )

                    invoiceDetails?.subtitle?.let {
                        if (StringUtils.isNotBlank(it)) {
                            SmallText(
                                text = it,
                                fontSize = 14.sp,
                                maxLines = 1
                            )
                        }
                    }

                    SmallText(
                        text = invoiceDetails?.details ?: "",
                        fontSize = 14.sp,
                        maxLines = 1
                    )
                }
            }
}

/**
 * The 25dp spacing applies between each pair of children, so adding or removing a section shifts
 * everything below it by that amount. The call order here is the order the sections appear on
 * screen.
 */
@Composable
fun renderTemplate(templateUiState: TemplateUiState) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        renderHeader(templateUiState=templateUiState )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Divider(modifier = Modifier.weight(6f))
            Spacer(androidx.compose.ui.Modifier.width(10.dp))
            ComponentText(
                text=stringResource(R.string.zi_invoice_all_caps),
                fontSize = 18.sp,
                color = Color(templateUiState.template.accentColor),
                maxLines = 1
            )
            Spacer(androidx.compose.ui.Modifier.width(10.dp))
            Divider(modifier = Modifier.weight(3f))
        }
        renderBillTo()
        renderLineItems(templateUiState)
        renderTotals(templateUiState)

    }
}

/**
 * Takes no state, so the bill-to block and the invoice number and dates always show the same
 * resource strings whatever template is chosen. SpaceBetween pushes the customer column to the
 * start edge and the label and value columns to the end edge.
 */
@Composable
fun renderBillTo(){
    Row(modifier = Modifier.fillMaxWidth(),   horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start){
            ComponentText(text= stringResource(R.string.zi_temp_bill_to), fontSize = 13.sp, maxLines = 1)
            SmallText(text= stringResource(R.string.zi_temp_customer_name), fontSize = 12.sp, maxLines = 1)
            SmallText(text= stringResource(R.string.zi_temp_address), fontSize = 12.sp, maxLines = 1)
            SmallText(text= stringResource(R.string.zi_temp_usa), fontSize = 12.sp, maxLines = 1)
        }
        // Labels and values are separate columns with the same 6dp spacing and the same 13sp size,
        // so each label lines up with its value only while the two columns keep matching text
        // sizes and one-line entries.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top){
            Column(verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.End){
                ComponentText(text= "${stringResource(R.string.zi_tmp_invoice)} :", fontSize = 13.sp, maxLines = 1)
                ComponentText(text= "${stringResource(R.string.zb_invoice_date)} :", fontSize = 13.sp, maxLines = 1)
                ComponentText(text= "${stringResource(R.string.zohoinvoice_android_invoice_duedate)} :", fontSize = 13.sp, maxLines = 1)
            }
            Column(verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.End){
                SmallText(text= stringResource(R.string.zi_invoice_date_value), fontSize = 13.sp, maxLines = 1)
                SmallText(text= stringResource(R.string.zi_invoice_date), fontSize = 13.sp, maxLines = 1)
                SmallText(text= stringResource(R.string.zi_invoice_due_date), fontSize = 13.sp, maxLines = 1)
            }
        }
    }

}

/**
 * Builds a colored header row followed by two body rows. Every row passes the same weight for each
 * column (0.6, 0.2, 0.3, 0.3), which keeps the columns aligned as long as headerCell and bodyCell
 * treat weight the same way. Read as relative weights, these sum to 1.4, so the description column
 * gets about 43 percent of the width.
 */
@Composable
fun renderLineItems(templateUiState: TemplateUiState,) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // IntrinsicSize.Max makes the header row as tall as its tallest cell. The last three cells
        // use fillMaxHeight, so they stretch to that height when the description header wraps. The
        // description cell itself does not fill the height.
        Row(modifier = Modifier.background(Color(templateUiState.template.headerColor)).height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            headerCell(
                modifier = cellModifier(Modifier),
                text = stringResource(R.string.zi_temp_item_description),
                weight = 0.6f,
                color = Color.Black
            )

            headerCell(
                modifier = cellModifier(Modifier.fillMaxHeight()),
                text = stringResource(R.string.zb_qty),
                weight = 0.2f,
                color = Color.Black
            )

            headerCell(
                modifier = cellModifier(Modifier.fillMaxHeight()),
                text = stringResource(R.string.zf_rate),
                weight = 0.3f,
                color = Color.Black
            )

            headerCell(
                modifier = cellModifier(Modifier.fillMaxHeight()),
                text = stringResource(R.string.amount),
                weight = 0.3f,
                color = Color.Black,
                textAlign = TextAlign.End
            )
        }
        // Body rows have no intrinsic height, so a cell with wrapped text can make its row taller
        // without the other cells in that row stretching to match.
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            bodyCell(
                modifier = cellModifier(Modifier),
                text = stringResource(R.string.zi_temp_line_item_one),
                weight = 0.6f
            )

            bodyCell(
                modifier = cellModifier(Modifier),
                text = "1",
                weight = 0.2f
            )

            bodyCell(
                modifier = cellModifier(Modifier),
                text = "$200",
                weight = 0.3f
            )

            bodyCell(
                modifier = cellModifier(Modifier),
                text = "$200",
                weight = 0.3f,
                textAlign = TextAlign.End
            )
        }

        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            bodyCell(
                modifier = cellModifier(Modifier),
                text = stringResource(R.string.zi_temp_line_item_two),
                weight = 0.6f
            )

            bodyCell(
                modifier = cellModifier(Modifier),
                text = "1",
                weight = 0.2f
            )

            bodyCell(
                modifier = cellModifier(Modifier),
                text = "$200",
                weight = 0.3f
            )

            bodyCell(
                modifier = cellModifier(Modifier),
                text = "$200",
                weight = 0.3f,
                textAlign = TextAlign.End
            )
        }


    }

}

/**
 * The Box overlaps two children. The totals row is centered at the end edge, and the balance text
 * sits at the bottom end. Both use 8dp end padding so their right edges line up.
 */
@Composable
fun renderTotals(templateUiState: TemplateUiState) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart){
        Row(modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(30.dp),
            verticalAlignment = Alignment.Top){
            Column(verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.End){
                SmallText(text= stringResource(R.string.zohoinvoice_android_total_subtotal), fontSize = 12.sp)
                SmallText(text= stringResource(R.string.zohoinvoice_android_invoice_discount), fontSize = 12.sp)
                SmallText(text= stringResource(R.string.reports_total_label), fontSize = 12.sp)
            }
            // The trailing VerticalSpacer and the 14dp gap before it make the value column taller
            // than the label column. That extra height sets the Box height, so the balance text at
            // the bottom end falls below the Total row instead of on top of it.
            Column(verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.End){
                SmallText(text= "$200", fontSize = 12.sp)
                SmallText(text= "$0", fontSize = 12.sp)
                SmallText(text= "$200", fontSize = 12.sp)
                VerticalSpacer(10.dp)
            }

        }
        // The balance label and amount are one string, and a run of spaces separates them, so the
        // gap depends on the font and on the length of the translated label.
        ComponentText(text="${stringResource(R.string.zohoinvoice_android_total_balance)}       $200",
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 8.dp),
            color = Color(templateUiState.template.accentColor),
            fontSize = 14.sp)

    }
}
