/*
 * Helpers for native-interface code: enumConstant maps an integer index to a constant of a given
 * enum class, and buildSignatures returns a fixed array of nineteen class-name strings for the SDK
 * types, each passed through a_2.a and then getSignature.
 */
package ca.dalrerix.agnos.impl.ola.utils.jni_helpers;

import ca.dalrerix.agnos.impl.ola.Ola;
import ca.dalrerix.agnos.sdk.ola.OlaPublicKey;
import ca.dalrerix.agnos.sdk.ola.types.AID;
import ca.dalrerix.agnos.sdk.ola.types.BCD;
import ca.dalrerix.agnos.sdk.ola.types.BCD_6B;
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorIndicator;
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorL2;
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorL3;
import ca.dalrerix.agnos.sdk.ola.types.OlaOutcomeParameter;
import ca.dalrerix.agnos.sdk.ola.types.OlaStatus;
import ca.dalrerix.agnos.sdk.ola.types.OlaUiRequest;
import ca.dalrerix.agnos.sdk.ola.types.OlaValueQualifier;
import ca.dalrerix.agnos.sdk.ola.types.PublicKeyData;
import ca.dalrerix.agnos.sdk.ola.utils.Holders;

import kotlin.jvm.JvmName;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class JniReflection {
    /**
     * Looks constants up by declaration position. A negative or too-large index, or a non-enum
     * class whose getEnumConstants gives null, is caught and yields a returned
     * IllegalArgumentException naming the class and index; index 7 on a 3-constant enum returns
     * that object rather than throwing it.
     */
    @JvmName(name = "b")

    @NotNull
    public static final Object enumConstant(@NotNull Class<?> clazz, int index) {
        try {
            Object[] enumConstants = clazz.getEnumConstants();

            try {
                return enumConstants[index];
            } catch (Exception e) {
                String message = "Undefined Enum (" + clazz + ")value for " + index;

                try {
                    // The exception is built reflectively; if that fails, the failure's cause is
                    // rethrown when present, otherwise the failure itself.
                    return IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(message);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();

                    if (cause != null) {
                        throw cause;
                    }

                    throw throwable;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Six nested types, the five under OlaOutcomeParameter and Holders.SingleObjectHolder, are
     * flagged inner so their names get a $ separator.
     */
    @JvmName(name = "c")

    @NotNull
    public static final String[] buildSignatures() {
        return new String[]{getSignature(com.stripe.bbpos.sdk.a_2.a(OlaOutcomeParameter.class), false), getSignature(com.stripe.bbpos.sdk.a_2.a(OlaOutcomeParameter.Outcome.class), true), getSignature(com.stripe.bbpos.sdk.a_2.a(OlaOutcomeParameter.StartingPoint.class), true), getSignature(com.stripe.bbpos.sdk.a_2.a(OlaOutcomeParameter.OnlineResponseData.class), true), getSignature(com.stripe.bbpos.sdk.a_2.a(OlaOutcomeParameter.CVMethodContactless.class), true), getSignature(com.stripe.bbpos.sdk.a_2.a(OlaOutcomeParameter.AlternateInterfacePreference.class), true), getSignature(com.stripe.bbpos.sdk.a_2.a(OlaUiRequest.class), false), getSignature(com.stripe.bbpos.sdk.a_2.a(OlaErrorIndicator.class), false), getSignature(com.stripe.bbpos.sdk.a_2.a(OlaErrorL2.class), false), getSignature(com.stripe.bbpos.sdk.a_2.a(OlaValueQualifier.class), false), getSignature(com.stripe.bbpos.sdk.a_2.a(OlaStatus.class), false), getSignature(com.stripe.bbpos.sdk.a_2.a(BCD_6B.class), false), getSignature(com.stripe.bbpos.sdk.a_2.a(OlaPublicKey.class), false), getSignature(com.stripe.bbpos.sdk.a_2.a(PublicKeyData.class), false), getSignature(com.stripe.bbpos.sdk.a_2.a(BCD.class), false), getSignature(com.stripe.bbpos.sdk.a_2.a(AID.class), false), getSignature(com.stripe.bbpos.sdk.a_2.a(Holders.SingleObjectHolder.class), true), getSignature(com.stripe.bbpos.sdk.a_2.a(Ola.class), false), getSignature(com.stripe.bbpos.sdk.a_2.a(OlaErrorL3.class), false)};
    }

    /**
     * For a nested type, the character at the index StringsKt.F returns is replaced by $; index 7
     * in p/Outer/Inner gives p/Outer$Inner.
     */
    private static final String getSignature(String signature, boolean isInner) {
        String signatureString = StringsKt.T(signature, ".", "/");

        if (isInner) {
            int innerClassNamePos = StringsKt.F(signatureString, "/");

            return signatureString.substring(0, innerClassNamePos) + "$" + signatureString.substring(innerClassNamePos + 1);
        }

        return signatureString;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
