/*
 * Declares three accessors: a boolean, an nd value and a raw List.
 */
package androidx.core;

import java.util.List;

public interface s7 {
    boolean i();

    nd j();

    List k();
}
