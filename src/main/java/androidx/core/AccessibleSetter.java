/*
 * Turns off Java language access checks on any reflected field, method or constructor it is given.
 */
package androidx.core;

import java.lang.reflect.AccessibleObject;

public final class AccessibleSetter {

    public void b(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
