package androidx.core;

/** The type that s7.j() returns; nothing in the tree reads one, so it has no members. */
public interface nd {
}
