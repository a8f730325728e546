/*
 * Contract for linked url handlers that each accept a url or pass it on.
 */
package unnamed;

import android.content.Context;

public interface Handler2 {
  void setNext(Handler2 next);

  Handler2 getNext();

  boolean handle(Context fromContext, String url);
}
