/*
 * Renders quiz questions in a RecyclerView, one row per DriverBean.Driver. Each row shows an image
 * loaded by URL, a numbered question, up to four options, the correct-answer label and an
 * explanation. onCreateViewHolder inflates the row through data binding so that onBindViewHolder
 * can later recover the same binding from holder.itemView and fill it from the driver at that
 * position. The constructor's list is held as is and read on every count and bind, so the row
 * count follows its current size.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;
import com.bumptech.glide.Glide;
import com.soldanix.tool.toolsbox.bean.DriverBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import ui.binding.AdapterDriverBinding;

public final class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.DriverViewHolder> {

    private final Context context;
    /**
     * Kept by reference, not copied, so rows reflect whatever the caller's list holds when
     * RecyclerView asks for a count or a bind.
     */
    private final List<DriverBean.Driver> drivers;

    public final class DriverViewHolder extends RecyclerView.ViewHolder {
        public DriverViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public DriverAdapter(Context context, List<DriverBean.Driver> data) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        this.drivers = data;
    }

    @Override
    public int getItemCount() {
        return this.getDrivers().size();
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onBindViewHolder(@NotNull DriverViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Returns the binding that was attached during onCreateViewHolder; the null check skips
        // the whole bind when the view carries no binding.
        AdapterDriverBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            DriverBean.Driver driver = this.getDrivers().get(position);
            Log.d("ppppppp", "driver.url>>" + driver.getUrl());
            // Glide loads the image asynchronously into the row's image view, so the picture can
            // appear after the texts below are already set.
            Glide.with(this.getContext()).load(driver.getUrl()).into(binding.image);
            // Numbering is 1-based: position 0 shows "1", then the separator character, then the
            // question text.
            binding.question.setText((position + 1) + "\u3001" + driver.getQuestion());

            // Maps answer codes "1" to "4" to the letters A to D in the answer label, e.g. "3"
            // shows C.
            switch (driver.getAnswer()) {
                case "1": {
                    binding.answer.setText("正确答案：A");
                    break;
                }
                case "2": {
                    binding.answer.setText("正确答案：B");
                    break;
                }
                case "3": {
                    binding.answer.setText("正确答案：C");
                    break;
                }
                case "4": {
                    binding.answer.setText("正确答案：D");
                    break;
                }
            }

            // Two-option question: hide C and D and show only the correct option
            if (TextUtils.isEmpty(driver.getItem3()) &&
                    TextUtils.isEmpty(driver.getItem4())) {
                // Reached when item3 and item4 are both null or empty, since TextUtils.isEmpty
                // treats either as empty; the row is then handled as a two-option question.
                binding.optionC.setVisibility(View.GONE);
                binding.optionD.setVisibility(View.GONE);
                // Only the option matching the answer stays visible: answer "1" keeps A shown and
                // hides B, and answer "2" does the reverse.
                if (driver.getAnswer().equals("1")) {
                    binding.optionB.setVisibility(View.GONE);
                    binding.optionA.setVisibility(View.VISIBLE);
                } else if (driver.getAnswer().equals("2")) {
                    binding.optionA.setVisibility(View.GONE);
                    binding.optionB.setVisibility(View.VISIBLE);
                }
            } else {
                // Every option is set back to VISIBLE because a recycled row may have had some
                // hidden by an earlier two-option bind.
                binding.optionA.setVisibility(View.VISIBLE);
                binding.optionB.setVisibility(View.VISIBLE);
                binding.optionC.setVisibility(View.VISIBLE);
                binding.optionD.setVisibility(View.VISIBLE);
            }
            // Texts are set on all four options whatever their visibility, each prefixed with its
            // letter, e.g. item1 "x" becomes "A. x".
            binding.optionA.setText("A. " + driver.getItem1());
            binding.optionB.setText("B. " + driver.getItem2());
            binding.optionC.setText("C. " + driver.getItem3());
            binding.optionD.setText("D. " + driver.getItem4());

            // The explanation follows a fixed label prefix in the same TextView.
            binding.explain.setText("解析说明：" + driver.getExplains());

        }
    }

    @NotNull
    public final List<DriverBean.Driver> getDrivers() {
        return this.drivers;
    }

    @NotNull
    @Override
    public DriverViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating through DataBindingUtil attaches the binding to the root view, which lets
        // onBindViewHolder fetch it with getBinding. attachToParent is false because RecyclerView
        // adds the view itself.
        AdapterDriverBinding layout = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.adapter_driver, parent, false);
        View view = layout.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "layout.root");
        return new DriverViewHolder(view);
    }
}
