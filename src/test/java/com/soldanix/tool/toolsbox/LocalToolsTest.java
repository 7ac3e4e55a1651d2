/*
 * Tests the tools that work without a remote answer: the height and weight calculator, the phone
 * number lookup, the ruler, the exchange-rate list and the web pages. Each test sets up its
 * activity with Robolectric, drives it through clicks or binding fields, and reads toasts, dialogs
 * or WebView shadows. The calculator helpers chain together: calculate() calls pick() once per
 * field, clicks calculate and returns the message of the newest dialog.
 */
package com.soldanix.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.largeread.activity.RulerActivity;
import com.soldanix.tool.toolsbox.new_.CurrencyExchangeActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.ImageHelper;

@RunWith(RobolectricTestRunner.class)
public class LocalToolsTest {

    /**
     * Opens the picker for one field, selects the list item at index, confirms with the positive
     * button, then idles so the choice reaches the screen before the next pick.
     */
    private static void pick(CalculatorActivity activity, int layoutId, int index) {
        activity.findViewById(layoutId).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, index, index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The index offsets turn a height in cm and a weight in kg into picker positions: 175 - 80 =
     * 95 selects 175, and 70 - 30 = 40 selects 70.
     */
    private static String calculate(String gender, int heightIndex, int weightIndex) {
        CalculatorActivity activity = Robolectric.setupActivity(CalculatorActivity.class);
        pick(activity, R.id.user_gender_layout, "男".equals(gender) ? 0 : 1);
        pick(activity, R.id.user_height_layout, heightIndex);
        pick(activity, R.id.user_width_layout, weightIndex);
        activity.findViewById(R.id.calculator_bt).performClick();
        ShadowLooper.idleMainLooper();
        // The loading dialog must be closed by the time the result dialog appears, so
        // getLatestDialog() below returns the result and not the loader.
        assertFalse(ImageHelper.loadingDialog.isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        return ((TextView) result.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void heightAndWeightGiveStandardWeightAndBmi() {
        // The BMI is weight over height squared: 70 / 1.75² ≈ 22.86, shown as 22.9.
        assertEquals("标准体重：66.5 kg\nBMI：22.9", calculate("男", 175 - 80, 70 - 30));
    }

    @Test
    public void standardWeightFollowsTheGenderNotTheHeight() {
        // 50 / 1.60² ≈ 19.53, shown as 19.5.
        assertEquals("标准体重：54.0 kg\nBMI：19.5", calculate("女", 160 - 80, 50 - 30));
    }

    @Test
    public void missingHeightAsksForItAndClosesTheLoadingDialog() {
        CalculatorActivity activity = Robolectric.setupActivity(CalculatorActivity.class);
        // No picks are made, so the height check fails first; the toast must name height, and the
        // loading dialog must not stay open.
        activity.findViewById(R.id.calculator_bt).performClick();
        assertEquals("请选择您的身高", ShadowToast.getTextOfLatestToast());
        assertFalse(ImageHelper.loadingDialog.isShowing());
    }

    @Test
    public void phoneNumberShowsLocationAndCarrier() {
        PhoneActivity activity = Robolectric.setupActivity(PhoneActivity.class);
        // typed as the keyboard would: the field keeps only the digits
        activity.getBinding().phoneInput.getText().append("138 0013-8000");
        activity.getBinding().queryButton.performClick();
        // Only the form of the location is checked: the label followed by one or more Han
        // characters.
        assertTrue(activity.getBinding().locationText.getText().toString().matches("归属地：\\p{IsHan}+"));
        assertEquals("运营商：中国移动", activity.getBinding().carrierText.getText().toString());
    }

    @Test
    public void emptyPhoneNumberAsksForOne() {
        PhoneActivity activity = Robolectric.setupActivity(PhoneActivity.class);
        activity.getBinding().queryButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // On an empty number the location field must stay blank as well as the toast appearing.
        assertEquals("", activity.getBinding().locationText.getText().toString());
    }

    @Test
    public void rulerReportsTheValueUnderItsCentreAsItScrolls() {
        RulerActivity activity = Robolectric.setupActivity(RulerActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("当前刻度是：20.0", activity.getBinding().scaleText.getText().toString());
        // xdpi is pixels per inch and an inch is 2.54 cm, so scrolling 1.5 cm of pixels must move
        // the reading from 20.0 to 21.5.
        float pxPerCm = activity.getResources().getDisplayMetrics().xdpi / 2.54f;
        activity.getBinding().scrollView.scrollBy(Math.round(pxPerCm * 1.5f), 0);
        assertEquals("当前刻度是：21.5", activity.getBinding().scaleText.getText().toString());
    }

    private static RecyclerView rates() {
        CurrencyExchangeActivity activity = Robolectric.setupActivity(CurrencyExchangeActivity.class);
        RecyclerView list = activity.getBinding().recyclerView;
        // Measures and lays out the list at a fixed size so that its rows are bound;
        // findViewHolderForAdapterPosition only finds holders that are laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String rowName(RecyclerView list, int row) {
        // Throws if row is not laid out, since findViewHolderForAdapterPosition then returns null.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(R.id.nameText)).getText().toString();
    }

    @Test
    public void ratesComeFromTheAsset() {
        RecyclerView list = rates();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("货币名称：美元", rowName(list, 0));
    }

    @Test
    public void ratesStoredUnderHuiJsonAreShownInstead() {
        Robolectric.setupActivity(android.app.Activity.class);
        // The stored JSON holds a single entry, so the list must show one row in place of the four
        // from the asset.
        MMKV.defaultMMKV().encode("hui:json", "{\"exchange\":[{\"name\":\"英镑\",\"fBuyPri\":\"900.1\"}]}");
        RecyclerView list = rates();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("货币名称：英镑", rowName(list, 0));
    }

    @Test
    public void pagesLoadTheirUrls() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("网址", "https://browser.example/page").putExtra("isCanJs", 1);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals("https://browser.example/page", shadowOf(browser.root).getLastLoadedUrl());
        assertTrue(browser.root.getSettings().getJavaScriptEnabled());
        ColorListActivity colors = Robolectric.setupActivity(ColorListActivity.class);
        assertEquals("https://color-tools.example/tools/colors/index.html", shadowOf(colors.getBinding().webView).getLastLoadedUrl());
    }
}
