/*
 * Abstract data binding for a communication section layout. It holds the included section binding,
 * the flexbox row of channel icons and the bindable ConfigureCommunicationClass variable, and
 * leaves setting that variable to an implementation of setConfigureClass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.invoice.modules.contact.senderCommunication.model.ConfigureCommunicationClass;

public abstract class ConfigureCommunicationBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public ConfigureCommunicationClass mConfigureClass;

  /**
   * Binding of the included description layout, passed in by the caller and kept for the life of
   * this binding.
   */
  @NonNull
  public final ContactDescriptionBinding sectionLayout;

  @NonNull
  public final FlexboxLayout communicationChannelIconsLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public ConfigureCommunicationBinding(DataBindingComponent bindingComponent, View root,
      ContactDescriptionBinding sectionLayout, FlexboxLayout communicationChannelIconsLayout) {
    // The last argument tells ViewDataBinding to reserve one local field slot for observing an
    // observable object.
    super((Object) bindingComponent, root, 1);
    this.sectionLayout = sectionLayout;
    this.communicationChannelIconsLayout = communicationChannelIconsLayout;
  }

  public abstract void setConfigureClass(@Nullable ConfigureCommunicationClass configureClass);
}
