/*
 * Holds the views of a line item row plus two mutable values, a line item and an entity id, which
 * setVariable stores under numeric ids. inflate creates line_item_base and hands its root to bind.
 * bind passes findViewById results straight to the constructor, which wraps the tag text view in a
 * TaxField.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout line_item_base: a line item row of the associated line items list
 * (AssociatedLineItemAdapter). Variable 14 is the line item, 36 the entity id; the adapter's
 * executePendingBindings (LineItemRowBinder) writes the item's name into the row.
 */
public final class LineItemBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dividerContainer;

  @NonNull
  public final LinearLayout lineItemDetails;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView totalText;

  /** The name row's tag (kit chip) text. */
  @NonNull
  public final TaxField taxField;

  /** The row's line item (a com.zoho.invoice.model.items.LineItem). */
  @Nullable
  public Object lineItem;

  /**
   * Set only through setVariable with id 36.
   */
  @Nullable
  public String entityId;

  public LineItemBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dividerContainer,
      @NonNull LinearLayout lineItemDetails, @NonNull TextView nameText, @NonNull TextView rateText,
      @NonNull TextView amountText, @NonNull TextView totalText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.dividerContainer = dividerContainer;
    this.lineItemDetails = lineItemDetails;
    this.nameText = nameText;
    this.rateText = rateText;
    this.amountText = amountText;
    this.totalText = totalText;
    // The tagText argument is kept only inside this wrapper; taxField.textView is how callers
    // reach it.
    this.taxField = new TaxField(tagText);
  }

  /**
   * Returns true only for ids this binding keeps. For example, setVariable(14, item) stores item
   * in lineItem, setVariable(36, "42") stores "42" in entityId, and setVariable(5, x) stores
   * nothing and returns false.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == 14) {
      lineItem = variable;
      return true;
    } else if (variableId == 36) {
      // A non-String value throws ClassCastException here; null passes and clears entityId.
      entityId = (String) variable;
      return true;
    }
    return false;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the new root comes back for bind, and parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.line_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemBaseBinding bind(@NonNull View rootView) {
    // findViewById is generic, so each result is cast to the matching constructor parameter type;
    // a view of another class at one of these ids throws ClassCastException.
    return new LineItemBaseBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.divider_container), rootView.findViewById(R.id.line_item_details),
        rootView.findViewById(R.id.name_text), rootView.findViewById(R.id.rate_text),
        rootView.findViewById(R.id.amount_text), rootView.findViewById(R.id.total_text),
        rootView.findViewById(R.id.tag_text));
  }

  /** The tag beside the item's name. */
  public static final class TaxField {
    @NonNull
    public final TextView textView;

    /**
     * Package-private, so only code in app.databinding can create a TaxField.
     */
    TaxField(@NonNull TextView textView) {
      this.textView = textView;
    }
  }
}
