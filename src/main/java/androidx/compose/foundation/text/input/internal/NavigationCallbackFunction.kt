package androidx.compose.foundation.text.input.internal

import androidx.navigation.NavHostController

import com.zoho.finance.module.custommodule.navigation.CustomModuleDestinations

// Shared function object; switchIndex selects which body runs.
class NavigationCallbackFunction(val host: Any?, val switchIndex: Int) :
    (Any?, Any?, Any?) -> Any? {
    /**
     * All three arguments are cast by position, and the branch chosen by switchIndex decides their
     * types.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        return when (switchIndex) {
            // (Index 0, a lambda internal to Compose's core text field, is never built by the app and is left out.)
            else -> (this.host as NavHostController).navigate(
                CustomModuleDestinations.RecordRoute(obj as String, obj2 as String, obj3 as String)
            )
        }
    }
}
