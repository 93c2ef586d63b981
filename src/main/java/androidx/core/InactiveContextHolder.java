/*
 * Wraps a coroutine NodeList as an Incomplete job state that always reports inactive, while
 * getList hands back the wrapped list.
 */
package androidx.core;

public final class InactiveContextHolder implements kotlinx.coroutines.Incomplete {
   public final kotlinx.coroutines.NodeList context;

   public InactiveContextHolder(kotlinx.coroutines.NodeList context) {
      this.context = context;
   }

   @Override
   public kotlinx.coroutines.NodeList getList() {
      return this.context;
   }

   @Override
   public boolean isActive() {
      return false;
   }

   @Override
   public String toString() {
      // Uses Object's identity string and does not describe the list.
      return super.toString();
   }
}
