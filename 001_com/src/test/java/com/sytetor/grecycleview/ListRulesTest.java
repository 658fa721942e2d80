/*
 * Checks the list library on a RecyclerView in a Robolectric activity: BaseWrapper putting a
 * header above a BaseAdapter's rows, TreeAdapter opening and closing a TreeItemGroup on a tap, and
 * RvClickListenerIml reporting row taps. Rows, Leaf and Group bind every item into one TextView
 * layout, so rows() can read each laid-out child as text. Each test sets an adapter, calls rows()
 * to measure and lay the list out, and taps with tapRow, which needs that layout to have placed
 * the children.
 */
package com.sytetor.grecycleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.adapter.tree.ItemHelperFactory;
import com.sytetor.grecycleview.adapter.tree.TreeAdapter;
import com.sytetor.grecycleview.adapter.wrapper.BaseWrapper;
import com.sytetor.grecycleview.item.TreeItem;
import com.sytetor.grecycleview.item.TreeItemGroup;
import com.sytetor.grecycleview.listener.RvClickListenerIml;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Lists: rows and headers bound, tree groups opened and closed by a tap, taps reported with the row's own position. */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {

    /**
     * android.R.layout.simple_list_item_1 is a lone TextView with id text1, which every row type
     * here fills and rows() casts to.
     */
    private static final int ROW = android.R.layout.simple_list_item_1;

    private RecyclerView list;

    @Before
    public void activity() {
        // setup() takes the activity through create, start and resume, so the list is attached to
        // a showing window once set as content.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * A flat adapter: one view type, each string put into text1.
     */
    static class Rows extends BaseAdapter<String> {
        Rows(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return ROW;
        }

        @Override
        public void convert(BaseViewHolder holder, String item, int position) {
            holder.setText(android.R.id.text1, item);
        }
    }

    public static class Leaf extends TreeItem<String> {
        @Override
        public int getLayoutId() {
            return ROW;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, String data, int position) {
            holder.setText(android.R.id.text1, data);
        }
    }

    /**
     * A group whose data is its children's strings; its own row shows their count, e.g. group of
     * 2.
     */
    static class Group extends TreeItemGroup<List<String>> {
        @Override
        public int getLayoutId() {
            return ROW;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, List<String> data, int position) {
            holder.setText(android.R.id.text1, "group of " + data.size());
        }

        @Override
        protected List<TreeItem> initChildList(List<String> data) {
            // Builds one Leaf child from each string, passing this group along.
            return ItemHelperFactory.createTreeItemList(data, Leaf.class, this);
        }
    }

    @Test
    public void theAdapterBindsItsRowsBelowTheHeader() {
        // The data goes into an ArrayList, since Arrays.asList gives a list of fixed size.
        BaseWrapper<String> wrapper = new BaseWrapper<>(new Rows(list.getContext(), new ArrayList<>(Arrays.asList("a", "b"))));
        TextView header = new TextView(list.getContext());
        header.setText("header");
        wrapper.addHeaderView(header);
        list.setAdapter(wrapper);
        // The header comes first, then the data in order.
        assertEquals(Arrays.asList("header", "a", "b"), rows());
        // setData replaces the rows while the header stays.
        wrapper.setData(new ArrayList<>(Collections.singletonList("c")));
        assertEquals(Arrays.asList("header", "c"), rows());
        // getItem indexes the data, not the adapter's positions: position 0 is the header, yet
        // getItem(0) is c.
        assertEquals("c", wrapper.getItem(0));
    }

    @Test
    public void aTapOpensAndClosesATreeGroup() {
        Group group = new Group();
        group.setData(Arrays.asList("x", "y"));
        TreeAdapter tree = new TreeAdapter(list.getContext());
        tree.setData(Collections.singletonList(group));
        list.setAdapter(tree);
        // A group starts closed: only its own row shows.
        assertEquals(Collections.singletonList("group of 2"), rows());
        // Tapping the group row adds its two children below it; the second tap removes them again.
        tapRow(0);
        assertEquals(Arrays.asList("group of 2", "x", "y"), rows());
        tapRow(0);
        assertEquals(Collections.singletonList("group of 2"), rows());
    }

    @Test
    public void rowTapsReachTheListenerWithTheRowsOwnPositionAndHeaderTapsDoNot() {
        Rows rows = new Rows(list.getContext(), new ArrayList<>(Arrays.asList("a", "b")));
        BaseWrapper<String> wrapper = new BaseWrapper<>(rows);
        wrapper.addHeaderView(new TextView(list.getContext()));
        list.setAdapter(wrapper);
        List<Object> taps = new ArrayList<>();
        // The listener is an item-touch listener on the list, called with the adapter that owns
        // the row and that adapter's position.
        list.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                taps.add(adapter);
                taps.add(position);
            }
        });
        // Called only for its layout, so the children exist for tapRow.
        rows();
        // Row 0 is the header and reports nothing; row 2 is b, data index 1.
        tapRow(0);
        tapRow(2);
        // One reported tap adds two entries, so size 2 shows the header tap was dropped.
        assertEquals(2, taps.size());
        // The listener gets the inner Rows adapter, not the wrapper, and b's position 1, not its
        // list position 2.
        assertSame(rows, taps.get(0));
        assertEquals(1, taps.get(1));
    }

    /** Lays the list out and reads the rows' texts. */
    private List<String> rows() {
        // An exact 480 by 800 size lets the layout manager place the rows; getChildAt sees only
        // placed rows, so a list taller than this would read short.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** A finger down and up on the row. */
    private void tapRow(int index) {
        View row = list.getChildAt(index);
        // The point is 10 px in from the row's left edge and halfway down, inside the row's
        // bounds.
        float x = row.getLeft() + 10;
        float y = row.getTop() + row.getHeight() / 2f;
        // Both events share the down time and the up comes 50 ms later, well under Android's
        // default long-press timeout, so it reads as a tap.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // The events came from MotionEvent.obtain's pool and go back to it once dispatched.
        down.recycle();
        up.recycle();
    }
}
