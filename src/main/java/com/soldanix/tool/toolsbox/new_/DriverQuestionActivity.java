/*
 * Fetches a random set of driving-test questions as soon as the screen is created and lists them.
 * The whole JSON response is turned back into text and mapped by Gson onto DriverBean. Its result
 * list is given to DriverAdapter on the UI thread, and failures are ignored.
 */
package com.soldanix.tool.toolsbox.new_;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldanix.tool.toolsbox.bean.DriverBean;

import com.google.gson.Gson;

import app.ui.adapter.DriverAdapter;

import databinding.ActivityDriverQuestionBinding;

import app.http.HttpClient;
import app.http.JsonCallback;

import org.json.JSONObject;

public final class DriverQuestionActivity extends AppCompatActivity {
   private ActivityDriverQuestionBinding binding;

   public final ActivityDriverQuestionBinding getBinding() {
      return this.binding;
   }

   private static final void onBackClick(DriverQuestionActivity activity, View view) {
      activity.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityDriverQuestionBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.getBinding().getRoot());
      DriverQuestionActivity activity = this;
      this.getBinding().includeTitle.backButton.setOnClickListener(view -> onBackClick(activity, view));
      this.getBinding().includeTitle.titleText.setText("驾照题库");
      // The request is sent once from onCreate; there is no retry or refresh path.
      HttpClient.INSTANCE.get("http://v.juhe.cn/jztk/query?subject=1&model=c1&key=YOUR_DRIVER_API_KEY&testType=rand", new JsonCallback() {
         @Override
         public void onSuccess(JSONObject response) {
            Log.d("ppppppp", "解析前数据》》" + response);
            // String.valueOf gives the JSON text of the entire response, so DriverBean has to
            // mirror the top-level structure, including its result field.
            DriverBean driverBean = (new Gson()).fromJson(String.valueOf(response), DriverBean.class);
            Log.d("ppppppp", "解析前数据后》》" + driverBean);
            // Switches to the UI thread before touching the RecyclerView, whichever thread
            // delivers the callback.
            DriverQuestionActivity.this.runOnUiThread(() -> showQuestions(DriverQuestionActivity.this, driverBean));
         }

         private static final void showQuestions(DriverQuestionActivity activity, DriverBean driverBean) {
            DriverAdapter adapter = new DriverAdapter(activity, driverBean.getResult());
            // Both the layout manager and the adapter are set only when data arrives, so the list
            // stays empty until then.
            activity.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.getBinding().recyclerView.setAdapter(adapter);
         }

         @Override
         public void onFailure(int errorNumber, Throwable error) {
         }
      });
   }
}
