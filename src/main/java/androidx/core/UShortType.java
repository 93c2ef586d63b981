/*
 * Kotlin reflection constant holding an unsigned short, whose type resolves to kotlin.UShort
 * looked up across the module's dependencies.
 */
package androidx.core;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.*;
import kotlin.reflect.jvm.internal.impl.types.*;
import kotlin.reflect.jvm.internal.impl.types.error.*;

public final class UShortType extends kotlin.reflect.jvm.internal.impl.resolve.constants.UnsignedValueConstant<Short> {
   public UShortType(short value) {
      super(value);
   }

   @Override
   public KotlinType getType(ModuleDescriptor module) {
      Intrinsics.checkNotNullParameter(module, "module");
      // If the module graph has no UShort class, an error type of kind NOT_FOUND_UNSIGNED_TYPE is
      // returned in place of a null type.
      ClassDescriptor descriptor = FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardNames.FqNames.uShort);
      SimpleType type;
      if (descriptor != null) {
         type = descriptor.getDefaultType();
      } else {
         type = null;
      }

      return type == null ? ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UShort") : type;
   }

   @Override
   public String toString() {
      // Renders as a Kotlin conversion expression from the short's int value: a stored 7 prints
      // 7.toUShort().
      return ((Number) getValue()).intValue() + ".toUShort()";
   }
}
