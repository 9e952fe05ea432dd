package androidx.compose.foundation.text.input.internal

import androidx.navigation.NavHostController

import com.zoho.finance.module.custommodule.navigation.CustomModuleRoute

// Shared function object; switchIndex selects which body runs.
class NavigationCallbackFunction(val host: Any?, val switchIndex: Int) :
    (Any?, Any?, Any?) -> Any? {
    /**
     * All three arguments are cast by position, and the branch chosen by switchIndex decides their
     * types.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        return when (switchIndex) {
            0 -> CoreTextFieldSemanticsModifierNode.c(
                this.host as CoreTextFieldSemanticsModifierNode,
                obj as Int?,
                obj2 as Int?,
                obj3 as Boolean?
            )
            else -> (this.host as NavHostController).navigate(
                CustomModuleRoute.RecordDetails(obj as String, obj2 as String, obj3 as String, 8)
            )
        }
    }
}
