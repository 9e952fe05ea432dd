/*
 * Click listener that passes the host help fragment and a value built from the demo banner to
 * BaseFragment.runAction on each click.
 */
package app.help

import android.view.View
import androidx.compose.material3.he_2
import com.zoho.invoice.base.BaseFragment
import app.landelin.state.DemoBanner

class DemoDetailsClickListener(private val host: HelpFragment, private val demoDetails: DemoBanner) : View.OnClickListener {
	override fun onClick(v: View?) {
		BaseFragment.runAction(host, he_2(demoDetails, 5))
	}
}
