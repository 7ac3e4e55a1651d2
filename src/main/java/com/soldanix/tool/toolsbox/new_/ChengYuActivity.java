/*
 * Fetches idioms that continue a chain from the user's input and lists them. onCreate sets the
 * title, the back button, a vertical list and the search handler. A search sends only the last
 * character of the input to the remote service. The reply's "result" is read as text, parsed
 * again, and its "data" array is mapped by Gson through ChengYuListType into strings. A
 * ChengyuAdapter then shows them on the UI thread, and failures are only logged.
 */
package com.soldanix.tool.toolsbox.new_;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.http.HttpClient;
import app.http.JsonCallback;

import app.ui.adapter.ChengyuAdapter;

import databinding.ActivityChengYuBinding;

import com.google.gson.Gson;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChengYuActivity extends AppCompatActivity {
   private ActivityChengYuBinding binding;

   public final ActivityChengYuBinding getBinding() {
      return this.binding;
   }

   private static final void onSearchClick(ChengYuActivity activity, View view) {
      Editable text = activity.getBinding().searchInput.getText();
      // TextUtils.isEmpty treats null and "" alike, so both show the prompt and send no request.
      if (TextUtils.isEmpty(text)) {
         Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
      } else {
         // Query idioms that start with the last character of the input
         String url = "http://apis.juhe.cn/idiomJie/query?key=YOUR_IDIOM_API_KEY&wd=" + String.valueOf(text.charAt(StringsKt.getLastIndex(text)));
         // For the input "abc", only "c" is sent as the wd parameter.
         HttpClient.INSTANCE.get(url, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
               // getString returns a nested object as JSON text, which is why the next line parses
               // it again.
               String result = response == null ? null : response.getString("result");
               String data = (new JSONObject(result)).getString("data");
               Type type = (new ChengYuListType()).getType();
               ArrayList<String> idioms = (new Gson()).fromJson(data, type);
               // The adapter is installed through runOnUiThread, so the view is touched on the UI
               // thread whichever thread delivers the callback.
               activity.runOnUiThread(() -> showResult(activity, idioms));
            }

            private static final void showResult(ChengYuActivity activity, ArrayList<String> idioms) {
               // Each search builds a new adapter, so earlier results are replaced rather than
               // appended.
               ChengyuAdapter adapter = new ChengyuAdapter(activity, idioms);
               activity.getBinding().recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(int errorNumber, Throwable error) {
               Log.d("pppppp", "加载失败》" + error);
            }
         });
      }
   }

   private static final void onBackClick(ChengYuActivity activity, View view) {
      activity.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityChengYuBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.getBinding().getRoot());
      this.getBinding().includeTitle.titleText.setText("成语接龙");
      ChengYuActivity activity = this;
      this.getBinding().includeTitle.backButton.setOnClickListener(view -> onBackClick(activity, view));
      // The layout manager is set up front, so any adapter installed later can lay out rows
      // immediately.
      this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.getBinding().searchButton.setOnClickListener(view -> onSearchClick(activity, view));
   }
}
