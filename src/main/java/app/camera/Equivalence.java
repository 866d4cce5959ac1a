/*
 * Base for pluggable equality with a matching hash. equivalent settles identical references and
 * nulls itself and only asks the subclass's equal when both arguments are distinct and non-null.
 */
package app.camera;

abstract class Equivalence {
   protected Equivalence() {
   }

   /**
    * Two nulls give true through the reference test, while exactly one null gives false.
    */
   public final boolean equivalent(Object first, Object second) {
      boolean result;
      if (first == second) {
         result = true;
      } else {
         if (first != null && second != null) {
            result = this.equal(first, second);
         } else {
            result = false;
         }
      }

      return result;
   }

   protected abstract int hash(Object object);

   protected abstract boolean equal(Object first, Object second);
}
