/*
 * Lists exchange-rate entries in a RecyclerView, one data-bound row per entry. Rows are inflated
 * through DataBindingUtil in onCreateViewHolder, and onBindViewHolder recovers that binding from
 * the row view and fills eight text fields from the entry at the given position, each after a
 * fixed Chinese label. The list passed to the constructor is kept by reference and also sets the
 * item count.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.bean.CurrExchangeBean;

import java.util.List;

import ui.binding.CurrencyItemBinding;

public final class CurrencyExchangeAdapter extends RecyclerView.Adapter<CurrencyExchangeAdapter.ViewHolder> {
    private final Context context;
    private final List<CurrExchangeBean.ExchangeBean> exchanges;


    @Override
    public int getItemCount() {
        return this.exchanges.size();
    }

    public final List<CurrExchangeBean.ExchangeBean> getExchanges() {
        return this.exchanges;
    }

    public CurrencyExchangeAdapter(Context context, List<CurrExchangeBean.ExchangeBean> data) {
        super();
        this.context = context;
        this.exchanges = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must go through DataBindingUtil so the binding is stored on the root view, where
        // getBinding in onBindViewHolder looks for it.
        View root = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_currency_exchange, parent, false).getRoot();
        return new ViewHolder(root);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        CurrencyItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // With no binding the row keeps its inflated or previously bound text.
        if (binding != null) {
            // Each value is joined to its label by string concatenation, so a null value shows as
            // the word null after the label.
            binding.nameText.setText("货币名称：" + getExchanges().get(position).getName());
            binding.fBuyPriText.setText("现汇买入价：" + getExchanges().get(position).getFBuyPri());
            binding.mBuyPriText.setText("现钞买入价: " + getExchanges().get(position).getMBuyPri());
            binding.fSellPriText.setText("现汇卖出价: " + getExchanges().get(position).getFSellPri());
            binding.mSellPriText.setText("现钞卖出价: " + getExchanges().get(position).getMSellPri());
            binding.bankConversionText.setText("银行折算价: " + getExchanges().get(position).getBankConversionPri());
            binding.dateText.setText("发布日期: " + getExchanges().get(position).getDate());
            binding.timeText.setText("发布时间：" + getExchanges().get(position).getTime());


        }
    }


    /**
     * Keeps no view references of its own; every lookup goes through the data binding attached to
     * itemView.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemview) {
            super(itemview);

        }
    }
}
