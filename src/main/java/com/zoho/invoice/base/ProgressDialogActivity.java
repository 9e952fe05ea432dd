package com.zoho.invoice.base;

import android.app.ProgressDialog;

/**
 * Holds a screen's progress dialog as a plain field: BaseActivity's helpers show and dismiss it,
 * and a screen that keeps its own dialog under the same name declares its own property, which
 * hides this field.
 */
public abstract class ProgressDialogActivity extends BaseInsetDispatchActivity {
    public ProgressDialog progressDialog;
}
