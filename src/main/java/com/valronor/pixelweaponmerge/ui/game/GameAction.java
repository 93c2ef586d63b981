/*
 * Defines the actions that callers pass to GameStore.dispatch, which hands each one unchanged to
 * MGameViewModel.handleAction. Actions without data are singletons reached through INSTANCE.
 * Actions with data are immutable holders whose equals, hashCode and toString cover every field,
 * so two actions built from equal arguments compare equal and hash alike. Some constructors reject
 * null references at once through checkNotNullParameter, while CheckAndMove, RecyclePosition,
 * ChangeRecycleState and the purely numeric actions store their arguments without checks.
 */
package com.valronor.pixelweaponmerge.ui.game;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import androidx.core.Building;
import androidx.core.sj1;
import androidx.core.vz1;

import java.util.List;

/**
 * Declares no methods; it only gives dispatch a single argument type for every action below.
 */
public interface GameAction {

    /**
     * None of the six singleton actions overrides equals, so they compare by reference: an
     * instance made with new would not equal INSTANCE.
     */
    final class DismissAction implements GameAction {
        public static final DismissAction INSTANCE = new DismissAction();
    }

    final class ClaimAction implements GameAction {
        public static final ClaimAction INSTANCE = new ClaimAction();
    }

    final class SkipAction implements GameAction {
        public static final SkipAction INSTANCE = new SkipAction();
    }

    final class RetryAction implements GameAction {
        public static final RetryAction INSTANCE = new RetryAction();
    }

    final class ResetAction implements GameAction {
        public static final ResetAction INSTANCE = new ResetAction();
    }

    final class CloseAction implements GameAction {
        public static final CloseAction INSTANCE = new CloseAction();
    }

    /**
     * The constructor throws on a null building, so building() never returns null.
     */
    final class BoxClick implements GameAction {
        public final Building building;

        public BoxClick(Building building) {
            Intrinsics.checkNotNullParameter(building, "building");
            this.building = building;
        }

        public Building building() {
            return building;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BoxClick)) {
                return false;
            }
            BoxClick that = (BoxClick) other;
            // Equality rests entirely on Building.equals, reached through Intrinsics.areEqual, so
            // it is only as strict as Building defines it.
            return Intrinsics.areEqual(building, that.building);
        }

        @Override
        public int hashCode() {
            return building.hashCode();
        }

        @Override
        public String toString() {
            return "BoxClick(building=" + building + ")";
        }
    }

    /**
     * Offset and position are Compose Offset values packed into a long; equals and hashCode use
     * the packed value.
     */
    final class CheckAndMove implements GameAction {
        public final Building building;
        public final long offset;
        public final long position;
        /**
         * Both MutableState holders are kept by reference, so writes made through them are seen by
         * whoever created them. Their own equals and hashCode take part in this action's equality.
         */
        public final MutableState translationX;
        public final MutableState translationY;

        /**
         * Nothing is checked for null here, unlike BoxClick. hashCode calls hashCode on building,
         * translationX and translationY, so a null in any of them throws a NullPointerException
         * once the action is hashed.
         */
        public CheckAndMove(Building building, long offset, long position, MutableState translationX, MutableState translationY) {
            this.building = building;
            this.offset = offset;
            this.position = position;
            this.translationX = translationX;
            this.translationY = translationY;
        }

        // Kotlin-callable variant; the marker argument is always null.
        public CheckAndMove(Building building, long offset, long position, MutableState translationX, MutableState translationY, DefaultConstructorMarker marker) {
            this(building, offset, position, translationX, translationY);
        }

        public Building building() {
            return building;
        }

        public long offset() {
            return offset;
        }

        public long position() {
            return position;
        }

        public MutableState translationX() {
            return translationX;
        }

        public MutableState translationY() {
            return translationY;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CheckAndMove)) {
                return false;
            }
            CheckAndMove that = (CheckAndMove) other;
            if (!Intrinsics.areEqual(building, that.building)) {
                return false;
            }
            if (offset != that.offset) {
                return false;
            }
            if (position != that.position) {
                return false;
            }
            if (!Intrinsics.areEqual(translationX, that.translationX)) {
                return false;
            }
            return Intrinsics.areEqual(translationY, that.translationY);
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with the multiplier 31. Intermediate products
            // wrap on int overflow, which changes only the hash value. Long.hashCode reduces each
            // packed value to (int)(v ^ (v >>> 32)).
            return (((building.hashCode() * 31 + Long.hashCode(offset)) * 31 + Long.hashCode(position)) * 31
                    + translationX.hashCode()) * 31 + translationY.hashCode();
        }

        @Override
        public String toString() {
            // The packed longs are printed as raw decimal numbers, not as separate x and y
            // coordinates.
            return "CheckAndMove(building=" + building + ", offset=" + Long.toString(offset) + ", position="
                    + Long.toString(position) + ", translationX=" + translationX + ", translationY=" + translationY + ")";
        }
    }

    /**
     * The single long is a packed Compose Offset, compared and hashed as the CheckAndMove fields.
     */
    final class RecyclePosition implements GameAction {
        public final long intOffset;

        public RecyclePosition(long intOffset) {
            this.intOffset = intOffset;
        }

        // Kotlin-callable variant; the marker argument is always null.
        public RecyclePosition(long intOffset, DefaultConstructorMarker marker) {
            this(intOffset);
        }

        public long intOffset() {
            return intOffset;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecyclePosition)) {
                return false;
            }
            RecyclePosition that = (RecyclePosition) other;
            // Plain long comparison, so two positions are equal only when all 64 bits match.
            return intOffset == that.intOffset;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(intOffset);
        }

        @Override
        public String toString() {
            return "RecyclePosition(intOffset=" + Long.toString(intOffset) + ")";
        }
    }

    /**
     * Unlike the other data actions, this one accepts a null recycleState.
     */
    final class ChangeRecycleState implements GameAction {
        public final sj1 recycleState;

        public ChangeRecycleState(sj1 recycleState) {
            this.recycleState = recycleState;
        }

        public sj1 recycleState() {
            return recycleState;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeRecycleState)) {
                return false;
            }
            ChangeRecycleState that = (ChangeRecycleState) other;
            // Intrinsics.areEqual counts two null states as equal and does not call equals on a
            // null receiver.
            return Intrinsics.areEqual(recycleState, that.recycleState);
        }

        @Override
        public int hashCode() {
            // A null state hashes to 0, which keeps hashCode consistent with equals for the null
            // case.
            return recycleState == null ? 0 : recycleState.hashCode();
        }

        @Override
        public String toString() {
            return "ChangeRecycleState(recycleState=" + recycleState + ")";
        }
    }

    /**
     * Has the same shape as BoxClick. The two are separate types and equals checks the class
     * first, so a BoxClick never equals a HandleDragStart for the same building.
     */
    final class HandleDragStart implements GameAction {
        public final Building building;

        public HandleDragStart(Building building) {
            Intrinsics.checkNotNullParameter(building, "building");
            this.building = building;
        }

        public Building building() {
            return building;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HandleDragStart)) {
                return false;
            }
            HandleDragStart that = (HandleDragStart) other;
            return Intrinsics.areEqual(building, that.building);
        }

        @Override
        public int hashCode() {
            return building.hashCode();
        }

        @Override
        public String toString() {
            return "HandleDragStart(building=" + building + ")";
        }
    }

    final class ShowOfflineBill implements GameAction {
        public final long time;

        public ShowOfflineBill(long time) {
            this.time = time;
        }

        public long time() {
            return time;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowOfflineBill)) {
                return false;
            }
            ShowOfflineBill that = (ShowOfflineBill) other;
            return time == that.time;
        }

        @Override
        public int hashCode() {
            // For example, time 1 hashes to 1, and so does 1L << 32, because the high half is
            // XORed into the low half before the cast to int.
            return Long.hashCode(time);
        }

        @Override
        public String toString() {
            return "ShowOfflineBill(time=" + time + ")";
        }
    }

    final class UpdateHighestLevel implements GameAction {
        public final int level;

        public UpdateHighestLevel(int level) {
            this.level = level;
        }

        public int level() {
            return level;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateHighestLevel)) {
                return false;
            }
            UpdateHighestLevel that = (UpdateHighestLevel) other;
            return level == that.level;
        }

        @Override
        public int hashCode() {
            // The level itself is the hash, so level 7 hashes to 7. A LevelUpReward(7) hashes the
            // same but is never equal, because equals checks the class first.
            return level;
        }

        @Override
        public String toString() {
            return "UpdateHighestLevel(level=" + level + ")";
        }
    }

    final class GenerateBuilding implements GameAction {
        public final int level;
        public final boolean showToast;
        public final int useType;
        public final boolean isRandom;

        /**
         * No range is enforced on level or useType; any int is stored as given.
         */
        public GenerateBuilding(int level, boolean showToast, int useType, boolean isRandom) {
            this.level = level;
            this.showToast = showToast;
            this.useType = useType;
            this.isRandom = isRandom;
        }

        // Default-argument variant: when bit 8 of the mask is set, isRandom falls back to false.
        public GenerateBuilding(int level, boolean showToast, int useType, boolean isRandom, int mask, DefaultConstructorMarker marker) {
            // For example, mask 8 with isRandom true stores false, while mask 0 keeps true. Other
            // mask bits change none of the arguments.
            this(level, showToast, useType, (mask & 8) != 0 ? false : isRandom);
        }

        public int level() {
            return level;
        }

        public boolean showToast() {
            return showToast;
        }

        public int useType() {
            return useType;
        }

        public boolean isRandom() {
            return isRandom;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GenerateBuilding)) {
                return false;
            }
            GenerateBuilding that = (GenerateBuilding) other;
            if (level != that.level) {
                return false;
            }
            if (showToast != that.showToast) {
                return false;
            }
            if (useType != that.useType) {
                return false;
            }
            return isRandom == that.isRandom;
        }

        @Override
        public int hashCode() {
            // Booleans count as 1 or 0. For example, level 2, showToast true, useType 1 and
            // isRandom false give ((2*31+1)*31+1)*31+0 = 60574.
            return ((level * 31 + (showToast ? 1 : 0)) * 31 + useType) * 31 + (isRandom ? 1 : 0);
        }

        @Override
        public String toString() {
            return "GenerateBuilding(level=" + level + ", showToast=" + showToast + ", useType=" + useType
                    + ", isRandom=" + isRandom + ")";
        }
    }

    final class SendMergeStats implements GameAction {
        public final String bn;
        public final String bl;

        /**
         * Both strings must be non-null, and each is checked under its own parameter name, so the
         * exception names the argument that failed.
         */
        public SendMergeStats(String bn, String bl) {
            Intrinsics.checkNotNullParameter(bn, "bn");
            Intrinsics.checkNotNullParameter(bl, "bl");
            this.bn = bn;
            this.bl = bl;
        }

        public String bl() {
            return bl;
        }

        public String bn() {
            return bn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SendMergeStats)) {
                return false;
            }
            SendMergeStats that = (SendMergeStats) other;
            // Two stats actions are equal only when both strings match in content, bn first, then
            // bl.
            if (!Intrinsics.areEqual(bn, that.bn)) {
                return false;
            }
            return Intrinsics.areEqual(bl, that.bl);
        }

        @Override
        public int hashCode() {
            // Combines the two string hashes as bn*31+bl, wrapping on int overflow.
            return bn.hashCode() * 31 + bl.hashCode();
        }

        @Override
        public String toString() {
            return "SendMergeStats(bn=" + bn + ", bl=" + bl + ")";
        }
    }

    final class ShowBuildingUpdate implements GameAction {
        public final boolean isShow;
        public final int type;

        public ShowBuildingUpdate(boolean isShow, int type) {
            this.isShow = isShow;
            this.type = type;
        }

        public int type() {
            return type;
        }

        public boolean isShow() {
            return isShow;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowBuildingUpdate)) {
                return false;
            }
            ShowBuildingUpdate that = (ShowBuildingUpdate) other;
            if (isShow != that.isShow) {
                return false;
            }
            return type == that.type;
        }

        @Override
        public int hashCode() {
            // For example, isShow true with type 3 gives 1*31+3 = 34, and isShow false with type 3
            // gives 3.
            return (isShow ? 1 : 0) * 31 + type;
        }

        @Override
        public String toString() {
            return "ShowBuildingUpdate(isShow=" + isShow + ", type=" + type + ")";
        }
    }

    final class UpdateSpecial implements GameAction {
        public final List special;

        public UpdateSpecial(List special) {
            Intrinsics.checkNotNullParameter(special, "special");
            // Stores the caller's list reference without copying it, so later changes to that list
            // show up in this action's equals, hashCode and toString.
            this.special = special;
        }

        public List special() {
            return special;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateSpecial)) {
                return false;
            }
            UpdateSpecial that = (UpdateSpecial) other;
            // List equality compares elements one by one, in order, under the List contract.
            return Intrinsics.areEqual(special, that.special);
        }

        @Override
        public int hashCode() {
            return special.hashCode();
        }

        @Override
        public String toString() {
            return "UpdateSpecial(special=" + special + ")";
        }
    }

    final class LevelUpReward implements GameAction {
        public final int level;

        /**
         * Accepts any int; no level range is checked here.
         */
        public LevelUpReward(int level) {
            this.level = level;
        }

        public int level() {
            return level;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LevelUpReward)) {
                return false;
            }
            LevelUpReward that = (LevelUpReward) other;
            return level == that.level;
        }

        @Override
        public int hashCode() {
            return level;
        }

        @Override
        public String toString() {
            return "LevelUpReward(level=" + level + ")";
        }
    }

    final class MergeSpecial implements GameAction {
        public final vz1 special;

        public MergeSpecial(vz1 special) {
            // The special value must be non-null; equals and hashCode then defer to its own
            // implementations.
            Intrinsics.checkNotNullParameter(special, "special");
            this.special = special;
        }

        public vz1 special() {
            return special;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MergeSpecial)) {
                return false;
            }
            MergeSpecial that = (MergeSpecial) other;
            return Intrinsics.areEqual(special, that.special);
        }

        @Override
        public int hashCode() {
            return special.hashCode();
        }

        @Override
        public String toString() {
            return "MergeSpecial(special=" + special + ")";
        }
    }


}
