/*
 * Parses button lists with fastjson, renders them through ActionBarButtonController into a
 * LinearLayout, taps the views and reads the shadow web view's last evaluated script. The last
 * test reuses one controller, container and web view across two renderButtons calls. The popup
 * opened by the single "more" button must then list only the second set.
 */
package com.syvetor.business.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.syvetor.business.R;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.web.actionbarbutton.data.ActionBarButtonList;
import com.syvetor.business.web.actionbarbutton.view.ActionBarButtonController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page's action buttons: one view per button in the title bar; a tap runs the button's script in the page
 *  and clears its red point; "more" type puts them behind one button. */
@RunWith(RobolectricTestRunner.class)
public class ActionBarButtonControllerTest {
    /**
     * Type 1 shows src as its label and has a red point; type 2 shows src as an icon with a
     * separate text label. Each button carries its own script.
     */
    private static final String BUTTONS = "{\"buttons\":[{\"type\":1,\"src\":\"Rules\",\"javascript\":\"showRules()\",\"redPoint\":true},"
            + "{\"type\":2,\"src\":\"https://example.test/i.png\",\"text\":\"Gift\",\"javascript\":\"openGift()\"}]}";

    @Test
    public void setActionButtonsRendersTheButtonsAndATapRunsTheirScript() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        BaseWebView webView = new BaseWebView(activity);
        new ActionBarButtonController(activity).renderButtons(JSON.parseObject(BUTTONS, ActionBarButtonList.class), container, webView);

        // One child view per listed button, in list order.
        assertEquals(2, container.getChildCount());
        View first = container.getChildAt(0);
        assertEquals("Rules", ((TextView) first.findViewById(R.id.text)).getText().toString());
        // redPoint true in the JSON makes the dot visible before any tap.
        assertEquals(View.VISIBLE, first.findViewById(R.id.redpoint).getVisibility());
        View second = container.getChildAt(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.icon).getVisibility());
        assertEquals("Gift", ((TextView) second.findViewById(R.id.text2)).getText().toString());

        // performClick runs the click listener at once, so the script and the dot are checked
        // without idling the looper.
        first.performClick();
        assertEquals("showRules()", shadowOf(webView).getLastEvaluatedJavascript());
        // INVISIBLE rather than GONE, so the button keeps its size once the dot is cleared.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.redpoint).getVisibility());
    }

    @Test
    public void moreTypeShowsOneButtonWithTheRedPoint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        // Inserting moreType ahead of buttons keeps the same two buttons but renders them
        // collapsed.
        ActionBarButtonList list = JSON.parseObject(BUTTONS.replace("{\"buttons\"", "{\"moreType\":true,\"buttons\""), ActionBarButtonList.class);
        new ActionBarButtonController(activity).renderButtons(list, container, new BaseWebView(activity));

        assertEquals(1, container.getChildCount());
        // The lone button shows the red point because the first listed button has redPoint true.
        assertEquals(View.VISIBLE, container.getChildAt(0).findViewById(R.id.redpoint).getVisibility());
    }

    @Test
    public void moreTypeRenderedAgainListsTheNewButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        // The container is put in the window so the popup shown on tap has a view attached to a
        // window to anchor to.
        activity.setContentView(container);
        BaseWebView webView = new BaseWebView(activity);
        ActionBarButtonController controller = new ActionBarButtonController(activity);
        controller.renderButtons(JSON.parseObject(BUTTONS.replace("{\"buttons\"", "{\"moreType\":true,\"buttons\""),
                ActionBarButtonList.class), container, webView);
        controller.renderButtons(JSON.parseObject("{\"moreType\":true,\"buttons\":[{\"type\":1,\"text\":\"Help\",\"javascript\":\"help()\"}]}",
                ActionBarButtonList.class), container, webView);

        container.getChildAt(0).performClick();
        // The popup is the one the tap just opened; its content view holds one row per button of
        // the latest list.
        ViewGroup items = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // A single Help row shows that the second render replaced the first list rather than
        // adding to it.
        assertEquals(1, items.getChildCount());
        assertEquals("Help", ((TextView) items.getChildAt(0)).getText().toString());
        items.getChildAt(0).performClick();
        assertEquals("help()", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
