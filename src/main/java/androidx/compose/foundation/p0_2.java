/*
 * Composed-modifier factory for click handling that captures enabled state, two strings, a role,
 * three click callbacks and a long-click flag, then forwards them with the modifier, composer and
 * flags to ClickableKt.d.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class p0_2 implements Function3 {
    public final boolean a;
    public final String b;
    public final Role c;
    public final String d;
    public final Function0 e;
    public final Function0 f;
    public final boolean g;
    public final Function0 h;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        return ClickableKt.d(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, composed, composer, changed);
    }

    /**
     * Parameter order does not match field order: value goes to d and onDoubleClick to h after
     * enableLongClick, and since invoke passes a through h in order, moving a parameter to another
     * field changes the ClickableKt.d call.
     */
    public p0_2(boolean enabled, String onClickLabel, Role role, Function0 onClick, Function0 onLongClick, Function0 onDoubleClick, String value, boolean enableLongClick) {
        this.a = enabled;
        this.b = onClickLabel;
        this.c = role;
        this.d = value;
        this.e = onClick;
        this.f = onLongClick;
        this.g = enableLongClick;
        this.h = onDoubleClick;
    }
}
