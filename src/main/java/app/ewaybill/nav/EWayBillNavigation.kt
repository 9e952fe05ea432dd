/*
 * Maps part 1 or 2 to its route; other numbers do nothing.
 */
package app.ewaybill.nav

import androidx.navigation.NavController

fun NavController.navigateToPart(part: Int) {
    when (part) {
        1 -> navigate("part_a_screen")
        2 -> navigate("part_b_screen")
    }
}
