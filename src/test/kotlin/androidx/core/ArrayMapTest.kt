/*
 * Checks that storing at index 50 in an empty ArrayMap keeps the value and counts exactly one
 * entry.
 */
package androidx.core

import org.junit.Assert.assertEquals
import org.junit.Test

class ArrayMapTest {
    @Test
    fun anIndexFarPastTheEndGrowsTheArrayEnough() {
        val map = ArrayMap()
        map[50] = "fifty"
        assertEquals("fifty", map[50])
        assertEquals(1, map.size)
    }
}
