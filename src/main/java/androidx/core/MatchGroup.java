/*
 * Holds a matched substring together with its index range as an immutable value. equals and
 * hashCode both combine the two fields, so two groups are equal only when the text and the range
 * both match.
 */
package androidx.core;
import kotlin.jvm.internal.Intrinsics;

public final class MatchGroup {

    public final String value;
    public final kotlin.ranges.IntRange range;
    public MatchGroup(String value, kotlin.ranges.IntRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof MatchGroup)) {
            return false;
        }

        MatchGroup that = (MatchGroup) object;
        return !Intrinsics.areEqual(this.value, that.value) ? false : Intrinsics.areEqual(this.range, that.range);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, unlike in equals, which compares nulls without
        // failing.
        return this.value.hashCode() * 31 + this.range.hashCode();
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
