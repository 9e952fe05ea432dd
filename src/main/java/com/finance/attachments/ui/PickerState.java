/*
 * Picker states as three nested singleton classes: Idle, OpenCamera and OpenPhotoPicker. None
 * holds data, so each class's equals depends only on type, hashCode returns a fixed per-class
 * constant and toString returns the class's simple name. Callers can tell states apart with
 * equals, instanceof or the shared instance fields.
 */
package com.finance.attachments.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PickerState {

    @StabilityInferred(parameters = 1)
    final class Idle implements PickerState {
        /**
         * Shared instance to use instead of constructing one; since equals accepts any Idle, a
         * separately created Idle would still compare equal to it.
         */
        @NotNull
        public static final Idle instance = new Idle();

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Idle)) {
                return false;
            }
            return true;
        }

        /**
         * A constant is enough because all Idle objects are equal; it keeps hashCode consistent
         * with equals.
         */
        @Override
        public final int hashCode() {
            return -1618046863;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Idle";
        }
    }

    @StabilityInferred(parameters = 1)
    final class OpenCamera implements PickerState {
        @NotNull
        public static final OpenCamera instance = new OpenCamera();

        /**
         * Same type-only equality as Idle: any OpenCamera equals any other, and never equals an
         * Idle or an OpenPhotoPicker.
         */
        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenCamera)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1103043820;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OpenCamera";
        }
    }

    @StabilityInferred(parameters = 1)
    final class OpenPhotoPicker implements PickerState {
        @NotNull
        public static final OpenPhotoPicker instance = new OpenPhotoPicker();

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenPhotoPicker)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 514125817;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OpenPhotoPicker";
        }
    }
}
