package androidx.core;

public final class DefaultGsonProvider extends gr0 implements w60 {
   public static final DefaultGsonProvider INSTANCE = new DefaultGsonProvider();

   public DefaultGsonProvider() {
      super(0);
   }

   /**
    * Supplies JsonHelper's shared lazy instance, always built with pretty false.
    */
   @Override
   public final sa0 invoke() {
      return JsonHelper.createGson(JsonHelper.INSTANCE, false);
   }
}
