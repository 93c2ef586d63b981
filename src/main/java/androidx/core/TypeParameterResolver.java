package androidx.core;

public interface TypeParameterResolver
{
    ResolvedTypeParameter resolveTypeParameter( JavaTypeParameter javaTypeParameter );

    /**
     * Resolves nothing: rejects a null parameter, otherwise always returns null.
     */
    final class Fallback implements TypeParameterResolver
    {
        public static final Fallback INSTANCE = new Fallback();

        @Override
        public ResolvedTypeParameter resolveTypeParameter( JavaTypeParameter javaTypeParameter )
        {
            Intrinsics.checkNotNullParameter( javaTypeParameter, "javaTypeParameter" );
            return null;
        }
    }
}
