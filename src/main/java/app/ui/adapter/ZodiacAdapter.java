/*
 * Displays a list of zodiac names in a RecyclerView and opens ChineseZodiacDetailsActivity for the
 * name tapped. Rows are inflated with data binding in onCreateViewHolder. onBindViewHolder
 * recovers that binding, sets the name text and installs a click listener that passes the name on
 * to the details screen.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.ChineseZodiacDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import ui.binding.AdapterZodiacBinding;

public final class ZodiacAdapter extends RecyclerView.Adapter<ZodiacAdapter.ZodiacViewHolder> {

    private final Context context;
    private final List<Integer> zodiacIcons;
    /**
     * The caller's list, held by reference. Its size gives the row count, and its entries are both
     * the row text and the value sent on tap.
     */
    private final ArrayList<String> zodiacNames;

    public final class ZodiacViewHolder extends RecyclerView.ViewHolder {
        public ZodiacViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public ZodiacAdapter(Context context, ArrayList<String> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.zodiacNames = list;
        this.zodiacIcons = CollectionsKt.listOf(R.mipmap.s_laoshu, R.mipmap.s_niu, R.mipmap.s_laohu, R.mipmap.s_tuzi,R.mipmap.s_long, R.mipmap.s_she,R.mipmap.s_ma,R.mipmap.s_yang,R.mipmap.s_houzi,R.mipmap.s_ji,R.mipmap.s_gou,R.mipmap.s_zhu);
    }

    @Override
    public int getItemCount() {
        return this.getZodiacNames().size();
    }

    @NotNull
    public final ArrayList<String> getZodiacNames() {
        return this.zodiacNames;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onBindViewHolder(@NotNull ZodiacViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Null when the view lacks a data binding; nothing is set for that row then.
        AdapterZodiacBinding layout = DataBindingUtil.getBinding(holder.itemView);
        if (layout != null) {
            layout.name.setText(this.getZodiacNames().get(position));
            // A new listener replaces the old one on each bind, so a recycled row opens the name
            // it currently shows.
            layout.layout.setOnClickListener(view -> {
                Intent intent = new Intent(this.getContext(), ChineseZodiacDetailsActivity.class);
                // The name is looked up again at click time, using the position captured at bind,
                // and sent under the extra key "KEY"; the receiving activity has to read it under
                // that same key.
                intent.putExtra("KEY", this.getZodiacNames().get(position));
                // Started from the adapter's stored context rather than from the clicked view's
                // context.
                this.getContext().startActivity(intent);
            });
        }
    }

    @NotNull
    @Override
    public ZodiacViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false since RecyclerView adds the row; the binding stays attached to
        // the root for getBinding.
        AdapterZodiacBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.adapter_zodiac, parent, false);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return new ZodiacViewHolder(view);
    }
}
