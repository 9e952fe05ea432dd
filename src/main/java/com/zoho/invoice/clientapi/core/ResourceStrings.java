/*
 * Two small helpers: one sets a label to a string resource looked up through the binding root's
 * resources, and the other appends two strings joined together.
 */
package com.zoho.invoice.clientapi.core;

import app.databinding.AmountFieldBinding2;
import app.databinding.BindingHolder;

public final class ResourceStrings {
    public static void sendResourceString(BindingHolder bindingHolder, int i, AmountFieldBinding2 amountFieldBinding2) {
        amountFieldBinding2.setLabel(bindingHolder.getRoot().getResources().getString(i));
    }

    public static void appendConcatenated(StringBuilder sb, String str, String str2) {
        sb.append(str + str2);
    }
}
