/*
 * Maps between grid cell indices and pixel positions for a square grid whose size depends on the
 * item count: up to 4 items give a 2×2 grid, up to 9 a 3×3 grid, and more a 4×4 grid. Cells are
 * square, sized as a fraction of the screen width in pixels, which is read from the App instance's
 * resources on every call. gridIndexAt and itemOffset are inverses: an index packs column*4+row, x
 * is measured from the grid's horizontal center and y from its top. The remaining methods return
 * per-tier dp sizes and pixel spacing.
 */
package androidx.core;

import kotlin.math.MathKt;

import androidx.compose.ui.unit.IntOffsetKt;

import com.valronor.pixelweaponmerge.app.App;

public abstract class GridLayoutUtils {
   /**
    * Converts a point to a cell index, or -1 if it is outside the grid. At a 1080 px width with
    * count 4, cells are 306 px, so x=153 and y=306 give column round(306/306)=1, row 1 and index
    * 5.
    */
   public static final int gridIndexAt(int count, float x, float y) {
      float cellWidth;
      float cellHeight;
      int maxIndex;
      // The tier thresholds and width fractions must match those in itemOffset, or hit testing and
      // placement will disagree.
      if (count <= 4) {
         App.Companion companion = App.companion;
         cellWidth = (float)companion.getInstance().getResources().getDisplayMetrics().widthPixels * 0.28333333F;
         cellHeight = 0.28333333F * (float)companion.getInstance().getResources().getDisplayMetrics().widthPixels;
         maxIndex = 1;
      } else if (count <= 9) {
         App.Companion companion = App.companion;
         cellWidth = (float)companion.getInstance().getResources().getDisplayMetrics().widthPixels * 0.25F;
         cellHeight = 0.25F * (float)companion.getInstance().getResources().getDisplayMetrics().widthPixels;
         maxIndex = 2;
      } else {
         App.Companion companion = App.companion;
         cellWidth = (float)companion.getInstance().getResources().getDisplayMetrics().widthPixels * 0.16666667F;
         cellHeight = 0.16666667F * (float)companion.getInstance().getResources().getDisplayMetrics().widthPixels;
         maxIndex = 3;
      }

      // Shifting x by half the grid's column span moves the leftmost column center to 0 before
      // dividing by the cell width. Rounding then picks the nearest column center.
      int column = MathKt.roundToInt((x + cellWidth / 2 * maxIndex) / cellWidth);
      // Rows are not centered: row 0 sits at y=0.
      int row = MathKt.roundToInt(y / cellHeight);
      // -1 when the point lies outside the grid
      return row >= 0 && row <= maxIndex && column >= 0 && column <= maxIndex ? column * 4 + row : -1;
   }

   /**
    * Item size in dp for each tier: 100, 85 or 58.
    */
   public static final float itemSizeDp(int count) {
      float size;
      if (count <= 4) {
         size = (float) 100;
      } else if (count <= 9) {
         size = (float) 85;
      } else {
         size = (float) 58;
      }

      return size;
   }

   /**
    * Returns the cell position as a packed Compose IntOffset long. For index 6 with count 9 on a
    * 1080 px screen, the cell is 270 px, the column is 1 and the row is 2. That gives x = 270 -
    * 2*135 = 0 and y = 540, minus spacingPx (6) unless ignoreSpacing is set.
    */
   public static final long itemOffset(int index, int count, boolean ignoreSpacing, boolean useGutter) {
      float cellWidth;
      float cellHeight;
      int maxIndex;
      if (count <= 4) {
         App.Companion companion = App.companion;
         cellWidth = (float)companion.getInstance().getResources().getDisplayMetrics().widthPixels * 0.28333333F;
         cellHeight = 0.28333333F * (float)companion.getInstance().getResources().getDisplayMetrics().widthPixels;
         maxIndex = 1;
      } else if (count <= 9) {
         App.Companion companion = App.companion;
         cellWidth = (float)companion.getInstance().getResources().getDisplayMetrics().widthPixels * 0.25F;
         cellHeight = 0.25F * (float)companion.getInstance().getResources().getDisplayMetrics().widthPixels;
         maxIndex = 2;
      } else {
         App.Companion companion = App.companion;
         cellWidth = (float)companion.getInstance().getResources().getDisplayMetrics().widthPixels * 0.16666667F;
         cellHeight = 0.16666667F * (float)companion.getInstance().getResources().getDisplayMetrics().widthPixels;
         maxIndex = 3;
      }

      // The row is index % 4 because each column has a stride of 4 whatever the grid size, which
      // works since no tier has more than 4 rows.
      cellHeight *= index % 4;
      return IntOffsetKt.IntOffset(
            MathKt.roundToInt((float)(index / 4) * cellWidth - (float)maxIndex * (cellWidth / 2)),
            MathKt.roundToInt(cellHeight) - (ignoreSpacing ? 0 : (!useGutter ? spacingPx(count) : gutterPx(count)))
      );
   }

   /**
    * Kotlin default-argument entry point: mask bit 2 sets ignoreSpacing to false and bit 4 sets
    * useGutter to false, then the call goes to itemOffset.
    */
   public static long itemOffsetWithDefaults(int index, int count, boolean ignoreSpacing, boolean useGutter, int mask, Object marker) {
      boolean ignore;
      if ((mask & 2) != 0) {
         ignore = false;
      } else {
         ignore = ignoreSpacing;
      }

      boolean gutter;
      if ((mask & 4) != 0) {
         gutter = false;
      } else {
         gutter = useGutter;
      }

      return itemOffset(index, count, ignore, gutter);
   }

   /**
    * Vertical spacing in pixels: 2/360 of the screen width plus half a pixel, rounded. Every tier
    * gives the same value, for example round(2/360 × 1080.5) = 6 at 1080 px.
    */
   public static final int spacingPx(int count) {
      int spacing;
      if (count <= 4) {
         spacing = MathKt.roundToInt(
               2 / 360.0F
                     * (
                     (float)App.companion.getInstance().getResources().getDisplayMetrics().widthPixels
                           + 0.5F
               )
         );
      } else if (count <= 9) {
         spacing = MathKt.roundToInt(
               2 / 360.0F
                     * (
                     (float)App.companion.getInstance().getResources().getDisplayMetrics().widthPixels
                           + 0.5F
               )
         );
      } else {
         spacing = MathKt.roundToInt(
               2 / 360.0F
                     * (
                     (float)App.companion.getInstance().getResources().getDisplayMetrics().widthPixels
                           + 0.5F
               )
         );
      }

      return spacing;
   }

   /**
    * Returns the same per-tier dp values as itemSizeDp.
    */
   public static final float cellSizeDp(int count) {
      float size;
      if (count <= 4) {
         size = (float) 100;
      } else if (count <= 9) {
         size = (float) 85;
      } else {
         size = (float) 58;
      }

      return size;
   }

   /**
    * Computed the same way as spacingPx, so itemOffset subtracts the same amount whichever flag
    * selects it.
    */
   public static final int gutterPx(int count) {
      int gutter;
      if (count <= 4) {
         gutter = MathKt.roundToInt(
               2 / 360.0F
                     * (
                     (float)App.companion.getInstance().getResources().getDisplayMetrics().widthPixels
                           + 0.5F
               )
         );
      } else if (count <= 9) {
         gutter = MathKt.roundToInt(
               2 / 360.0F
                     * (
                     (float)App.companion.getInstance().getResources().getDisplayMetrics().widthPixels
                           + 0.5F
               )
         );
      } else {
         gutter = MathKt.roundToInt(
               2 / 360.0F
                     * (
                     (float)App.companion.getInstance().getResources().getDisplayMetrics().widthPixels
                           + 0.5F
               )
         );
      }

      return gutter;
   }

   /**
    * Padding in dp grows with the tier: 30, 65 or 95.
    */
   public static final float paddingDp(int count) {
      float padding;
      if (count <= 4) {
         padding = (float) 30;
      } else if (count <= 9) {
         padding = (float) 65;
      } else {
         padding = (float) 95;
      }

      return padding;
   }

   /**
    * Returns the same per-tier dp values as itemSizeDp.
    */
   public static final float minSizeDp(int count) {
      float size;
      if (count <= 4) {
         size = (float) 100;
      } else if (count <= 9) {
         size = (float) 85;
      } else {
         size = (float) 58;
      }

      return size;
   }
}
