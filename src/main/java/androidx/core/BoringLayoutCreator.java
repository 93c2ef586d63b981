/*
 * Builds an android.text.BoringLayout, the platform's single-line layout for plain text, by
 * passing every argument unchanged to its constructor.
 */
package androidx.core;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutCreator {
   public static BoringLayout createBoringLayout(
         CharSequence text,
         TextPaint paint,
         int width,
         Layout.Alignment alignment,
         float spacingMultiplier,
         float spacingAddition,
         BoringLayout.Metrics metrics,
         boolean includePadding,
         TextUtils.TruncateAt ellipsize,
         int ellipsizedWidth,
         boolean useFallbackLineSpacing
   ) {
      // The metrics argument should describe this text as measured with this paint, as
      // BoringLayout.isBoring returns. A non-null ellipsize mode cuts text wider than
      // ellipsizedWidth.
      return new BoringLayout(
            text,
            paint,
            width,
            alignment,
            spacingMultiplier,
            spacingAddition,
            metrics,
            includePadding,
            ellipsize,
            ellipsizedWidth,
            useFallbackLineSpacing
      );
   }
}
