/*
 * Bottom sheet that offers mail, SMS and WhatsApp sharing for a transaction. onCreateView inflates
 * the layout and keeps the binding. onViewCreated then reads the module name and three
 * ShareMediumObj values from the arguments, titles the sheet, and passes each medium's flags to
 * setupShareOption, which shows, dims or hides that row and attaches a
 * ShareSelectionClickListener. The close button reuses BottomSheetClickListener with kind 0 to
 * dismiss the sheet.
 */
package com.zoho.invoice.handler.common

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.common.ShareMediumObj
import com.zoho.zsm.R
import databinding.TransactionShareBinding

class TransactionShareFragment : BaseBottomSheetFragment() {
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    var binding: TransactionShareBinding? = null
    var entity: String? = null
    var module: String = ""
    var mailMedium: ShareMediumObj? = null
    var smsMedium: ShareMediumObj? = null
    var whatsAppMedium: ShareMediumObj? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val shareBinding = TransactionShareBinding.inflate(inflater, container, false)
        binding = shareBinding
        return shareBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        entity = arguments?.getString("entity")
        arguments?.getString("entity_id")
        module = arguments?.getString("module").orEmpty()
        mailMedium = arguments?.let {
            // From API 33 (TIRAMISU) the typed getSerializable overload is used; older releases
            // use the untyped call with a safe cast, and a missing key gives null either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("mail_send_medium", ShareMediumObj::class.java)
            } else {
                it.getSerializable("mail_send_medium") as? ShareMediumObj
            }
        }
        smsMedium = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("sms_send_medium", ShareMediumObj::class.java)
            } else {
                it.getSerializable("sms_send_medium") as? ShareMediumObj
            }
        }
        whatsAppMedium = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("whatsapp_business_send_medium", ShareMediumObj::class.java)
            } else {
                it.getSerializable("whatsapp_business_send_medium") as? ShareMediumObj
            }
        }

        // The module string fills the placeholder in the title; it is empty when the argument is
        // absent.
        binding?.titleLayout?.title?.text = resources.getString(R.string.send_transaction_module, module)

        // A null medium passes null flags, which hide that row.
        setupShareOption(binding?.sendMailLayout, mailMedium?.isVisible, mailMedium?.isEnable, "transaction_share_mail", "email_menu_click")
        setupShareOption(binding?.sendSmsLayout, smsMedium?.isVisible, smsMedium?.isEnable, "transaction_share_sms", "sms_menu_click")
        setupShareOption(binding?.sendWhatsappLayout, whatsAppMedium?.isVisible, whatsAppMedium?.isEnable, "transaction_share_whatsapp", "whatsapp_menu_click")
        binding?.titleLayout?.closeButton?.setOnClickListener(BottomSheetClickListener(kind = 0, fragment = this))
    }

    fun setupShareOption(
        layout: LinearLayout?,
        visible: Boolean?,
        enabled: Boolean?,
        screenName: String,
        buttonName: String,
    ) {
        layout?.apply {
            if (visible == true) {
                visibility = View.VISIBLE
                // A visible row whose enabled flag is false or null is disabled and drawn at half
                // opacity; the WhatsApp row also shows its warning label.
                if (enabled != true) {
                    isEnabled = false
                    alpha = 0.5f
                    if (this == binding?.sendWhatsappLayout) {
                        binding?.whatsappWarningLabel?.visibility = View.VISIBLE
                    }
                }
            } else {
                visibility = View.GONE
            }
            // Every row, shown or hidden, gets a listener carrying the screen and button names for
            // its own medium.
            setOnClickListener(ShareSelectionClickListener(this@TransactionShareFragment, screenName, buttonName))
        }
    }
}
