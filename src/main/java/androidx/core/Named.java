/*
 * Supplies a name; NONE is a shared instance whose name is null.
 */
package androidx.core;

public interface Named {

    Named NONE = new Named() {
        @Override
        public String getName() {
            return null;
        }
    };

    String getName();
}
