/*
 * Callback for picking an item by index and then confirming the choice.
 */
package app.transactions.ui;

public interface SelectionCallback {
    void onSelect(int index);
    void onConfirm();
}
