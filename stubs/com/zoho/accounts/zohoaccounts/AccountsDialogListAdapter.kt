// Stand-in for the sign-in SDK's account list of the account chooser (com.zoho.accounts, not to
// be had): one row per account (name and e-mail); a tap hands that account's token to the sign-in
// under way.
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AccountsDialogListAdapter(
    private val accounts: List<UserData>?,
    val listener: OnAccountClickedListener,
    val context: Context?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnAccountClickedListener {
        fun onAccountClicked(user: UserData) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context)
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        row.setPadding(pad, pad, pad, pad)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = accounts!![position]
        (holder.itemView as TextView).text = user.i + "\n" + user.f
        holder.itemView.setOnClickListener {
            listener.onAccountClicked(user)
            val callback = IAMOAuth2SDKImpl.n
            if (callback != null) {
                IAMOAuth2SDK.getInstance(it.context).a(user, callback)
            }
        }
    }

    override fun getItemCount(): Int = accounts?.size ?: 0
}
