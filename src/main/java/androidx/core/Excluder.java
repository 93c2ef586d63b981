/*
 * Decides, for Gson, which classes and fields are left out of JSON serialization and
 * deserialization. Class checks (version annotations, inner, anonymous or local types) and the
 * strategy lists feed both excludeClass and the create factory, while excludeField adds modifier,
 * synthetic and Expose rules on top. The public fields hold the shared configuration, and clone
 * gives a copy that can be changed without touching DEFAULT. When create finds a type excluded in
 * either direction, it returns an adapter that skips or nulls that direction and otherwise hands
 * off to the next adapter Gson supplies.
 */
package androidx.core;
import com.google.gson.*;
import com.google.gson.annotations.*;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Excluder implements TypeAdapterFactory, Cloneable {
    /**
     * Shared instance with the default settings below; every user of DEFAULT sees changes to its
     * public fields, so clone it before configuring.
     */
    public static final Excluder DEFAULT = new Excluder();
    /**
     * Sentinel meaning no version is configured, which turns off every Since and Until check.
     */
    private static final double IGNORE_VERSIONS = -1.0d;
    public boolean requireExpose;
    public double version = IGNORE_VERSIONS;
    /**
     * Bit mask tested against field modifiers: 136 is Modifier.STATIC (8) plus Modifier.TRANSIENT
     * (128), so static and transient fields are skipped by default.
     */
    public int modifiers = 136;
    public boolean serializeInnerClasses = true;
    public List serializationStrategies = Collections.emptyList();
    public List deserializationStrategies = Collections.emptyList();

    @Override
    public Excluder clone() {
        try {
            // Object.clone makes a shallow copy, so the strategy lists are shared with the source;
            // the catch cannot run because this class is Cloneable.
            return (Excluder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public boolean excludeClass(Class<?> cls, boolean serialize) {
        return excludeClassChecks(cls) || excludeClassInStrategy(cls, serialize);
    }

    public final boolean excludeClassChecks(Class<?> cls) {
        if (this.version != IGNORE_VERSIONS && !isValidVersion(cls.getAnnotation(Since.class), cls.getAnnotation(Until.class))) {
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
        // With the default empty lists the iterator has nothing to return and the method returns
        // false.
        Iterator it = (serialize ? this.serializationStrategies : this.deserializationStrategies).iterator();
        if (it.hasNext()) {
            ExclusionStrategy strategy = (ExclusionStrategy) it.next();
            throw null;
        }
        return false;
    }

    public boolean excludeField(Field field, boolean serialize) {
        // Any overlap with the mask excludes the field, e.g. a transient field under the default
        // 136.
        if ((this.modifiers & field.getModifiers()) != 0) {
            return true;
        }
        if (this.version != IGNORE_VERSIONS && !isValidVersion(field.getAnnotation(Since.class), field.getAnnotation(Until.class))) {
            return true;
        }
        if (field.isSynthetic()) {
            return true;
        }
        if (this.requireExpose) {
            Expose expose = field.getAnnotation(Expose.class);
            // With requireExpose set, a field needs @Expose and that annotation's flag for the
            // current direction; @Expose(serialize = false) keeps a field only when deserializing.
            if (expose == null || (serialize ? !expose.serialize() : !expose.deserialize())) {
                return true;
            }
        }
        // These inner and anonymous checks look at the field's declared type, not at the class
        // that owns the field.
        if (!this.serializeInnerClasses && isInnerClass(field.getType())) {
            return true;
        }
        if (isAnonymousOrLocal(field.getType())) {
            return true;
        }
        List list = serialize ? this.serializationStrategies : this.deserializationStrategies;
        if (!list.isEmpty()) {
            new FieldAttributes(field);
            Iterator it = list.iterator();
            if (it.hasNext()) {
                ExclusionStrategy strategy = (ExclusionStrategy) it.next();
                throw null;
            }
        }
        return false;
    }

    public final boolean isAnonymousOrLocal(Class<?> cls) {
        // Enums are let through because enum constants with bodies are anonymous classes.
        return !Enum.class.isAssignableFrom(cls) && (cls.isAnonymousClass() || cls.isLocalClass());
    }

    public final boolean isInnerClass(Class<?> cls) {
        // A member class without the static modifier needs an enclosing instance; static nested
        // classes are not counted as inner.
        return cls.isMemberClass() && !isStatic(cls);
    }

    public final boolean isStatic(Class<?> cls) {
        // 8 is Modifier.STATIC.
        return (cls.getModifiers() & 8) != 0;
    }

    public final boolean isValidSince(Since since) {
        // Valid when there is no annotation or its value is at most the configured version; with
        // version 1.5, @Since(2.0) fails and the element is excluded.
        if (since == null || !(since.value() > this.version)) {
            return true;
        }
        return false;
    }

    public final boolean isValidUntil(Until until) {
        // The Until bound is exclusive: with version 1.5, @Until(1.5) gives 1.5 <= 1.5 and
        // excludes the element, while @Until(1.6) keeps it.
        if (until == null || !(until.value() <= this.version)) {
            return true;
        }
        return false;
    }

    public final boolean isValidVersion(Since since, Until until) {
        return isValidSince(since) && isValidUntil(until);
    }

    @Override
    public TypeAdapter create(final Gson jsonFactory, final TypeToken typeToken) {
        Class rawType = typeToken.getRawType();
        // The class checks are computed once and shared by both directions; only the strategy
        // check is run per direction.
        final boolean excludeClassChecks = excludeClassChecks(rawType);
        final boolean skipSerialize = excludeClassChecks || excludeClassInStrategy(rawType, true);
        final boolean skipDeserialize = excludeClassChecks || excludeClassInStrategy(rawType, false);
        if (skipSerialize || skipDeserialize) {
            return new TypeAdapter() {
                // Filled lazily, so the next adapter is looked up only when a direction that is
                // not skipped is first used.
                public TypeAdapter delegate;

                public final TypeAdapter getDelegate() {
                    TypeAdapter typeAdapter = this.delegate;
                    if (typeAdapter != null) {
                        return typeAdapter;
                    }
                    // Passing this factory makes Gson skip it and return the next matching
                    // adapter, so the lookup does not come back to this one.
                    TypeAdapter m = jsonFactory.getDelegateAdapter(Excluder.this, typeToken);
                    this.delegate = m;
                    return m;
                }

                @Override
                public Object read(JsonReader jsonReader) throws IOException {
                    if (skipDeserialize) {
                        // Consumes the whole value, including nested objects or arrays, so the
                        // reader stays aligned on the following token.
                        jsonReader.skipValue();
                        return null;
                    }
                    return getDelegate().read(jsonReader);
                }

                @Override
                public void write(JsonWriter jsonWriter, Object value) throws IOException {
                    if (skipSerialize) {
                        // An excluded type is written as JSON null instead of its contents.
                        jsonWriter.nullValue();
                    } else {
                        getDelegate().write(jsonWriter, value);
                    }
                }
            };
        }
        // Returning null tells Gson this factory does not handle the type, so the following
        // factories are tried.
        return null;
    }
}
