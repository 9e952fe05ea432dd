package testing

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.zsm.R
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Taps the shown row of this list that shows [text], as a user does (it must be among the rows laid out). */
fun ListFragment.tapRow(text: String) {
    val rows = binding!!.recyclerView
    (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }.first { text in texts(it) }.performClick()
}

/** Touches this list's create button, then the entry of its create menu that reads [label], as a user does: the menu shows only once the button is touched. */
fun ListFragment.tapCreate(label: Int) {
    val menu = binding!!.expandedMenuCreate
    val entry = (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.module_name) }.first { it.text == getString(label) }
    check(!onScreen(entry)) { "The create menu shows before + is touched" }
    touch(binding!!.fabCreate)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    check(onScreen(entry)) { "+ opened no create menu" }
    touch(entry)
}

/** The row that shows [text] in the pick sheet (CommonSpinnerBottomSheetHandler) shown over [scenario]'s screen, once it lists it. */
fun <A : FragmentActivity> StandInApp.sheetRow(scenario: ActivityScenario<A>, text: String): View? = await {
    var row: View? = null
    scenario.onActivity { row = it.supportFragmentManager.fragments.filterIsInstance<CommonSpinnerBottomSheetHandler>().mapNotNull { sheet -> sheet.binding?.recyclerView }
        .flatMap { r -> (0 until r.childCount).map(r::getChildAt) }.firstOrNull { text in texts(it) } }
    row
}
