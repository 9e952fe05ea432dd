/*
 * Wraps a call to AggregateFieldValues in an object usable wherever a composable lambda with no
 * parameters is expected, so that invoking it renders aggregate values from the captured state,
 * fields, event handler and retry callback.
 */
package app.customfields.compose

import androidx.compose.runtime.Composable
import app.customfield.model.CFTableAggregateFieldDetails
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState

/**
 * Arguments are held as fixed values, so every invocation renders from the state captured at
 * construction; newer state needs a new instance.
 */
class AggregateFieldValuesContent(
    private val aggregateFieldValuesState: CustomFieldValuesState,
    private val onEvent: (CustomModuleDetailEvent) -> Unit,
    private val fields: List<CFTableAggregateFieldDetails>,
    private val onRetry: () -> Unit,
    // Changed flags of the enclosing call, handed on when it is recomposed.
    private val flags: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AggregateFieldValues(
            aggregateFieldValuesState,
            onEvent,
            fields,
            onRetry
        )
    }
}
