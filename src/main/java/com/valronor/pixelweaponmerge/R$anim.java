package com.valronor.pixelweaponmerge;

/**
 * Generated animation resource IDs; values change whenever resources are rebuilt, so refer to them
 * only through these names.
 */
public final class R$anim {
    /**
     * Private constructor so the holder is never instantiated; it exists only for its constants.
     */
    private R$anim() {}
    /**
     * 2130771980 is 0x7F01000C: high byte 0x7F marks the app's own package, the next byte is this
     * build's anim type slot.
     */
    public static final int animator_full_screen_in = 2130771980;
    public static final int animator_full_screen_out = 2130771981;
}
