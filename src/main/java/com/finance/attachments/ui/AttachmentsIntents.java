/*
 * Reads the "multiple_attachments" extra from an Intent, asking the platform for an ArrayList and
 * returning it as Serializable.
 */
package com.finance.attachments.ui;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

public final class AttachmentsIntents {
    public static Serializable getMultipleAttachments(Intent intent) {
        return intent.getSerializableExtra("multiple_attachments", ArrayList.class);
    }
}
