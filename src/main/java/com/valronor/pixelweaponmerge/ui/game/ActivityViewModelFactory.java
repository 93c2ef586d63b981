package com.valronor.pixelweaponmerge.ui.game;

import androidx.activity.ComponentActivity;
import androidx.core.gr0;
import androidx.core.ph0;
import androidx.core.w60;
import androidx.lifecycle.ViewModelProvider;

/**
 * The activity's default factory is read when the lazy first resolves, not at construction. This
 * object keeps the activity referenced for as long as it lives.
 */
public final class ActivityViewModelFactory extends gr0 implements w60 {
    public final ComponentActivity activity;

    public ActivityViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        ph0.f(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
