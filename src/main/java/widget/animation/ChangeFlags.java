/*
 * Plain mutable holder for two removal flags and an old top-left position.
 */
package widget.animation;

public final class ChangeFlags {
  public boolean oldRemoved;
  public boolean newRemoved;
  public int oldTop;
  public int oldLeft;
}
