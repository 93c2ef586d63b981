package androidx.core;

public final class InstanceFactory extends gr0 implements w60 {
   public static final InstanceFactory INSTANCE = new InstanceFactory();

   public InstanceFactory() {
      super(0);
   }

   @Override
   public final InstallReferrerHelper invoke() {
      // Each call builds a new helper, and instanceHolder decides how often it is called.
      return new InstallReferrerHelper((iu)null);
   }
}
