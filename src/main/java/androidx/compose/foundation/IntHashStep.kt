package androidx.compose.foundation

public object IntHashStep {
    @JvmStatic
    public fun a(id: Int, otherHash: Int, prime: Int): Int = (id + otherHash) * prime
}
