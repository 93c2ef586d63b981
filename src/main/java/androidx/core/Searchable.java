package androidx.core;

import java.util.Collection;

/**
 * Both methods take the same g60 argument; collectFor adds matches into the given collection.
 */
public interface Searchable extends ta1 {
    void collectFor(g60 obj, Collection collection);

    boolean contains(g60 obj);
}
