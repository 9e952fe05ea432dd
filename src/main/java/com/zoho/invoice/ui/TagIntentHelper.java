/*
 * Reads the "tags" extra from an intent as an ArrayList, using the typed getSerializableExtra
 * overload that exists from API 33.
 */
package com.zoho.invoice.ui;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

public final class TagIntentHelper {

    public static Serializable getTags(Intent intent) {
        return intent.getSerializableExtra("tags", ArrayList.class);
    }
}
