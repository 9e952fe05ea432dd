/*
 * Builds the form for entering additional parameter values, plus a chip-style input for
 * multi-value text. CMAdditionalParamsDialog reads the view model's state and picker state flows,
 * filters and sorts the visible parameters, and picks an input composable for each parameter by
 * its data type, passing each one the same view model and state. ParamValueField keeps only the
 * text being typed locally and reports every change to the chip list through handler. The caller
 * owns the items list and must pass the updated list back in before the chips change.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.finance.core.ui.components.FilterAppBar
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.finance.core.ui.components.SpResources.dimenToSp
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel2
import com.zoho.zsm.R
import app.detail.AdditionalParam
import picker.FieldSelectionField

/**
 * Shows the parameter list inside a full-screen app bar whose back action calls onDismiss, with
 * the field picker composed after the app bar.
 */
@Composable
fun CMAdditionalParamsDialog(
    additionalParams: List<AdditionalParam>,
    cmAdditionalParamViewModel: CustomModuleDetailViewModel2,
    onExecute: (List<AdditionalParam>, Boolean?, (() -> Unit)?) -> Unit,
    onDismiss: () -> Unit
) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the owner is
    // below STARTED and each new emission recomposes the dialog.
    val state by cmAdditionalParamViewModel.state.collectAsStateWithLifecycle()
    val pickerState by cmAdditionalParamViewModel.pickerState.collectAsStateWithLifecycle()
    // Recomputed only when additionalParams changes. Hidden parameters are dropped before sorting,
    // so an all-hidden list gives an empty column. ValueComparator decides the order.
    val listItems = remember(additionalParams) {
        additionalParams.filter { it.isVisible() }.sortedWith(ValueComparator())
    }
    FilterAppBar(
        title = stringResource(R.string.zb_cm_enter_parameter_values),
        onBack = onDismiss,
        backgroundColor = colorResource(id = R.color.zf_core_white),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.zf_core_container_primary))
            ) {
                // Rows receive loosely typed items, so each row casts back to AdditionalParam and
                // renders nothing for any other item. The index argument is ignored.
                CustomLazyColumn(
                    listItems = listItems,
                    showPadding = false,
                    bottomButtonHeight = 120.dp
                ) { paramModel, _ ->
                    val param = (paramModel as? AdditionalParam) ?: return@CustomLazyColumn
                    // Null when the state has no field map or the map has no entry for this
                    // parameter's apiName. Only the dropdown and multi-select fields take it.
                    val currentField = state.additionalParamFieldsMap?.get(param.apiName())

                    // Dispatch is an exact, case-sensitive string match: "DropDown" and "Radio"
                    // share the dropdown field, while "dropdown" or any other value falls through
                    // to the plain text field.
                    when (param.dataType()) {
                        "DateTime" -> DateTimeParamField(
                            additionalParam = param,
                            state = state,
                            viewModel = cmAdditionalParamViewModel,
                            addPadding = true
                        )

                        "DropDown", "Radio" -> DropdownParamField(
                            additionalParam = param,
                            additionalParamField = currentField,
                            state = state,
                            viewModel = cmAdditionalParamViewModel,
                            addPadding = true
                        )

                        "MultiSelectDropdown" -> MultiSelectDropdownParamField(
                            additionalParam = param,
                            additionalParamField = currentField,
                            state = state,
                            viewModel = cmAdditionalParamViewModel,
                            addPadding = true
                        )

                        "Tag" -> TagParamField(
                            additionalParam = param,
                            state = state,
                            viewModel = cmAdditionalParamViewModel,
                            addPadding = true
                        )

                        else -> TextParamField(
                            additionalParam = param,
                            state = state,
                            viewModel = cmAdditionalParamViewModel,
                            addPadding = true
                        )
                    }
                }
            }
        }
    )

    // The picker reads the collected pickerState, and the chosen field name goes back to the view
    // model through handleFieldSelectionForPicker.
    FieldSelectionField(
        pickerState = pickerState,
        onFieldSelect = { fieldName ->
            cmAdditionalParamViewModel.handleFieldSelectionForPicker(fieldName)
        }
    )

}
/**
 * Single-line text input whose entered values appear as deletable chips in the label slot. Every
 * handler call gets a new copy of items plus true, and items itself is never changed, so the chips
 * only change once the caller recomposes this with the new list.
 */
@Composable
fun ParamValueField(
    label: String,
    items: List<String>,
    handler: (List<String>, Boolean) -> Unit
) {
    // Holds only the text being typed. It survives recomposition but not a configuration change,
    // and committed values live in items, not here.
    val text = remember { mutableStateOf("") }
    // Pulls focus back to the field after a value is committed or a chip is removed, so typing can
    // continue in this input.
    val focusRequester = remember { FocusRequester() }
    // Shared by the text field, the decoration box and the container, so all three see the same
    // focus and press state.
    val interactionSource = remember { MutableInteractionSource() }
    val cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
    val fieldShape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        LabelText (
            text = label,
        )
        SquareSpacer(dimenId = R.dimen.zf_core_13dp)
        // On Done, the trimmed text is appended as a new item, the input is cleared and focus is
        // requested again.
        BasicTextField(
            value = text.value,
            onValueChange = { value ->
                if (value.isEmpty()) {
                    // When the input becomes empty and the last item ends with a space, that item
                    // is replaced by its trimmed form. For example, items ["a", "b "] with the
                    // field cleared sends ["a", "b"]. With no items, or no trailing space, only
                    // the text changes.
                    items
                        .lastOrNull()
                        ?.takeIf { it.endsWith(" ") }
                        ?.let { last ->
                            handler(
                                items.toMutableList().apply {
                                    // trim removes leading as well as trailing whitespace, and
                                    // only the last element is rewritten.
                                    this[lastIndex] = last.trim()
                                },
                                true
                            )
                        }
                }
                text.value = value
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSecondary,
                fontSize = dimenToSp(R.dimen.zf_core_text_16sp)
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    handler(
                        items.toMutableList().apply { add(text.value.trim()) },
                        true
                    )
                    text.value = ""
                    focusRequester.requestFocus()
                }
            ),
            singleLine = true,
            cursorBrush = cursorBrush,
            interactionSource = interactionSource,
            decorationBox = { innerBasicTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = text.value,
                    innerTextField = {
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // Wrapping the text in a full-width Box lets the editable area take
                            // the whole width of the decoration's text slot.
                            innerBasicTextField()
                        }
                    },
                    enabled = true,
                    singleLine = true,
                    visualTransformation = { text -> TransformedText(text, OffsetMapping.Identity) },
                    label = {
                        Row {
                            // Chips are drawn in one Row inside the decoration's label slot, in
                            // list order, each showing its item trimmed.
                            items.forEachIndexed { index, item ->
                                val trimmed = item.trim()
                                // Each chip repeats the field's Done action, so Done from a chip
                                // also appends the current text. Closing a chip removes the item
                                // at its index: closing the second chip of ["a", "b", "c"] sends
                                // ["a", "c"].
                                HMChipView(
                                    canBeDeleted = true,
                                    text = trimmed,
                                    keyboardActions = KeyboardActions(
                                        onDone = {
                                            handler(
                                                items.toMutableList().apply { add(text.value.trim()) },
                                                true
                                            )
                                            text.value = ""
                                            focusRequester.requestFocus()
                                        }
                                    ),
                                    modifier = Modifier
                                        .padding(horizontal = 4.dp, vertical = 8.dp)
                                        .wrapContentHeight(),
                                    chipShape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_24dp)),
                                    backgroundColor = colorResource(R.color.zf_core_line_secondary).takeIf {
                                        // An item that trims to empty gets a null background
                                        // colour, so only chips with visible text get the line
                                        // colour.
                                        trimmed.isNotEmpty()
                                    },
                                    onCloseClick = {
                                        val newItems = items.toMutableList().apply { removeAt(index) }
                                        handler(newItems, true)
                                        focusRequester.requestFocus()
                                    }
                                )
                            }
                        }
                    },
                    contentPadding = PaddingValues(
                        top = 0.dp,
                        bottom = 4.dp,
                        start = 8.dp,
                        end = 6.dp
                    ),
                    interactionSource = interactionSource,
                    container = {
                        OutlinedTextFieldDefaults.ContainerBox(
                            enabled = true,
                            isError = false,
                            interactionSource = interactionSource,
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedBorderColor = MaterialTheme.colorScheme.outlineVariant,
                                unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant
                            ),
                            shape = fieldShape
                        )
                    }
                )
            }
        )
    }
}
