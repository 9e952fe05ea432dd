/*
 * AsyncQueryHandler that hands finished queries to a callback held only weakly. If the callback is
 * still reachable, it receives the token, cookie and cursor. If it has been collected, the cursor
 * is closed instead.
 */
package com.zoho.invoice.util;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

import java.lang.ref.WeakReference;

public final class WeakQueryHandler extends AsyncQueryHandler {
    /**
     * Weak so that a pending query does not keep the callback, or whatever it references, from
     * being collected.
     */
    public final WeakReference<QueryCallback> listener;

    public interface QueryCallback {
        void onQueryComplete(int i, Object obj, Cursor cursor);
    }

    public WeakQueryHandler(ContentResolver cr, QueryCallback callback) {
        super(cr);
        this.listener = new WeakReference<>(callback);
    }

    @Override
    public final void onQueryComplete(int token, Object cookie, Cursor cursor) {
        WeakReference<QueryCallback> mReference = this.listener;
        QueryCallback callback = mReference == null ? null : mReference.get();
        // A delivered cursor is the callback's to close; an undelivered one is closed here so it
        // is not left open.
        if (callback != null) {
             callback.onQueryComplete(token, cookie, cursor);
        } else if (cursor != null) {
             cursor.close();
        }
    }
}
