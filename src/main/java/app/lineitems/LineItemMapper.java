/*
 * Converts one LineItem into a TreeNode of type T, and is also given a Kotlin function that
 * accepts a TreeNode of the same type.
 */
package app.lineitems;

import com.zoho.invoice.model.items.LineItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LineItemMapper<T> {
    TreeNode<T> mapLineItem(LineItem lineItem, Function1<TreeNode<T>, Unit> function1);
}
