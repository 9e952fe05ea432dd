/*
 * Composable lambda that lays out the module's fields in a LazyColumn driven by the given list
 * state, with top and bottom content padding. All the items come from ModuleFieldsListBuilder. The
 * builder receives every other constructor value unchanged.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.fj_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.zsm.R
import app.customfield.model.CustomFieldDetail
import modulestate.CustomModuleState
import app.lookup.RowValidationState

/**
 * The providers are plain lambdas read only when called, and the other values are passed on as
 * State objects. Because of this, the builder reads current values where it uses them instead of
 * this class reading them at composition.
 */
internal class CustomFieldListContent(
    private val listState: LazyListState,
    private val screenState: State<CustomModuleState>,
    private val fields: List<CustomFieldDetail>,
    private val viewModel: CustomFieldCreationViewModel,
    private val valuesProvider: () -> CustomFieldValuesState,
    private val validationProvider: () -> CustomModuleFieldValidationState,
    private val lookupValues: State<Map<String, List<Map<String, FieldValue>>>>,
    private val tableStates: State<Map<String, RowValidationState>>,
    private val scaffoldState: fj_2,
    private val fieldNamesProvider: () -> Set<String>,
    private val valuesState: State<CustomFieldValuesState>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // The caller keeps listState, so scrolling done from CreationScreenBodyContent moves this
        // list. The items the builder emits are the positions counted by that screen's index map,
        // so changing which items are emitted shifts those indices.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                top = dimensionResource(R.dimen.zf_core_10dp),
                bottom = dimensionResource(R.dimen.zf_core_25dp)
            ),
            content = ModuleFieldsListBuilder(
                screenState = screenState,
                fields = fields,
                viewModel = viewModel,
                valuesProvider = valuesProvider,
                validationProvider = validationProvider,
                lookupValues = lookupValues,
                tableStates = tableStates,
                scaffoldState = scaffoldState,
                fieldNamesProvider = fieldNamesProvider,
                valuesState = valuesState
            )
        )
    }
}
