/*
 * Checks three simple screens: the about page's version text, the policy page's title and loaded
 * URL from its intent extras, and the screen-test page's tap behaviour.
 */
package com.soldanix.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.baoandroid.awsome.zengxbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import ui.binding.PolicyToolBinding;

@RunWith(RobolectricTestRunner.class)
public class ScreenPagesTest {

    @Test
    public void aboutShowsTheManifestVersion() {
        AboutToolActivity activity = Robolectric.buildActivity(AboutToolActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) activity.findViewById(R.id.version_text)).getText().toString());
    }

    @Test
    public void policyShowsItsTitleAndLoadsItsContentUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyToolActivity.class)
                .putExtra("TITLE", "隐私政策").putExtra("CONTENT", "file:///android_asset/privacy.html");
        PolicyToolActivity activity = Robolectric.buildActivity(PolicyToolActivity.class, intent).setup().get();
        // Binds the parent of layout_padding, the view that holds the whole policy layout, to
        // reach its title and WebView through the binding.
        PolicyToolBinding binding = PolicyToolBinding.bind((View) activity.findViewById(R.id.layout_padding).getParent());
        assertEquals("隐私政策", binding.titleText.getText().toString());
        assertEquals("file:///android_asset/privacy.html", shadowOf(binding.webView).getLastLoadedUrl());
    }

    @Test
    public void screenTestTapClearsTheHintAndPaintsOneOfFourColours() {
        ScreenTestActivity activity = Robolectric.buildActivity(ScreenTestActivity.class).setup().get();
        activity.getBinding().tipText.performClick();
        assertEquals("", activity.getBinding().tipText.getText().toString());
        int color = ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
        // Whichever colour the tap picks, the window background must be one of black, white, red
        // or green, fully opaque.
        assertTrue(Arrays.asList(0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFF00FF00).contains(color));
    }
}
