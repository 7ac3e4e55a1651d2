/*
 * Shows a daily sentence beside today's month, weekday and day of month. The three date fields are
 * filled at once from the device clock. The remote request then reads "result" as text, parses it
 * again and takes its "text" field. That text is set into titleText on the UI thread, and a
 * failure leaves it unchanged.
 */
package com.soldanix.tool.toolsbox.new_;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ui.binding.JitangBinding;

import app.http.HttpClient;
import app.http.JsonCallback;

import app.ui.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JiTangActivity extends AppCompatActivity {
   private JitangBinding binding;

   public final JitangBinding getBinding() {
      return this.binding;
   }

   private static final void onBackClick(JiTangActivity activity, View view) {
      activity.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = JitangBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.getBinding().getRoot());
      this.getBinding().includeTitle.titleText.setText("每日一句");
      JiTangActivity activity = this;
      this.getBinding().includeTitle.backButton.setOnClickListener(view -> onBackClick(activity, view));
      // The pattern yields a four-digit year and a two-digit month joined by a dash, in the
      // default locale and time zone.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
      String month = format.format(System.currentTimeMillis());
      this.getBinding().monthText.setText(month);
      Calendar calendar = Calendar.getInstance();
      // The weekday comes from a separate clock read, independent of the Calendar created above.
      String week = DateUtils.getChineseWeekday(System.currentTimeMillis());
      this.getBinding().weekdayText.setText(week);
      // DAY_OF_MONTH is a plain int, so the seventh shows as "7" without a leading zero.
      this.getBinding().dayText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
      HttpClient.INSTANCE.get("https://apis.juhe.cn/fapig/soup/query?key=YOUR_SOUP_API_KEY", new JsonCallback() {
         @Override
         public void onSuccess(JSONObject response) throws JSONException {
            // A nested "result" object arrives as JSON text from getString, hence the second
            // parse.
            String result = response == null ? null : response.getString("result");
            String data = (new JSONObject(result)).getString("text");
            JiTangActivity.this.runOnUiThread(() -> showText(JiTangActivity.this, data));
         }

         private static final void showText(JiTangActivity activity, String data) {
            activity.getBinding().titleText.setText(data);
         }

         @Override
         public void onFailure(int errorNumber, Throwable error) {
         }
      });
   }
}
