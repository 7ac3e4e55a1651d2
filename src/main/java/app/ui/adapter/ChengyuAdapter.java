/*
 * Shows a list of strings in a RecyclerView, one row each, using a data-bound layout.
 * onCreateViewHolder inflates each row through DataBindingUtil so that onBindViewHolder can later
 * fetch that same binding from the row view and set its text from dataList at the given position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;

import java.util.ArrayList;

import ui.binding.ChengyuItemBinding;

public final class ChengyuAdapter extends RecyclerView.Adapter<ChengyuAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference from the constructor, so the row count and row text follow whatever the
     * caller later does to this list.
     */
    private final ArrayList<String> dataList;


    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    public final ArrayList<String> getDataList() {
        return this.dataList;
    }

    public ChengyuAdapter(Context context, ArrayList<String> data) {
        super();
        this.context = context;
        this.dataList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to the root view; without it,
        // getBinding in onBindViewHolder would find nothing and the row would stay blank.
        View root = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_chengyu, parent, false).getRoot();
        return new ViewHolder(root);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ChengyuItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // A row view with no binding is skipped, keeping whatever text it already had.
        if (binding != null) {
            binding.chengyuText.setText(this.getDataList().get(position).toString());
        }
    }


    public final class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemview) {
            super(itemview);

        }
    }
}
