/*
 * Exposes the three text views of one zodiac age row. mapBindings finds them through
 * sViewsWithIds, and the private constructor copies them into final fields.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.baoandroid.awsome.zengxbao.R;

/**
 * The data binding of R.layout.adapter_zodiac_age (root tagged "layout/adapter_zodiac_age_0").
 */
public class AdapterZodiacAgeBinding extends PlainDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.age, 1);
        sViewsWithIds.put(R.id.actualAge, 2);
        sViewsWithIds.put(R.id.nominalAge, 3);
    }

    public final TextView age;
    public final TextView actualAge;
    public final TextView nominalAge;

    public AdapterZodiacAgeBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 4 covers root slot 0 plus slots 1 to 3 assigned above; bindings[0] is not
        // kept by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdapterZodiacAgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slots match the static map; for example, R.id.actualAge was put at 2, so actualAge reads
        // bindings[2].
        this.age = (TextView) bindings[1];
        this.actualAge = (TextView) bindings[2];
        this.nominalAge = (TextView) bindings[3];
    }
}
