package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the support LinearLayoutManager: the orientation a RecyclerView lays its rows in.
 */
public class LinearLayoutManager {
    public static final int VERTICAL = LinearLayout.VERTICAL;
    final int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }
}
