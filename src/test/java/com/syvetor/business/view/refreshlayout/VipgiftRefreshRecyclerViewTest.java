/*
 * Drives VipgiftRefreshRecyclerView with a small string adapter, laid out at a fixed size, and
 * records refresh and load-more callbacks in a list. It covers data rows, load more up to the end,
 * the empty view, the failure footer and the retry on the error page. Every layOut measures, lays
 * out and drains the main looper, so posted adapter work is done before views are checked.
 */
package com.syvetor.business.view.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvetor.business.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The refresh list through its own code: data rows, the empty view, load more, the failure footer. */
@RunWith(RobolectricTestRunner.class)
public class VipgiftRefreshRecyclerViewTest {

    /**
     * Implementing LoadMoreModule gives the adapter a load-more module and footer, which the
     * status checks and the failure footer need.
     */
    static class RowAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
        RowAdapter() {
            super(android.R.layout.simple_list_item_1, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // Each row shows its string in the platform layout's text1.
            holder.setText(android.R.id.text1, item);
        }
    }

    private VipgiftRefreshRecyclerView list;
    private RowAdapter adapter;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set is enough; the view is not inflated, so onFinishInflate is called
        // by hand.
        list = new VipgiftRefreshRecyclerView(activity, Robolectric.buildAttributeSet().build());
        list.onFinishInflate();
        adapter = new RowAdapter();
        // The listeners are set before the adapter and only record their names, so a test can
        // compare calls in order.
        list.setOnVipgiftRefreshListener(layout -> calls.add("refresh"));
        list.setOnVipgiftLoadMoreListener(layout -> calls.add("more"));
        list.setAdapter(adapter);
        // Attaching the list to the activity window makes its layout and posted work behave as on
        // screen.
        activity.setContentView(list);
    }

    /**
     * Exact 480×800 specs give the list a fixed size, and idling the main looper runs anything
     * posted during layout.
     */
    private RecyclerView layOut() {
        RecyclerView rv = list.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    @Test
    public void showsRowsThenEmptyViewThenLoadsMore() {
        // autoRefresh reports that it started and calls the refresh listener at once.
        assertTrue(list.autoRefresh());
        assertEquals(Arrays.asList("refresh"), calls);

        adapter.setList(Arrays.asList("a", "b"));
        list.finishRefresh();
        RecyclerView rv = layOut();
        assertEquals("a", ((TextView) rv.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("b", ((TextView) rv.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        // the footer row came into view: the list asked for the next page
        assertEquals(Arrays.asList("refresh", "more"), calls);

        // Three rows plus the footer make 4 items; after showNoMoreData the module stays at End.
        adapter.addData(Arrays.asList("c"));
        list.finishLoadMore();
        list.showNoMoreData();
        layOut();
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(4, adapter.getItemCount());

        // An empty list leaves one child in the RecyclerView, the adapter's empty layout, holding
        // a SimpleEmptyAutoColorView.
        adapter.setList(new ArrayList<>());
        rv = layOut();
        assertEquals(1, rv.getChildCount());
        assertSame(adapter.getEmptyLayout(), rv.getChildAt(0));
        assertTrue(adapter.getEmptyLayout().getChildAt(0) instanceof SimpleEmptyAutoColorView);
    }

    @Test
    public void failedPageShowsItsMessageAndEmptyErrorRetries() {
        adapter.setList(Arrays.asList("a"));
        RecyclerView rv = layOut();
        // showLoadMoreFail puts the module in Fail, and the last child, the footer, shows the fail
        // view with the given message.
        list.showLoadMoreFail("net down");
        rv = layOut();
        assertEquals(LoadMoreStatus.Fail, adapter.getLoadMoreModule().getLoadMoreStatus());
        View footer = rv.getChildAt(rv.getChildCount() - 1);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_fail_view).getVisibility());
        assertEquals("net down", ((TextView) footer.findViewById(R.id.tv_fail_prompt)).getText().toString());

        adapter.setList(new ArrayList<>());
        // On an empty list the error page shows in the empty view.
        list.showErrorPage("net down");
        // Earlier callbacks are cleared so only the retry's refresh is counted.
        calls.clear();
        SimpleEmptyAutoColorView empty = (SimpleEmptyAutoColorView) adapter.getEmptyLayout().getChildAt(0);
        ((View) empty.getChildAt(1)).performClick();
        assertEquals(Arrays.asList("refresh"), calls);
    }
}
