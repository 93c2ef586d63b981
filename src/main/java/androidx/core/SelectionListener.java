/*
 * Callback for a position being selected or for the selection being cleared.
 */
package androidx.core;

public interface SelectionListener {
   void onCleared();

   void onSelected(int position);
}
