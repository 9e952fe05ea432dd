/*
 * Models an HTTP body as a byte array, an object, a readable byte channel or nothing, through
 * abstract subtypes. By default the length and content type are null and headers come from a
 * shared Ktor value; subtypes may override these.
 */
package app.http.content;

import io.ktor.http.i_2;
import io.ktor.utils.io.ByteReadChannel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BodyContent {

	public static abstract class ByteArrayContent extends BodyContent {

		@NotNull
		public abstract byte[] bytes();
	}

	public static abstract class EmptyBodyContent extends BodyContent {
	}

	public static abstract class ObjectContent extends BodyContent {

		@Nullable
		public abstract Object body();
	}

	public BodyContent() {
	}

	@Nullable
	public Long contentLength() {
		return null;
	}

	@Nullable
	public io.ktor.http.a_2 contentType() {
		return null;
	}

	@NotNull
	public i_2 headers() {
		return io.ktor.http.c_2.c;
	}

	public static abstract class ChannelContent extends BodyContent {

		@NotNull
		public abstract ByteReadChannel readChannel();
	}
}
