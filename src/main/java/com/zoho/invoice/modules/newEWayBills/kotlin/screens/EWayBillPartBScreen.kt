/*
 * Builds the Compose screen for the transport part of an e-way bill from the view model's state.
 * UpdatePartBDisplay collects the view model's ui state and passes that one snapshot to each
 * section composable. Each section reads fields of the e-way bill and sends user edits back
 * through the view model's update methods, whose new state recomposes the screen. The stored
 * transportation mode string ("road", "rail", "air", "ship" or null) decides which fields appear
 * and which labels the document fields use. The mode, vehicle type and distance-toggle sections
 * also keep their own remembered state, seeded once from the ui state and then changed only by
 * taps.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.compose.components.TextComponents.AlignedText
import com.zoho.invoice.compose.components.AmountField
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.TextComponents.HeaderText
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.invoice.compose.components.TextComponents.PlainText
import androidx.compose.material3.RadioButton
import com.zoho.invoice.compose.components.ToggleSwitch
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.finance.module.custommodule.details.ui.ActionClickHandler
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import java.math.BigDecimal
import android.app.DatePickerDialog
import java.util.Calendar
import uievent.EWayBillUiEvent

/**
 * Draws a centred section title between two divider icons and then adds a fixed gap below it. The
 * divider-to-title spacing depends on title length.
 */
@Composable
fun sectionHeader(title: String) {
    Row(Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zf_size_8dp)), Arrangement.Start, Alignment.Top) {
        IconImage(R.drawable.ic_zb_left_heading_divider, Modifier.align(Alignment.CenterVertically))
        // Weights only share the space left after the unweighted icons and title are measured. A
        // title under 10 characters gets 0.2 on each side, and a longer one gets 1. The side
        // spacers are always equal, so the title stays centred either way.
        Spacer(Modifier.weight(if (title.length < 10) 0.2f else 1f))
        HeaderText(
            text = title,
            modifier = Modifier.align(Alignment.CenterVertically),
            textAlign = TextAlign.Center,
            fontSize = dimensionResource(R.dimen.zf_size_14sp).value.sp,
            lineHeight = dimensionResource(R.dimen.zb_dimen_0_5sp).value.sp
        )
        Spacer(Modifier.weight(if (title.length < 10) 0.2f else 1f))
        IconImage(R.drawable.ic_zb_right_heading_divider, Modifier.align(Alignment.CenterVertically))
    }
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

/**
 * Shows a clickable, bordered date box that cannot be typed into. Taps go to onClick, which the
 * caller uses to open a picker.
 */
@Composable
fun dateInputField(context: Context, labelResId: Int, value: String?, onClick: () -> Unit) {
    Column {
        LabelText(stringResource(labelResId), fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp)
        VerticalSpacer(dimensionResource(R.dimen.zf_size_5dp))
        Box(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp)))
                .border(BorderStroke(dimensionResource(R.dimen.zb_size_1dp), colorResource(R.color.zb_edit_text_box_color)), RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp)))
                .clickable { onClick() }
                .padding(
                    start = dimensionResource(R.dimen.zf_size_5dp),
                    top = dimensionResource(R.dimen.zf_size_10dp),
                    end = dimensionResource(R.dimen.zf_size_10dp),
                    bottom = dimensionResource(R.dimen.zf_size_8dp)
                )
        ) {
            Row(Modifier.align(Alignment.Center)) {
                Spacer(Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_5dp), vertical = dimensionResource(R.dimen.zf_size_15dp)))
                Row(Modifier.fillMaxWidth().align(Alignment.CenterVertically), Arrangement.SpaceBetween) {
                    // When value has no text, the box shows the user's preferred date format from
                    // PreferenceUtil as grey hint text. orEmpty is used because value is nullable
                    // even after the check.
                    if (StringUtils.hasText(value)) PlainText(value.orEmpty(), fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp)
                    else AlignedText(
                        PreferenceUtil.getDateFormat(context),
                        Modifier.weight(2.5f).align(Alignment.CenterVertically),
                        textAlign = TextAlign.Start,
                        color = colorResource(R.color.zb_hint_text),
                        fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp
                    )
                    IconImage(R.drawable.ic_zb_calendar, Modifier.align(Alignment.CenterVertically))
                }
            }
        }
    }
}

/**
 * Shows the auto-distance switch and, only in manual mode, an editable distance field with its
 * error line. The layout inverts with isAutoDistCalc: in auto mode the outer box is grey and
 * padded, and in manual mode the padding moves to the inner header box so the field can sit flush
 * under it.
 */
@Composable
fun distanceSection(context: Context, uiState: EWayBillUiState, model : EWayBillViewModel) {
    val ewayBill = uiState.ewaybillObj?.ewaybill
    val validation = uiState.validation
    // Compared with true so that a missing e-way bill or a null flag counts as manual mode.
    val isAutoDistCalc = uiState.ewaybillObj?.ewaybill?.isDistanceAutoCalc == true
    Box(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_16dp)))
            .border(BorderStroke(dimensionResource(R.dimen.zb_size_1dp), colorResource(if(isAutoDistCalc) R.color.zb_grey_20 else R.color.zb_grey_stroke_color)), RoundedCornerShape(dimensionResource(R.dimen.zf_size_16dp)))
            .background(colorResource(if(isAutoDistCalc) R.color.zb_grey_20 else R.color.White))
            .padding(horizontal = dimensionResource(if(isAutoDistCalc) R.dimen.zf_size_16dp else R.dimen.zb_dimen_0dp), vertical = dimensionResource(if(isAutoDistCalc) R.dimen.zf_size_10dp else R.dimen.zb_dimen_0dp))
    ) {
        Column(Modifier.fillMaxWidth().align(Alignment.Center)) {
            Box(
                Modifier.fillMaxWidth()
                    .background(colorResource(R.color.zb_grey_20))
                    .padding(horizontal = dimensionResource(if(!isAutoDistCalc) R.dimen.zf_size_16dp else R.dimen.zb_dimen_0dp), vertical = dimensionResource(if(!isAutoDistCalc) R.dimen.zf_size_10dp else R.dimen.zb_dimen_0dp))
            ) {
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    ComponentText(
                        context.getString(R.string.zb_e_way_bill_distance_calc_info),
                        Modifier.align(Alignment.CenterVertically),
                        textAlign = TextAlign.Start,
                        color = Color.Black,
                        fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp,
                        lineHeight = dimensionResource(R.dimen.zb_dimen_0_3sp).value.sp,
                        maxLines = 2
                    )
                    // The switch starts on only when auto-calculation is on and the distance is
                    // blank, missing or zero. A blank or missing distance is parsed as "0", and
                    // the check uses compareTo, which ignores scale.
                    distanceCalcToggle(model, isAutoDistCalc && BigDecimal(ewayBill?.distance?.takeIf{ StringUtils.hasText(it) }?: "0").compareTo(BigDecimal.ZERO) == 0)
                }
            }

            // The distance field is present only in manual mode. In auto mode, nothing but the
            // header row with the switch is shown.
            if(!isAutoDistCalc) {
                // Zero distances are shown as an empty field so the placeholder appears. For
                // example, "0" or "0.00" gives "", while "12.5" is shown as is. compareTo is used
                // so that values differing only in scale still count as zero.
                val dRes = ewayBill?.distance?.takeIf{StringUtils.hasText(it) && BigDecimal(it).compareTo(BigDecimal.ZERO) != 0}?: ""
                val hasDistanceError = validation?.isDistanceInvalid == true
                AmountField(
                    value = dRes,
                    textStyle = MaterialTheme.typography.labelMedium.copy(
                        fontSize = MaterialTheme.typography.labelMedium.fontSize,
                        letterSpacing = TextUnit.Unspecified
                    ),
                    placeholder = if(dRes.isBlank()) context.getString(R.string.zb_enter_distance) else "",
                    singleLine = true,
                    imeAction = ImeAction.Next,
                    enabled = true,
                    isError = hasDistanceError,
                    shape = RoundedCornerShape(
                        bottomEnd = dimensionResource(R.dimen.zb_dimen_16dp),
                        bottomStart = dimensionResource(R.dimen.zb_dimen_16dp)
                    ),
                    keyboardType = KeyboardType.Number,
                    colors = if (hasDistanceError) {
                        OutlinedTextFieldDefaults.colors(focusedBorderColor = colorResource(R.color.zb_error_field_color))
                    } else {
                        OutlinedTextFieldDefaults.colors()
                    },
                    onValueChange = { model.updateDistance(it) }
                )
            }
        }
    }
    // Uses the same manual-mode and validation checks as the field, so the error message never
    // appears while the field is hidden.
    if (!isAutoDistCalc && validation?.isDistanceInvalid == true) {
        Spacer(Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_2dp)))
        Row {
            IconImage(R.drawable.ic_zb_error, Modifier.align(Alignment.CenterVertically))
            Spacer(Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_2dp)))
            PlainText(stringResource(R.string.zb_enter_distance), fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp)
        }
    }
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

/**
 * Holds the switch state locally and reports it to the view model. isDistZero seeds it only on
 * first composition, because remember has no key; later changes to the argument do not reset the
 * switch.
 */
@Composable
fun distanceCalcToggle(mEWayBillViewModel: EWayBillViewModel, isDistZero: Boolean) {
    var toggleAutoDist by remember { mutableStateOf(isDistZero) }
    // A tap only flips the local state. That change recomposes this function, which then reports
    // the new value below.
    ToggleSwitch(checked = toggleAutoDist, onClick = { toggleAutoDist = !toggleAutoDist })
    val event = EWayBillUiEvent.DistanceAutoCalcToggled()
    event.isEnabled = toggleAutoDist
    // The call runs on every composition of this function, not only on taps. Each pass sends the
    // current switch value in a fresh DistanceAutoCalcToggled event.
    mEWayBillViewModel.setDistanceAutoCalc(event)
}

/**
 * Shows the chosen transporter name, or a hint when none is set, in a clickable box. The click
 * goes to onTransporterClick.
 */
@Composable
fun transporterField(viewModel: EWayBillViewModel, uiState: EWayBillUiState, onTransporterClick: () -> Unit) {
    val transporterName = uiState.ewaybillObj?.ewaybill?.transporterName
    LabelText(stringResource(R.string.transporter_label), fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp)
    VerticalSpacer(dimensionResource(R.dimen.zf_size_5dp))
    Row {
        Box(
            Modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp)))
                .border(BorderStroke(dimensionResource(R.dimen.zb_size_1dp), colorResource(R.color.zb_edit_text_box_color)), RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp)))
                .clickable { onTransporterClick() }
                .padding(
                    start = dimensionResource(R.dimen.zf_size_5dp),
                    top = dimensionResource(R.dimen.zf_size_10dp),
                    end = dimensionResource(R.dimen.zf_size_10dp),
                    bottom = dimensionResource(R.dimen.zf_size_8dp)
                )
        ) {
            Row(Modifier.align(Alignment.Center)) {
                Spacer(Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_5dp), vertical = dimensionResource(R.dimen.zf_size_15dp)))
                Row(Modifier.fillMaxWidth().align(Alignment.CenterVertically), Arrangement.SpaceBetween) {
                    if (StringUtils.hasText(transporterName)) PlainText(
                        transporterName.orEmpty(),
                        Modifier.weight(2.5f).align(Alignment.CenterVertically),
                        fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp
                    )
                    else AlignedText(
                        stringResource(R.string.zb_transporter_hint),
                        Modifier.weight(2.5f).align(Alignment.CenterVertically),
                        textAlign = TextAlign.Start,
                        color = colorResource(R.color.zb_hint_text),
                        fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp
                    )
                    // With a name present, the trailing area holds a clear icon, a divider and the
                    // arrow spaced apart. Without one, it holds only the arrow pushed to the end.
                    Row(
                        Modifier.align(Alignment.CenterVertically).weight(0.5f),
                        if (StringUtils.hasText(transporterName)) Arrangement.SpaceBetween else Arrangement.End
                    ) {
                        if (StringUtils.hasText(transporterName)) {
                            IconImage(
                                R.drawable.ic_zb_red_close_icon,
                                Modifier.align(Alignment.CenterVertically)
                                    .size(dimensionResource(R.dimen.zf_size_13dp))
                                    .clickable { viewModel.clearTransporter() }
                            )
                            VerticalSpacer(dimensionResource(R.dimen.zf_size_2dp))
                            IconImage(R.drawable.iz_zb_autocomplete_divider, Modifier.align(Alignment.CenterVertically))
                            VerticalSpacer(dimensionResource(R.dimen.zf_size_2dp))
                        }
                        IconImage(
                            R.drawable.ic_new_down_arrow,
                            Modifier.align(Alignment.CenterVertically)
                                .size(width = dimensionResource(R.dimen.zf_size_13dp), height = dimensionResource(R.dimen.zf_size_7dp))
                        )
                    }
                }
            }
        }
    }
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

/**
 * Shows a labelled text field whose text comes from value, with null shown as empty. Edits go to
 * onValueChange, and the caller's ui state must hold the new text for it to show. onClick defaults
 * to a no-op, so a tap does nothing unless the caller passes a handler.
 */
@Composable
fun labeledTextField(labelResId: Int, value: String?, modifier: Modifier = Modifier, onValueChange: (String) -> Unit,
                     enabled: Boolean = true, imeAction: ImeAction = ImeAction.Next, onClick: () -> Unit = {}
) {
    Column(modifier) {
        LabelText(stringResource(labelResId), fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp, isMandatory = false)
        VerticalSpacer(dimensionResource(R.dimen.zf_size_5dp))
        AmountField(
            value = value.orEmpty(),
            modifier = Modifier.clickable { onClick() },
            textStyle = MaterialTheme.typography.labelMedium.copy(
                fontSize = MaterialTheme.typography.labelMedium.fontSize,
                letterSpacing = TextUnit.Unspecified
            ),
            imeAction = imeAction,
            enabled = enabled,
            colors = OutlinedTextFieldDefaults.colors(unfocusedBorderColor = colorResource(R.color.zb_edit_text_box_color)),
            onValueChange = onValueChange
        )
    }
}

/**
 * Shows a radio button with a label where a tap on either the row or the button calls onSelect.
 * Whether it is selected comes only from the caller's selected flag.
 */
@Composable
fun radioOption(label: String, selected: Boolean, onSelect: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    // indication = null removes the ripple from row taps. The interaction source is remembered so
    // it stays the same across recompositions.
    Row(Modifier.clickable(interactionSource = interactionSource, indication = null) { onSelect() }, Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onSelect)
        ComponentText(label, fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp)
    }
}

/**
 * Entry composable for this screen; it builds the sections top to bottom in a scrollable column.
 * Each recomposition passes every section the same ui state snapshot.
 */
@Composable
fun UpdatePartBDisplay(
    mEWayBillViewModel: EWayBillViewModel,
    moveBackToPartA: () -> Unit
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started and
    // recomposes the screen on each new state.
    val uiState by mEWayBillViewModel.uiStateFlow.collectAsStateWithLifecycle()
    // The effect restarts whenever navigationEvent changes. Any non-null value calls
    // moveBackToPartA once per change, so a repeated equal value does not trigger it again.
    LaunchedEffect(uiState.navigationEvent) {
        if (uiState.navigationEvent != null) {
            moveBackToPartA()
        }
    }
    // The title is uppercased here before sectionHeader gets it. The title for the second section
    // is passed as the resource gives it.
    val transportationDetailsText = context.getString(R.string.transportation_details_label).uppercase()
    Column(Modifier.verticalScroll(rememberScrollState())) {
        VerticalSpacer(dimensionResource(R.dimen.zb_dimen_15dp))
        sectionHeader(transportationDetailsText)
        transporterField(mEWayBillViewModel, uiState, onTransporterClick = {})
        distanceSection(context, uiState, mEWayBillViewModel)
        sectionHeader(context.getString(R.string.part_b_label))
        // The selectors below read the mode that the view model stores. So after a mode change,
        // the vehicle and document fields switch only once the view model's updated state arrives.
        transportModeSelector(mEWayBillViewModel, uiState)
        vehicleTypeSelector(context, uiState, mEWayBillViewModel)
        vehicleNumberField(mEWayBillViewModel, uiState)
        transporterDocumentFields(context, uiState, mEWayBillViewModel)
    }

    // The first argument is BackHandler's enabled flag. While it is false, this handler does not
    // receive back presses.
    BackHandler(false) { moveBackToPartA() }
}

/**
 * Lists the transportation modes from the e-way bill object as icon-and-radio columns in a
 * horizontal row. A tap stores the chosen mode's value in the view model.
 */
@Composable
fun transportModeSelector(viewModel: EWayBillViewModel, uiState: EWayBillUiState) {
    Column {
        LabelText(stringResource(R.string.zb_mode_of_transportation), fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp)
        VerticalSpacer(dimensionResource(R.dimen.zb_dimen_5dp))
        val ewaybillObj = uiState.ewaybillObj
        // Values and keys are mapped from the same list, so their indexes line up, and null
        // entries become "". The key is shown as the label, and the value is what gets sent and
        // compared.
        val modeValues = ewaybillObj?.transportationModes?.map { it.value ?: "" }
        val modeKeys = ewaybillObj?.transportationModes?.map { it.key ?: "" }
        // Icons are matched by position only: the road, rail, air and ship images go to indexes 0
        // to 3. Any mode after the fourth gets no icon.
        val icons = listOf(painterResource(R.drawable.ic_zb_road_way), painterResource(R.drawable.ic_zb_rail_way), painterResource(R.drawable.ic_zb_air_way), painterResource(R.drawable.ic_zb_ship_way))
        // With no mode stored yet, the first listed mode value counts as selected.
        val selectedMode = ewaybillObj?.ewaybill?.transportationMode ?: modeValues?.get(0)
        // The index is computed once, on first composition. indexOf returns -1 when the stored
        // mode is not in the list, in which case no radio starts selected.
        val selectedModeIndex = remember { mutableStateOf(modeValues?.indexOf(selectedMode)) }
        if (modeValues != null) {
            Surface(Modifier.fillMaxWidth(), color = Color.White) {
                LazyRow(Modifier.fillMaxWidth()) {
                    items(modeValues.size) { index ->
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            icons.getOrNull(index)?.let { Image(it, contentDescription = null) }
                            radioOption(modeKeys?.getOrNull(index).orEmpty(), selectedModeIndex.value == index) {
                                // The local index is set first so the radio updates at once,
                                // without waiting for the view model's state.
                                selectedModeIndex.value = index
                                viewModel.updateTransportationMode(modeValues[index])
                            }
                        }
                    }
                }
            }
        }
        VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
    }
}

/**
 * Shows the vehicle number field only when the stored mode is exactly "road". A null mode hides
 * it, unlike vehicleTypeSelector, which also shows for null.
 */
@Composable
fun vehicleNumberField(viewModel: EWayBillViewModel, uiState: EWayBillUiState) {
    if (uiState.ewaybillObj?.ewaybill?.transportationMode == "road") {
        val vehicleNumber = uiState.ewaybillObj?.ewaybill?.vehicleNumber.orEmpty()
        labeledTextField(labelResId = R.string.vehicle_no_label, value = vehicleNumber, onValueChange = ActionClickHandler<EWayBillViewModel, String>(viewModel, 1))
        VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
    }
}

/**
 * Lets the user choose between regular and over-dimensional cargo with two radio options. The
 * choice is kept locally and sent to the view model.
 */
@Composable
fun vehicleTypeSelector(context: Context, uiState: EWayBillUiState, viewModel: EWayBillViewModel) {
    val transportationMode = uiState.ewaybillObj?.ewaybill?.transportationMode
    // Shown only for road transport or when no mode has been chosen yet
    if (transportationMode != "road" && transportationMode != null) return
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
    LabelText(stringResource(R.string.vehicle_type), fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp, isMandatory = true)
    VerticalSpacer(dimensionResource(R.dimen.zf_size_2dp))
    // Seeded once from the stored vehicle type, with "regular" when none is stored. Later state
    // changes do not reset it, and only taps do.
    val (vehicleType, setVehicleType) = remember { mutableStateOf(uiState.ewaybillObj?.ewaybill?.vehicleType ?: "regular") }
    Row {
        radioOption(context.getString(R.string.regular_label), vehicleType == "regular") {
            // Each option updates the local choice and sends the same string to the view model.
            // This keeps the radio selection and the stored vehicle type in step.
            setVehicleType("regular")
            viewModel.updateVehicleType("regular")
        }
        VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
        radioOption(context.getString(R.string.over_dimensional_cargo_label), vehicleType == "over_dimensional_cargo") {
            setVehicleType("over_dimensional_cargo")
            viewModel.updateVehicleType("over_dimensional_cargo")
        }
    }
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

/**
 * Shows the transporter's document number and date fields. Their labels depend on the
 * transportation mode.
 */
@Composable
fun transporterDocumentFields(context: Context, uiState: EWayBillUiState, viewModel: EWayBillViewModel) {
    Column {
        // Chooses the number and date labels as a pair. For example, "rail" gives the RR labels
        // and "ship" gives bill of lading labels. "road", null and any other value all use the
        // transporter document labels.
        val (docNoLabel, docDateLabel) = when (uiState.ewaybillObj?.ewaybill?.transportationMode) {
            "rail" -> R.string.rr_no_label to R.string.rr_date_label
            "air" -> R.string.airway_bill_no_label to R.string.airway_bill_date_label
            "ship" -> R.string.bill_of_landing_no_label to R.string.bill_of_landing_date_label
            "road" -> R.string.transporters_doc_no_label to R.string.transporters_doc_date_label
            else -> R.string.transporters_doc_no_label to R.string.transporters_doc_date_label
        }
        val docNumber = uiState.ewaybillObj?.ewaybill?.transporterDocumentNumber
        // ImeAction.Done is used because this is the last text field on the screen. Edits go
        // straight to updateDocumentNumber.
        labeledTextField(labelResId = docNoLabel, value = docNumber.orEmpty(), onValueChange = { viewModel.updateDocumentNumber(it) }, imeAction = ImeAction.Done)
        VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
        // The date is not typed here; a tap opens the date picker, whose pick goes to the view model.
        dateInputField(context, docDateLabel, uiState.ewaybillObj?.ewaybill?.dateFormatted, onClick = { Calendar.getInstance().run { DatePickerDialog(context, context.invoiceDateSetListener(viewModel), get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH)).show() } })
    }
    // Closing gap after the document fields, which end the scrollable column.
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}
