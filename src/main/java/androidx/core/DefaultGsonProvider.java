/*
 * Zero-argument Kotlin lambda that serves as the initializer of JsonHelper's lazy Gson, producing
 * a Gson without pretty printing.
 */
package androidx.core;

import com.google.gson.Gson;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultGsonProvider extends Lambda<Gson> implements Function0<Gson> {
   public static final DefaultGsonProvider INSTANCE = new DefaultGsonProvider();

   public DefaultGsonProvider() {
      // Arity 0 matches the Function0 interface this lambda implements.
      super(0);
   }

   @Override
   public final Gson invoke() {
      return JsonHelper.createGson(JsonHelper.INSTANCE, false);
   }
}
