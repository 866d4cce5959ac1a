/*
 * Equivalence by value: equal delegates to equals and hash to hashCode. Equivalence.equivalent has
 * already handled null and same-reference pairs before equal runs.
 */
package app.camera;

import java.io.Serializable;

final class EqualsEquivalence extends Equivalence implements Serializable {
   static final EqualsEquivalence INSTANCE = new EqualsEquivalence();

   @Override
   protected int hash(Object object) {
      return object.hashCode();
   }

   @Override
   protected boolean equal(Object first, Object second) {
      return first.equals(second);
   }
}
