package androidx.core;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Decides which classes and fields are left out of serialization and deserialization; clone()
 * gives an independent copy to adjust.
 */
public final class Excluder implements g72, Cloneable {
    public static final Excluder DEFAULT = new Excluder();
    /**
     * Sentinel meaning "no version configured"; both version checks are skipped while version
     * equals it.
     */
    private static final double IGNORE_VERSIONS = -1.0d;
    public boolean requireExpose;
    public double version = IGNORE_VERSIONS;
    /**
     * 136 = 128 + 8, the TRANSIENT and STATIC bits of java.lang.reflect.Modifier, so such fields
     * are excluded by default.
     */
    public int modifiers = 136;
    public boolean serializeInnerClasses = true;
    public List serializationStrategies = Collections.emptyList();
    public List deserializationStrategies = Collections.emptyList();

    @Override
    public Excluder clone() {
        try {
            return (Excluder) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen because this class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public boolean excludeClass(Class<?> cls, boolean serialize) {
        return excludeClassChecks(cls) || excludeClassInStrategy(cls, serialize);
    }

    /**
     * Checks that depend only on the class, not on the serialization direction.
     */
    public final boolean excludeClassChecks(Class<?> cls) {
        if (this.version != IGNORE_VERSIONS && !isValidVersion((hy1) cls.getAnnotation(hy1.class), (ub2) cls.getAnnotation(ub2.class))) {
            return true;
        }
        if (!this.serializeInnerClasses && isInnerClass(cls)) {
            return true;
        }
        if (isAnonymousOrLocal(cls)) {
            return true;
        }
        return false;
    }

    public final boolean excludeClassInStrategy(Class<?> cls, boolean serialize) {
        Iterator it = (serialize ? this.serializationStrategies : this.deserializationStrategies).iterator();
        if (it.hasNext()) {
            s00.a(it.next());
            throw null;
        }
        return false;
    }

    /**
     * Checks run in order and the first match excludes the field; modifiers come first, so static
     * or transient fields never reach the annotation checks.
     */
    public boolean excludeField(Field field, boolean serialize) {
        if ((this.modifiers & field.getModifiers()) != 0) {
            return true;
        }
        if (this.version != IGNORE_VERSIONS && !isValidVersion((hy1) field.getAnnotation(hy1.class), (ub2) field.getAnnotation(ub2.class))) {
            return true;
        }
        if (field.isSynthetic()) {
            return true;
        }
        if (this.requireExpose) {
            r20 expose = (r20) field.getAnnotation(r20.class);
            // With requireExpose set, a field needs the annotation and its flag for the current
            // direction, else it is excluded.
            if (expose == null || (serialize ? !expose.serialize() : !expose.deserialize())) {
                return true;
            }
        }
        if (!this.serializeInnerClasses && isInnerClass(field.getType())) {
            return true;
        }
        if (isAnonymousOrLocal(field.getType())) {
            return true;
        }
        List list = serialize ? this.serializationStrategies : this.deserializationStrategies;
        if (!list.isEmpty()) {
            new f30(field);
            Iterator it = list.iterator();
            if (it.hasNext()) {
                s00.a(it.next());
                throw null;
            }
        }
        return false;
    }

    /**
     * Enum constants with bodies are anonymous subclasses, so enums are exempted to keep them
     * serializable.
     */
    public final boolean isAnonymousOrLocal(Class<?> cls) {
        return !Enum.class.isAssignableFrom(cls) && (cls.isAnonymousClass() || cls.isLocalClass());
    }

    /**
     * A member class without the static modifier, i.e. one needing an enclosing instance.
     */
    public final boolean isInnerClass(Class<?> cls) {
        return cls.isMemberClass() && !isStatic(cls);
    }

    public final boolean isStatic(Class<?> cls) {
        return (cls.getModifiers() & 8) != 0;
    }

    /**
     * Valid unless the annotated value is above the configured version: version 1.0 with value 1.1
     * is excluded, with 1.0 kept.
     */
    public final boolean isValidSince(hy1 since) {
        if (since == null || !(since.value() > this.version)) {
            return true;
        }
        return false;
    }

    /**
     * Upper bound is exclusive: version 2.0 with value 2.0 is excluded, with 2.1 kept.
     */
    public final boolean isValidUntil(ub2 until) {
        if (until == null || !(until.value() <= this.version)) {
            return true;
        }
        return false;
    }

    public final boolean isValidVersion(hy1 since, ub2 until) {
        return isValidSince(since) && isValidUntil(until);
    }

    @Override
    public f72 a(final sa0 jsonFactory, final p92 typeToken) {
        Class rawType = typeToken.c();
        final boolean excludeClassChecks = excludeClassChecks(rawType);
        final boolean skipSerialize = excludeClassChecks || excludeClassInStrategy(rawType, true);
        final boolean skipDeserialize = excludeClassChecks || excludeClassInStrategy(rawType, false);
        if (skipSerialize || skipDeserialize) {
            return new f72() {
                public f72 delegate;

                // Delegate is looked up on first use and cached, so types never read or written
                // cost no lookup.
                public final f72 getDelegate() {
                    f72 typeAdapter = this.delegate;
                    if (typeAdapter != null) {
                        return typeAdapter;
                    }
                    f72 m = jsonFactory.m(Excluder.this, typeToken);
                    this.delegate = m;
                    return m;
                }

                @Override
                public Object b(jm0 jsonReader) throws IOException {
                    // Excluded on read: the value yields null and the delegate is never consulted.
                    if (skipDeserialize) {
                        jsonReader.Z();
                        return null;
                    }
                    return getDelegate().b(jsonReader);
                }

                @Override
                public void d(rm0 jsonWriter, Object value) throws IOException {
                    // Excluded on write: the delegate is not called for this value.
                    if (skipSerialize) {
                        jsonWriter.x();
                    } else {
                        getDelegate().d(jsonWriter, value);
                    }
                }
            };
        }
        return null;
    }
}
