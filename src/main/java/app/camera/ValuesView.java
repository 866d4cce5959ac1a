/*
 * Live collection of the values in an EntryMap that stores nothing itself. size, contains, isEmpty
 * and clear all go straight to the map, so clearing the view empties the whole map.
 */
package app.camera;

import java.util.AbstractCollection;
import java.util.Iterator;

final class ValuesView extends AbstractCollection {
   final EntryMap map;

   ValuesView(EntryMap map) {
      this.map = map;
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object value) {
      return this.map.containsValue(value);
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new MapIterator(this.map, 2);
   }

   @Override
   public final int size() {
      return this.map.size();
   }

   /**
    * Both toArray forms copy through EntryMap.toList first, so the array reflects a single pass
    * over the map.
    */
   @Override
   public final Object[] toArray() {
      return EntryMap.toList(this).toArray();
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return EntryMap.toList(this).toArray(array);
   }
}
