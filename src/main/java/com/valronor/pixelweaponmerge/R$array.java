package com.valronor.pixelweaponmerge;

/**
 * Generated array resource ID holder; the constant is inlined into callers at compile time.
 */
public final class R$array {
    private R$array() {}
    /**
     * Renaming the array resource renames this constant, and every caller must follow.
     */
    public static final int special = 2130903042;
}
