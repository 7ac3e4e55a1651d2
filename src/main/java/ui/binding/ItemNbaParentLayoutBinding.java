/*
 * Exposes a row holding a date text and a nested RecyclerView, both found by one mapBindings pass
 * and cast from their slots.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.baoandroid.awsome.zengxbao.R;

/**
 * The data binding of R.layout.item_nba_parent_layout (root tagged "layout/item_nba_parent_layout_0").
 */
public class ItemNbaParentLayoutBinding extends PlainDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final TextView date;
    public final RecyclerView recyclerView;

    public ItemNbaParentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 3 covers slot 0 for the root plus slots 1 and 2. The RecyclerView lands at 2,
        // so bindings[2] must hold a RecyclerView or the cast throws.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemNbaParentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.date = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
    }
}
