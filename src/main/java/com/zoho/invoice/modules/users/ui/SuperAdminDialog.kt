/*
 * Shows a Compose confirmation inside a DialogFragment: onCreateView hosts the composition, and
 * Content lays out the title, the user's name and two buttons. The confirm action and the name
 * come in through the constructor.
 */
package com.zoho.invoice.modules.users.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.zoho.invoice.compose.components.DialogContent
import com.zoho.invoice.compose.components.DialogTextComponent
import com.zoho.invoice.compose.components.DialogTitleText
import com.zoho.zsm.R

/**
 * The confirmation a user's "Mark as Super Admin" menu entry opens (UserMenuCallbacks' kind 6): [UsersScreenContent]
 * draws it; confirming runs [onConfirm] (MarkSuperAdminAction), cancelling dismisses it.
 */
class SuperAdminDialog(@JvmField val onConfirm: () -> Unit, @JvmField val userName: String) : DialogFragment() {
    /**
     * The view is a ComposeView whose content builds UsersScreenContent around this dialog and
     * invokes it directly with the current composer and zero changed flags.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { UsersScreenContent(this@SuperAdminDialog).invoke(currentComposer, 0) } }
}

/** The dialog's title, the user's name and its Cancel/OK buttons. */
@Composable
fun Content(onConfirm: () -> Unit, onDismiss: () -> Unit, userName: String) {
    Column(Modifier.padding(20.dp)) {
        // The title comes from a string resource and is drawn in the common value colour.
        DialogTitleText(stringResource(R.string.zb_common_markassuperadmin), colorResource(R.color.common_value_color))
        // The name sits 12dp below the title and 12dp above the buttons.
        DialogTextComponent(userName, Modifier.padding(vertical = 12.dp))
        // The arguments are passed as the OK label, the Cancel label, then onConfirm and
        // onDismiss, in that same order.
        DialogContent(stringResource(R.string.zohoinvoice_android_common_ok), stringResource(R.string.zohoinvoice_android_common_cancel), onConfirm, onDismiss)
    }
}
