/*
 * Two static helpers read a Kotlin metadata NameResolver by integer index. One builds a ClassId
 * and the other builds a Name.
 */
package androidx.core;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.jvm.internal.Intrinsics;

public abstract class s11 {
    public static final ClassId a(NameResolver resolver, int i) {
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        // The qualified class name and the local-class flag are both read for the same index, so
        // index i must refer to a class entry.
        ClassId classId = ClassId.Companion.fromString(resolver.getQualifiedClassName(i), resolver.isLocalClassName(i));
        Intrinsics.checkNotNullExpressionValue(classId, "fromString(getQualifiedC… isLocalClassName(index))");
        return classId;
    }

    public static final Name b(NameResolver resolver, int i) {
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        // The name is built from the plain string at the index, and its first character decides
        // what kind of Name it becomes.
        Name name = Name.guessByFirstCharacter(resolver.getString(i));
        Intrinsics.checkNotNullExpressionValue(name, "guessByFirstCharacter(getString(index))");
        return name;
    }
}
