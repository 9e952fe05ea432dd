/*
 * Hosts a two-destination navigation graph that opens on the Part A route and moves to Part B and
 * back. Both destinations receive the same view model instance, so data held there carries across
 * both screens.
 */
package app.ewaybill.nav

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.renderPartADisplay
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.renderPartBScreen
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

@Composable
fun setupEWayBillNavHost(
    navController: NavHostController, mEWayBillViewModel: EWayBillViewModel
) {
    NavHost(
        navController = navController, startDestination = "part_a_screen", modifier = Modifier, builder = {
            composable("part_a_screen") {
                // The callback pushes Part B on top of Part A.
                renderPartADisplay(mEWayBillViewModel) { navController.navigateToPart(2) }
            }
            composable("part_b_screen") {
                // Popping the back stack returns to Part A beneath it.
                renderPartBScreen(mEWayBillViewModel) { navController.popBackStack() }
            }
        })
}
