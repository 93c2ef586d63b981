package androidx.core

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Short number text for coins and prices (CurrencyFormatter): 1234 is "1.23K", 5e9 is "5B". */
object ra2 {
    private val units = listOf("", "K", "M", "B", "T", "aa", "ab", "ac", "ad", "ae", "af", "ag", "ah")

    /**
     * Divides by 1000 until the value is under 1000 or the last unit is reached, then floors to
     * two decimals. 999999 gives 999.99K, and -1234 gives -1.24K, since FLOOR rounds toward
     * negative infinity.
     */
    fun format(value: Double): String {
        var scaled = value
        var unit = 0
        while (kotlin.math.abs(scaled) >= 1000 && unit < units.lastIndex) {
            scaled /= 1000
            unit++
        }
        // Locale.US keeps the dot as the decimal mark on every device.
        val format = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).apply { roundingMode = RoundingMode.FLOOR }
        return format.format(scaled) + units[unit]
    }
}
