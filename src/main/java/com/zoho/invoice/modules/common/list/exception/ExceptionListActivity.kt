package com.zoho.invoice.modules.common.list.exception

import android.os.Bundle
import com.zoho.invoice.base.BaseActivity
import exceptionlist.ExceptionListFragment

/** Shows the exception list on its own screen; the intent's extras become the list's arguments. */
class ExceptionListActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = ExceptionListFragment().apply { arguments = intent?.extras }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
