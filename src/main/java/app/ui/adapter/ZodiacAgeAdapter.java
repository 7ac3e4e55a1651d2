/*
 * Lists age entries, one row per ZodiacBean.ZodiacSubBean, showing three labelled values from each
 * entry. The row layout is inflated with data binding, and onBindViewHolder reads the binding back
 * from the item view to fill the labels for the entry at that position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.bean.ZodiacBean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import ui.binding.AdapterZodiacAgeBinding;

public final class ZodiacAgeAdapter extends RecyclerView.Adapter<ZodiacAgeAdapter.ZodiacAgeViewHolder> {

    private final Context context;

    /**
     * Caller's list held by reference; getItemCount and every bind read it as it stands at that
     * moment.
     */
    private final ArrayList<ZodiacBean.ZodiacSubBean> ages;


    public final class ZodiacAgeViewHolder extends RecyclerView.ViewHolder {
        public ZodiacAgeViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public ZodiacAgeAdapter(Context context, ArrayList<ZodiacBean.ZodiacSubBean> currentAge) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(currentAge, "currentAge");
        this.context = context;
        this.ages = currentAge;
    }

    @Override
    public int getItemCount() {
        return this.getAges().size();
    }

    @NotNull
    public final ArrayList<ZodiacBean.ZodiacSubBean> getAges() {
        return this.ages;
    }

    @NotNull
    @Override
    public ZodiacAgeViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to the parent, as RecyclerView adds row views itself.
        AdapterZodiacAgeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.adapter_zodiac_age, parent, false);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return new ZodiacAgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ZodiacAgeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Null when the item view has no data binding, in which case the row is left as it was.
        AdapterZodiacAgeBinding layout = DataBindingUtil.getBinding(holder.itemView);
        if (layout != null) {
            // Each label is a fixed prefix followed by one getter: age from getY, actual age from
            // getS and nominal age from getX. For example, getY returning 30 shows the age prefix
            // followed by 30.
            layout.age.setText("年龄" + this.getAges().get(position).getY());
            layout.actualAge.setText("实岁" + this.getAges().get(position).getS());
            layout.nominalAge.setText("虚岁" + this.getAges().get(position).getX());
        }
    }
}
