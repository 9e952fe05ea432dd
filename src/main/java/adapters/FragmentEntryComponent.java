/*
 * Forwards the fragment entry points' inject calls to abstract inject methods for each fragment,
 * which the concrete fragment component implements. Every bridge is named inject and overloaded by
 * fragment type, so a fragment's entry point reaches the right method through the static type of
 * the argument it passes. The settings entry point is also named in the implements clause here.
 */
package adapters;

import com.zoho.invoice.modules.common.list.ListFragment;
import com.zoho.invoice.modules.item.details.ItemDetailsFragment;
import com.zoho.invoice.modules.settings.common.SettingsFragment;
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment;
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment;
import com.zoho.invoice.ui.ExpenseDetailsFragment;

/**
 * Fragment component type. Each fragment entry point's inject method is routed to the inject
 * method of that fragment; the entry points without methods only need the cast to succeed.
 */
public abstract class FragmentEntryComponent extends FragmentSubcomponent implements com.zoho.invoice.modules.settings.common.SettingsFragmentEntryPoint {

    /**
     * The six abstract methods are what the concrete component must provide, one for each fragment
     * type the bridges handle.
     */
    public abstract void injectSettings(SettingsFragment settingsFragment);

    public abstract void injectDetails(DetailsFragment detailsFragment);

    public abstract void injectList(ListFragment listFragment);

    public abstract void injectOtherDetails(OtherDetailsFragment otherDetailsFragment);

    public abstract void injectExpenseDetails(ExpenseDetailsFragment expenseDetailsFragment);

    public abstract void injectItemDetails(ItemDetailsFragment itemDetailsFragment);

    /**
     * Each bridge is final, so a subclass cannot send a fragment to a different inject method.
     */
    @Override // com.zoho.invoice.modules.common.list.ListFragmentEntryPoint
    public final void inject(ListFragment listFragment) {
        injectList(listFragment);
    }

    @Override // com.zoho.invoice.modules.transactions.common.details.DetailsFragmentEntryPoint
    public final void inject(DetailsFragment detailsFragment) {
        injectDetails(detailsFragment);
    }

    @Override // com.zoho.invoice.modules.transactions.common.details.OtherDetailsEntryPoint
    public final void inject(OtherDetailsFragment otherDetailsFragment) {
        injectOtherDetails(otherDetailsFragment);
    }

    /**
     * ExpenseDetailsFragment is in another package from the other fragments but is routed the same
     * way, by parameter type.
     */
    @Override // com.zoho.invoice.ui.ExpenseDetailsFragmentEntryPoint
    public final void inject(ExpenseDetailsFragment expenseDetailsFragment) {
        injectExpenseDetails(expenseDetailsFragment);
    }

    @Override // com.zoho.invoice.modules.item.details.ItemDetailsFragmentEntryPoint
    public final void inject(ItemDetailsFragment itemDetailsFragment) {
        injectItemDetails(itemDetailsFragment);
    }

    /**
     * This overload satisfies SettingsFragmentEntryPoint, which this class names in its implements
     * clause.
     */
    @Override // com.zoho.invoice.modules.settings.common.SettingsFragmentEntryPoint
    public final void inject(SettingsFragment settingsFragment) {
        injectSettings(settingsFragment);
    }
}
