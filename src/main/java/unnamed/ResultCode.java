/*
 * Event carrying only an integer code; the three constants give the code values 1 to 3.
 */
package unnamed;

import com.polestar.core.base.common.BaseEvent;

public class ResultCode extends BaseEvent {
  public static final int TYPE_ONE = 1;
  public static final int TYPE_TWO = 2;
  public static final int TYPE_THREE = 3;

  public ResultCode(int code) {
    super(code);
  }
}
