/*
 * Declares three shared coil3.j.b_2 constants built at class load, wrapping the string GET, the
 * value j.b and null respectively.
 */
package coil3.network;

import org.jetbrains.annotations.NotNull;

public final class g {

    @NotNull
    public static final coil3.j.b_2<String> a = new coil3.j.b_2<>("GET");

    @NotNull
    public static final coil3.j.b_2<j> b = new coil3.j.b_2<>(j.b);

    @NotNull
    public static final coil3.j.b_2<l_2> c = new coil3.j.b_2<>(null);
}
