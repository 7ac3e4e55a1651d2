/*
 * Builds the main screen in onCreate: adds the two tools fragments to their containers, then
 * inflates one TextView per ENTRIES row into the entries group, each click starting that row's
 * activity. Permission results arriving at the activity are passed on to every attached fragment.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.ChineseZodiacActivity;
import com.soldanix.tool.toolsbox.ColorListActivity;
import com.soldanix.tool.toolsbox.FengJingActivity;
import com.soldanix.tool.toolsbox.PhoneActivity;
import com.soldanix.tool.toolsbox.WanNianLiActivity;
import com.soldanix.tool.toolsbox.XinHuaDictionaryActivity;
import com.soldanix.tool.toolsbox.new_.ChengYuActivity;
import com.soldanix.tool.toolsbox.new_.CurrencyExchangeActivity;
import com.soldanix.tool.toolsbox.new_.DriverQuestionActivity;
import com.soldanix.tool.toolsbox.new_.JiTangActivity;
import com.soldanix.tool.toolsbox.new_.NBAInfoActivity;
import com.soldanix.tool.toolsbox.new_.NotesActivity;

import ui.fragment.MoreToolsFragment;
import ui.fragment.ToolsFragment;

/**
 * The main screen: both tools pages, then one entry for each screen that nothing else opens.
 */
public final class ToolsMainActivity extends AppCompatActivity {

    /**
     * Each row is {label, activity class} and rows appear on screen in this order; onCreate casts
     * entry[0] to String and entry[1] to Class, so a row of any other shape throws
     * ClassCastException when the screen opens.
     */
    private static final Object[][] ENTRIES = {
            {"生肖查询", ChineseZodiacActivity.class}, {"景区查询", FengJingActivity.class},
            {"手机号码查询", PhoneActivity.class}, {"万年历", WanNianLiActivity.class},
            {"新华字典", XinHuaDictionaryActivity.class}, {"生成MD5", MD5Activity.class},
            {"尺子", RulerActivity.class}, {"计算器", JiSuanQiActivity.class},
            {"成语接龙", ChengYuActivity.class}, {"货币汇率", CurrencyExchangeActivity.class},
            {"驾照题库", DriverQuestionActivity.class}, {"每日一句", JiTangActivity.class},
            {"NBA赛程", NBAInfoActivity.class}, {"色值大全", ColorListActivity.class},
            {"记事本", NotesActivity.class}, {"设置", MyActivity.class}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_main);
        // On recreation the fragment manager restores the fragments itself; adding them again
        // would stack a second copy in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tools_container, new ToolsFragment())
                    .add(R.id.more_tools_container, new MoreToolsFragment())
                    .commit();
        }
        ViewGroup entries = findViewById(R.id.entries);
        for (Object[] entry : ENTRIES) {
            // attachToRoot false takes the group's layout params but returns the TextView itself;
            // addView below attaches it, whereas true would return the group and fail the cast.
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.item_main_entry, entries, false);
            item.setText((String) entry[0]);
            Class<?> screen = (Class<?>) entry[1];
            item.setOnClickListener(v -> startActivity(new Intent(this, screen)));
            entries.addView(item);
        }
    }

    /**
     * The camera permission is asked for on behalf of the tools pages: hand the answer on to them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every fragment gets every result, so each one must check requestCode and ignore results
        // it did not ask for.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
