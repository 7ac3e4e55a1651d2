/*
 * Lists game days, one row per NBAInfoBean, where each row shows the day's date and week and hosts
 * a nested RecyclerView of that day's games. Binding a row builds a fresh NbaInfoAdapter over
 * parentData.getList() and a vertical LinearLayoutManager. The inner list is therefore rebuilt
 * each time a row is bound or recycled onto another day.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.bean.NBAInfoBean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import ui.binding.ItemNbaParentLayoutBinding;

public final class NbaParentAdapter extends RecyclerView.Adapter<NbaParentAdapter.NbaParentViewHolder> {
    private final Context context;
    private final ArrayList<NBAInfoBean> dataList;

    public final class NbaParentViewHolder extends RecyclerView.ViewHolder {
        public NbaParentViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public NbaParentAdapter(Context context, ArrayList<NBAInfoBean> dataList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return this.getDataList().size();
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onBindViewHolder(@NotNull NbaParentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemNbaParentLayoutBinding parentItem = DataBindingUtil.getBinding(holder.itemView);
        if (parentItem != null) {
            NBAInfoBean parentData = this.getDataList().get(position);
            // Date and week are joined with a colon, e.g. date "d" and week "w" show as "d:w".
            parentItem.date.setText(parentData.getDate() + ":" + parentData.getWeek());
            // A new inner adapter per bind replaces any adapter a recycled row held for another
            // day, so the inner list shows only this day's games.
            NbaInfoAdapter adapter = new NbaInfoAdapter(this.getContext(), parentData.getList());
            // The layout manager is set on every bind too, because the inner list needs one before
            // it can lay out any rows.
            parentItem.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            parentItem.recyclerView.setAdapter(adapter);
        }
    }

    @NotNull
    public final ArrayList<NBAInfoBean> getDataList() {
        return this.dataList;
    }

    @NotNull
    @Override
    public NbaParentAdapter.NbaParentViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with data binding and attachToParent false, so onBindViewHolder can fetch the
        // binding from the row's root view.
        ItemNbaParentLayoutBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_nba_parent_layout, parent, false);
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "inflate.root");
        return new NbaParentViewHolder(view);
    }
}
