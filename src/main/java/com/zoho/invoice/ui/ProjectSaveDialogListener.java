/*
 * On a dialog button press, builds a ProjectDetails from the name field, the description field and
 * the activity's projectId. It puts the project on the activity's service intent with entity code
 * 289, starts the service and then shows the progress dialog.
 */
package com.zoho.invoice.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.zoho.invoice.model.projects.Project;
import com.zoho.invoice.model.projects.ProjectDetails;

public final class ProjectSaveDialogListener implements DialogInterface.OnClickListener {

    public final ProjectDetailsActivity activity;
    public final EditText nameInput;
    public final EditText descriptionInput;

    public ProjectSaveDialogListener(ProjectDetailsActivity activity, EditText nameInput, EditText descriptionInput) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int cause) {
        Project build = new ProjectDetails();

        build.setProject_name(nameInput.getText().toString());
        build.setDescription(descriptionInput.getText().toString());
        build.setProject_id(activity.projectId);

        // Source and contact id are added only when both are non-empty. If either is empty, both
        // are skipped.
        if (!TextUtils.isEmpty(activity.source) && !TextUtils.isEmpty(activity.contactId)) {
            activity.serviceIntent.putExtra("source", activity.source);
            activity.serviceIntent.putExtra("contact_id", activity.contactId);
        }

        // serviceIntent is the activity's shared object, so extras put here stay on it for any
        // later start.
        activity.serviceIntent.putExtra("entity", 289);
        activity.serviceIntent.putExtra("projectDetails", build);

        activity.startService(activity.serviceIntent);

        // startService returns without waiting, so the dialog stays up while the service works.
        activity.progressDialog.show();
    }
}
