package com.valronor.pixelweaponmerge;

/**
 * Generated raw audio resource IDs; each constant is inlined into callers at compile time.
 */
public final class R$raw {
    private R$raw() {}
    /**
     * bgm, click, merge and reward are distinct raw files; renaming a file renames its constant.
     */
    public static final int bgm = 2131820547;
    public static final int click = 2131820548;
    public static final int merge = 2131820549;
    public static final int reward = 2131820551;
}
