/*
 * Supplies the CreationExtras for a ViewModel lookup: the producer's result when a producer is
 * given and returns something, otherwise the activity's default extras. GameStore passes a null
 * producer, so there the activity's defaults are always used.
 */
package com.valronor.pixelweaponmerge.ui.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtras extends Lambda
        implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public ActivityCreationExtras(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras;
        // The assignment inside the condition also sends a producer that returns null to the
        // activity fallback.
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        } else {
            extras = this.activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
            return extras;
        }
    }
}
