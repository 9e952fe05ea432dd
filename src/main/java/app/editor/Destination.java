/*
 * Closed set of screen destinations in three levels: the abstract Destination root, three abstract
 * groups for editors, lists and spinners, and ten final leaves beneath them, six editors, two
 * lists and two spinners. Each leaf has no fields and exposes one shared INSTANCE, with equals
 * matching by type, hashCode returning a fixed per-class number and toString a fixed label. Equal
 * destinations therefore hash alike, so they work as map keys and set members, and an instanceof
 * test against a group covers all of its leaves.
 */
package app.editor;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public abstract class Destination {

    /**
     * Groups the six editor destinations; a single instanceof EditorDestination test tells an
     * editor apart from list and spinner destinations.
     */
    @StabilityInferred(parameters = 1)
    public static abstract class EditorDestination extends Destination {

        @StabilityInferred(parameters = 1)
        public static final class ExchangeRateEditorDestination extends EditorDestination {

            /**
             * Shared singleton; the class still has the implicit public no-argument constructor,
             * so other instances can be made, which is why equals and hashCode do not depend on
             * identity.
             */
            @NotNull
            public static final ExchangeRateEditorDestination INSTANCE = new ExchangeRateEditorDestination();

            /**
             * True for the same object or any other ExchangeRateEditorDestination; the class is
             * final, so instanceof means exactly this type, and a second instance made with new
             * still equals INSTANCE.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                return this == obj || (obj instanceof ExchangeRateEditorDestination);
            }

            /**
             * Returns the same number for every instance, so objects that equals calls equal also
             * hash alike, as the hash contract requires; the ten leaves use ten different
             * constants, keeping them apart in hash-based collections.
             */
            @Override
            public int hashCode() {
                return 1820371915;
            }

            /**
             * The label is the class name without its Destination suffix:
             * ExchangeRateEditorDestination gives ExchangeRateEditor, ExpenseDestination gives
             * Expense; all ten leaves follow this pattern, so a new leaf kept to it stays
             * consistent with the rest.
             */
            @Override
            @NotNull
            public String toString() {
                return "ExchangeRateEditor";
            }
        }

        @StabilityInferred(parameters = 1)
        public static final class ExpenseDestination extends EditorDestination {

            @NotNull
            public static final ExpenseDestination INSTANCE = new ExpenseDestination();

            @Override
            public boolean equals(@Nullable Object obj) {
                return this == obj || (obj instanceof ExpenseDestination);
            }

            @Override
            public int hashCode() {
                return 1327129693;
            }

            @Override
            @NotNull
            public String toString() {
                return "Expense";
            }
        }

        @StabilityInferred(parameters = 1)
        public static final class InputTelveDorDestination extends EditorDestination {

            @NotNull
            public static final InputTelveDorDestination INSTANCE = new InputTelveDorDestination();

            @Override
            public boolean equals(@Nullable Object obj) {
                return this == obj || (obj instanceof InputTelveDorDestination);
            }

            @Override
            public int hashCode() {
                return 20929077;
            }

            @Override
            @NotNull
            public String toString() {
                return "InputTelveDor";
            }
        }

        @StabilityInferred(parameters = 1)
        public static final class ItemizedExpenseDestination extends EditorDestination {

            @NotNull
            public static final ItemizedExpenseDestination INSTANCE = new ItemizedExpenseDestination();

            @Override
            public boolean equals(@Nullable Object obj) {
                return this == obj || (obj instanceof ItemizedExpenseDestination);
            }

            @Override
            public int hashCode() {
                return 2044894906;
            }

            @Override
            @NotNull
            public String toString() {
                return "ItemizedExpense";
            }
        }

        @StabilityInferred(parameters = 1)
        public static final class TelriFenDestination extends EditorDestination {

            @NotNull
            public static final TelriFenDestination INSTANCE = new TelriFenDestination();

            @Override
            public boolean equals(@Nullable Object obj) {
                return this == obj || (obj instanceof TelriFenDestination);
            }

            @Override
            public int hashCode() {
                return -1647481940;
            }

            @Override
            @NotNull
            public String toString() {
                return "TelriFen";
            }
        }

        @StabilityInferred(parameters = 1)
        public static final class TaxOverriderDestination extends EditorDestination {

            @NotNull
            public static final TaxOverriderDestination INSTANCE = new TaxOverriderDestination();

            @Override
            public boolean equals(@Nullable Object obj) {
                return this == obj || (obj instanceof TaxOverriderDestination);
            }

            @Override
            public int hashCode() {
                return -1026142762;
            }

            @Override
            @NotNull
            public String toString() {
                return "TaxOverrider";
            }
        }
    }

    /**
     * Groups the two list destinations, ExpenseItems and ExpenseSummary; an instanceof
     * ListDestination test covers both.
     */
    @StabilityInferred(parameters = 1)
    public static abstract class ListDestination extends Destination {

        @StabilityInferred(parameters = 1)
        public static final class ExpenseItemsDestination extends ListDestination {

            @NotNull
            public static final ExpenseItemsDestination INSTANCE = new ExpenseItemsDestination();

            @Override
            public boolean equals(@Nullable Object obj) {
                return this == obj || (obj instanceof ExpenseItemsDestination);
            }

            @Override
            public int hashCode() {
                return -445904696;
            }

            @Override
            @NotNull
            public String toString() {
                return "ExpenseItems";
            }
        }

        @StabilityInferred(parameters = 1)
        public static final class ExpenseSummaryDestination extends ListDestination {

            @NotNull
            public static final ExpenseSummaryDestination INSTANCE = new ExpenseSummaryDestination();

            @Override
            public boolean equals(@Nullable Object obj) {
                return this == obj || (obj instanceof ExpenseSummaryDestination);
            }

            @Override
            public int hashCode() {
                return 1303422638;
            }

            @Override
            @NotNull
            public String toString() {
                return "ExpenseSummary";
            }
        }
    }

    /**
     * Groups the two spinner destinations, AutoCompleteSpinner and CommonSpinner, which differ
     * only by type since neither carries data.
     */
    @StabilityInferred(parameters = 1)
    public static abstract class SpinnerDestination extends Destination {

        @StabilityInferred(parameters = 1)
        public static final class AutoCompleteSpinnerDestination extends SpinnerDestination {

            @NotNull
            public static final AutoCompleteSpinnerDestination INSTANCE = new AutoCompleteSpinnerDestination();

            /**
             * equals never compares fields because there are none; a destination that must carry
             * arguments would need its own class with fields and an equals and hashCode that
             * include them.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                return this == obj || (obj instanceof AutoCompleteSpinnerDestination);
            }

            @Override
            public int hashCode() {
                return 338565320;
            }

            @Override
            @NotNull
            public String toString() {
                return "AutoCompleteSpinner";
            }
        }

        @StabilityInferred(parameters = 1)
        public static final class CommonSpinnerDestination extends SpinnerDestination {

            @NotNull
            public static final CommonSpinnerDestination INSTANCE = new CommonSpinnerDestination();

            @Override
            public boolean equals(@Nullable Object obj) {
                return this == obj || (obj instanceof CommonSpinnerDestination);
            }

            @Override
            public int hashCode() {
                return -2071209275;
            }

            @Override
            @NotNull
            public String toString() {
                return "CommonSpinner";
            }
        }
    }
}
