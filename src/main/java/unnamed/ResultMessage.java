/*
 * Event carrying an integer code with a string payload; one code, 1, is defined.
 */
package unnamed;

import com.polestar.core.base.common.BaseEvent;

public class ResultMessage extends BaseEvent<String> {
  public static final int TYPE_ONE = 1;

  public ResultMessage(int code, String data) {
    super(code, data);
  }
}
