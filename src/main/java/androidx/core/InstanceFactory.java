/*
 * Supplies the initializer for the lazily created shared InstallReferrerHelper. Each invoke builds
 * a new helper, and the Lazy holder keeps the first one it gets.
 */
package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
   public static final InstanceFactory INSTANCE = new InstanceFactory();

   public InstanceFactory() {
      super(0);
   }

   @Override
   public final InstallReferrerHelper invoke() {
      return new InstallReferrerHelper((DefaultConstructorMarker)null);
   }
}
