package com.valronor.pixelweaponmerge.ui.game;

import androidx.core.gr0;
import androidx.core.w60;

/**
 * Each invoke builds a new GameStore whose gameViewModel is still unset.
 */
public final class InstanceInitializer extends gr0 implements w60 {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    @Override
    public final GameStore invoke() {
        return new GameStore();
    }

    public InstanceInitializer() {
        super(0);
    }
}
