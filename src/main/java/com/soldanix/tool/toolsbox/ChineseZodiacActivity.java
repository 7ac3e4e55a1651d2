/*
 * Lists the twelve Chinese zodiac names in a vertical RecyclerView under a title bar whose back
 * button closes the screen. The names are added to a list in onCreate and handed to ZodiacAdapter
 * for display.
 */
package com.soldanix.tool.toolsbox;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.ui.adapter.ZodiacAdapter;

import ui.binding.ChineseZodiacBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ChineseZodiacActivity extends AppCompatActivity {
    private ChineseZodiacBinding binding;
    /**
     * Filled in onCreate before the adapter is created. Each entry pairs an earthly-branch
     * character with an animal, and ChineseZodiacDetailsActivity takes the second character of
     * such a name, such as 鼠 from 子鼠, as its keyword.
     */
    private final ArrayList<String> zodiacNames = new ArrayList<>();

    /**
     * Checks binding with Intrinsics.checkNotNull before returning it, so call this only after
     * onCreate assigns binding.
     */
    public final ChineseZodiacBinding getBinding() {
        ChineseZodiacBinding chineseZodiacBinding = this.binding;
        Intrinsics.checkNotNull(chineseZodiacBinding);
        return chineseZodiacBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ChineseZodiacBinding.inflate(getLayoutInflater());
        // getBinding throws when binding is null, so the inflate above must come first.
        setContentView(getBinding().getRoot());
        getBinding().includeTitle.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChineseZodiacActivity.onBackClicked(ChineseZodiacActivity.this, view);
            }
        });
        getBinding().includeTitle.title.setText("生肖");
        this.zodiacNames.add("子鼠");
        this.zodiacNames.add("丑牛");
        this.zodiacNames.add("寅虎");
        this.zodiacNames.add("卯兔");
        this.zodiacNames.add("辰龙");
        this.zodiacNames.add("巳蛇");
        this.zodiacNames.add("午马");
        this.zodiacNames.add("未羊");
        this.zodiacNames.add("申猴");
        this.zodiacNames.add("酉鸡");
        this.zodiacNames.add("戌狗");
        this.zodiacNames.add("亥猪");
        // The adapter receives the list only after all twelve names are added, in order from 子鼠 at
        // index 0 to 亥猪 at index 11.
        ZodiacAdapter zodiacAdapter = new ZodiacAdapter(this, this.zodiacNames);
        getBinding().recycler.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recycler.setAdapter(zodiacAdapter);
    }

    private static final void onBackClicked(ChineseZodiacActivity chineseZodiacActivity, View view) {
        Intrinsics.checkNotNullParameter(chineseZodiacActivity, "this$0");
        chineseZodiacActivity.finish();
    }
}
