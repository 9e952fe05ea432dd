/*
 * Holds one shared instance in INSTANCE and declares no other members.
 */
package app.http.content;

import org.jetbrains.annotations.NotNull;

public final class EmptyContentHolder {
	@NotNull
	public static final EmptyContentHolder INSTANCE = new EmptyContentHolder();
}
