/*
 * Callback receiving a selected violation as a non-null string.
 */
package app.transactions.violation;

import org.jetbrains.annotations.NotNull;

public interface ViolationListener {
    void onViolationSelected(@NotNull String violation);
}
