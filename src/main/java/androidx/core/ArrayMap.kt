/*
 * Keeps values in an int-indexed array that grows on demand and counts filled slots; iteration
 * returns only the non-null values, in index order.
 */
package androidx.core

internal class ArrayMap(private var values: Array<Any?>, size: Int) : Iterable<Any> {

    var size: Int = size
        private set

    override fun iterator(): Iterator<Any> {
        return object : AbstractIterator<Any>() {
            private var index = -1

            override fun computeNext() {
                do {
                    ++index
                } while (index < values.size && values[index] == null)

                if (index >= values.size) {
                    done()
                } else {
                    setNext(values[index]!!)
                }
            }
        }
    }

    private fun ensureCapacity(index: Int) {
        if (values.size <= index) {
            // Grows to twice the current length, or to index + 1 if that is larger; e.g. length 20
            // with index 50 gives 51 slots.
            values = values.copyOf(maxOf(values.size * 2, index + 1))
        }
    }

    operator fun get(index: Int): Any? {
        return values.getOrNull(index)
    }

    operator fun set(index: Int, value: Any) {
        ensureCapacity(index)
        // size goes up only when a null slot is filled, so overwriting an existing index leaves it
        // unchanged.
        if (values[index] == null) {
            size++
        }
        values[index] = value
    }

    constructor() : this(arrayOfNulls(20), 0)

    companion object
}
