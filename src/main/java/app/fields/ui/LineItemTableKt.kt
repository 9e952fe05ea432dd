/*
 * Renders a table of custom-field rows in Compose: a header row, one card per data row, and a
 * button for adding a row. lineItemTable holds the drag state that every row shares: the index
 * being dragged, the vertical offset not yet turned into a move, and the measured row height. It
 * turns a long-press drag into calls to the reorder callback each time the finger crosses a row
 * boundary. customFieldValuesRow draws each row's cells, choosing a display per column from that
 * column's data type. lineItemMoreOptions gives each row a menu that reports edit, clone or remove
 * with the row's index. The header and all rows read one horizontal scroll state, so they scroll
 * together.
 */
package app.fields.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.work.impl.a
import app.customfield.model.CustomFieldDetail
import app.customfield.model.FieldValue2
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.core.custommodules.util.getFieldKeyToValueMap
import com.zoho.finance.core.custommodules.util.getFieldTypeIcon
import com.zoho.finance.core.ui.components.CustomImage
import com.zoho.finance.core.ui.components.CustomMoreOptionMenu
import com.zoho.finance.core.ui.components.CustomMoreOptionState
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.finance.core.ui.components.IconData
import com.zoho.finance.core.ui.components.LabeledCheckboxWithOptions
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.finance.core.ui.components.SpResources.dimenToSp
import com.zoho.finance.module.custommodule.creation.ui.RemoveTableRowAction
import com.zoho.finance.module.custommodule.creation.ui.ReorderTableRowAction
import com.zoho.zsm.R
import kotlin.math.roundToInt
import ui.widgets.ItemRow

/**
 * Draws a bordered, rounded, clickable row with a plus image and a label; a tap calls onClick and
 * nothing else.
 */
@Composable
fun addNewRowButton(onClick: () -> Unit) {
    // Modifier order matters here: the 7dp vertical padding comes before the border, so it lies
    // outside the border and the tap area. The 12dp padding comes after clickable, so taps on that
    // inner padding still count.
    Row(
        modifier = Modifier
            .padding(vertical = dimensionResource(id = R.dimen.zf_core_7dp))
            .border(
                width = dimensionResource(id = R.dimen.zf_core_1dp),
                color = colorResource(id = R.color.zf_core_detail_section_border_color),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
            )
            .a(R.dimen.zf_core_8dp)
            .background(colorResource(id = R.color.zf_core_white))
            .clickable(onClick = onClick)
            .padding(dimensionResource(id = R.dimen.zf_core_12dp)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_5dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CustomImage(
            imageRes = R.drawable.ic_zf_add_line_item_plus_icon,
            description = stringResource(id = R.string.zf_core_add_line_item)
        )

        CustomText(
            text = stringResource(R.string.zf_core_add_new_row),
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.zf_core_add_line_btn_border_color)
        )
    }
}

/**
 * Displays a custom line item table component with dynamic columns and rows,
 * including add, edit, clone, remove, and reorder functionality.
 *
 * @param tableDetails Metadata describing the structure and columns of the line item table.
 * @param customFieldTableValues List of rows, where each row is a map of field API names to their values.
 * @param onAddLineItemClick Callback triggered when a new line item is added.
 * @param onEditLineItemClick Callback triggered when a row is edited.
 * @param onCloneLineItemClick Callback triggered when a row is cloned.
 * @param onRemoveLineItemClick Callback triggered when a row is removed.
 * @param onReorderLineItem Callback triggered when rows are reordered.
 */
@Composable
fun lineItemTable(
    tableDetails: CustomFieldDetail,
    customFieldTableValues: List<Map<String, FieldValue>>,
    onAddLineItemClick: ((CustomFieldDetail) -> Unit)?,
    onEditLineItemClick: ((Int) -> Unit),
    onCloneLineItemClick: (Int) -> Unit,
    onRemoveLineItemClick: RemoveTableRowAction,
    onReorderLineItem: ReorderTableRowAction?
) {
    // Read once per composition and used four ways: as the loop bound, to skip the spacer after
    // the last row, to clamp drag targets, and as the pointerInput key. Because it is the key,
    // each row's gesture detector restarts with the new count when rows are added or removed.
    val tableRowsCount = customFieldTableValues.size
    // The header and every row body use this one state, so scrolling any of them moves all columns
    // together and keeps them lined up.
    val horizontalScrollState = rememberScrollState()

    // Holds the table's column list in order. Later code allows for it being null and falls back
    // to an empty list when drawing rows.
    val tableFieldsOptimized =
        remember(tableDetails.tableFields) { tableDetails.tableFields }

    // -1 means no row is being dragged. Drag start sets it, it follows the row as it crosses
    // slots, and drag end or cancel resets it. Each row compares it with its own index to pick its
    // elevation, z-order and offset.
    var draggedRowIndex by remember { mutableIntStateOf(-1) }
    // Pixels of vertical finger travel measured from the dragged row's current slot, not from
    // where the drag began.
    var verticalDragOffset by remember { mutableFloatStateOf(0f) }
    // Measured once from the first row that reports a size and then reused for every row, so the
    // drag math assumes all rows share one height; until it is measured it stays 0 and the drag
    // math in onDrag counts only the gaps between rows.
    var rowHeight by remember { mutableIntStateOf(0) }
    // Rows sit one spacer plus two column gaps apart, so one row step is the row height plus this.
    val rowGap = dimensionResource(id = R.dimen.zf_core_6dp) + dimensionResource(id = R.dimen.zf_core_4dp) * 2
    // The gesture coroutine lives until the row count changes. Reading the callback through this
    // state makes each move call the latest reorder callback, not the one captured when detection
    // started.
    val currentOnReorderLineItem by rememberUpdatedState(onReorderLineItem)


    // Only the bottom corners are rounded; the top edge stays square.
    val tableBoxShape = RoundedCornerShape(
        bottomStart = dimensionResource(id = R.dimen.zf_core_15dp),
        bottomEnd = dimensionResource(id = R.dimen.zf_core_15dp)
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_10dp)),
        horizontalAlignment = Alignment.Start
    ) {

        // Clip and background come before the border, and the 15dp padding comes last, so the
        // header, rows and add button sit inside the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(tableBoxShape)
                .background(colorResource(id = R.color.zf_core_white))
                .border(
                    width = dimensionResource(id = R.dimen.zf_core_1dp),
                    color = colorResource(id = R.color.zf_core_detail_section_border_color),
                    shape = tableBoxShape
                )
                .padding(dimensionResource(id = R.dimen.zf_core_15dp)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_4dp)),
            horizontalAlignment = Alignment.Start
        ) {
            //Table Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .a(R.dimen.zf_core_6dp)
                    .background(colorResource(R.color.zf_core_more_tertiary_bg_color)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The inner header row scrolls with the shared state, while the outer row keeps
                // the rounded tinted background fixed.
                Row(
                    modifier = Modifier.horizontalScroll(horizontalScrollState),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    ItemRow(tableFieldsOptimized)
                }
            }

            // Spacer between Header/Title and Rows
            SquareSpacer(R.dimen.zf_core_2dp)

            //Table Rows - iterate manually for draggable handling
            for (rowIndex in 0 until tableRowsCount) {
                // Each row maps a field's API name to its value; the columns pick entries out of
                // it by name.
                val row = customFieldTableValues[rowIndex]
                // Only one row can match at a time, so at most one row is lifted and offset.
                val isDragging = draggedRowIndex == rowIndex

                // Each row has its own animation, which springs from 0 to 4dp when the row starts
                // being dragged and back when it is released.
                val elevation by animateDpAsState(
                    targetValue = if (isDragging) 4.dp else 0.dp,
                    animationSpec = spring(),
                    label = ""
                )

                // The body box takes all leftover width through weight(1f), and the menu icon
                // keeps its own size at the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The order of the modifier chain matters. zIndex draws the dragged row above
                    // its neighbours, and the size is measured before the offset. Offset comes
                    // before shadow and background, so the card and its shadow move together.
                    // Clickable comes before padding, so the whole card is tappable. The
                    // long-press drag sits beside the tap handler, so a plain tap edits and a long
                    // press starts a drag.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .zIndex(if (isDragging) 1f else 0f)
                            .onGloballyPositioned { coordinates ->
                                if (rowHeight == 0) rowHeight = coordinates.size.height
                            }
                            .then(
                                if (isDragging) {
                                    // The lambda form of offset reads verticalDragOffset when the
                                    // row is placed, so each drag step moves the row without
                                    // rebuilding the row's content.
                                    Modifier.offset {
                                        IntOffset(
                                            x = 0,
                                            y = verticalDragOffset.roundToInt()
                                        )
                                    }
                                } else Modifier
                            )
                            .shadow(
                                elevation = elevation,
                                shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_8dp))
                            )
                            .background(
                                colorResource(id = R.color.zf_core_white),
                                shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_8dp))
                            )
                            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_8dp)))
                            .clickable(onClick = remember(
                                onEditLineItemClick,
                                rowIndex
                            ) { { onEditLineItemClick(rowIndex) } }
                            )
                            .padding(vertical = dimensionResource(id = R.dimen.zf_core_8dp))
                            .horizontalScroll(horizontalScrollState)
                            .pointerInput(tableRowsCount) {
                                // Drag logic inside row level
                                detectDragGesturesAfterLongPress(
                                    onDragStart = {
                                        draggedRowIndex = rowIndex
                                    },
                                    onDragEnd = {
                                        draggedRowIndex = -1
                                        verticalDragOffset = 0f
                                    },
                                    onDragCancel = {
                                        draggedRowIndex = -1
                                        verticalDragOffset = 0f
                                    },
                                    onDrag = { _, delta ->
                                        verticalDragOffset += delta.y
                                        val from = draggedRowIndex
                                        val rowPitch = rowHeight + rowGap.toPx()
                                        val to = (verticalDragOffset / rowPitch).roundToInt() + from
                                        val target = to.coerceIn(0, tableRowsCount - 1)
                                        if (target != from) {
                                            // The target comes from the offset divided by one row
                                            // step, rounded, so a swap happens once the row passes
                                            // half a step. For example, with a 60px step, an
                                            // offset of 100px gives 1.67, which rounds to 2;
                                            // dragging from row 1 then aims at row 3. With only 3
                                            // rows, the clamp makes that row 2. The callback gets
                                            // (1, 2), and the offset drops by one step to 40px.
                                            currentOnReorderLineItem?.invoke(from, target)
                                            // The dragged index moves to the new slot, so the next
                                            // drag event uses it as its start. The lift and offset
                                            // also move to the row at that position once the list
                                            // passed in reflects the move.
                                            draggedRowIndex = target
                                            // Subtract the distance of the rows just crossed so
                                            // the offset stays relative to the new slot; with a
                                            // 60px row pitch and an offset of 70px, moving down
                                            // one row leaves 10px, so the dragged row stays under
                                            // the finger instead of jumping.
                                            verticalDragOffset -= (target - from) * rowPitch
                                        }
                                    }
                                )
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A null column list gives an empty cell row rather than failing.
                        customFieldValuesRow(tableFieldsOptimized ?: emptyList(), row)
                    }

                    // The menu sits outside the offset box, so it stays in place while the row
                    // body moves during a drag.
                    lineItemMoreOptions(
                        modifier = Modifier.align(Alignment.Top),
                        rowIndex = rowIndex,
                        onEditLineItemClick = onEditLineItemClick,
                        onCloneLineItemClick = onCloneLineItemClick,
                        onRemoveLineItemClick = onRemoveLineItemClick
                    )
                }

                // A spacer goes only between rows, not after the last. This 6dp gap plus the
                // column's two 4dp gaps is the rowGap that the drag math adds to each row step.
                if (rowIndex != tableRowsCount - 1) {
                    SquareSpacer(R.dimen.zf_core_6dp)
                }
            }

            // Add new row button
            addNewRowButton(remember(onAddLineItemClick, tableDetails) {
                {
                    // With no add callback the button is still shown, but tapping it does nothing.
                    onAddLineItemClick?.invoke(
                        tableDetails
                    )
                }
            })
        }
    }
}


/**
 * Draws one row's cells in column order, each at a fixed width. Each column looks up its value in
 * the row by the column's API name. Lookup and external lookup values show their own value; every
 * other value goes through getFieldKeyToValueMap. The column's data type then picks either a
 * read-only checkbox or an icon followed by text.
 */
@Composable
fun customFieldValuesRow(
    tableFieldsOptimized: List<FieldValue2>,
    row: Map<String, FieldValue>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_16dp)),
        verticalAlignment = Alignment.Top
    ) {
        tableFieldsOptimized.forEachIndexed { index, headerFieldDetails ->
            val headerApiName = headerFieldDetails.apiName ?: ""
            // A column with no entry in the row gives null, which goes on to the else branch below
            // as it is.
            val fieldValue = row.get(headerApiName)

            val rawValue = when (fieldValue) {
                is FieldValue.LookupValue -> fieldValue.value
                is FieldValue.ExternalLookupValue -> fieldValue.value
                else -> getFieldKeyToValueMap(fieldValue)
            }

            // The type comes from the column, not from the value, so every cell in a column is
            // drawn the same way.
            val fieldDataType = CustomFieldDataType.fromValue(headerFieldDetails.dataType)

            // A null raw value becomes an empty string, which the text branch shows as "-".
            val displayData = TableCellDisplayData(
                valueFormatted = rawValue ?: "",
                fieldDataType = fieldDataType
            )

            // The last column is 100dp wide and the others are 130dp. The 12dp padding comes after
            // width, so it sits inside those widths.
            val boxModifier = if (index == tableFieldsOptimized.lastIndex) {
                Modifier
                    .width(dimensionResource(id = R.dimen.zf_core_100dp))
                    .padding(horizontal = dimensionResource(id = R.dimen.zf_core_12dp))
            } else {
                Modifier
                    .width(dimensionResource(id = R.dimen.zf_core_130dp))
                    .padding(horizontal = dimensionResource(id = R.dimen.zf_core_12dp))
            }

            // The checkbox is disabled and has an empty change handler, so it only shows the
            // state. It is checked only when the text is exactly "true"; an empty or other value
            // leaves it unchecked.
            if (displayData.fieldDataType == CustomFieldDataType.CHECKBOX) {
                LabeledCheckboxWithOptions(
                    checked = displayData.valueFormatted == "true",
                    modifier = boxModifier,
                    text = "",
                    enabled = false
                ) {
                }
            } else {
                Row(
                    modifier = boxModifier,
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_8dp)),
                    verticalAlignment = Alignment.Top
                ) {
                    // A type with no icon gives null, and then nothing is drawn before the text.
                    getFieldTypeIcon(fieldDataType = displayData.fieldDataType)?.invoke()

                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(
                                id = R.dimen.zf_core_5dp
                            )
                        ),
                        verticalArrangement = Arrangement.spacedBy(
                            dimensionResource(
                                id = R.dimen.zf_core_5dp
                            )
                        )
                    ) {
                        // A blank value, including the empty fallback for a missing value, shows
                        // as "-".
                        CustomText(
                            text = displayData.valueFormatted.ifBlank { "-" },
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography
                                .titleSmall
                                .let {
                                    // Date and date-time values get a 15sp font; every other type
                                    // keeps the titleSmall size.
                                    if (
                                        displayData.fieldDataType == CustomFieldDataType.DATE ||
                                        displayData.fieldDataType == CustomFieldDataType.DATETIME
                                    ) {
                                        it.copy(fontSize = dimenToSp(R.dimen.zf_core_text_15sp))
                                    } else it
                                }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a vertical "more" icon that opens a menu with edit, clone and remove, in that order. Each
 * action first closes the menu, then calls its callback with this row's index. The open flag is
 * kept with rememberSaveable, so an open menu stays open across recreation of the screen.
 */
@Composable
fun lineItemMoreOptions(
    modifier: Modifier,
    rowIndex: Int,
    onEditLineItemClick: ((Int) -> Unit),
    onCloneLineItemClick: (Int) -> Unit,
    onRemoveLineItemClick: RemoveTableRowAction
) {
    var isExpandable by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = modifier
            .padding(top = dimensionResource(id = R.dimen.zf_core_6dp)),
        contentAlignment = Alignment.TopCenter
    ) {
        // Clipping to a circle keeps the tap ripple round around the icon.
        CustomImage(
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = { isExpandable = true }),
            imageRes = R.drawable.ic_zf_core_vertical_more_icon,
            description = stringResource(id = R.string.zf_core_more_options)
        )

        // The menu is composed only while open, so expanded is always true when it is passed in.
        if (isExpandable) {
            // The offset of -20dp across and 5dp down places the menu relative to the icon's box.
            // Dismissing it by tapping outside only clears the flag and calls no callback.
            CustomMoreOptionMenu(
                customMoreOptionState = CustomMoreOptionState(
                    options = listOf(
                        IconData(
                            content = LineItemActionComposables.editLabelContent,
                            iconRes = R.drawable.ic_zf_core_edit_circle,
                            onClick = {
                                isExpandable = false
                                onEditLineItemClick.invoke(rowIndex)
                            },
                        ), IconData(
                            content = LineItemActionComposables.cloneLabelContent,
                            iconRes = R.drawable.ic_zf_core_clone,
                            iconColorFilter = ColorFilter.tint(colorResource(R.color.zf_core_black)),
                            onClick = {
                                isExpandable = false
                                onCloneLineItemClick.invoke(rowIndex)
                            },
                        ), IconData(
                            content = LineItemActionComposables.removeLabelContent,
                            iconRes = R.drawable.ic_zf_red_close_icon,
                            onClick = {
                                isExpandable = false
                                onRemoveLineItemClick.invoke(rowIndex)
                            },
                        )
                    ),
                    expanded = isExpandable,
                    onDismissRequest = { isExpandable = false },
                    offset = DpOffset(x = (-20).dp, y = 5.dp)
                )
            )
        }
    }
}
