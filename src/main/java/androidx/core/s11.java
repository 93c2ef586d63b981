package androidx.core;

public abstract class s11 {
    /**
     * Both parts are read at the same index, so i must be valid for resolver.b and resolver.a
     * alike.
     */
    public static final pk a(q11 resolver, int i) {
        ph0.g(resolver, "<this>");
        pk classId = pk.f(resolver.b(i), resolver.a(i));
        ph0.f(classId, "fromString(getQualifiedC… isLocalClassName(index))");
        return classId;
    }

    public static final p11 b(q11 resolver, int i) {
        ph0.g(resolver, "<this>");
        // The name comes from p11.e applied to the string at index i.
        p11 name = p11.e(resolver.getString(i));
        ph0.f(name, "guessByFirstCharacter(getString(index))");
        return name;
    }
}
