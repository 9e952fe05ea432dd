/*
 * Binds a ProjectsList row. setVariable(14) stores the project, sets dirty bit 0x1 and requests a
 * rebind; executeBindings then copies the project's text fields into the row, picks a folder icon
 * from its status and puts the object on the row container's tag. The View constructor maps six
 * slots with mapBindings and calls invalidateAll, which sets bit 0x2 so the first pass runs even
 * with no project set. Both bits fall under the 0x3 mask that guards all reads and writes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

import kotlin.text.StringsKt;

public final class ProjectListItemBinding extends ProjectsListBinding {

  public ProjectListItemBinding(final DataBindingComponent bindingComponent,
      final View root, ImageView icon, RobotoRegularTextView nameText,
      RobotoRegularTextView typeText, LinearLayout rowContainer, RobotoBoldTextView subtitleText,
      RobotoBoldTextView titleText) {
    super(bindingComponent, root, icon, nameText, typeText, rowContainer, subtitleText, titleText);
  }

    public ProjectListItemBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // Six slots, with no includes and no id map: every view is found through the layout's
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ProjectListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the row container at the root, 1 the icon, 2 and 5 the bold texts, and 3 and 4
        // the regular texts.
        this(bindingComponent, root, (android.widget.ImageView) bindings[1], (com.zoho.finance.views.RobotoRegularTextView) bindings[4], (com.zoho.finance.views.RobotoRegularTextView) bindings[3], (android.widget.LinearLayout) bindings[0], (com.zoho.finance.views.RobotoBoldTextView) bindings[2], (com.zoho.finance.views.RobotoBoldTextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so bits set during this pass wait for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean ratesFormattedIsEmptyProjectsListsRatesFormatted = false;
    java.lang.CharSequence ratesFormattedProjectsListsRatesFormattedIsEmpty1ProjectsItemViewLayer = null;
    android.graphics.drawable.Drawable projectsAccessRoleCompare = null;
    java.lang.String projectsCustomerName = null;
    java.lang.String projectsBillingTypeFormatted = null;
    java.lang.String projectsRateFormatted = null;
    java.lang.String projectsProjectName = null;
    com.zoho.invoice.model.list.ProjectsList projects = mProjects;
    java.lang.String projectsStatus = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (projects != null) {
          // read projects.customer_name
          projectsCustomerName = projects.getCustomer_name();
          // read projects.billing_type_formatted
          projectsBillingTypeFormatted = projects.getBilling_type_formatted();
          // read projects.rate_formatted
          projectsRateFormatted = projects.getRate_formatted();
          // read projects.project_name
          projectsProjectName = projects.getProject_name();
          // read projects.status
          projectsStatus = projects.getStatus();
        }


        // pick the folder icon by project status
        projectsAccessRoleCompare = getRoot().getContext().getResources().getDrawable(StringsKt.equals(projectsStatus, "active", false) ? R.drawable.ic_projects_active_folder : R.drawable.ic_projects_folder);
        // read TextUtils.isEmpty(projects.rate_formatted)
        ratesFormattedIsEmptyProjectsListsRatesFormatted = android.text.TextUtils.isEmpty(projectsRateFormatted);
      if((dirtyFlags & 0x3L) != 0) {
        if(ratesFormattedIsEmptyProjectsListsRatesFormatted) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
        // Example: an empty or null rate_formatted shows "--", while "120.00" is shown as it is.
        if (ratesFormattedIsEmptyProjectsListsRatesFormatted) {
            ratesFormattedProjectsListsRatesFormattedIsEmpty1ProjectsItemViewLayer = "--";
        }
        else {
            // read projects.rate_formatted
            ratesFormattedProjectsListsRatesFormattedIsEmpty1ProjectsItemViewLayer = projectsRateFormatted;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.projectColor, projectsAccessRoleCompare);
      // Values land by position, not by name: billing type goes into projectName, customer name
      // into taxString and project name into customerName; check the layout before changing these
      // lines.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.projectName, projectsBillingTypeFormatted);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxString, projectsCustomerName);
      // The row container's tag carries the bound ProjectsList itself, or null when none is set.
      this.layoutSecondRow.setTag(projects);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, projectsProjectName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingRate, ratesFormattedProjectsListsRatesFormattedIsEmpty1ProjectsItemViewLayer);
    }
  }
  // dirty flag
  public long mDirtyFlags;

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Only id 14 is accepted; any other id returns false and leaves the project unchanged.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (14 == variableId) {
      this.mProjects = (com.zoho.invoice.model.list.ProjectsList) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
