/*
 * Exposes one exchange-rate row as eight typed text views: name, four buy and sell prices, a
 * conversion value, date and time. A single mapBindings pass fills an array indexed by the slots
 * assigned in the static block. The private constructor then copies those slots into final fields.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baoandroid.awsome.zengxbao.R;

/**
 * The data binding of R.layout.adapter_currency_exchange, one rate row. It has no bound
 * expressions.
 */
public class CurrencyItemBinding extends PlainDataBinding {
    /**
     * Filled in the static block, which runs before any constructor, so the map is complete by the
     * time mapBindings reads it.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView nameText;
    public final TextView fBuyPriText;
    public final TextView mBuyPriText;
    public final TextView fSellPriText;
    public final TextView mSellPriText;
    public final TextView bankConversionText;
    public final TextView dateText;
    public final TextView timeText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameText, 1);
        sViewsWithIds.put(R.id.fBuyPriText, 2);
        sViewsWithIds.put(R.id.mBuyPriText, 3);
        sViewsWithIds.put(R.id.fSellPriText, 4);
        sViewsWithIds.put(R.id.mSellPriText, 5);
        sViewsWithIds.put(R.id.bankConversionText, 6);
        sViewsWithIds.put(R.id.dateText, 7);
        sViewsWithIds.put(R.id.timeText, 8);
    }

    public CurrencyItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 9 is the root's slot 0 plus slots 1 to 8; slot 0 is left unused by this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CurrencyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.nameText = (TextView) bindings[1];
        this.fBuyPriText = (TextView) bindings[2];
        this.mBuyPriText = (TextView) bindings[3];
        this.fSellPriText = (TextView) bindings[4];
        this.mSellPriText = (TextView) bindings[5];
        this.bankConversionText = (TextView) bindings[6];
        this.dateText = (TextView) bindings[7];
        this.timeText = (TextView) bindings[8];
    }
}
