package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.zoho.invoice.ui.InfoActivity

/**
 * The verify button of the mobile number verification dialog (error 1025): opens the account
 * verification help screen, the tree's one verification screen.
 */
class MobileVerifyListener(val context: Context) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val intent = Intent(context, InfoActivity::class.java)
        intent.putExtra("isAccountVerificationFAQ", true)
        context.startActivity(intent)
    }
}
