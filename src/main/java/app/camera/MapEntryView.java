/*
 * Map entry bound to its EntryMap. Reads come from the entry's own fields, while setValue writes
 * through to the map and then updates the local value.
 */
package app.camera;

import java.util.Map;

final class MapEntryView implements Map.Entry {

   final EntryMap map;
   final Object key;
   Object value;

   MapEntryView(EntryMap map, Object key, Object value) {
      this.map = map;
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object obj) {
      boolean result = false;
      if(obj instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)obj;
         Object key = entry.getKey();
         // Key and value must be non-null, or equals and hashCode throw. Two entries are equal
         // when both the key and the value match, whatever the map they come from.
         if(this.key.equals(key) && this.value.equals(entry.getValue())) {
            result = true;
         }
      }
      return result;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      // XOR of the key and value hashes, so equal entries hash alike.
      int hash = this.key.hashCode();
      int hash1 = this.value.hashCode();
      return hash ^ hash1;
   }

   @Override
   public final Object setValue(Object newValue) {
      // Returns the map's put result, not this entry's previous field value.
      Object previous = this.map.put(this.key, newValue);
      this.value = newValue;
      return previous;
   }

   @Override
   public final String toString() {
      return this.key + "=" + this.value;
   }
}
