/*
 * Lists basketball match data fetched from a remote service. onCreate inflates the binding, then
 * calls loadMatches, which wires the back button and sends the request. The callback takes
 * "result", then its "matchs" array, and maps it with Gson through NBAInfoListType into
 * NBAInfoBean objects. NbaParentAdapter then shows them on the UI thread.
 */
package com.soldanix.tool.toolsbox.new_;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.soldanix.tool.toolsbox.bean.NBAInfoBean;

import app.ui.adapter.NbaParentAdapter;

import databinding.ActivityNbaInfoBinding;

import app.http.HttpClient;
import app.http.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class NBAInfoActivity extends AppCompatActivity {
   private ActivityNbaInfoBinding binding;

   private static final void onBackClick(NBAInfoActivity activity, View view) {
      activity.finish();
   }

   private final void loadMatches() {
      if (this.binding != null) {
         // Inside the lambda, "this" refers to the activity.
         this.binding.backButton.setOnClickListener(view -> onBackClick(this, view));
      }

      HttpClient.INSTANCE.get("http://apis.juhe.cn/fapig/nba/query?key=YOUR_NBA_API_KEY", new JsonCallback() {
         @Override
         public void onSuccess(JSONObject response) throws JSONException {
            String result = response == null ? null : response.getString("result");
            // The key must match the reply exactly as spelled, "matchs".
            String matchesStr = (new JSONObject(result)).getString("matchs");
            Type type = (new NBAInfoListType()).getType();
            ArrayList<NBAInfoBean> matches = (new Gson()).fromJson(matchesStr, type);
            NBAInfoActivity.this.runOnUiThread(() -> showMatches(NBAInfoActivity.this, matches));
         }

         private static final void showMatches(NBAInfoActivity activity, ArrayList<NBAInfoBean> matches) {
            NbaParentAdapter adapter = new NbaParentAdapter(activity, matches);
            // A null binding skips both steps, so nothing is shown rather than throwing.
            RecyclerView recyclerView = activity.binding == null ? null : activity.binding.recyclerView;
            if (recyclerView != null) {
               recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            }

            RecyclerView listView = activity.binding == null ? null : activity.binding.recyclerView;
            if (listView != null) {
               listView.setAdapter(adapter);
            }

         }

         @Override
         public void onFailure(int errorNumber, Throwable error) {
         }
      });
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityNbaInfoBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding == null ? null : this.binding.getRoot());
      // Must come after the binding is inflated, because loadMatches uses it for the back button.
      this.loadMatches();
   }
}
