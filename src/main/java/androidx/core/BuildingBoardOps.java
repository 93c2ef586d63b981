/*
 * Game-board logic over a list of Building slots: it spawns buildings into empty slots, handles
 * drops that move, merge, swap or sell a building, and recomputes board statistics. Empty slots
 * are marked by level -1, and status 1 or 2 marks a locked building. Each change replaces the list
 * element with a Building.copyDefault copy and pushes it through BuildingSync. The mutating
 * methods and hasEmptySlot lock on the list itself, so other code touching the same list should
 * synchronize on it too. recalculateStats feeds speed, credits and multiplier into
 * StepTimerController and ends by calling updateMergeAvailability inside the same lock.
 */
package androidx.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.MutableState;

import com.valronor.pixelweaponmerge.app.App;
import com.valronor.pixelweaponmerge.global.AppServices;
import com.valronor.pixelweaponmerge.ui.game.GameAction;
import com.valronor.pixelweaponmerge.ui.game.GameStore;

import java.util.ArrayList;
import kotlin.collections.Grouping;
import kotlin.collections.GroupingKt;
import kotlinx.coroutines.CoroutineScope;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BuildingBoardOps {
   // The zone bounds are scaled by the screen width.
   public static final boolean isInDropZone(long position, long dropZone) {
      // Positions are packed into a long, with the x float's bits in the high 32 bits and the y
      // float's bits in the low 32 bits.
      float dropZoneX = Float.intBitsToFloat((int) (dropZone >> 32));
      App.Companion app = App.companion;
      // With widthPixels 1080, the x range runs from anchor-24 to anchor+96 and the y range from
      // anchor-24 to anchor+174, all bounds inclusive, so the zone reaches much further right and
      // down than left and up.
      float left = dropZoneX - app.getInstance().getResources().getDisplayMetrics().widthPixels * 0.022222223F;
      float right = Float.intBitsToFloat((int) (dropZone >> 32)) + 0.08888889F * app.getInstance().getResources().getDisplayMetrics().widthPixels;
      float x = Float.intBitsToFloat((int) (position >> 32));
      boolean insideX = left <= x && x <= right;
      float top = Float.intBitsToFloat((int) dropZone) - 0.022222223F * app.getInstance().getResources().getDisplayMetrics().widthPixels;
      float bottom = Float.intBitsToFloat((int) dropZone) + 0.16111112F * app.getInstance().getResources().getDisplayMetrics().widthPixels;
      float y = Float.intBitsToFloat((int) position);
      return top <= y && y <= bottom && insideX;
   }

   /**
    * Levels 1 through 500 inclusive are mergeable, so the empty marker -1 and bonus levels from
    * 1001 up are excluded.
    */
   public static final boolean isMergeableLevel(int level) {
      boolean result;
      if (1 <= level && level < 501) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Status 1 or 2 counts as locked, while status 0 or any other value counts as unlocked.
    */
   public static final boolean isLocked(Building building) {
      Intrinsics.checkNotNullParameter(building, "<this>");
      boolean result;
      if (building.getStatus() != 1 && building.getStatus() != 2) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Bonus levels are 1001 through 1008 inclusive, and they never overlap the mergeable range.
    */
   public static final boolean isBonusLevel(int level) {
      boolean result;
      if (1001 <= level && level < 1009) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final void recalculateStats(List<Building> list) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      synchronized (list) {
         // L is the current top level from the level state, and expected is the weight of one
         // building at that level, 2^(min(L,500)-1)*L, so L=4 gives 8*4=32.
         int maxLevel = ((Number) StepTimerController.INSTANCE.getLevelState().getValue()).intValue();
         double expected = Math.pow(2.0, (maxLevel < 500 ? maxLevel : 500) - 1) * maxLevel;
         Set bonusLevels = new LinkedHashSet<>();
         boolean hasMaxLevel = false;
         double total = 0.0;
         double totalValue = 0.0;
         for (Building building : list) {
            // Only unlocked buildings with a mergeable level add to the weight and the income,
            // while bonus levels are collected whether or not the building is locked.
            if (isMergeableLevel(building.getLevel()) && !isLocked(building)) {
               if (building.getLevel() == ((Number) StepTimerController.INSTANCE.getLevelState().getValue()).intValue()) {
                  hasMaxLevel = true;
               }

               // Each building uses the same weight formula as expected, so a board holding just
               // one top-level building scores exactly expected.
               total += Math.pow(2.0, building.getLevel() < 1 ? 1 : building.getLevel() - 1) * building.getLevel();
               totalValue += mq1.incomePerSecond(building.getLevel());
            }

            if (isBonusLevel(building.getLevel())) {
               bonusLevels.add(building.getLevel());
            }
         }

         double progress;
         if (hasMaxLevel) {
            // Progress is the percentage by which the board's weight exceeds one top-level
            // building. With L=4 and buildings at levels 4, 3 and 3, the total is 32+12+12=56 and
            // progress is (56-32)/32*100=75. If no building sits at the top level, progress stays
            // 0.
            progress = (total - expected) / expected * 100.0;
         } else {
            progress = 0.0;
         }

         StepTimerController controller = StepTimerController.instance;
         // Speed is clamped to the range 0 to 100.
         controller.setSpeed(progress < 0.0 ? 0.0F : (progress > 100.0 ? 100.0F : (float) progress));
         controller.applyCredits(totalValue);
         controller.updateMultiplier(bonusLevels);
         // The catalog and merge-availability updates run last, after the controller has the new
         // values, and still inside the list lock.
         CatalogHelper.updateCatalog(list, bonusLevels);
         updateMergeAvailability(list);
      }
   }

   /**
    * Finds the slot whose id equals the given building's id and stores a copy of that building
    * there. If no slot matches, it returns without changing the list.
    */
   public static final void replaceBuildingInSlot(List<Building> list, Building building, CoroutineScope coroutineScope) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      Intrinsics.checkNotNullParameter(building, "building");
      Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
      synchronized (list) {
         // The replacement is tracked before the lookup, so it is also counted when no slot
         // matches.
         AnalyticsTracker.INSTANCE.trackBuildingReplaced();
         Iterator<Building> iterator = list.iterator();
         int index = 0;
         while (true) {
            if (!iterator.hasNext()) {
               index = -1;
               break;
            }

            if (iterator.next().getId() == building.getId()) {
               break;
            }

            index++;
         }

         if (index == -1) {
            return;
         }

         list.set(index, Building.copyDefault(building, 0, 0, false, 0, 7, null));
         // The whole list is synced here, whereas the other operations sync only the buildings
         // they changed.
         BuildingSync.syncAll(list, coroutineScope);
         GameStore.Companion gameStore = GameStore.Companion;
         if (gameStore.getViewModel().getGameState().getValue().isTutorialActive()) {
            int step = gameStore.getViewModel().getGameState().getValue().getTutorialStep();
            // During the tutorial, a replacement at step 4 or 6 advances it with SkipAction.
            if (step == 4 || step == 6) {
               gameStore.dispatch(GameAction.SkipAction.INSTANCE);
            }
         }
      }
   }

   /**
    * Zeroes both drag offsets. Each state is written only when it is nonzero, so a state that is
    * already zero is not set again.
    */
   public static final void resetTranslation(MutableState<Float> translationX, MutableState<Float> translationY) {
      boolean isZero;
      if (translationX.getValue() == 0.0F) {
         isZero = true;
      } else {
         isZero = false;
      }

      if (!isZero) {
         translationX.setValue(0.0F);
      }

      if (translationY.getValue() == 0.0F) {
         isZero = true;
      } else {
         isZero = false;
      }

      if (!isZero) {
         translationY.setValue(0.0F);
      }
   }

   /**
    * The source value chooses the path. 1 is a paid purchase at the given level, 2 and 3 are free
    * placements (3 is also counted as a purchase), and 4 is a placement whose copy passes 2 where
    * the others pass 1. Any other source does nothing. The target slot is picked at random among
    * the empty ones.
    */
   public static final void spawnRandomBuilding(List<Building> list, CoroutineScope coroutineScope, int level, boolean showToast, int source, MutableState<Integer> mainBuyCount, MutableState<Integer> randomLevel, boolean rerollLevel) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
      Intrinsics.checkNotNullParameter(mainBuyCount, "mainBuyCount");
      Intrinsics.checkNotNullParameter(randomLevel, "randomLevel");
      synchronized (list) {
         // Collects the list positions of all empty slots, meaning level -1.
         ArrayList<Integer> emptyIndices = new ArrayList<>();
         int index = 0;
         for (Building building : list) {
            int next = index + 1;
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            if (building.getLevel() == -1) {
               emptyIndices.add(index);
            }

            index = next;
         }

         // When the board is full, nothing is placed, and a message appears only if showToast is
         // set.
         if (!emptyIndices.isEmpty()) {
            if (source != 1) {
               if (source != 2 && source != 3) {
                  if (source == 4) {
                     int slot = ((Number) CollectionsKt.random(emptyIndices, Random.Default)).intValue();
                     list.set(slot, Building.copyDefault(list.get(slot), 0, level, false, 2, 5, null));
                     BuildingSync.sync(list.get(slot), coroutineScope);
                  }
               } else {
                  int slot = ((Number) CollectionsKt.random(emptyIndices, Random.Default)).intValue();
                  list.set(slot, Building.copyDefault(list.get(slot), 0, level, false, 1, 5, null));
                  BuildingSync.sync(list.get(slot), coroutineScope);
                  // Source 3 bumps the shared purchase count like a paid buy but records 1 with
                  // the tracker, where a paid buy records 0.
                  if (source == 3) {
                     AppServices.Companion services = AppServices.Companion;
                     MutableState count = services.getInstance().getPurchaseCount();
                     count.setValue(((Number) count.getValue()).intValue() + 1);
                     services.getInstance().getPurchaseTracker().record(1);
                  }

                  e62.a(or.d(2131886368));
               }
            } else {
               kt saveManager = kt.INSTANCE;
               // The price depends on the level and on how many times that level has already been
               // bought.
               double price = mq1.price(saveManager.buyCount(level), level);
               StepTimerController controller = StepTimerController.instance;
               // The price must be strictly below the current credits, and trySpend must then
               // succeed. Both failures show the same message, and the list stays unchanged.
               if (price < ((Number) controller.getCreditsState().getValue()).doubleValue()) {
                  if (controller.trySpend(price)) {
                     Random.Default random = Random.Default;
                     int slot = ((Number) CollectionsKt.random(emptyIndices, random)).intValue();
                     list.set(slot, Building.copyDefault(list.get(slot), 0, level, false, 1, 5, null));
                     BuildingSync.sync(list.get(slot), coroutineScope);
                     // The buy count rises only after a successful placement, so the next price is
                     // computed from the new count.
                     saveManager.incrementBuyCount(level);
                     if (rerollLevel) {
                        // With top level L above 5, the reroll draws from max(L-10,1) inclusive to
                        // L-4 exclusive, so L=12 gives 2 to 7 and L=6 gives only 1. For L of 5 or
                        // less, the level is 1.
                        randomLevel.setValue(((Number) controller.getLevelState().getValue()).intValue() > 5
                              ? random.nextInt(RangesKt.coerceAtLeast(((Number) controller.getLevelState().getValue()).intValue() - 10, 1),
                              ((Number) controller.getLevelState().getValue()).intValue() - 4) : 1);
                     }

                     // mainBuyCount is refreshed for the possibly rerolled randomLevel, not for
                     // the level just bought.
                     mainBuyCount.setValue(saveManager.buyCount(((Number) randomLevel.getValue()).intValue()));
                     AppServices.Companion services = AppServices.Companion;
                     MutableState count = services.getInstance().getPurchaseCount();
                     count.setValue(((Number) count.getValue()).intValue() + 1);
                     services.getInstance().getPurchaseTracker().record(0);
                     GameStore.Companion gameStore = GameStore.Companion;
                     if (gameStore.getViewModel().getGameState().getValue().isTutorialActive()) {
                        int step = gameStore.getViewModel().getGameState().getValue().getTutorialStep();
                        // During the tutorial, a paid buy at step 3 or 5 advances it.
                        if (step == 3 || step == 5) {
                           gameStore.dispatch(GameAction.SkipAction.INSTANCE);
                        }
                     }
                  } else {
                     e62.a(or.d(2131886310));
                  }
               } else {
                  e62.a(or.d(2131886310));
               }
            }
         } else if (showToast) {
            e62.a(or.d(2131886311));
         }
      }
   }

   // Flags the board when it is full, idle and holds no two buildings of one level.
   public static final void updateMergeAvailability(List<Building> list) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      // Any building with a nonzero status stops the check, so everything below runs only when all
      // statuses are 0.
      for (Building building : list) {
         if (building.getStatus() != 0) {
            return;
         }
      }

      // A single empty slot also stops the check.
      for (Building building : list) {
         if (building.getLevel() == -1) {
            return;
         }
      }

      // Because every status is 0 at this point, idle ends up holding the whole list.
      ArrayList<Building> idle = new ArrayList<>();
      for (Building building : list) {
         if (building.getStatus() == 0) {
            idle.add(building);
         }
      }

      // Counts buildings per level, so levels 3, 3 and 5 give {3=2, 5=1}.
      Map countsByLevel = GroupingKt.eachCount(new Grouping() {
         @Override
         public Object keyOf(Object o) {
            return ((Building) o).getLevel();
         }

         @Override
         public Iterator sourceIterator() {
            return idle.iterator();
         }
      });
      Map duplicates = new LinkedHashMap<>();
      for (Map.Entry entry : (Set<Map.Entry>) countsByLevel.entrySet()) {
         if (((Number) entry.getValue()).intValue() > 1) {
            duplicates.put(entry.getKey(), entry.getValue());
         }
      }

      // Levels 1, 2 and 3 leave no duplicates and turn auto mode on, while 1, 1 and 2 skip the
      // call. This method only sets auto mode to true and never sets it to false.
      if (duplicates.isEmpty()) {
         StepTimerController.INSTANCE.setAutoActive(true);
      }
   }

   /**
    * Handles the drop of a dragged building. targetOffset is mapped to a grid id. If the drop is
    * over a cell, the building merges or swaps with that cell. If the drop misses the grid but
    * lands in the sell zone, the building is sold. Otherwise it snaps back by resetting its
    * translation.
    */
   public static final void moveOrMergeBuilding(List<Building> list, Building currentBuilding, long targetOffset, long dragOffset, long sellZoneOffset, MutableState<Float> translationX, MutableState<Float> translationY, CoroutineScope coroutineScope, Function1 updateHighestLevelListener) {
      Intrinsics.checkNotNullParameter(list, "$this$checkAndMove");
      Intrinsics.checkNotNullParameter(currentBuilding, "currentBuilding");
      Intrinsics.checkNotNullParameter(translationX, "translationX");
      Intrinsics.checkNotNullParameter(translationY, "translationY");
      Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
      Intrinsics.checkNotNullParameter(updateHighestLevelListener, "updateHighestLevelListener");
      synchronized (list) {
         // The grid value is matched against building ids, not list positions, so both buildings
         // are then located by id. A value of -1 means the drop missed the grid.
         int targetId = GridLayoutUtils.gridIndexAt(list.size(), Float.intBitsToFloat((int) (targetOffset >> 32)), Float.intBitsToFloat((int) targetOffset));
         if (targetId != -1) {
            Iterator<Building> iterator = list.iterator();
            int targetIndex = 0;
            while (true) {
               if (!iterator.hasNext()) {
                  targetIndex = -1;
                  break;
               }

               if (iterator.next().getId() == targetId) {
                  break;
               }

               targetIndex++;
            }

            Iterator<Building> currentIterator = list.iterator();
            int currentIndex = 0;
            while (true) {
               if (!currentIterator.hasNext()) {
                  currentIndex = -1;
                  break;
               }

               if (currentIterator.next().getId() == currentBuilding.getId()) {
                  break;
               }

               currentIndex++;
            }

            // Dropping on an unknown id or on the building's own slot snaps it back without
            // changes.
            if (targetIndex == -1 || currentIndex == -1 || targetIndex == currentIndex) {
               resetTranslation(translationX, translationY);
               return;
            }

            Building target = list.get(targetIndex);
            // A locked target refuses both a merge and a swap.
            if (isLocked(target)) {
               resetTranslation(translationX, translationY);
               return;
            }

            handled: {
               // A merge needs equal levels within 1 to 499. Two level-7 buildings leave the
               // dragged slot empty and turn the target into level 8 with its third copy argument
               // set to true. Two level-500 buildings cannot merge and fall through to the swap.
               if (currentBuilding.getLevel() == target.getLevel()) {
                  int level = target.getLevel();
                  if (1 <= level && level < 500) {
                     AnalyticsTracker.INSTANCE.trackMerge();
                     // The dragged slot is cleared and synced before the target is upgraded.
                     list.set(currentIndex, Building.copyDefault(currentBuilding, 0, -1, false, 0, 9, null));
                     BuildingSync.sync(list.get(currentIndex), coroutineScope);
                     list.set(targetIndex, Building.copyDefault(target, 0, target.getLevel() + 1, true, 0, 9, null));
                     Building merged = list.get(targetIndex);
                     int mergedLevel = merged.getLevel();
                     kt saveManager = kt.INSTANCE;
                     // Only a merge that beats the saved highest level raises the level state and
                     // notifies the listener.
                     if (mergedLevel > saveManager.highestLevel()) {
                        StepTimerController.instance.setLevel(merged.getLevel());
                        updateHighestLevelListener.invoke(merged.getLevel());
                     }

                     BuildingSync.sync(merged, coroutineScope);
                     GameStore.Companion gameStore = GameStore.Companion;
                     // During the tutorial, a merge at step 7 advances it.
                     if (gameStore.getViewModel().getGameState().getValue().isTutorialActive() && gameStore.getViewModel().getGameState().getValue().getTutorialStep() == 7) {
                        gameStore.dispatch(GameAction.SkipAction.INSTANCE);
                     }

                     saveManager.incrementMergeCount();
                     // The review prompt is considered only once the top level passes 8.
                     if (((Number) StepTimerController.INSTANCE.getLevelState().getValue()).intValue() > 8) {
                        ReviewPrompter.INSTANCE.maybeShow(coroutineScope);
                     }
                     break handled;
                  }
               }

               // Otherwise the two buildings swap levels.
               int currentLevel = currentBuilding.getLevel();
               // Dropping a level-5 building on an empty slot this way leaves the dragged slot at
               // -1 and the target at 5. Equal levels outside 1 to 499 also land here and swap
               // identical values.
               list.set(currentIndex, Building.copyDefault(currentBuilding, 0, target.getLevel(), false, 0, 9, null));
               BuildingSync.sync(list.get(currentIndex), coroutineScope);
               list.set(targetIndex, Building.copyDefault(target, 0, currentLevel, false, 0, 9, null));
               BuildingSync.sync(list.get(targetIndex), coroutineScope);
               // Only the 500-on-500 case resets the offsets, so other swaps leave them as they
               // are.
               if (currentBuilding.getLevel() == 500 && target.getLevel() == 500) {
                  resetTranslation(translationX, translationY);
               }
            }
         } else if (isInDropZone(dragOffset, sellZoneOffset)) {
            GameStore.Companion gameStore = GameStore.Companion;
            // During the tutorial, a drop in the sell zone only snaps the building back.
            if (!gameStore.getViewModel().getGameState().getValue().isTutorialActive()) {
               if (isMergeableLevel(currentBuilding.getLevel())) {
                  // Pays 80% of the building value, e.g. 100 becomes 80. Non-mergeable levels are
                  // removed without payment.
                  // Each sale-price upgrade level adds 5 %.
                  double price = mq1.incomePerSecond(currentBuilding.getLevel()) * 0.8F * (1 + 0.05 * kt.c());
                  // The payment is dispatched before the slot is emptied. Level -1 and bonus
                  // levels skip this branch, so they are removed without payment.
                  gameStore.dispatch(new GameAction.ChangeRecycleState(new sj1(price)));
               }

               // The sold building becomes an empty slot with the same id and is written back
               // wherever that id is found.
               Building removed = Building.copyDefault(currentBuilding, 0, -1, false, 0, 9, null);
               Iterator<Building> iterator = list.iterator();
               int index = 0;
               while (true) {
                  if (!iterator.hasNext()) {
                     index = -1;
                     break;
                  }

                  if (iterator.next().getId() == removed.getId()) {
                     break;
                  }

                  index++;
               }

               if (index != -1) {
                  list.set(index, removed);
               }

               // The emptied building is synced even when its id was not found in the list.
               BuildingSync.sync(removed, coroutineScope);
            } else {
               resetTranslation(translationX, translationY);
            }
         } else {
            resetTranslation(translationX, translationY);
         }
      }
   }

   /**
    * Returns true when at least one slot has level -1, and false for an empty list or a full
    * board.
    */
   public static final boolean hasEmptySlot(List<Building> list) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      boolean result = true;
      synchronized (list) {
         Iterable iterable = (Iterable) list;
         boolean isCollection = iterable instanceof Collection;
         if (isCollection && ((Collection) iterable).isEmpty()) {
            result = false;
         } else {
            Iterator iterator = iterable.iterator();

            // The loop stops at the first empty slot with the result still true. Running out of
            // elements sets it to false.
            do {
               if (!iterator.hasNext()) {
                  result = false;
                  break;
               }
            } while (((Building) iterator.next()).getLevel() != -1);

            if (iterator.hasNext() || true) {
               result = result || false;
            }
         }
      }

      return result;
   }
}
