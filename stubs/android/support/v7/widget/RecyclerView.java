package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the support RecyclerView: a LinearLayout that builds one row an item from its
 * adapter when the adapter is set and each time the adapter refreshes.
 */
public class RecyclerView extends LinearLayout {
    private a adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rows are built whole on each refresh, so the hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void a(ah decoration) {
        setDividerDrawable(decoration.divider);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void setAdapter(a adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        buildRows();
    }

    void buildRows() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            View row = adapter.onCreateRow(this);
            adapter.onBindRow(row, position);
            addView(row);
        }
    }

    /** Stand-in for the RecyclerView adapter. */
    public abstract static class a {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract View onCreateRow(ViewGroup parent);

        public abstract void onBindRow(View row, int position);

        public final void c() {
            if (recyclerView != null) {
                recyclerView.buildRows();
            }
        }
    }
}
