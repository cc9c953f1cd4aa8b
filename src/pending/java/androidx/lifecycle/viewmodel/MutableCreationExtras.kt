package androidx.lifecycle.viewmodel

/** Extra information about ViewModel creation. */
internal class MutableCreationExtras : CreationExtras {

    /** Create a [MutableCreationExtras] from the given [initialExtras]. */
    constructor(initialExtras: CreationExtras = Empty) : super() {
        b().putAll(initialExtras.b())
    }

    /**
     * Associate the given [key] with the provided [value].
     *
     * If the map previously contained a mapping for the key, the old value is replaced by the
     * specified value.
     */
    operator fun <T> set(key: CreationExtras.Key<T>, value: T) {
        b()[key] = value
    }

    override fun <T> get(key: CreationExtras.Key<T>): T? {
        // The unchecked cast holds as long as entries are only written through set, which stores a
        // value of type T under a Key<T>.
        @Suppress("UNCHECKED_CAST") return b()[key] as T?
    }
}
