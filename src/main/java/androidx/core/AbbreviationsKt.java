/*
 * Helpers that read and attach the enhancement carried by Kotlin reflection types. getAbbreviation
 * takes it from a TypeWithEnhancement. withOrigin strips any existing wrappers from a type and
 * wraps it again with a new enhancement. withOriginOf and withTransformedOrigin pass withOrigin
 * the enhancement taken from another type, and the latter first maps it through a function.
 */
package androidx.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public abstract class AbbreviationsKt {
    /**
     * Returns the wrapper's enhancement, not its origin, so a plain SimpleType or FlexibleType
     * gives null.
     */
    public static final KotlinType getAbbreviation(KotlinType kotlinTypeBase) {
        Intrinsics.checkNotNullParameter(kotlinTypeBase, "<this>");
        // Only TypeWithEnhancement types carry an abbreviation; all others give null.
        if (kotlinTypeBase instanceof TypeWithEnhancement) {
            return ((TypeWithEnhancement) kotlinTypeBase).getEnhancement();
        }
        return null;
    }

    public static final UnwrappedType withOriginOf(UnwrappedType type, KotlinType kotlinTypeBase) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(kotlinTypeBase, "origin");
        // If origin carries no enhancement, withOrigin receives null and returns the unwrapped
        // type without a new wrapper.
        return withOrigin(type, getAbbreviation(kotlinTypeBase));
    }

    public static final UnwrappedType withTransformedOrigin(UnwrappedType type, KotlinType kotlinTypeBase, Function1 transformFunction) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(kotlinTypeBase, "origin");
        Intrinsics.checkNotNullParameter(transformFunction, "transform");
        KotlinType abbreviation = getAbbreviation(kotlinTypeBase);
        // The transform runs only when an enhancement exists, so it never receives null; its
        // result is cast to KotlinType without a check.
        return withOrigin(type, abbreviation != null ? (KotlinType) transformFunction.invoke(abbreviation) : null);
    }

    public static final UnwrappedType withOrigin(UnwrappedType type, KotlinType kotlinTypeBase) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        if (type instanceof TypeWithEnhancement) {
            // Wrappers of type TypeWithEnhancement are unwrapped through getOrigin before any other check, recursively.
            return withOrigin(((TypeWithEnhancement) type).getOrigin(), kotlinTypeBase);
        }
        // A null enhancement, or one equal to the type itself, adds no wrapper; for example
        // withOrigin(t, t) returns the bare t.
        if (kotlinTypeBase == null || Intrinsics.areEqual(kotlinTypeBase, type)) {
            return type;
        }
        if (type instanceof SimpleType) {
            return new SimpleTypeWithEnhancement((SimpleType) type, kotlinTypeBase);
        }
        if (type instanceof FlexibleType) {
            return new FlexibleTypeWithEnhancement((FlexibleType) type, kotlinTypeBase);
        }
        // Only SimpleType and FlexibleType can carry an origin; any other type throws.
        throw new NoWhenBranchMatchedException();
    }
}
