package com.valronor.pixelweaponmerge.ui.game;

import androidx.activity.ComponentActivity;
import androidx.core.gr0;
import androidx.core.ph0;
import androidx.core.w60;
import androidx.lifecycle.ViewModelStore;

/**
 * This supplies the activity's ViewModelStore, so the view model lives and is cleared with that
 * activity's store. It is read on first resolution of the lazy.
 */
public final class ActivityViewModelStore extends gr0 implements w60 {
    public final ComponentActivity activity;

    public ActivityViewModelStore(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        ph0.f(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
