/*
 * Placeholder reference handle with no referent. clear does nothing, and getNode and get return
 * null. createReference never returns normally: it calls CacheUtil.fail with the node and then
 * throws.
 */
package app.camera;

import java.lang.ref.ReferenceQueue;

import util.CacheUtil;

final class EmptyNode implements ReferenceHandle {

   @Override
   public final void clear() {}

   @Override
   public final ReferenceHandle createReference(ReferenceQueue queue, ReferenceNode node) {
      CacheUtil.fail(node);
      throw null;
   }

   @Override
   public final CacheEntry getNode() {
      return null;
   }

   @Override
   public final Object get() {
      return null;
   }
}
