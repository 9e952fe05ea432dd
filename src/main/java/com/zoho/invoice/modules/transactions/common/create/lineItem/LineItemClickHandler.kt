/*
 * Routes clicks by action code: 0 opens the asset price editor from the line item fragment, and
 * any other code starts the login flow from the demo account fragment. A fragment that does not
 * match the action fails the cast.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.amount.AssetPriceEditFragment
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.launcher.GSFragmentActivity
import demo.DemoAccountFragment

// Click listener shared by several fragments; the action selects which fragment and behaviour apply.

internal class LineItemClickHandler(
    private val action: Int,
    private val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_ASSET_PRICE_DIALOG -> {
                val frag = fragment as AddLineItemFragment
                // When line item values are missing, the price falls back to 0.0 and editing stays
                // allowed; the FIFO price is passed only when the line item has one.
                val args = Bundle().apply {
                    putDouble("asset_price", frag.mPresenter.lineItem?.asset_price ?: 0.0)
                    putBoolean("can_edit_price", frag.mPresenter.lineItem?.canEditPrice ?: true)
                    frag.mPresenter.lineItem?.fifoPrice?.let {
                        putDouble("fifo_price", frag.mPresenter.lineItem?.fifoPrice ?: 0.0)
                    }
                }
                val tag = "asset_price_fragment"
                // The tag check stops repeated clicks from stacking a second dialog while one is
                // still attached.
                if (frag.childFragmentManager.findFragmentByTag(tag) == null) {
                    val dialog = AssetPriceEditFragment().apply { arguments = args }
                    dialog.show(frag.childFragmentManager, tag)
                }
            }
            else -> {
                val frag = fragment as DemoAccountFragment
                ZIAppDelegate.instance.orgId = ""
                val intent = Intent(frag.context, GSFragmentActivity::class.java).apply {
                    putExtra("is_from_demo_login_flow", true)
                    putExtra("demo_login_action", "login_account")
                    flags = 0
                }
                // Finishing after starting the new activity removes the demo screen from the back
                // stack.
                frag.requireActivity().startActivity(intent)
                frag.requireActivity().finish()
            }
        }
    }

    private companion object {
        private const val ACTION_ASSET_PRICE_DIALOG = 0
    }
}
