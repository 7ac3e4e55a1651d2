/*
 * Exposes the single text view of one idiom row, which is the layout root itself.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.baoandroid.awsome.zengxbao.R;

/**
 * The data binding of R.layout.adapter_chengyu (root tagged "layout/adapter_chengyu_0").
 */
public class ChengyuItemBinding extends PlainDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public final TextView chengyuText;

    public ChengyuItemBinding(DataBindingComponent bindingComponent, View root) {
        // With an empty ID map and an array of size 1, mapBindings fills only slot 0 with the
        // tagged root. The root must therefore be a TextView, or the cast below fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ChengyuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.chengyuText = (TextView) bindings[0];
    }
}
