package androidx.core;

public final class InactiveContextHolder implements ze0 {
   public final m31 context;

   public InactiveContextHolder(m31 context) {
      this.context = context;
   }

   @Override
   public m31 d() {
      return this.context;
   }

   /**
    * Always reports inactive, yet still returns the context it was given.
    */
   @Override
   public boolean isActive() {
      return false;
   }

   @Override
   public String toString() {
      return super.toString();
   }
}
