/*
 * Checks two calculations against hand-worked numbers: DownsampleStrategy's scale factor and
 * sample mode for a 1000x800 image and a 300x300 box, and ScrollCalculator's scrollbar extent and
 * range for a 20-row list laid out under Robolectric, first in pixels and then in item counts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScaleAndScrollTest {
    @Test
    public void atMostFitsInsideTheBoxAndAtLeastCoversIt() {
        // 1000x800 into 300x300: at most 250x200, at least 500x400.
        assertEquals(0.25f, DownsampleStrategy.AT_MOST.getScaleFactor(1000, 800, 300, 300), 0f);
        assertEquals(0.5f, DownsampleStrategy.AT_LEAST.getScaleFactor(1000, 800, 300, 300), 0f);
        assertEquals(DownsampleStrategy.SampleMode.MEMORY, DownsampleStrategy.AT_MOST.getSampleMode(1000, 800, 300, 300));
        assertEquals(DownsampleStrategy.SampleMode.QUALITY, DownsampleStrategy.AT_LEAST.getSampleMode(1000, 800, 300, 300));
    }

    @Test
    public void scrollbarThumbIsTheShownPartOfTheList() {
        // 20 rows of 100 px in a 300 px column; rows 0 to 2 show.
        List<View> rows = new ArrayList<>();
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        LinearLayoutManager manager = new LinearLayoutManager(list.getContext(), LinearLayout.VERTICAL, false);
        // The layout manager goes on first, so its populate call returns early with no adapter;
        // setAdapter then creates and records all 20 rows in position order, making rows.get(0)
        // and rows.get(2) positions 0 and 2.
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public int getItemCount() {
                return 20;
            }

            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                rows.add(row);
                return new RecyclerView.ViewHolder(row) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        });
        // Measuring and laying out at 300x300 gives the rows real bounds, 100 px tall with tops at
        // 0, 100 and 200, before the helper is built over the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        RecyclerView.State state = new RecyclerView.State();
        state.itemCount = 20;
        OrientationHelper column = new OrientationHelper(list, LinearLayout.VERTICAL);
        View first = rows.get(0);
        View last = rows.get(2);
        // With the flag true the answers are pixels: extent 300 is rows 0 to 2 at 100 px each, and
        // range 2000 is 20 rows of 100 px.
        assertEquals(300, ScrollCalculator.computeScrollExtent(state, column, first, last, manager, true));
        assertEquals(2000, ScrollCalculator.computeScrollRange(state, column, first, last, manager, true));
        // With the flag false they are item counts: 3 shown rows out of the 20 that the state
        // reports.
        assertEquals(3, ScrollCalculator.computeScrollExtent(state, column, first, last, manager, false));
        assertEquals(20, ScrollCalculator.computeScrollRange(state, column, first, last, manager, false));
    }
}
