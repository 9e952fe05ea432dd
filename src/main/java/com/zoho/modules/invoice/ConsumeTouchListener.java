/*
 * Touch listener that returns true for every event, so the view reports each touch as consumed.
 */
package com.zoho.modules.invoice;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
