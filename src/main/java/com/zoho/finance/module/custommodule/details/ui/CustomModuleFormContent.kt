/*
 * Builds a scrollable form with one input per parameter definition, and each input is chosen by
 * the parameter's type: a date field, a checkbox, a list editor or a text field. Each input reads
 * its current value, display text and error from one shared state snapshot, keyed by the
 * parameter's name. It reports edits through handler objects bound to the view model and that same
 * key, so the view model holds every entered value. Below the fields, an execute button gets its
 * click handler from pd_2, built from the lookup handler, the view model and the onSubmit list.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.j3_2
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pd_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.b1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.colorspace.h
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.zoho.finance.core.ui.components.CheckboxComponent
import com.zoho.finance.core.ui.components.CustomEditText
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.finance.module.custommodule.details.model.FunctionParamType
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel2
import com.zoho.zsm.R

import button.PrimaryButton
import app.ui.datepicker.DateField
import app.ui.datepicker.DateFieldParams
import app.detail.AdditionalParam
import app.detail.CustomModuleDetailState

/**
 * The order of fields sets the order of inputs on screen, and fieldValuesState.value is read
 * during composition, so a new state snapshot redraws the inputs with fresh values and errors.
 */
class CustomModuleFormContent(
    val fields: List<AdditionalParam>,
    val fieldValuesState: State<CustomModuleDetailState>,
    val viewModel: CustomModuleDetailViewModel2,
    val lookupHandler: FilledParamsSheetHandler,
    val onSubmit: List<AdditionalParam>,
) {
    @Composable
    fun Content() {
        // The outer column scrolls as a whole, so the button scrolls with the fields; its modifier
        // comes from h.a, given the window inset sides, the navigation bar insets and the
        // scrolling modifier.
        Column(
            modifier =
                h.a(
                    WindowInsetsSides.Companion,
                    WindowInsets.navigationBars,
                    Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The padding wraps only the fields, so the button below lines up with the outer
            // column rather than the padded one.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.zf_core_16dp),
                            vertical = dimensionResource(id = R.dimen.zf_core_16dp),
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A field with a null name falls back to the empty key, so two unnamed fields
                // would read and write the same value slot.
                fields.forEachIndexed { index, field ->
                    val fieldKey = field.name ?: ""
                    val fieldType = FunctionParamType.fromValue(field.type)
                    // Gaps go between fields and never before the first, so three fields get two
                    // gaps of the 20dp resource.
                    if (index > 0) {
                        Spacer(
                            modifier =
                                Modifier.height(
                                    dimensionResource(id = R.dimen.zf_core_20dp),
                                ),
                        )
                    }
                    // The maps are looked up by fieldKey, and missing values fall back to an empty
                    // string or an empty list, while a missing error stays null and so shows no
                    // message.
                    when (fieldType) {
                        FunctionParamType.TIMESTAMP -> {
                            // value takes the stored entry and title takes the displayValues
                            // entry, so the picker can show formatted text apart from the stored
                            // value; the update, reset, clear and error callbacks are each bound
                            // to the same key.
                            DateField(
                                params =
                                    DateFieldParams(
                                        type = fieldKey,
                                        value = fieldValuesState.value.values[fieldKey] ?: "",
                                        title = fieldValuesState.value.displayValues[fieldKey] ?: "",
                                    ),
                                errorMessage = fieldValuesState.value.errors[fieldKey],
                                onUpdate = DateParamUpdateHandler(viewModel, fieldKey),
                                onReset = ParamResetAction(viewModel, fieldKey),
                                onClear = ParamClearAction(viewModel, fieldKey),
                                onError = b1_2(1, viewModel, fieldKey)
                            )
                        }

                        // The box is ticked only when the stored string is exactly "true", so
                        // "True", "1" or a missing entry all show unticked; the raw key doubles as
                        // the label.
                        FunctionParamType.CHECK_BOX -> CheckboxComponent(
                            modifier = Modifier.fillMaxWidth(),
                            isChecked = fieldValuesState.value.values[fieldKey] == "true",
                            label = fieldKey,
                            onCheckedChange = j3_2(2, viewModel, fieldKey)
                        )

                        // Array parameters read listValues rather than values, so their entries
                        // live in a map separate from the single-value inputs.
                        FunctionParamType.ARRAY -> ParamValueField(
                            field = fieldKey,
                            values = fieldValuesState.value.listValues[fieldKey] ?: emptyList(),
                            onUpdate = ParamListChangeHandler(viewModel, fieldKey),
                        )

                        else -> {
                            // Every other type, including any the when does not name, falls back
                            // to a text field whose keyboard comes from resolveKeyboardType on the
                            // parsed type.
                            CustomEditText(
                                placeholderValue = field.placeholder,
                                value = fieldValuesState.value.values[fieldKey] ?: "",
                                label = fieldKey,
                                keyboardType = fieldType.resolveKeyboardType(),
                                onValueChange = ParamValueChangeHandler(viewModel, fieldKey),
                            )
                        }
                    }
                }
            }

            // With a zero DpSize, this adds no visible gap between the fields and the button.
            SquareSpacer(
                dpSize = DpSize(0.dp, 0.dp),
            )

            // Only the bottom navigation bar inset is applied, which keeps the button clear of the
            // system bar.
            PrimaryButton(
                text = stringResource(id = R.string.zb_cm_execute),
                windowInsets = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom),
                onClick = pd_2(lookupHandler, 1, viewModel, onSubmit),
            )
        }
    }
}
