/*
 * Delays item suggestion loading for a search query. Once started, the timer runs out after one
 * second and then asks the fragment to load suggestions, but only if the query captured at
 * construction is not empty.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.os.CountDownTimer;

import com.zoho.invoice.util.StringUtils;

import java.text.DecimalFormat;

public final class DebounceTimer extends CountDownTimer {

    public final String query;

    public final AddLineItemFragment fragment;

    public DebounceTimer(String query, AddLineItemFragment fragment) {
        // The total is 1000 ms, and the 1500 ms tick interval is longer than that, so ticks do no
        // work and only the finish matters.
        super(1000L, 1500L);
        this.query = query;
        this.fragment = fragment;
    }

    /**
     * Uses the query stored at construction, not the current field text; a new timer is needed for
     * each new query.
     */
    @Override
    public final void onFinish() {
        DecimalFormat decimalFormat = StringUtils.decimalFormat;
        if (StringUtils.isNotEmpty(this.query)) {
            this.fragment.loadItemSuggestions(true);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

}
