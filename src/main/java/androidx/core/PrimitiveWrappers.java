/*
 * Holds two read-only maps between the nine primitive class objects, void included, and their
 * wrapper classes, built once in the static initializer. isPrimitiveType checks the
 * primitive-to-wrapper keys. toWrapperType maps a primitive to its wrapper and returns any other
 * class unchanged.
 */
package androidx.core;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 集中维护“基本类型 ↔ 包装类型”的映射表。
 */
public abstract class PrimitiveWrappers {

    public final static Map primitiveToWrapper;
    public final static Map wrapperToPrimitive;

    static {
        Map primitives = new HashMap(16);
        Map wrappers = new HashMap(16);
        putPair(primitives, wrappers, Boolean.TYPE, Boolean.class);
        putPair(primitives, wrappers, Byte.TYPE, Byte.class);
        putPair(primitives, wrappers, Character.TYPE, Character.class);
        putPair(primitives, wrappers, Double.TYPE, Double.class);
        putPair(primitives, wrappers, Float.TYPE, Float.class);
        putPair(primitives, wrappers, Integer.TYPE, Integer.class);
        putPair(primitives, wrappers, Long.TYPE, Long.class);
        putPair(primitives, wrappers, Short.TYPE, Short.class);
        putPair(primitives, wrappers, Void.TYPE, Void.class);
        // Unmodifiable views make put on the public maps throw UnsupportedOperationException, and
        // the backing HashMaps stay local to this block.
        primitiveToWrapper = Collections.unmodifiableMap(primitives);
        wrapperToPrimitive = Collections.unmodifiableMap(wrappers);
    }

    /**
     * Writes both directions at once, so each pair appears in the two maps as inverses of each
     * other.
     */
    public static void putPair(Map primitives, Map wrappers, Class primitive, Class wrapper) {
        primitives.put(primitive, wrapper);
        wrappers.put(wrapper, primitive);
    }

    /**
     * True for int.class and the other primitive classes, including void.class; false for wrappers
     * such as Integer.class and for any other Type.
     */
    public static boolean isPrimitiveType(Type type) {
        return primitiveToWrapper.containsKey(type);
    }

    public static Class toWrapperType(Class type) {
        // A null type fails the Gson precondition check before the lookup. For example, int.class
        // returns Integer.class, while String.class is not a key and comes back as itself.
        Class wrapper = (Class) primitiveToWrapper.get(com.google.gson.internal.$Gson$Preconditions.checkNotNull(type));
        if (wrapper == null)
            wrapper = type;
        return wrapper;
    }
}
