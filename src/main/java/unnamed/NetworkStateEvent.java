/*
 * The state code goes to BaseEvent's constructor, so pass one of the two constants rather than a
 * raw number.
 */
package unnamed;

import com.polestar.core.base.common.BaseEvent;

// 网络状态变化事件：0 网络可用，1 网络不可用
public class NetworkStateEvent extends BaseEvent {
    public static final int STATE_AVAILABLE = 0;
    public static final int STATE_UNAVAILABLE = 1;

    public NetworkStateEvent(int state) {
        super(state);
    }
}
