/*
 * Packages the state, field list, event handler and retry callback into a parameterless
 * composable; each call of invoke hands those captured values straight to AggregateFieldValues,
 * which renders the aggregate field values.
 */
package app.customfields.compose

import androidx.compose.runtime.Composable
import app.customfield.model.CFTableAggregateFieldDetails
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState

class AggregateFieldValuesContentAlt(
    private val aggregateFieldValuesState: CustomFieldValuesState,
    private val onEvent: (CustomModuleDetailEvent) -> Unit,
    private val fields: List<CFTableAggregateFieldDetails>,
    private val onRetry: () -> Unit,
    // Changed flags of the enclosing call, handed on when it is recomposed.
    private val flags: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Because the values are private vals set once, repeated invocations draw the same state
        // object unless a fresh instance is built.
        AggregateFieldValues(
            aggregateFieldValuesState,
            onEvent,
            fields,
            onRetry
        )
    }
}
