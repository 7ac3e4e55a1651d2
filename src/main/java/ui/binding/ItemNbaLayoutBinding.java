/*
 * Exposes one game row as six text views: start time, both team names, both scores and the status.
 * mapBindings resolves them into slots 1 to 6 in one pass, and the private constructor casts each
 * slot.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.baoandroid.awsome.zengxbao.R;

/**
 * The data binding of R.layout.item_nba_layout (root tagged "layout/item_nba_layout_0").
 */
public class ItemNbaLayoutBinding extends PlainDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots are positional: team2Score is 5 and team2 is 6, and the constructor reads them by
        // those numbers. Swapping values here swaps the fields.
        sViewsWithIds.put(R.id.timeStart, 1);
        sViewsWithIds.put(R.id.team1, 2);
        sViewsWithIds.put(R.id.team1Score, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.team2Score, 5);
        sViewsWithIds.put(R.id.team2, 6);
    }

    public final TextView timeStart;
    public final TextView team1;
    public final TextView team1Score;
    public final TextView status;
    public final TextView team2Score;
    public final TextView team2;

    public ItemNbaLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 is root slot 0 plus the six mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemNbaLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.timeStart = (TextView) bindings[1];
        this.team1 = (TextView) bindings[2];
        this.team1Score = (TextView) bindings[3];
        this.status = (TextView) bindings[4];
        this.team2Score = (TextView) bindings[5];
        this.team2 = (TextView) bindings[6];
    }
}
