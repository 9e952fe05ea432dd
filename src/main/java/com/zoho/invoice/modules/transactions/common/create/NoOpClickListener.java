/*
 * A click listener that ignores every click and does nothing when invoked.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
