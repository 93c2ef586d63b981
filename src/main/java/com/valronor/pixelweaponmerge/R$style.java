package com.valronor.pixelweaponmerge;

/**
 * Generated style IDs with a private constructor; values shift when styles are added.
 */
public final class R$style {
    private R$style() {}
    /**
     * Style names keep their underscores, e.g. Theme_BaseDialog.
     */
    public static final int FullScreenDrawDialog = 2131951815;
    public static final int Theme_BaseDialog = 2131951925;
    public static final int Theme_SheepMergeFight = 2131951929;
}
