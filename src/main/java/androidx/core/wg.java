/*
 * Kotlin reflection constant that wraps a byte. Its type resolves to the module's built-in Byte
 * type, and toString prints the value as an int followed by ".toByte()", so 5 gives "5.toByte()"
 * and -3 gives "-3.toByte()".
 */
package androidx.core;
import kotlin.jvm.internal.Intrinsics;

public final class wg extends kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant<Byte> {
   public wg(byte value) {
      super(value);
   }

   @Override
   public kotlin.reflect.jvm.internal.impl.types.SimpleType getType(kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor module) {
      Intrinsics.checkNotNullParameter(module, "module");
      kotlin.reflect.jvm.internal.impl.types.SimpleType byteType = module.getBuiltIns().getByteType();
      Intrinsics.checkNotNullExpressionValue(byteType, "module.builtIns.byteType");
      return byteType;
   }

   @Override
   public String toString() {
      return ((Number)this.getValue()).intValue() + ".toByte()";
   }
}
