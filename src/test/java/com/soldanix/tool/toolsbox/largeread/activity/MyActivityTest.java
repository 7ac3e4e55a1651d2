/*
 * Checks the settings screen's title and the screens its items open, and that the eat screen loads
 * the page URL passed in its intent. getNextStartedActivity removes each intent it returns, so
 * every click is paired with exactly one read.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.AboutToolActivity;
import com.soldanix.tool.toolsbox.PolicyToolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @Test
    public void settingsOpensAboutAndBothPolicyPages() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        assertEquals("设置", activity.getBinding().titleBar.titleText.getText().toString());

        activity.findViewById(R.id.about_item).performClick();
        assertEquals(AboutToolActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.privacy_item).performClick();
        // The privacy item passes its page title in the TITLE extra. Its target class is not
        // checked here.
        assertEquals("隐私政策", shadowOf(activity).getNextStartedActivity().getStringExtra("TITLE"));
        activity.findViewById(R.id.agreement_item).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyToolActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("TITLE"));
    }

    @Test
    public void eatPageLoadsTheGivenAssetPage() {
        String url = "file:///android_asset/game/jintianchishenme/index.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EatActivity.class).putExtra(EatActivity.Companion.getUrlKey(), url);
        EatActivity activity = Robolectric.buildActivity(EatActivity.class, intent).setup().get();
        // The test expects the WebView to be the first child of the activity's content frame.
        WebView webView = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
