/*
 * Holds a mutable public title and subtitle, both starting as empty strings.
 */
package app.ui.state;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class FormFieldState {

	@NotNull
	public String title = "";

	@NotNull
	public String subtitle = "";
}
