package com.zoho.invoice.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.expenses.MileageType
import com.zoho.invoice.modules.common.list.TaxSummaryBottomSheet
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.util.DemoDataUtil
import com.zoho.finance.util.showPermissionDialog
import com.zoho.zsm.R

/**
 * The ways to record a mileage expense: track the trip with GPS, or enter the distance. GPS
 * tracking needs the mileage preferences (category and rate) first; until they are saved, the
 * setup dialog leads to the expense preferences, which come back here once mileage is configured.
 */
class MileageOptionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(Button(this@MileageOptionsActivity).apply {
                text = getString(R.string.zf_mileage_option_gps)
                setOnClickListener(TaxSummaryBottomSheet(this@MileageOptionsActivity))
            })
            addView(Button(this@MileageOptionsActivity).apply {
                text = getString(R.string.zf_mileage_option_manual)
                setOnClickListener { runAction { recordManualMileage() } }
            })
        }
        setContentView(layout)
        onBackPressedDispatcher.addCallback(this, MileageOptionsBackCallback(this))
    }

    /** Runs [action] unless the app shows demo data, where nothing may be recorded. */
    fun runIfNotDemo(action: () -> Any?) {
        if (DemoDataUtil.isDemoMode(this)) {
            Toast.makeText(this, R.string.zf_mileage_demo_mode, Toast.LENGTH_SHORT).show()
        } else {
            action()
        }
    }

    /** Tells why the location permission is needed; Proceed asks for it. */
    fun showAllowPermissionInAlert() = showPermissionDialog(2, this)

    /** An option's action; options record expenses, so none runs on demo data. */
    fun runAction(action: () -> Any?) = runIfNotDemo(action)

    /** A mileage expense whose distance is entered by hand. */
    private fun recordManualMileage() {
        val intent = Intent(this, ExpenseActivity::class.java)
        intent.putExtra("mileageTrackingMethod", MileageType.manual)
        startActivity(intent)
    }

    /** Asks to set up mileage; Proceed opens the expense preferences (MileageOptionsClickListener). */
    fun showMileageSetupDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.zf_mileage_setup_message)
            .setPositiveButton(R.string.proceed, MileageOptionsClickListener(this, 0))
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .show()
    }

    /** The close button of the screen: the same as back. */
    fun closeBackPress() = handleBackNavigation()

    fun handleBackNavigation() {
        finish()
    }

    companion object {
        /** The state the screen opens in (no option chosen). */
        const val DEFAULT_STATE = 0
    }
}
