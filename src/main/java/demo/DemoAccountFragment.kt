/*
 * Builds its whole view in code: a vertical stack with a hint text above three buttons. Padding is
 * 24 density-independent pixels converted to pixels, for example 24 × 2.625 = 63 at that density,
 * with any fraction dropped by toInt. Each button gets a listener of a different class, and each
 * is created with the code 1 and this fragment, so the listener decides what the tap does. The
 * fragment keeps no state of its own, and a new layout is built on each onCreateView.
 */
package demo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.FragmentActionClickListener
import com.zoho.invoice.modules.transactions.common.create.lineItem.FragmentOptionClickListener
import com.zoho.invoice.modules.transactions.common.create.lineItem.LineItemClickHandler
import com.zoho.zsm.R

/**
 * The demo account's screen: it leaves the demo organisation for a real account, by signing up, signing in, or
 * signing in with Google (each restarts the sign-in flow with its action).
 */
class DemoAccountFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // This is computed once per onCreateView and used for all four sides.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.zb_demo_hint) })
            addView(Button(context).apply {
                setText(R.string.zohoinvoice_android_signup_get_started)
                setOnClickListener(FragmentActionClickListener(1, this@DemoAccountFragment))
            })
            addView(Button(context).apply {
                setText(R.string.zb_demo_sign_in)
                setOnClickListener(LineItemClickHandler(1, this@DemoAccountFragment))
            })
            addView(Button(context).apply {
                setText(R.string.zb_demo_google_sign_in)
                setOnClickListener(FragmentOptionClickListener(1, this@DemoAccountFragment))
            })
        }
    }
}
