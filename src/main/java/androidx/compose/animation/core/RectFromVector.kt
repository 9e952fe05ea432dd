package androidx.compose.animation.core

import androidx.compose.ui.geometry.Rect

// Several callbacks in one class: [kind] picks the branch.
class RectFromVector(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
        when (kind) {
            // Any index other than 0 ignores its argument and returns Unit.
            0 -> Rect.VectorConverter.convertFromVector(o as AnimationVector4D)
            else -> Unit
        }
}
