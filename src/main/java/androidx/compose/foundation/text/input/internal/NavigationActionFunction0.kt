package androidx.compose.foundation.text.input.internal

import androidx.navigation.NavHostController

import com.zoho.invoice.modules.currency.kotlin.ui.AddCurrencyScreen

// Several small callbacks share this class; [branch] selects the one that runs.
class NavigationActionFunction0(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function0<Any?> {

    /**
     * Branch 2 expects a NavHostController; the else branch expects a Function0<Unit>. (Branches
     * 0 and 1, text-field and card-scan lambdas internal to Compose and Stripe, are never built by
     * the app and are left out.)
     */
    public final override fun invoke(): Any? = when (branch) {
        2 -> {
            // The query part after "?" is dropped so a route with arguments still matches by name;
            // with no back stack entry the route is empty and navigation goes ahead.
            val navHostController = captured as NavHostController
            val currentRoute =
                navHostController.currentBackStackEntry?.destination?.route?.substringBefore("?")
                    .orEmpty()
            // Avoid stacking the add-currency screen on top of itself.
            if (!currentRoute.contains("AddCurrencyScreen")) {
                navHostController.navigate(AddCurrencyScreen())
            }
            Unit
        }

        else -> {
            (captured as Function0<Unit>).invoke()
            // Returns Unit so the callback result is the same whatever the wrapped function
            // returns.
            Unit
        }
    }
}
