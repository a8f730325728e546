/*
 * Base for the url handler chain. Each handler first tries its own matches test and, if that
 * declines, forwards the same context and url to its next handler. A handler with no next ends the
 * walk and returns false. Subclasses supply only matches, returning true when they take the url.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public abstract class ChainHandler implements Handler2 {
  protected Handler2 nextHandler;

  @Override
  public boolean handle(Context fromContext, String url) {
    final long startTime = System.currentTimeMillis();
    // A match stops the walk, so later handlers never see the url.
    if (matches(fromContext, url)) {
      final long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1686135856665L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return true;
    }
    // Forwarding is a nested call, so every handler passed adds one stack frame; the chain length
    // sets the call depth.
    if (nextHandler != null) {
      final boolean result = nextHandler.handle(fromContext, url);
      final long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1686135856665L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return result;
    }
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135856665L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return false;
  }
  
  @Override
  public void setNext(Handler2 next) {
    final long startTime = System.currentTimeMillis();
    // Replaces any earlier successor.
    nextHandler = next;
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135856665L) System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  
  @Override
  public Handler2 getNext() {
    final long startTime = System.currentTimeMillis();
    final Handler2 result = nextHandler;
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135856665L) System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * Returns true when this handler accepts the url, which ends the chain.
   */
  public abstract boolean matches(Context fromContext, String url);
}
