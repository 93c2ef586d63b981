package com.valronor.pixelweaponmerge.ui.game;

import androidx.activity.ComponentActivity;
import androidx.core.iu;
import androidx.core.kl1;
import androidx.core.os0;
import androidx.core.ph0;
import androidx.core.tr0;
import androidx.core.zs0;
import androidx.lifecycle.ViewModelLazy;

/**
 * This is a process-wide holder that routes actions to one activity-scoped MGameViewModel.
 */
public final class GameStore {

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    /**
     * InstanceInitializer supplies the GameStore that Companion.holder() returns.
     */
    public static final tr0 holderLazy = os0.b(zs0.SYNCHRONIZED, InstanceInitializer.INSTANCE);

    /**
     * This stays null until initialize runs, and getViewModel depends on it being set.
     */
    public tr0 gameViewModel = null;

    public static final tr0 getGameViewModel(GameStore store) {
        return store.gameViewModel;
    }

    public static final tr0 getHolderLazy() {
        return holderLazy;
    }

    /**
     * Call this before the first dispatch. Calling it again replaces the lazy, so later lookups
     * resolve against the new activity's ViewModelStore.
     */
    public final void initialize(ComponentActivity activity) {
        ph0.g(activity, "activity");
        ActivityViewModelFactory vmProduce = new ActivityViewModelFactory(activity);
        // ViewModelLazy creates or fetches the view model only on its first getValue and then
        // caches it. The store, factory and extras producers run at that moment, not here.
        gameViewModel = new ViewModelLazy<MGameViewModel>(kl1.b(MGameViewModel.class),
                new ActivityViewModelStore(activity),
                vmProduce,
                new ActivityCreationExtras(null, activity));
    }

    public static final class Companion {

        public Companion(iu marker) {
            this();
        }

        public Companion() {
        }

        /**
         * The action is handed over synchronously on the caller's thread.
         */
        public final void dispatch(GameAction action) {
            ph0.g(action, "action");
            getViewModel().handleAction(action);
        }

        public final GameStore holder() {
            return (GameStore) holderLazy.getValue();
        }

        public final MGameViewModel getViewModel() {
            tr0 viewModelLazy = GameStore.getGameViewModel(holder());
            if (viewModelLazy == null) {
                // initialize(...) has not been called yet
                ph0.y("gameViewModel");
            }
            return (MGameViewModel) viewModelLazy.getValue();
        }
    }

}
