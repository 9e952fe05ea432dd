/*
 * Clears the shared NotificationHelper.notificationLines list when a broadcast carries the int
 * extra "type" equal to 1; a missing extra reads as 0 and is ignored.
 */
package com.zoho.invoice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zoho.invoice.util.NotificationHelper;

public class LocalBroadcastReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("type", 0) == 1) {
            int notificationCount = NotificationHelper.notificationCount;
            NotificationHelper.notificationLines.clear();
        }
    }
}
