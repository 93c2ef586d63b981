package androidx.core;

public final class UShortType extends tb2 {
   public UShortType(short value) {
      super(value);
   }

   @Override
   public uq0 a(j01 module) {
      ph0.g(module, "module");
      kk descriptor = e40.a(module, i02.a.z0);
      cy1 type;
      if (descriptor != null) {
         type = descriptor.n();
      } else {
         type = null;
      }

      // Falls back to an error type naming UShort when the descriptor or its type is missing;
      // value 5 prints as "5.toUShort()".
      return type == null ? q10.d(p10.NOT_FOUND_UNSIGNED_TYPE, "UShort") : type;
   }

   @Override
   public String toString() {
      return ((Number) b()).intValue() + ".toUShort()";
   }
}
