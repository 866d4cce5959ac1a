package app.camera;

import java.io.Serializable;

/**
 * Equivalence by reference, with hash computed through System.identityHashCode.
 */
final class IdentityEquivalence extends Equivalence implements Serializable {
   static final IdentityEquivalence INSTANCE = new IdentityEquivalence();

   @Override
   protected int hash(Object object) {
      return System.identityHashCode(object);
   }

   /**
    * Returning false is correct because equivalent has already returned true for the same
    * reference, so distinct objects are never equivalent.
    */
   @Override
   protected boolean equal(Object first, Object second) {
      return false;
   }
}
