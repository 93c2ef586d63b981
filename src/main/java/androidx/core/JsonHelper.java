package androidx.core;

public final class JsonHelper {
   public static final int DEFAULT_SIZE = 0x8;
   public static final JsonHelper INSTANCE = new JsonHelper();
   /**
    * Every caller shares this one lazily built instance, which is made without the pretty flag;
    * buildGson(true) gives a separate instance instead.
    */
   public static final tr0 gsonLazy = os0.a(DefaultGsonProvider.INSTANCE);

   public static final sa0 createGson(JsonHelper helper, boolean pretty) {
      return helper.buildGson(pretty);
   }

   public final sa0 buildGson(boolean pretty) {
      ta0 builder = new ta0();
      if (pretty) {
         builder.c();
      }

      return builder.b();
   }

   public final Object fromJson(String json, Class type) {
      ph0.g(json, "json");
      ph0.g(type, "type");
      return this.getInstance().i(json, type);
   }

   public final sa0 getInstance() {
      return this.getGson();
   }

   public final sa0 getGson() {
      return (sa0) gsonLazy.getValue();
   }

   public final String toJson(Object data) {
      String json = this.getInstance().r(data);
      ph0.f(json, "getInstance().toJson(data)");
      return json;
   }
}
