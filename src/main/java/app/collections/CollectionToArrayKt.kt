/*
 * Copies a collection into an Object-typed array and still works when size() and the iterator
 * disagree. Both functions size the array from size(). They grow it by half when more elements
 * come, and trim it or mark its end when fewer come. toArrayInto fills the caller's array when it
 * is large enough.
 */
package app.collections

fun <T> Collection<T>.toArray(): Array<Any?> {
    val size = size
    return if (size == 0) {
        EMPTY
    } else {
        var it : Iterator<T> = iterator()
        if (!it.hasNext())
            EMPTY
        else {
            var result: Array<Any?> = arrayOfNulls(size)
            var i = 0
            while (true) {
                val index = i++
                result[index] = it.next()
                if (i >= result.size) {
                    if (!it.hasNext())
                        break
                    // Grow by half, capped just below Int.MAX_VALUE
                    val newSize = (i * 3 + 1).ushr(1)
                    val newCapacity = if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
                    result = result.copyOf(newCapacity)
                } else if (!it.hasNext()) {
                    // With size 4 and two elements yielded, i=2, so the array is cut to length 2.
                    result = result.copyOf(i)
                    break
                }
            }
            result
        }
    }
}

fun <T> Collection<T>.toArrayInto(destination: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        // Explicitly initialize an element to null
        if (destination.size > 0) {
            destination[0] = null
        }
        return destination
    }
    var it : Iterator<T> = iterator()
    if (!it.hasNext()) {
        if (destination.size > 0) {
            destination[0] = null
        }
        return destination
    }
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (size <= destination.size) destination else java.lang.reflect.Array.newInstance(destination.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        val index = i++
        result[index] = it.next()
        if (i >= result.size) {
            if (!it.hasNext())
                return result
            // Grow by half, capped just below Int.MAX_VALUE
            val newSize = (i * 3 + 1).ushr(1)
            val newCapacity = if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            result = result.copyOf(newCapacity)
        } else if (!it.hasNext()) {
            // The null written after the last element marks the end; a destination filled exactly
            // returns from the full-array branch with no marker.
            if (result === destination) {
                // Mark the end of the copied elements
                destination[i] = null
                return destination
            }
            return result.copyOf(i)
        }
    }
}

/**
 * Every empty call to toArray gets this same zero-length instance.
 */
private val EMPTY = arrayOf<Any?>()
