/*
 * Statistics bean for a popup click. Each public field carries an AutoSensorsField annotation
 * naming its reported property, covering the clicked element, popup title, popup id and action
 * type.
 */
package unnamed;

import com.syvetor.business.statistics.AutoSensorsField;
import com.syvetor.business.statistics.BaseStatisticsBean;

public class PopupClickProperties extends BaseStatisticsBean {

    @AutoSensorsField("pop_button_element")
    public String popButtonElement; //弹窗区域元素

    @AutoSensorsField("pop_title")
    public String popTitle; //弹窗标题

    @AutoSensorsField("pop_id")
    public String popId; //弹窗id

    @AutoSensorsField("action")
    public String action; //点击区域类型
}
