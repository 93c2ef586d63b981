/*
 * Supplies the initializer that GameStore.holderLazy runs to create the shared GameStore. Each
 * invoke returns a new GameStore.
 */
package com.valronor.pixelweaponmerge.ui.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class InstanceInitializer extends Lambda implements Function0 {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    @Override
    public final GameStore invoke() {
        return new GameStore();
    }

    public InstanceInitializer() {
        super(0);
    }
}
