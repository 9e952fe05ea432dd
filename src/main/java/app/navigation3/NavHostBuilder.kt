/*
 * Acts as a Function1 whose invoke branches on classId and reads its two Any? fields as different
 * types in each branch. With 0, the fields are cast to a KSerializer and a SavedStateConfiguration
 * and passed, together with the Bundle argument, to SerializableSaverKt.a. With any other value
 * they are the e-way bill view model and the nav controller, and the argument is a NavGraphBuilder
 * that receives two composable destinations.
 */
package app.navigation3

import android.os.Bundle
import androidx.compose.foundation.gestures.d2_2
import androidx.compose.foundation.pager.v
import androidx.compose.material3.carousel.u_2
import androidx.compose.material3.carousel.w
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.savedstate.serialization.SavedStateConfiguration
import app.ewaybill.nav.EWayBillPartAComposable
import app.ewaybill.nav.EWayBillPartBComposable
import com.stripe.android.common.coroutines.a_2
import com.stripe.android.g
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import kotlinx.serialization.KSerializer

// One function object shared by two lambdas, chosen by classId:
// 0 restores a serialized value from a Bundle, anything else builds the e-way bill nav graph.
class NavHostBuilder(
    val classId: Int,
    val viewModel: Any?,
    val navController: Any?,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (classId) {
            // If a field or the argument has the wrong type for the chosen branch, it fails at its
            // cast with a ClassCastException.
            0 -> return SerializableSaverKt.a(viewModel as KSerializer<Any?>, navController as SavedStateConfiguration, obj as Bundle)
            else -> {
                val viewModel = this.viewModel as EWayBillViewModel
                val navController = this.navController as NavHostController
                val NavHost = obj as NavGraphBuilder
                val moveToPartB = u_2(navController, 3)
                NavHost.composable(
                    "part_a_screen",
                    enterTransition = w(5),
                    exitTransition = v(3),
                    content = ComposableLambdaKt.composableLambdaInstance(-122481298, true, EWayBillPartAComposable(viewModel, moveToPartB)),
                )
                // Both destinations receive the same viewModel instance, so part A and part B work
                // on shared state, and each content also gets a callback built from navController.
                val moveBackToPartA = g(navController, 4)
                NavHost.composable(
                    "part_b_screen",
                    enterTransition = a_2(3),
                    exitTransition = d2_2(3),
                    content = ComposableLambdaKt.composableLambdaInstance(-174585108, true, EWayBillPartBComposable(viewModel, moveBackToPartA)),
                )
                return Unit
            }
        }
    }
}
