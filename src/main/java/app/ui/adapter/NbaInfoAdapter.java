/*
 * Shows the games of one list as RecyclerView rows, each with start time, both team names, both
 * scores and a status label. onCreateViewHolder inflates the row with data binding.
 * onBindViewHolder fetches that binding back from the item view and fills it from the game at the
 * given position. NbaParentAdapter builds one of these per date row from that row's game list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.bean.NBAInfoBean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import ui.binding.ItemNbaLayoutBinding;

public final class NbaInfoAdapter extends RecyclerView.Adapter<NbaInfoAdapter.NbaInfoViewHolder> {

    private final Context context;

    /**
     * Held by reference, so the row count and each bind read its current contents.
     */
    private final ArrayList<NBAInfoBean.NBAListInfo> games;

    public final class NbaInfoViewHolder extends RecyclerView.ViewHolder {
        public NbaInfoViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public NbaInfoAdapter(Context context, ArrayList<NBAInfoBean.NBAListInfo> games) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(games, "games");
        this.context = context;
        this.games = games;
    }

    @Override
    public int getItemCount() {
        return this.getGames().size();
    }

    @NotNull
    public final ArrayList<NBAInfoBean.NBAListInfo> getGames() {
        return this.games;
    }

    @NotNull
    @Override
    public NbaInfoViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row itself; the binding stays
        // tied to the root for later getBinding calls.
        ItemNbaLayoutBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_nba_layout, parent, false);
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "inflate.root");
        return new NbaInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull NbaInfoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Null when the item view was not inflated through data binding; the row is then left
        // unfilled.
        ItemNbaLayoutBinding nbaInfoItem = DataBindingUtil.getBinding(holder.itemView);
        if (nbaInfoItem != null) {
            NBAInfoBean.NBAListInfo nbaInfo = this.getGames().get(position);
            nbaInfoItem.timeStart.setText(nbaInfo.getTime_start());
            nbaInfoItem.team1.setText(nbaInfo.getTeam1());
            nbaInfoItem.team2.setText(nbaInfo.getTeam2());

            // Scores are shown exactly as the bean supplies them, with no formatting or parsing.
            nbaInfoItem.team1Score.setText(nbaInfo.getTeam1_score());
            nbaInfoItem.team2Score.setText(nbaInfo.getTeam2_score());

            // Status codes map to labels: "1" not started, "2" in progress, "3" finished, "4"
            // postponed.
            switch (nbaInfo.getStatus()) {
                case "1":
                    nbaInfoItem.status.setText("未开赛");
                    break;
                case "2":
                    nbaInfoItem.status.setText("进行中");
                    break;
                case "3":
                    nbaInfoItem.status.setText("完赛");
                    break;
                case "4":
                    nbaInfoItem.status.setText("延期");
                    break;
            }
        }
    }
}
