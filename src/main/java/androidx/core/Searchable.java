/*
 * Adds to PackageFragmentProvider a lookup that fills a caller's collection and a presence test,
 * both keyed by FqName.
 */
package androidx.core;

import java.util.Collection;

public interface Searchable extends kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider {
    void collectFor(kotlin.reflect.jvm.internal.impl.name.FqName obj, Collection collection);

    boolean contains(kotlin.reflect.jvm.internal.impl.name.FqName obj);
}
