/*
 * Keeps one process-wide GameStore, created lazily, that gives access to a single MGameViewModel
 * and forwards actions to it. initialize must run first with a ComponentActivity: it builds a
 * ViewModelLazy from that activity's ViewModelStore, default factory and default creation extras,
 * using the three Function0 wrappers in this package. dispatch and viewModel both go through
 * Companion, which fetches the shared holder and reads the lazy value. Calling either one before
 * initialize throws UninitializedPropertyAccessException.
 */
package com.valronor.pixelweaponmerge.ui.game;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;

public final class GameStore {

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    /**
     * In SYNCHRONIZED mode, concurrent first calls to holder() still produce exactly one GameStore
     * from InstanceInitializer.
     */
    public static final Lazy holderLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceInitializer.INSTANCE);

    /**
     * Null until initialize runs. Each later initialize replaces it with a lazy bound to the new
     * activity.
     */
    public Lazy gameViewModel = null;

    public static final Lazy getGameViewModel(GameStore store) {
        return store.gameViewModel;
    }

    public static final Lazy getHolderLazy() {
        return holderLazy;
    }

    public final void initialize(ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityViewModelFactory vmProduce = new ActivityViewModelFactory(activity);
        // No ViewModel is created here; the activity's store and factory are first consulted when
        // getValue is read in Companion.getViewModel.
        gameViewModel = new ViewModelLazy<MGameViewModel>(Reflection.getOrCreateKotlinClass(MGameViewModel.class),
                new ActivityViewModelStore(activity),
                vmProduce,
                new ActivityCreationExtras(null, activity));
    }

    /** The forms Kotlin callers use: GameStore.getInstance(), dispatch(action) and viewModel(). */
    public static GameStore getInstance() {
        return Companion.holder();
    }

    public static void dispatch(GameAction action) {
        Companion.dispatch(action);
    }

    public static MGameViewModel viewModel() {
        return Companion.getViewModel();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final void dispatch(GameAction action) {
            Intrinsics.checkNotNullParameter(action, "action");
            getViewModel().handleAction(action);
        }

        public final GameStore holder() {
            return (GameStore) holderLazy.getValue();
        }

        public final MGameViewModel getViewModel() {
            Lazy viewModelLazy = GameStore.getGameViewModel(holder());
            if (viewModelLazy == null) {
                // initialize(...) has not been called yet
                Intrinsics.throwUninitializedPropertyAccessException("gameViewModel");
            }
            return (MGameViewModel) viewModelLazy.getValue();
        }
    }

}
