/*
 * Wraps one transaction fragment reference in an immutable field.
 */
package app.listeners2;

public final class PresenterHolder {
    public final CreateTransactionFragment presenter;

    public PresenterHolder(CreateTransactionFragment presenter) {
        this.presenter = presenter;
    }
}
