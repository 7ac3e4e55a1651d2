/*
 * Shows currency exchange rates from JSON cached in MMKV, and uses the bundled "hui.json" asset
 * when the cache is empty. onCreate gets the JSON through getExchangeJson and writes it back with
 * saveExchangeJson, so later launches read the cache. It then parses the JSON with Gson into
 * CurrExchangeBean and lists its exchange entries through CurrencyExchangeAdapter.
 */
package com.soldanix.tool.toolsbox.new_;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mmkv.MMKV;
import com.soldanix.tool.toolsbox.bean.CurrExchangeBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import com.google.gson.Gson;

import app.ui.adapter.CurrencyExchangeAdapter;

import databinding.ActivityCurrencyExchangeBinding;

public final class CurrencyExchangeActivity extends AppCompatActivity {
   private ActivityCurrencyExchangeBinding binding;

   public final ActivityCurrencyExchangeBinding getBinding() {
      return this.binding;
   }

   /**
    * Concatenates the lines without separators, which leaves JSON content intact; any exception is
    * printed and yields "".
    */
   private final String readAssetFile(Context context, String fileName) {
      String result;
      try {
         InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
         BufferedReader bufReader = new BufferedReader(inputReader);
         StringBuilder stringBuilder = new StringBuilder();

         String line;
         while((line = bufReader.readLine()) != null) {
            stringBuilder.append(line);
         }

         inputReader.close();
         bufReader.close();
         result = stringBuilder.toString();
      } catch (Exception e) {
         e.printStackTrace();
         result = "";
      }

      return result;
   }

   private static final void onBackClick(CurrencyExchangeActivity activity, View view) {
      activity.finish();
   }

   // Cached exchange data, falling back to the bundled asset file
   public final String getExchangeJson(Context context) {
      // decodeString returns null for a missing key, and TextUtils.isEmpty treats that like "",
      // which triggers the asset fallback.
      String json = MMKV.defaultMMKV().decodeString("hui:json");
      return TextUtils.isEmpty(json) ? this.readAssetFile(context, "hui.json") : json;
   }

   public final void saveExchangeJson(String json) {
      MMKV.defaultMMKV().encode("hui:json", json);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityCurrencyExchangeBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.getBinding().getRoot());
      this.getBinding().includeTitle.titleText.setText("货币汇率");
      CurrencyExchangeActivity activity = this;
      this.getBinding().includeTitle.backButton.setOnClickListener(view -> onBackClick(activity, view));
      String json = this.getExchangeJson(this);
      // The value is stored even when it came from the asset, so the cache is filled after the
      // first launch.
      this.saveExchangeJson(json);

      Log.d("pppppp", "str>>" + json);
      CurrExchangeBean exchangeBean = (new Gson()).fromJson(String.valueOf(json), CurrExchangeBean.class);
      CurrencyExchangeAdapter adapter = new CurrencyExchangeAdapter(this, exchangeBean.getExchange());
      // The layout manager is attached alongside the adapter, so rows lay out as soon as the
      // adapter is set.
      this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.getBinding().recyclerView.setAdapter(adapter);
   }
}
