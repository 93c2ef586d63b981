package androidx.core;

public abstract class AbbreviationsKt {
    public static final uq0 getAbbreviation(uq0 kotlinTypeBase) {
        ph0.g(kotlinTypeBase, "<this>");
        // Only v92 types carry an abbreviation; all others give null.
        if (kotlinTypeBase instanceof v92) {
            return ((v92) kotlinTypeBase).e0();
        }
        return null;
    }

    public static final vb2 withOriginOf(vb2 type, uq0 kotlinTypeBase) {
        ph0.g(type, "<this>");
        ph0.g(kotlinTypeBase, "origin");
        return withOrigin(type, getAbbreviation(kotlinTypeBase));
    }

    public static final vb2 withTransformedOrigin(vb2 type, uq0 kotlinTypeBase, h70 transformFunction) {
        ph0.g(type, "<this>");
        ph0.g(kotlinTypeBase, "origin");
        ph0.g(transformFunction, "transform");
        uq0 abbreviation = getAbbreviation(kotlinTypeBase);
        // The transform runs only when an abbreviation exists, so it never receives null.
        return withOrigin(type, abbreviation != null ? (uq0) transformFunction.invoke(abbreviation) : null);
    }

    public static final vb2 withOrigin(vb2 type, uq0 kotlinTypeBase) {
        ph0.g(type, "<this>");
        if (type instanceof v92) {
            // Wrappers of type v92 are unwrapped through D0 before any other check, recursively.
            return withOrigin(((v92) type).D0(), kotlinTypeBase);
        }
        // A null origin, or one equal to the type, leaves the type unchanged.
        if (kotlinTypeBase == null || ph0.b(kotlinTypeBase, type)) {
            return type;
        }
        if (type instanceof cy1) {
            return new gy1((cy1) type, kotlinTypeBase);
        }
        if (type instanceof i40) {
            return new m40((i40) type, kotlinTypeBase);
        }
        // Only cy1 and i40 can carry an origin; any other type throws.
        throw new l31();
    }
}
