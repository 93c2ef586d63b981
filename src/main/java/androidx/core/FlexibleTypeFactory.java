/*
 * Declares a factory that builds a Kotlin flexible type from a protobuf type description, an id
 * string, and lower and upper simple-type bounds; the nested singleton implementation rejects
 * every call.
 */
package androidx.core;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.jvm.internal.Intrinsics;

public interface FlexibleTypeFactory {

    public static final class ThrowingFlexibleTypeFactory implements FlexibleTypeFactory {
        public static final ThrowingFlexibleTypeFactory INSTANCE = new ThrowingFlexibleTypeFactory();

        @Override
        public KotlinType createFlexibleType(ProtoBuf.Type proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound) {
            // The null checks run first, so a null argument fails with Kotlin's null-parameter
            // error before the IllegalArgumentException is reached.
            Intrinsics.checkNotNullParameter(proto, "proto");
            Intrinsics.checkNotNullParameter(flexibleId, "flexibleId");
            Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
            Intrinsics.checkNotNullParameter(upperBound, "upperBound");
            throw new IllegalArgumentException("This method should not be used.");
        }
    }

    KotlinType createFlexibleType(ProtoBuf.Type proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound);
}
