/*
 * Builds the advanced search form as a composable function object. The layout is a full-height
 * column: its upper part is a weighted, scrolling list of filter fields, and its lower part is a
 * summary row of the current state. Every field reads its value from uiState and sends user input
 * back to advancedSearchViewModel through small callback objects, so the form keeps no search data
 * of its own. The one exception is the date range picker. Choosing it only sets
 * showDateRangeDialog to true and leaves showing the dialog to whoever owns that flag.
 */
package app.advancedsearch.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.listeners.LineItemClickListener
import app.senders.SenderFieldDefaults
import com.zoho.finance.core.ui.components.SpacerTasks
import com.zoho.finance.module.task.list.ui.advancedsearch.ui.FilterSummaryRow
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchState
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel
import com.zoho.finance.module.task.list.ui.search.SheetCloseOrCustomizeAction
import com.zoho.finance.module.task.taskcomponents.formcomponents.*
import com.zoho.modules.settings.senderEmailPreference.ui.ActionLambda
import com.zoho.zsm.R
import androidx.compose.material.dg_2
import androidx.compose.foundation.style.g
import androidx.compose.material3.internal.p
import androidx.compose.material3.internal.q
import androidx.compose.foundation.text.input.internal.f2_2
import androidx.compose.foundation.text.input.internal.p2_2
import androidx.compose.foundation.text.input.internal.q2_2
import androidx.window.layout.c_2
import com.stripe.android.core.networking.i_2

/**
 * uiState is a read-only State, so the form cannot replace the search state itself. Every change
 * has to go through advancedSearchViewModel. context is used only to build the sender field
 * defaults.
 */
class AdvancedSearchFormContent(val showDateRangeDialog: MutableState<Boolean>,
                                val context: android.content.Context,
                                val uiState: State<AdvancedSearchState>,
                                val advancedSearchViewModel: AdvancedSearchViewModel,
                                val onDismiss: SheetCloseOrCustomizeAction,): @Composable () -> kotlin.Unit {

    @Composable
    override fun invoke() {

        // Reading uiState.value during composition makes this composable read the state again
        // whenever the State's value is replaced. The whole state object is later handed to the
        // summary row.
        val summaryItems = uiState.value
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column all the height the summary row leaves free, so the
            // summary stays fixed at the bottom while the fields scroll. Padding comes after
            // verticalScroll, so it is applied inside the scrolled content and scrolls along with
            // it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = dimensionResource(R.dimen.zf_core_16dp),
                        top = dimensionResource(R.dimen.zf_core_16dp),
                        end = dimensionResource(R.dimen.zf_core_16dp),
                        bottom = dimensionResource(R.dimen.zf_size_5dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Read again inside the scrolling column; within one composition both reads return
                // the same state object.
                val stateValue = uiState.value
                // A null selection in the state is shown as an empty string, and only one filter
                // can be chosen here.
                FilterField(
                    selectedFilter = stateValue.a ?: "",
                    onFilterSelected = dg_2(advancedSearchViewModel, 1),
                    isMultiSelect = false
                )

                // The same spacer follows every field, including the last, so the gaps between
                // fields and the gap above the summary row stay equal.
                SpacerTasks(resourceId = R.dimen.zf_size_25dp, 0)

                // Keyed on the MutableState instance, so the action object is built again only
                // when a different flag object is passed in. Otherwise the same callback survives
                // recompositions.
                val showDateRangeDialogAction =
                    remember(showDateRangeDialog) { ShowDateRangeDialogAction(showDateRangeDialog) }
                // Selecting a date range item does not update the view model. It only raises the
                // dialog flag, while typed text goes straight to the view model.
                DateRangeField(
                    selectedItem = stateValue.c,
                    enteredText = stateValue.d,
                    onSelectedItemHandler = showDateRangeDialogAction,
                    onEnteredTextChanged = ActionLambda(advancedSearchViewModel,3),
                )

                SpacerTasks(resourceId = R.dimen.zf_size_25dp, 0)

                // As with the filter field, a null operator in the state becomes an empty
                // selection.
                val selectedQuantityOperator = stateValue.b ?: ""
                OperatorField(
                    selectedFilter = selectedQuantityOperator,
                    onFilterSelected = g(advancedSearchViewModel, 2),
                )

                SpacerTasks(resourceId = R.dimen.zf_size_25dp, 0)

                // A null quantity is shown as empty text before it is passed to QuantityField
                // along with its two view model callbacks.
                val selectedQuantity = stateValue.f ?: ""
                QuantityField(
                    selectedQuantity,
                    p2_2(advancedSearchViewModel, 6),
                    q2_2(advancedSearchViewModel, 6),
                    false,
                )

                SpacerTasks(resourceId = R.dimen.zf_size_25dp, 0)

                TagsField(
                    selectedTags = stateValue.h,
                    onTagSelected = c_2(advancedSearchViewModel, 1),
                    onDeleteTag = f2_2(advancedSearchViewModel, 4)
                )

                SpacerTasks(resourceId = R.dimen.zf_size_25dp, 0)

                AssigneesField(
                    modifier = Modifier.fillMaxWidth(),
                    selectedAssignees = stateValue.j,
                    onAssigneeSelected = p(advancedSearchViewModel, 4),
                    onAssigneeRemoved = q(advancedSearchViewModel, 5),
                )

                SpacerTasks(resourceId = R.dimen.zf_size_25dp, 0)

                // The sender defaults are rebuilt from the constructor's context on each
                // composition. The search text listener is given uiState as well as the view
                // model.
                SendersField(
                    SenderFieldDefaults.fromContext(context),
                    selectedSenders = stateValue.l,
                    onSearchTextChanged = LineItemClickListener(1, advancedSearchViewModel, uiState),
                    false,
                )

                SpacerTasks(resourceId = R.dimen.zf_size_25dp, 0)

                OrganizationsField(
                    orgList = stateValue.n,
                    onDoneClicked = com.stripe.android.core.networking.h(advancedSearchViewModel, 6),
                    onBackClicked = i_2(advancedSearchViewModel, 5),
                )

                SpacerTasks(resourceId = R.dimen.zf_size_25dp, 0)
            }

            // Placed outside the scrolling column, so the summary is always visible. Its remove
            // action is built with onDismiss as well as the view model.
            FilterSummaryRow(
                onRemoveFilter = com.zoho.finance.module.task.transactiontasks.ui.TransactionTasksAction(
                    2,
                    advancedSearchViewModel,
                    onDismiss
                ),
                summaryItem = summaryItems
            )
        }
    }
}
