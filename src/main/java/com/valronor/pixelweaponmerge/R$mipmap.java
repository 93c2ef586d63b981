package com.valronor.pixelweaponmerge;

/**
 * Generated launcher icon IDs; these are usually referenced by name from the manifest as well as
 * from code.
 */
public final class R$mipmap {
    private R$mipmap() {}
    /**
     * ic_launcher and ic_launcher_round are separate resources with consecutive IDs.
     */
    public static final int ic_launcher = 2131689472;
    public static final int ic_launcher_round = 2131689473;
}
