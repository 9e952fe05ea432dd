/*
 * Looks up a string resource through the binding's root view and sets it as the field's label.
 */
package app.databinding;

public final class ResourceBinder {
    public static void bindResourceString(ContactDetailsBindingImpl binding, int resourceId, AmountFieldBinding2 field) {
        field.setLabel(binding.getRoot().getResources().getString(resourceId));
    }
}
