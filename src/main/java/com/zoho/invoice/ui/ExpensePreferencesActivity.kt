/*
 * Hosts the expense preference fragment under a custom toolbar. Both the toolbar back arrow and
 * the system back press call closePreference. That method asks for a leave/stay confirmation, and
 * the leave choice is handled by leaveListener while the stay choice passes no listener.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.view.View
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.showAlertDialogWithResIdsDefaults
import com.zoho.zsm.R
import app.databinding.PreferenceContainerBinding

class ExpensePreferencesActivity : BaseActivity(), View.OnClickListener {

    var binding: PreferenceContainerBinding? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        // The content view is set before super.onCreate, so the binding exists when the toolbar is
        // configured.
        binding = PreferenceContainerBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        super.onCreate(savedInstanceState)
        binding?.run {
            preferenceToolbar.toolbar?.apply {
                setNavigationIcon(R.drawable.ic_zb_back)
                setNavigationOnClickListener(this@ExpensePreferencesActivity)
            }
            preferenceToolbar.label.text = getString(R.string.expense_settings)
        }
        // System back is routed to the confirmation dialog instead of closing the screen at once.
        registerBackPressCallback(::closePreference)

        // A new fragment replaces the container on every onCreate, including recreation.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ExpensePreferenceFragment(ZIApiController(applicationContext)))
                .commit()
    }

    override fun onClick(v: View?) {
        closePreference()
    }

    fun closePreference() {
        val message = getString(R.string.zb_exit_confirmation_message)
        // The title is an empty string, so the dialog shows only the message.
        showAlertDialogWithResIdsDefaults(this, "", message,
            R.string.zb_leave,
            R.string.zb_stay,
            leaveListener,
            null
        )
    }

    /**
     * Created once with the activity and reused for every dialog shown.
     */
    val leaveListener = ExpenseLeaveListener(this, 0)

}
