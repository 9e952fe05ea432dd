/*
 * Builds Part A of the e-way bill form as one vertically scrolling column of Compose fields,
 * driven by the EWayBillUiState that EWayBillViewModel exposes. UpdatePartADisplay reads that
 * state and decides, top to bottom, which fields appear: document type, transaction sub type, an
 * optional description and the location. Once locations are off or one is chosen, the customer and
 * document number follow, and only after a document number exists do the date, transaction type,
 * addresses, place of delivery and items appear. Most fields do not edit state themselves: a tap
 * calls one of the three show helpers at the bottom, which put an entity tag and the current
 * selection into a Bundle and show a bottom sheet on the hosting CreateEWayBillActivity, and do
 * nothing when the Context is any other kind. The description input and the ship-to GSTIN sheet
 * instead call back into the view model directly, and when navigationTrigger turns non-null the
 * screen calls navigateToPartB.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.address.fragment.NewAddressBottomSheetFragment
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.TextComponents.HeaderText
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.invoice.compose.components.TextComponents.StyledText
import com.zoho.invoice.compose.components.TextComponents.ValueText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.ewaybills.TransactionTypesDetails
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete.EWayBillAutoCompleteBottomSheet
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationBottomSheet
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dialog.BundleKeys
import dimens.DimensionResolver
import ewaybill.EWayBillEvent
import formfields.InputField
import formfields.SelectionField
import helpers.SpinnerFilterHelper
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler as CommonSpinnerBottomSheet
import java.util.ArrayList

/**
 * Root of Part A. Every child reads the same uiState collected at this level, so one state change
 * recomposes the whole column with consistent values.
 */
@Composable
fun UpdatePartADisplay(viewModel: EWayBillViewModel, navigateToPartB: () -> Unit) {
    // Lifecycle-aware collection stops while the host is below the started state, so no fields are
    // rebuilt in the background. Each .value read below subscribes the composable to changes.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The effect restarts only when navigationTrigger changes, and a null value is ignored, so
    // clearing the trigger does not navigate. The same non-null value arriving twice in a row does
    // not restart the effect, so it navigates only once.
    LaunchedEffect(uiState.value.navigationTrigger) {
        if (uiState.value.navigationTrigger != null) navigateToPartB()
    }
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        // Placed first in the column so its fetch starts as soon as the screen appears, and its
        // spacer forms the top margin.
        renderLocationDetailsEffect(viewModel, context)
        renderDocumentTypeField(context, uiState.value)
        renderTransactionSubTypeField(context, uiState.value)
        // Sits directly after the sub type field so the description shows right under the sub type
        // that asks for it.
        renderSubSupplyTypeDescField(context, uiState.value, viewModel)
        renderLocationIfEnabled(context, uiState.value)
        // The gate below reads the same preference as renderLocationIfEnabled, so the location
        // field and the fields it unlocks agree on whether locations are in use.
        val value = uiState.value
        // With locations enabled, the remaining fields appear only after a location is chosen
        if (!PreferenceUtil.isLocationEnabled(context) ||
            value.detail?.ewaybill?.locationId?.let { StringUtils.isNotEmpty(it) } == true
        ) {
            renderCustomerNameField(context, uiState.value, viewModel)
            renderDocumentNumberField(context, uiState.value, viewModel)
            // Everything from the date down depends on a selected document. With a missing
            // ewaybill or a null entityNumber, the customer and document number fields are the
            // last ones shown. An empty but non-null entityNumber still passes this check.
            val ewaybill = uiState.value.detail?.ewaybill
            if (ewaybill != null) {
                val entityNumber = ewaybill.entityNumber
                if (entityNumber != null) {
                    renderDateRow(uiState.value)
                    renderTransactionTypes(
                        context,
                        ewaybill.transactionType,
                        uiState.value.detail?.transactionTypes
                    )
                    // Starts as false and reads the preference once in a coroutine keyed on Unit.
                    // The first frame therefore treats shipping GST as hidden, and the block
                    // recomposes when the real value arrives.
                    val canShowShippingGST = produceState(false, Unit) {
                        this.value = PreferenceUtil.canShowShippingGST(context)
                    }
                    // An exact, case-sensitive match on the treatment string. Any other value,
                    // including null, counts as not overseas.
                    val isOverseas = ewaybill.gstTreatment == "overseas"
                    // The GSTIN row is passed down as a slot so that it is drawn inside the
                    // ship-to block, below its address lines. Null means the ship-to block renders
                    // with no GSTIN row.
                    val shipToGSTContent: (@Composable () -> Unit)? =
                        if (uiState.value.detail?.ewaybill?.showShipToGSTDetails() == true && canShowShippingGST.value) {
                            {
                                // The callback hands the edited ShippingPartyInformationUI
                                // straight to the view model, and the row keeps no copy of the
                                // edited values.
                                renderShipToGstinRow(
                                    ewaybill.shipToGstNo,
                                    ewaybill.shipToLegalName,
                                    isOverseas,
                                    { viewModel.updateShipToGstDetails(it) }
                                )
                            }
                        } else {
                            null
                        }
                    // The fifth argument decides whether the ship-to section is editable. Only an
                    // overseas treatment with shipping GST allowed turns on its Add and Change
                    // links, so a domestic bill shows ship-to read-only even when the GSTIN row is
                    // present.
                    renderAddressDetails(
                        ewaybill.billFromAddress,
                        ewaybill.billingAddress,
                        ewaybill.dispatchFromAddress,
                        ewaybill.shippingAddress,
                        isOverseas && canShowShippingGST.value,
                        shipToGSTContent
                    )
                    renderPlaceOfDeliveryField(context, uiState.value)
                    renderItemDetailsRow(context, uiState.value)
                }
            }
            // Bottom padding after the gated fields. It is not drawn while the form is waiting for
            // a location.
            VerticalSpacer(dimensionResource(R.dimen.zb_dimen_20dp))
        }
    }
    // Back finishes the whole activity instead of stepping back inside it. If the Context is not a
    // CreateEWayBillActivity, the back press is still intercepted and nothing happens.
    BackHandler {
        (context as? CreateEWayBillActivity)?.finish()
    }
}

/**
 * Named as a render function but mainly a one-shot effect: the fetch runs once each time this
 * enters composition, and only when locations are enabled.
 */
@Composable
fun renderLocationDetailsEffect(viewModel: EWayBillViewModel, context: Context) {
    LaunchedEffect(Unit) { if (PreferenceUtil.isLocationEnabled(context)) viewModel.fetchLocationDetails() }
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_15dp))
}

@Composable
fun renderLocationIfEnabled(context: Context, uiState: EWayBillUiState) {
    // Read on every recomposition, so a preference change takes effect the next time the screen
    // recomposes.
    val isLocationSelectionEnabled = PreferenceUtil.isLocationEnabled(context)
    if (isLocationSelectionEnabled)
        renderLocationField(context = context, uiState = uiState)
}

@Composable
fun renderLocationField(context: Context, uiState: EWayBillUiState) {
    // hasValues is true only for a non-null, non-empty locationId. The shown label comes from
    // locationName and may still be null.
    val hasSelectedLocation = uiState.detail?.ewaybill?.locationId?.let { StringUtils.isNotEmpty(it) } == true
    val displayLabel = uiState.detail?.ewaybill?.locationName
    // The label depends on LocationKeyHelper, a different check from the PreferenceUtil one that
    // decides whether this field is shown at all, so the field can appear with either label.
    val labelRes = if (LocationKeyHelper.isLocationEnabled()) {
        context.getString(R.string.zohoinvoice_location)
    } else {
        context.getString(R.string.zohoinvoice_bank_branch)
    }

    SelectionField(
        labelText = labelRes,
        labelValue = displayLabel,
        isRequired = true,
        isDropDown = false,
        hasValues = hasSelectedLocation,
        // The location sheet lists the locations and answers "location_details", which the form waits for.
        onClick = LocationBottomSheetOpener(context, uiState)
    )
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

@Composable
fun renderCustomerNameField(context: Context, uiState: EWayBillUiState, viewModel: EWayBillViewModel) {
    // Emptiness is judged by StringUtils.isNotEmpty, so a null or empty name counts as no customer
    // selected.
    val hasCustomerSelected = uiState.detail?.ewaybill?.customerName?.let { StringUtils.isNotEmpty(it) } == true
    val customerName = uiState.detail?.ewaybill?.customerName
    val autocompleteTag = "customer_name_field"
    // The error text is the resource id in supplyInfo.customerErrorRes, resolved here; a null id
    // gives no error. A tap opens the autocomplete sheet with an empty query, the
    // "customer_name_field" tag and no contact id or name, so the search is not narrowed to a
    // contact. The location id is forwarded only when locations are enabled.
    SelectionField(
        labelText = context.getString(R.string.zb_customer_name),
        labelValue = customerName,
        isRequired = true,
        isDropDown = true,
        hasValues = hasCustomerSelected,
        errorMessage = uiState.supplyInfo?.customerErrorRes
            ?.let { context.getString(it) },
        hint = context.getString(
            R.string.select_a_choice, context.getString(R.string.zb_customer)
        ),
        onClick = {
            showAutoCompleteBottomSheet(
                context, "", autocompleteTag, null,
                uiState.detail?.ewaybill?.locationId, null
            )
        }
    )
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

@Composable
fun renderDocumentTypeField(context: Context, uiState: EWayBillUiState) {
    // The lookup runs again only when documentType changes; otherwise the cached label is reused
    // across recompositions. When no list item's id equals the current documentType, the label
    // falls back to the invoices string.
    val fieldValue = remember(uiState.supplyInfo?.documentType) {
        SpinnerFilterHelper.itemsFor(context, "doc_type")
            .firstOrNull { it.id == uiState.supplyInfo?.documentType }
            ?.value ?: context.getString(R.string.zb_invoices)
    }

    // The current documentType goes to the sheet as the selected filter, matching the id-based
    // lookup above.
    SelectionField(
        labelText = context.getString(R.string.e_way_bills_document_type),
        labelValue = fieldValue,
        isRequired = true,
        onClick = {
            showCommonSpinnerBottomSheet(context, "doc_type", uiState.supplyInfo?.documentType)
        }
    )
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

@Composable
fun renderSubSupplyTypeDescField(context: Context, uiState: EWayBillUiState, viewModel: EWayBillViewModel) {
    // Both sources are checked because the sub type can come either from the loaded bill detail or
    // from the in-progress supply info.
    val supplyInfo = uiState.supplyInfo
    val detail = uiState.detail
    // The description is asked for only when the sub supply type is "Others"
    if (supplyInfo?.subSupplyType == context.getString(R.string.others) ||
        detail?.ewaybill?.subSupplyType == context.getString(R.string.others)
    ) {
        // The bill detail wins over supply info, and an empty string is shown when neither holds a
        // description.
        val description = detail?.ewaybill?.subSupplyTypeDesc ?: supplyInfo?.subSupplyTypeDesc ?: ""
        // The error resource is passed only while showSubSupplyDescError is true. Every change of
        // the text is sent as a SubSupplyDescription event with the flag true, unlike the reset
        // below, which sends false.
        InputField(
            R.string.zb_desc,
            description,
            true,
            if (supplyInfo?.showSubSupplyDescError == true) R.string.zb_other_sub_supply_type_error else null,
            { viewModel.onEvent(EWayBillEvent.SubSupplyDescription(it), true) }
        )
        VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
    } else {
        // When the sub type is not "Others", the description is reset to empty each time this
        // branch enters composition. The false flag is passed along with it.
        LaunchedEffect(Unit) {
            viewModel.onEvent(EWayBillEvent.SubSupplyDescription(""), false)
        }
    }
}

@Composable
fun renderDocumentNumberField(context: Context, uiState: EWayBillUiState, viewModel: EWayBillViewModel) {
    // Picks the autocomplete tag, field label and hint for the current document type by comparing
    // it with the entity constant strings. For example, a credit-note type yields
    // "credit_number_field", the credit-note number label and a "select a choice" hint built from
    // the credit-note word. Any unmatched or null type falls back to the invoice set.
    val (autocompleteTag, labelDocType, errorMessageHint) = when (uiState.supplyInfo?.documentType) {
        context.getString(R.string.constant_entity_invoice) -> {
            Triple(
                "invoice_number_field",
                R.string.zohoinvoice_android_invoice_number,
                context.getString(R.string.zb_select_inv_number_text)
            )
        }

        context.getString(R.string.constant_entity_creditnote) -> {
            Triple(
                "credit_number_field",
                R.string.zb_creditnotes_CNNo,
                context.getString(R.string.select_a_choice, context.getString(R.string.zb_common_cn))
            )
        }

        context.getString(R.string.constant_entity_deliverychallan) -> {
            Triple(
                "delivery_number_field",
                R.string.delivery_challans_number,
                context.getString(
                    R.string.select_a_choice,
                    context.getString(R.string.zb_common_delivery_challan)
                )
            )
        }

        else -> {
            Triple(
                "invoice_number_field",
                R.string.zohoinvoice_android_invoice_number,
                context.getString(R.string.zb_select_inv_number_text)
            )
        }
    }
    // The chosen contact id and name go to the sheet so the document search can be narrowed to
    // that customer. showAutoCompleteBottomSheet leaves out either one when it is empty.
    val contactId = uiState.detail?.ewaybill?.contactID
    val customerName = uiState.detail?.ewaybill?.customerName
    // labelValue is the selected document number itself. The error appears only when
    // showEntityNumberError is true, and its text follows the same document-type mapping as the
    // triple above, with invoice as the default.
    SelectionField(
        labelText = context.getString(labelDocType),
        labelValue = uiState.detail?.ewaybill?.entityNumber,
        isRequired = true,
        isDropDown = true,
        errorMessage = if (uiState.supplyInfo?.showEntityNumberError == true) when (uiState.supplyInfo?.documentType) {
            context.getString(R.string.constant_entity_invoice) -> context.getString(R.string.zb_e_Way_bill_invoice_number_error_message)
            context.getString(R.string.constant_entity_creditnote) -> context.getString(R.string.zb_e_Way_bill_cn_number_error_message)
            context.getString(R.string.constant_entity_deliverychallan) -> context.getString(R.string.zb_e_Way_bill_delivery_number_error_message)
            else -> context.getString(R.string.zb_e_Way_bill_invoice_number_error_message)
        } else null,
        hint = errorMessageHint,
        onClick = {
            showAutoCompleteBottomSheet(
                context, "", autocompleteTag, contactId,
                uiState.detail?.ewaybill?.locationId, customerName
            )
        }
    )
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

/**
 * Read-only display of the selected document's formatted date. There is no click handler, the
 * calendar icon is decoration only, and a null date shows an empty box.
 */
@Composable
fun renderDateRow(uiState: EWayBillUiState) {
    HeaderText(
        text = stringResource(R.string.zb_date),
        fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp),
        enabled = false
    )
    VerticalSpacer(dimensionResource(R.dimen.zf_size_5dp))
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(
                colorResource(R.color.data_bg_color),
                RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.zf_size_10dp),
                vertical = dimensionResource(R.dimen.zb_dimen_16dp)
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            StyledText(
                text = uiState.detail?.ewaybill?.entityDateFormatted ?: "",
                textAlign = TextAlign.Start,
                fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp),
                color = colorResource(R.color.zb_grey_60)
            )

            IconComponents(
                R.drawable.ic_zb_calendar,
                Modifier.align(Alignment.CenterVertically)
                    .padding(
                        end = dimensionResource(R.dimen.zb_dimen_5dp)
                    )
            )
        }
    }
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

@Composable
fun renderTransactionSubTypeField(context: Context, uiState: EWayBillUiState) {
    // labelFor maps the document type to the entity name of its sub-type list. The same name is
    // used both for the lookup here and for the sheet that opens on tap.
    val subSupplyEntity = SpinnerFilterHelper.labelFor(context, uiState.supplyInfo?.documentType)
    // The selected sub type is taken from the bill detail first and supply info second, and its
    // label is the matching item's value. When nothing matches, the first list item's value is
    // shown, and when the list is empty the supply sub-type string is shown. This changes only
    // what is displayed, not the stored sub type.
    val fieldValue = SpinnerFilterHelper.itemsFor(context, subSupplyEntity)
        .firstOrNull { it.id == (uiState.detail?.ewaybill?.subSupplyType ?: uiState.supplyInfo?.subSupplyType) }
        ?.value
        ?: SpinnerFilterHelper.itemsFor(context, subSupplyEntity).firstOrNull().let { firstItem ->
            if (firstItem != null) firstItem.value else context.getString(R.string.transaction_sub_type_supply)
        }

    SelectionField(
        labelText = context.getString(R.string.e_way_bills_transaction_sub_type),
        labelValue = fieldValue,
        isRequired = true,
        onClick = {
            showCommonSpinnerBottomSheet(
                context,
                subSupplyEntity,
                uiState.detail?.ewaybill?.subSupplyType ?: uiState.supplyInfo?.subSupplyType
            )
        }
    )
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

/**
 * Draws one selection field per entry whose transactionType equals the bill's. With no match, only
 * the spacer is drawn, and duplicate entries would each draw a field.
 */
@Composable
fun renderTransactionTypes(context: Context, transactionType: String?, transactionTypes: ArrayList<TransactionTypesDetails>?) {
    // The sheet opens with the "transaction_type" entity, which showCommonSpinnerBottomSheet does
    // not map to a title, so that sheet gets an empty title.
    transactionTypes
        ?.filter { it.transactionType == transactionType }
        ?.forEach { details ->
            SelectionField(
                labelText = context.getString(R.string.zb_transaction_type),
                labelValue = details.transactionTypeFormatted ?: "",
                isRequired = true,
                onClick = {
                    showCommonSpinnerBottomSheet(context, "transaction_type", details.transactionType)
                }
            )
        }
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

/**
 * Uses the "place_of_delivery_field" tag with no contact, so only the empty query, the tag and,
 * when locations are enabled, the location id reach the sheet.
 */
@Composable
fun renderPlaceOfDeliveryField(context: Context, uiState: EWayBillUiState) {
    // The value shown is the formatted state code of the ship-to address.
    SelectionField(
        labelText = context.getString(R.string.zb_place_of_delivery),
        labelValue = uiState.detail?.ewaybill?.ship_to_state_code_formatted,
        isRequired = true,
        isDropDown = true,
        onClick = {
            showAutoCompleteBottomSheet(
                context, "", "place_of_delivery_field", null,
                uiState.detail?.ewaybill?.locationId, null
            )
        }
    )
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

/**
 * Tapping anywhere inside the bordered box runs ItemDetailsLambda, built from the current context
 * and state.
 */
@Composable
fun renderItemDetailsRow(context: Context, uiState: EWayBillUiState) {
    // Modifier order matters here. The first padding is an outer margin outside the border and the
    // tap area, the border and clickable apply to what is left, and the last padding only insets
    // the content.
    Box(
        modifier = Modifier.fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_size_12dp))
            .border(
                border = BorderStroke(
                    width = dimensionResource(R.dimen.zb_size_1dp),
                    color = colorResource(R.color.zb_grey_stroke_color)
                ),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp))
            )
            .clickable(onClick = ItemDetailsLambda(context, uiState))
            .padding(
                horizontal = dimensionResource(R.dimen.zf_size_10dp),
                vertical = dimensionResource(R.dimen.zb_dimen_16dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterVertically)
                    .weight(1f)
            ) {
                // The count comes from lineItemSize and reads 0 when it is null; for three items,
                // the label is followed by " (3)".
                ComponentText(
                    text = context.getString(R.string.item_details_label) +
                            " (${uiState.detail?.ewaybill?.lineItemSize ?: 0})",
                    modifier = Modifier.align(Alignment.Bottom),
                    color = colorResource(R.color.primary_theme_color),
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
                )
                Spacer(Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_5dp)))
            }
            IconComponents(
                R.drawable.ic_zb_blue_right_arrow,
                Modifier.align(Alignment.CenterVertically)
            )
            Spacer(Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_3dp)))
        }
    }
}

/**
 * Shows the ship-to GSTIN with an edit button that opens the shipping party sheet. Edited values
 * leave only through onSave.
 */
@Composable
fun renderShipToGstinRow(
    gstin: String?,
    legalName: String?,
    isOverseas: Boolean,
    onSave: (ShippingPartyInformationUI) -> Unit
) {
    // rememberSaveable keeps the open state across configuration changes, so the sheet is shown
    // again after the screen is recreated.
    var showShippingPartySheet by rememberSaveable { mutableStateOf(false) }
    Row(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
            vertical = dimensionResource(R.dimen.zb_size_6dp)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LabelText(
            text = stringResource(R.string.zb_gst_in_label),
            modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_3dp))
        )
        // A null or blank GSTIN shows the URP string instead.
        val displayedGstin = if (!gstin.isNullOrBlank()) gstin else stringResource(R.string.zb_urp)
        ValueText(
            text = displayedGstin,
            fontSize = DimensionResolver.sp(R.dimen.zf_core_text_14sp)
        )
        IconComponents(
            R.drawable.ic_edit_circle,
            Modifier.size(dimensionResource(R.dimen.zf_size_24dp))
                .clip(CircleShape)
                .clickable { showShippingPartySheet = true }
                .padding(dimensionResource(R.dimen.zb_dimen_4dp)),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )
    }
    if (showShippingPartySheet) {
        // The sheet starts from the current GSTIN and legal name, with nulls turned into empty
        // strings. Saving forwards the result before closing, while dismissing only closes, so
        // nothing is sent.
        ShippingPartyInformationBottomSheet(
            ShippingPartyInformationUI(gstin ?: "", businessLegalName = legalName ?: ""),
            isOverseas,
            {
                onSave(it)
                showShippingPartySheet = false
            },
            { showShippingPartySheet = false }
        )
    }
}

/**
 * Lays out the four address blocks in a fixed order: dispatch from, bill from, bill to, ship to.
 * Only ship-to takes the isImport flag and the extra content slot; the others get fixed settings.
 */
@Composable
fun renderAddressDetails(
    billFromAddress: AddressCache?,
    billingAddress: AddressCache?,
    dispatchFromAddress: AddressCache?,
    shippingAddress: AddressCache?,
    isImport: Boolean,
    shipToGSTContent: (@Composable () -> Unit)?
) {
    Column(
        modifier = Modifier.background(colorResource(R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(dimensionResource(R.dimen.zf_size_5dp))
        HeaderText(
            text = stringResource(R.string.zb_address_details),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
        )
        VerticalSpacer(dimensionResource(R.dimen.zb_size_6dp))
        // The first padding is a margin outside the shaded background, and the second pads the
        // content inside it.
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .padding(dimensionResource(R.dimen.zf_size_16dp))
                .background(
                    colorResource(R.color.data_bg_color)
                )
                .padding(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Dispatch-from is not enabled, but it is expandable and has its own address type.
                // It therefore starts expanded and can still open the address sheet through its
                // Select or Change link.
                renderAddressBlock(
                    enabled = false,
                    iconRes = R.drawable.ic_zb_dispatcher_icon,
                    titleRes = R.string.dispatch_from_label,
                    address = dispatchFromAddress,
                    showDisable = true,
                    expandable = true,
                    addressType = "dispatcher_type"
                )
                VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))

                // Bill-from and bill-to use the defaults: not editable, not expandable and with no
                // address type. They start collapsed and offer no Add, Select or Change link, only
                // the arrow.
                renderAddressBlock(
                    false, R.drawable.ic_zb_bill_from_to_icon,
                    R.string.bill_from_label, billFromAddress
                )
                VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))

                renderAddressBlock(
                    false, R.drawable.ic_zb_bill_from_to_icon,
                    R.string.zohoinvoice_android_pymreceived_billto, billingAddress
                )
                VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))

                // Ship-to is editable only when isImport is true, draws no divider because
                // showDisable is false, and places the GSTIN slot under its address.
                renderAddressBlock(
                    isImport, R.drawable.ic_zb_ship_to_icon,
                    R.string.ship_to_label, shippingAddress, false,
                    addressType = "ship_to_type", content = shipToGSTContent
                )
            }
        }
    }
    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
}

/**
 * Wraps one address section with an optional slot drawn below it and an optional dashed divider
 * after both.
 */
@Composable
fun renderAddressBlock(
    enabled: Boolean = false,
    iconRes: Int,
    titleRes: Int,
    address: AddressCache?,
    showDisable: Boolean = true,
    expandable: Boolean = false,
    addressType: String? = null,
    content: (@Composable () -> Unit)? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        renderAddressSection(
            enabled = enabled,
            iconRes = iconRes,
            titleRes = titleRes,
            address = address,
            isExpandable = expandable,
            addressType = addressType
        )
        // The slot comes after the section so that, for ship-to, the GSTIN row sits under the
        // address lines.
        content?.invoke()
        if (showDisable) {
            VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
            renderDashedDivider()
        }
    }
}

/**
 * Draws one address section. A header row shows either an Add link or an expand arrow, and when
 * expanded the section shows the address lines plus optional Select or Change links, which open
 * the address sheet with this section's addressType.
 */
@Composable
fun renderAddressSection(
    enabled: Boolean,
    iconRes: Int,
    titleRes: Int,
    address: AddressCache?,
    isExpandable: Boolean,
    addressType: String?
) {
    val context = LocalContext.current
    // The initial expanded state is the isExpandable flag. remember is not keyed, so a later
    // change to that flag does not reset it.
    var isExpanded by remember { mutableStateOf(isExpandable) }
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.zb_dimen_16dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // "Add" is offered only for an editable section whose address is missing or blank
        val canAddAddress = enabled && (address == null || address.address.isNullOrBlank()
                && address.street2.isNullOrBlank()
                && address.state.isNullOrBlank()
                && address.country.isNullOrBlank()
                && address.city.isNullOrBlank())
        // canAddAddress groups as enabled AND (no address OR all of address, street2, state,
        // country and city blank). When it turns true, the section collapses because there is
        // nothing to show. When it turns false, the section stays collapsed until tapped.
        LaunchedEffect(canAddAddress) {
            if (canAddAddress) isExpanded = false
        }
        // Tapping the whole header toggles expansion without a ripple, but only while no Add link
        // is shown.
        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { if (!canAddAddress) isExpanded = !isExpanded }
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            renderIconLabelRow(
                enabled,
                iconRes,
                titleRes,
                Modifier.shadow(elevation = dimensionResource(R.dimen.zb_dimen_0dp))
            )
            // With no usable address in an editable section, an Add link that opens the address
            // sheet replaces the arrow. Otherwise the arrow button toggles expansion.
            if (canAddAddress) {
                ComponentText(
                    text = stringResource(R.string.zohoinvoice_android_common_add),
                    modifier = Modifier.clickable {
                        showAddressBottomSheet(context, address, addressType)
                    },
                    color = colorResource(R.color.primary_theme_color),
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
                )
            } else {
                IconButton(
                    onClick = { isExpanded = !isExpanded },
                    modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp))
                        .clip(CircleShape)
                        .align(Alignment.CenterVertically)
                ) {
                    // The arrow points up while expanded and down while collapsed.
                    Icon(
                        imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        contentDescription = null
                    )
                }
            }
        }
        if (isExpanded) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // The address text takes 60% of the row width, leaving the rest for the spacer and
                // the Change link.
                Column(
                    modifier = Modifier.fillMaxWidth(0.6f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
                    // An expandable section with no address shows a Select address link in place
                    // of the lines. A non-expandable section with no address shows nothing here,
                    // because each line below also requires an address.
                    if (isExpandable && address == null) {
                        ComponentText(
                            text = stringResource(R.string.zb_select_address),
                            modifier = Modifier.clickable {
                                showAddressBottomSheet(context, address, addressType)
                            },
                            color = colorResource(R.color.primary_theme_color),
                            fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
                        )
                    } else {
                        // Each address line is drawn only when it is non-empty, so missing parts
                        // leave no gaps.
                        if (address != null && address.address?.let { StringUtils.isNotEmpty(it) } == true)
                            ComponentText(
                                text = address.address,
                                modifier = Modifier.padding(
                                    bottom = dimensionResource(R.dimen.zf_size_5dp)
                                ),
                                fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
                            )
                        if (address != null && address.street2?.let { StringUtils.isNotEmpty(it) } == true)
                            ComponentText(
                                text = address.street2,
                                modifier = Modifier.padding(
                                    bottom = dimensionResource(R.dimen.zf_size_5dp)
                                ),
                                fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
                            )
                        if (address != null && address.city?.let { StringUtils.isNotEmpty(it) } == true)
                            ComponentText(
                                text = address.city,
                                modifier = Modifier.padding(
                                    bottom = dimensionResource(R.dimen.zf_size_5dp)
                                ),
                                fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
                            )
                        if (address != null && address.state?.let { StringUtils.isNotEmpty(it) } == true)
                            ComponentText(
                                text = address.state,
                                modifier = Modifier.padding(
                                    bottom = dimensionResource(R.dimen.zf_size_5dp)
                                ),
                                fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
                            )
                        // Country and zip share one line. For example, country "India" with zip
                        // "560001" shows "India - 560001", and when only one of them is present,
                        // that one is shown alone.
                        if (address != null && (address.country?.let { StringUtils.isNotEmpty(it) } == true ||
                                    address.zip?.let { StringUtils.isNotEmpty(it) } == true)
                        ) {
                            ComponentText(
                                text = if (address.country?.let { StringUtils.isNotEmpty(it) } == true &&
                                    StringUtils.isNotEmpty(address.zip)
                                ) {
                                    "${address.country} - ${address.zip}"
                                } else if (address.country?.let { StringUtils.isNotEmpty(it) } == true) {
                                    address.country
                                } else if (address.zip?.let { StringUtils.isNotEmpty(it) } == true) {
                                    address.zip
                                } else {
                                    ""
                                },
                                modifier = Modifier,
                                fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
                            )
                        }
                    }
                }
                // The weighted spacer pushes the Change link to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // Groups as (isExpandable AND address present) OR enabled. Change therefore
                // appears on dispatch-from once it has an address, and on any editable section,
                // which here means ship-to for imports.
                if (isExpandable && address != null || enabled) {
                    ComponentText(
                        text = stringResource(R.string.zohoinvoice_android_common_change),
                        modifier = Modifier.clickable {
                            showAddressBottomSheet(context, address, addressType)
                        },
                        color = colorResource(R.color.primary_theme_color),
                        fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
                    )
                }
            }
        }
    }
}

/**
 * Draws the section icon followed by its title, with enabled passed on to HeaderText.
 */
@Composable
fun renderIconLabelRow(enabled: Boolean, iconRes: Int, titleRes: Int, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconComponents(
            iconRes,
            Modifier.align(Alignment.CenterVertically)
        )
        VerticalSpacer(dimensionResource(R.dimen.zf_size_8dp))
        HeaderText(
            text = stringResource(titleRes),
            enabled = enabled,
            fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp)
        )
    }
}

@Composable
fun renderDashedDivider() {
    // Dashes 15 pixels long with 15-pixel gaps, starting at phase 0.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(15f, 15f), 0f)
    Canvas(
        modifier = Modifier.fillMaxWidth()
            .height(dimensionResource(R.dimen.zb_size_1dp))
    ) {
        // The stroke width equals the canvas height, so the line's thickness follows the 1dp
        // height set above.
        drawLine(
            color = Color.LightGray,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = size.height,
            pathEffect = pathEffect
        )
    }
}

/**
 * Opens the autocomplete sheet for the given entity tag, and the sheet receives only the bundle
 * built here.
 */
fun showAutoCompleteBottomSheet(
    context: Context,
    searchQuery: String?,
    entity: String?,
    contactId: String?,
    locationId: String?,
    contactName: String?
) {
    // A Context that is not a CreateEWayBillActivity gives no fragment manager, and the call does
    // nothing.
    val fragmentManager = (context as? CreateEWayBillActivity)?.supportFragmentManager
    if (fragmentManager != null) {
        val bundle = Bundle()
        bundle.putString("search_query", searchQuery)
        bundle.putString("entity", entity)
        // Contact id and name are added only when non-empty, so an empty value is left out of the
        // bundle.
        if (StringUtils.isNotEmpty(contactId)) {
            bundle.putString("contact_id", contactId)
        }
        // The location id is added whenever locations are enabled, even if it is null at that
        // moment.
        if (PreferenceUtil.isLocationEnabled(context)) {
            bundle.putString("location_id", locationId)
        }
        if (StringUtils.isNotEmpty(contactName)) {
            bundle.putString("contact_name", contactName)
        }
        val bottomSheet = EWayBillAutoCompleteBottomSheet()
        bottomSheet.arguments = bundle
        // Shown with an empty tag and without checking for a sheet that is already open.
        bottomSheet.show(fragmentManager, "")
    }
}

/**
 * Opens the shared list sheet for an entity. The list itself comes from SpinnerFilterHelper, and
 * the current choice is marked by id.
 */
fun showCommonSpinnerBottomSheet(context: Context, entity: String, selectedFilter: String?) {
    val fragmentManager = (context as? CreateEWayBillActivity)?.supportFragmentManager
    if (fragmentManager != null) {
        // Looked up by the same tag that show uses below.
        val existingSheet = fragmentManager.findFragmentByTag("common_spinner_bottomsheet")
        // Avoid stacking a second sheet over one that is already shown
        if (existingSheet == null || !existingSheet.isVisible) {
            val bundle = Bundle()
            bundle.putString("entity", entity)
            bundle.putString("selectedFilter", selectedFilter)
            // Tells the sheet that selectedFilter is an item id, which matches how this screen
            // compares it.id with stored values.
            bundle.putBoolean("selection_by_id", true)
            bundle.putSerializable(BundleKeys.SPINNER_LIST, SpinnerFilterHelper.itemsFor(context, entity))
            // Only "doc_type" and the three sub-type entities get a title. Every other entity,
            // including "transaction_type", gets an empty one.
            val title = when (entity) {
                "doc_type" -> context.getString(R.string.e_way_bills_document_type)
                "delivery_challan_sub_type" -> context.getString(R.string.e_way_bills_transaction_sub_type)
                "invoice_sub_type" -> context.getString(R.string.e_way_bills_transaction_sub_type)
                "credit_note_sub_type" -> context.getString(R.string.e_way_bills_transaction_sub_type)
                else -> ""
            }
            bundle.putString("title", title)
            val bottomSheet = CommonSpinnerBottomSheet()
            bottomSheet.arguments = bundle
            bottomSheet.show(fragmentManager, "common_spinner_bottomsheet")
        }
    }
}

/**
 * Opens the address picker for one section. addressType names the section, and selected_address
 * carries the current address id, or an empty string when there is no address or id.
 */
fun showAddressBottomSheet(context: Context, address: AddressCache?, addressType: String?) {
    val fragmentManager = (context as? CreateEWayBillActivity)?.supportFragmentManager
    if (fragmentManager != null) {
        val bundle = Bundle()
        bundle.putString("address_type", addressType)
        bundle.putSerializable("selected_address", address?.addressId ?: "")
        val bottomSheet = NewAddressBottomSheetFragment()
        bottomSheet.arguments = bundle
        bottomSheet.show(fragmentManager, "")
    }
}
