package domore

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.item.create.TooltipOrCopyLinkClickListener
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.zsm.R

/**
 * "Do more" with the web app: what the app leaves to the web app, with the web app's link and a button that copies
 * it to the clipboard.
 */
class DoMoreFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = CompanyUtil.dpToPx(16f)
        val webAppLink = getWebAppLink()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                text = getString(R.string.zohoinvoice_billing_promotion_do_more_with, getString(R.string.app_name))
            })
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setPadding(0, padding, 0, padding)
                text = getString(R.string.zb_web_app_link, webAppLink)
            })
            addView(Button(context).apply {
                setText(R.string.zb_copy_link)
                setOnClickListener(TooltipOrCopyLinkClickListener(1, this@DoMoreFragment, webAppLink))
            })
        }
    }

    /** The web app of the data centre the app signs in to. */
    private fun getWebAppLink(): String {
        val domain = CompanyUtil.getDcBaseDomain()
        return "https://" + APIUtil.getDomainPrefix(null) + if (TextUtils.isEmpty(domain)) "localhost" else domain
    }
}
