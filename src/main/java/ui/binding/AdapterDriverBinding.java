/*
 * Maps one quiz-question row into typed fields: a question text, an image, four option texts, an
 * answer and an explanation. The public constructor lets mapBindings walk the view tree once, and
 * the private one copies the resulting array into final fields.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.baoandroid.awsome.zengxbao.R;

/**
 * The data binding of R.layout.adapter_driver (root tagged "layout/adapter_driver_0").
 */
public class AdapterDriverBinding extends PlainDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the array slot mapBindings fills for that ID. Slot 0 is kept for the
        // tagged root, so the view slots start at 1.
        sViewsWithIds.put(R.id.question, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.optionA, 3);
        sViewsWithIds.put(R.id.optionB, 4);
        sViewsWithIds.put(R.id.optionC, 5);
        sViewsWithIds.put(R.id.optionD, 6);
        sViewsWithIds.put(R.id.answer, 7);
        sViewsWithIds.put(R.id.explain, 8);
    }

    public final TextView question;
    public final ImageView image;
    public final TextView optionA;
    public final TextView optionB;
    public final TextView optionC;
    public final TextView optionD;
    public final TextView answer;
    public final TextView explain;

    public AdapterDriverBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the root's slot plus the eight mapped IDs. A new mapped view needs
        // both a new entry in the static block and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AdapterDriverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.question = (TextView) bindings[1];
        this.image = (ImageView) bindings[2];
        this.optionA = (TextView) bindings[3];
        this.optionB = (TextView) bindings[4];
        this.optionC = (TextView) bindings[5];
        this.optionD = (TextView) bindings[6];
        this.answer = (TextView) bindings[7];
        this.explain = (TextView) bindings[8];
    }
}
