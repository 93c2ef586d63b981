package androidx.core;

public final class wg extends ig0 {
   public wg(byte value) {
      super(value);
   }

   @Override
   public cy1 a(j01 module) {
      ph0.g(module, "module");
      cy1 byteType = module.l().t();
      ph0.f(byteType, "module.builtIns.byteType");
      return byteType;
   }

   @Override
   public String toString() {
      // Prints the value as a Kotlin byte literal, e.g. 5 gives "5.toByte()".
      return ((Number)this.b()).intValue() + ".toByte()";
   }
}
