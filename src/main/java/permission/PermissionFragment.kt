package permission

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ActionClickListener
import com.zoho.zsm.R

/**
 * Shown when a permission the screen needs was denied for good: the message (argument "message", else the
 * general one) and a button that opens the app's settings page to grant it.
 */
class PermissionFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = arguments?.getString("message") ?: getString(R.string.zb_permission_required_message)
                gravity = Gravity.CENTER
            })
            addView(Button(context).apply {
                setText(R.string.zb_open_settings)
                setOnClickListener(ActionClickListener(this@PermissionFragment, 4))
            })
        }
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
