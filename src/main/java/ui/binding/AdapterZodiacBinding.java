/*
 * Exposes one zodiac list row: the row root itself as a LinearLayout, and its name text. Both are
 * resolved by a single mapBindings pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.baoandroid.awsome.zengxbao.R;

/**
 * The data binding of R.layout.adapter_zodiac (root tagged "layout/adapter_zodiac_0").
 */
public class AdapterZodiacBinding extends PlainDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 1);
    }

    public final LinearLayout layout;
    public final TextView name;

    public AdapterZodiacBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AdapterZodiacBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // layout is the tagged root at slot 0, not a mapped ID, so the row's outer view must be a
        // LinearLayout. The array size of 2 covers the root and the name at slot 1.
        this.layout = (LinearLayout) bindings[0];
        this.name = (TextView) bindings[1];
    }
}
