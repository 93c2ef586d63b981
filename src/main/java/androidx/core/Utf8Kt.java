/*
 * Counts the bytes that a UTF-8 encoding of a char range would take, without encoding it. For a,
 * é, € and an emoji written as a surrogate pair, the counts are 1 + 2 + 3 + 4 = 10 bytes, the pair
 * being consumed as two chars. utf8Size$default fills in omitted bounds before calling utf8Size.
 */
package androidx.core;
import kotlin.jvm.internal.Intrinsics;

public abstract class Utf8Kt {
    public static final long utf8Size(String string, int beginIndex, int endIndex) {

        Intrinsics.checkNotNullParameter(string, "<this>");

        // Bounds are checked in order: a negative begin, then an end before the begin, then an end
        // past the string length.
        if (!(beginIndex >= 0))
        {
            String text = "beginIndex < 0: " + beginIndex;
            throw new IllegalArgumentException(text.toString());
        }
        else if (!(endIndex >= beginIndex))
        {
            String text = "endIndex < beginIndex: " + endIndex + " < " + beginIndex;
            throw new IllegalArgumentException(text.toString());
        }
        else if (!(endIndex <= string.length()))
        {
            String text = "endIndex > string.length: " + endIndex + " > " + string.length();
            throw new IllegalArgumentException(text.toString());
        }
        else
        {
            long size = 0L;

            int i = beginIndex;
            while (i < endIndex)
            {
                char c = string.charAt(i);
                if (c < '\u0080')
                {
                    ++size;
                    i++;
                }
                else if (c < '\u0800')
                {
                    size += 2L;
                    i++;
                }
                else if (c < '\ud800' || c > '\udfff')
                {
                    size += 3L;
                    i++;
                }
                else
                {
                    // A high surrogate at the last position of the range is paired with '\0', so
                    // it counts as unpaired even when the string continues beyond endIndex; a low
                    // surrogate seen first also fails the test below.
                    char c2 = i + 1 < endIndex ? string.charAt(i + 1) : '\0';

                    if (c <= '\udbff' && c2 >= '\udc00' && c2 <= '\udfff')
                    {
                        size += 4L;
                        i += 2;
                    }
                    else
                    {
                        // An unpaired surrogate counts as a single byte.
                        ++size;
                        i++;
                    }
                }
            }

            return size;
        }
    }

    public static long utf8Size$default(String string, int beginIndex, int endIndex, int mask, Object marker) {
        // Bit 0 of mask defaults beginIndex to 0 and bit 1 defaults endIndex to the string length,
        // so mask 3 measures the whole string.
        if ((mask & 1) != 0) {
            beginIndex = 0;
        }

        if ((mask & 2) != 0) {
            endIndex = string.length();
        }

        return utf8Size(string, beginIndex, endIndex);
    }
}
