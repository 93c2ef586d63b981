/*
 * Declares a way to map a Java type parameter to a Kotlin type parameter descriptor. The nested
 * Fallback singleton resolves nothing.
 */
package androidx.core;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.jvm.internal.Intrinsics;

public interface TypeParameterResolver
{
    TypeParameterDescriptor resolveTypeParameter( JavaTypeParameter javaTypeParameter );

    final class Fallback implements TypeParameterResolver
    {
        /**
         * Shared stateless instance: it rejects a null argument and returns null for every other
         * parameter.
         */
        public static final Fallback INSTANCE = new Fallback();

        @Override
        public TypeParameterDescriptor resolveTypeParameter( JavaTypeParameter javaTypeParameter )
        {
            Intrinsics.checkNotNullParameter( javaTypeParameter, "javaTypeParameter" );
            return null;
        }
    }
}
