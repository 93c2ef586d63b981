package com.valronor.pixelweaponmerge;

/**
 * Generated XML resource IDs; the values follow the build, not the file contents.
 */
public final class R$xml {
    private R$xml() {}
    /**
     * backup_rules, data_extraction_rules and network_security_config are consecutive; renaming a
     * file renames its constant.
     */
    public static final int backup_rules = 2132082688;
    public static final int data_extraction_rules = 2132082689;
    public static final int network_security_config = 2132082690;
}
