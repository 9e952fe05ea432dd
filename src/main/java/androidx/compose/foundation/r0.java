/*
 * Composed-modifier factory for click handling that captures enabled state, two strings, a role
 * and three click callbacks, then forwards them with the modifier, composer and flags to
 * ClickableKt.e.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class r0 implements Function3 {
    public final boolean a;
    public final String b;
    public final Role c;
    public final String d;
    public final Function0 e;
    public final Function0 f;
    public final Function0 g;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        return ClickableKt.e(this.a, this.b, this.c, this.d, this.e, this.f, this.g, composed, composer, changed);
    }

    /**
     * The trailing label parameter is stored in d, so ClickableKt.e receives it right after the
     * role, followed by the click, long-click and double-click callbacks.
     */
    public r0(boolean enabled, String onClickLabel, Role role, Function0 onClick, Function0 onLongClick, Function0 onDoubleClick, String label) {
        this.a = enabled;
        this.b = onClickLabel;
        this.c = role;
        this.d = label;
        this.e = onClick;
        this.f = onLongClick;
        this.g = onDoubleClick;
    }
}
