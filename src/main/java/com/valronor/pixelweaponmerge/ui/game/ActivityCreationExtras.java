package com.valronor.pixelweaponmerge.ui.game;

import androidx.activity.ComponentActivity;
import androidx.core.gr0;
import androidx.core.ph0;
import androidx.core.w60;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * This supplies CreationExtras for the view model. A caller-provided producer wins only if it is
 * set and returns non-null; otherwise the activity defaults are used.
 */
public final class ActivityCreationExtras extends gr0
        implements w60 {
    public final w60 extrasProducer;
    public final ComponentActivity activity;

    public ActivityCreationExtras(w60 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        w60 producer = this.extrasProducer;
        CreationExtras extras;
        // GameStore passes a null producer, so from there the result is always the activity's
        // default extras.
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        } else {
            extras = this.activity.getDefaultViewModelCreationExtras();
            ph0.f(extras, "this.defaultViewModelCreationExtras");
            return extras;
        }
    }
}
