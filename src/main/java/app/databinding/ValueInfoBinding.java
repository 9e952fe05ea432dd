/*
 * Data binding for a row that shows a title and a subtitle and hands an image view to
 * FieldGroupBinding. setTitle and setSubtitle store the value, set a dirty bit, notify listeners
 * with their property id and request a rebind. executeBindings later takes and clears the bits
 * under the lock and writes only the texts they mark. setVariable routes ids 34 and 52 to those
 * two setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class ValueInfoBinding extends FieldGroupBinding {
	@Nullable
	public static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		// mapBindings puts the view with this id into slot 3 of its four-slot array, and the
		// constructor casts slot 3 to ImageView.
		viewsWithIds.put(R.id.value_info, 3);
	}
	// Bit 0: title changed, bit 1: subtitle changed, bit 2: rebind everything.
	public long dirtyFlags = -1;

	@NonNull
	public final RobotoRegularTextView subtitleText;
	@NonNull
	public final RobotoLightTextView titleText;

	public ValueInfoBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewsWithIds));
	}

	private ValueInfoBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view, final Object[] mapBindings) {
		super(dataBindingComponent, view, (ImageView)mapBindings[3]);
		this.subtitleText = (RobotoRegularTextView)mapBindings[2];
		this.titleText = (RobotoLightTextView)mapBindings[1];
		((LinearLayout)mapBindings[0]).setTag((Object)null);
		this.titleText.setTag((Object)null);
		this.subtitleText.setTag((Object)null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final String title = this.title;
		final String subtitle = this.subtitle;
		// 0x5 covers bit 0 and bit 2. After setTitle alone the flags are 1: 1 & 5 is 1, so the
		// title is written, while 1 & 6 is 0, so the subtitle is left alone.
		if ((dirtyFlags & 0x5) != 0x0) {
			TextViewBindingAdapter.setText(this.titleText, title);
		}
		if ((dirtyFlags & 0x6) != 0x0) {
			TextViewBindingAdapter.setText(this.subtitleText, subtitle);
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No observable fields are registered, so no field change ever asks for a rebind.
		return false;
	}

	@Override
	public final void setSubtitle(@Nullable final String subtitle) {
		this.subtitle = subtitle;
		synchronized (this) {
			this.dirtyFlags |= 0x2;
		}
		this.notifyPropertyChanged(52);
		super.requestRebind();
	}

	@Override
	public final void setTitle(@Nullable final String title) {
		this.title = title;
		synchronized (this) {
			this.dirtyFlags |= 0x1;
		}
		this.notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	public final boolean setVariable(final int n, @Nullable final Object o) {
		if (34 == n) {
			this.setTitle((String)o);
			return true;
		}
		if (52 == n) {
			this.setSubtitle((String)o);
			return true;
		}
		return false;
	}
}
