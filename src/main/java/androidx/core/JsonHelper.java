/*
 * Holds one lazily built Gson shared by all callers. The first getGson call runs
 * DefaultGsonProvider, which calls back into buildGson with pretty printing off, and fromJson and
 * toJson both go through that shared instance.
 */
package androidx.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class JsonHelper {
   public static final int DEFAULT_SIZE = 0x8;
   public static final JsonHelper INSTANCE = new JsonHelper();
   /**
    * LazyKt.lazy uses synchronized initialization by default, so concurrent first calls build only
    * one Gson.
    */
   public static final Lazy<Gson> gsonLazy = LazyKt.lazy(DefaultGsonProvider.INSTANCE);

   public static final Gson createGson(JsonHelper helper, boolean pretty) {
      return helper.buildGson(pretty);
   }

   /**
    * Builds a new Gson on every call; only the lazy instance is reused.
    */
   public final Gson buildGson(boolean pretty) {
      GsonBuilder builder = new GsonBuilder();
      if (pretty) {
         builder.setPrettyPrinting();
      }

      return builder.create();
   }

   public final <T> T fromJson(String json, Class<T> type) {
      Intrinsics.checkNotNullParameter(json, "json");
      Intrinsics.checkNotNullParameter(type, "type");
      return this.getInstance().fromJson(json, type);
   }

   public final Gson getInstance() {
      return this.getGson();
   }

   public final Gson getGson() {
      return gsonLazy.getValue();
   }

   public final String toJson(Object data) {
      String json = this.getInstance().toJson(data);
      Intrinsics.checkNotNullExpressionValue(json, "getInstance().toJson(data)");
      return json;
   }
}
