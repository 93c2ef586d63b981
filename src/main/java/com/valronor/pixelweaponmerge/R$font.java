package com.valronor.pixelweaponmerge;

/**
 * Generated font resource ID holder with a private constructor.
 */
public final class R$font {
    private R$font() {}
    /**
     * A single font resource; renaming it renames this constant.
     */
    public static final int font = 2131296256;
}
