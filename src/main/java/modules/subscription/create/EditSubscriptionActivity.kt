/*
 * Shows the subscription edit layout under a theme without an action bar and closes the screen
 * when back is pressed.
 */
package modules.subscription.create

import android.os.Bundle

import app.subscription.ui.FinishOnClickListener

import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R

class EditSubscriptionActivity : BaseActivity() {

    private val backPressHelper = FinishOnClickListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_subscription)
        // On a back press, the passed block simply calls finish().
        registerBackPressCallback { finish() }
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
