/*
 * Shows recognition results in a RecyclerView, one row per DiscernInfoBean. The ViewHolder finds
 * its three text views once when the row is created, and onBindViewHolder fills them from the bean
 * at that position, hiding the score and description views when their values are empty. The list
 * is kept by reference, and a null list counts as zero rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.bean.DiscernInfoBean;

import java.util.ArrayList;

public class DiscernAdapter extends RecyclerView.Adapter<DiscernAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<DiscernInfoBean> beans;


    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so with a null list onBindViewHolder is never
        // reached and getBeans().get is never called.
        if (beans != null && beans.size() > 0) {
            return this.beans.size();
        }
        return 0;

    }

    public ArrayList<DiscernInfoBean> getBeans() {
        return beans;
    }


    public DiscernAdapter(Context context, ArrayList<DiscernInfoBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.discern_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        DiscernInfoBean bean = getBeans().get(position);
        // Visibility is set in both branches because rows are recycled: a row that hid the score
        // for one bean must show it again when bound to a bean that has one.
        if (!TextUtils.isEmpty(bean.getScore())) {
            holder.scoreView.setVisibility(View.VISIBLE);
            holder.scoreView.setText("相似度：" + bean.getScore());
        } else {
            holder.scoreView.setVisibility(View.GONE);
        }
        holder.nameView.setText(bean.getName());


        // The description is shown only when baike info exists and its description is non-empty;
        // every other case hides the view, which also resets a recycled row that showed one
        // before.
        if (bean.getBaike_info() != null && !TextUtils.isEmpty(bean.getBaike_info().getDescription())) {
            if (TextUtils.isEmpty(bean.getBaike_info().getDescription())) {
                holder.descView.setVisibility(View.GONE);
            } else {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(bean.getBaike_info().getDescription());
            }
        } else {
            holder.descView.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so it holds no reference to the adapter; the views are looked up once here rather
     * than on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView scoreView;
        TextView nameView;
        TextView descView;

        public ViewHolder(View itemView) {
            super(itemView);
            scoreView = itemView.findViewById(R.id.item_score);
            nameView = itemView.findViewById(R.id.item_name);
            descView = itemView.findViewById(R.id.item_desc);


        }
    }
}
