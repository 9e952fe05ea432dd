/*
 * A Hilt entry point installed in the activity component and tied to
 * SenderEmailPreferenceActivity; it has no methods, and the context listener casts the activity's
 * generated component to it.
 */
package senderemail;

import com.zoho.modules.settings.senderEmailPreference.SenderEmailPreferenceActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SenderEmailPreferenceActivity.class)
@GeneratedEntryPoint
public interface SenderEmailPreferenceActivityEntryPoint {
}
