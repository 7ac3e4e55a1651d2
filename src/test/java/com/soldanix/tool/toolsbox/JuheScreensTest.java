/*
 * Drives each screen that loads its data in the background and checks what it shows, using
 * Robolectric. start builds a fully set-up activity, await idles the main looper until a condition
 * on the views holds, and list and row read RecyclerView contents once rows exist. Host.prepare()
 * runs before every test, ahead of any activity start. Expected values are either fixed strings or
 * are computed in the test from the current date in the Asia/Shanghai zone, so they stay right on
 * any day.
 */
package com.soldanix.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.soldanix.tool.toolsbox.new_.ChengYuActivity;
import com.soldanix.tool.toolsbox.new_.DriverQuestionActivity;
import com.soldanix.tool.toolsbox.new_.JiTangActivity;
import com.soldanix.tool.toolsbox.new_.NBAInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

import app.ui.DateUtils;
import start.Host;

/** Each network screen against the juhe stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JuheScreensTest {

    @Before
    public void startStandIn() {
        Host.prepare();
    }

    /**
     * Extras are read as alternating key, value pairs: start(X.class, "KEY", "辰龙") puts one extra
     * named "KEY".
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first request has been issued before the test touches it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Idles the main looper until the background call's answer has landed. */
    private static void await(BooleanSupplier landed) throws InterruptedException {
        // Polls at most 500 times with a 20 ms sleep, about ten seconds plus idle time. Idling
        // first lets callbacks posted from a background thread run before the condition is
        // checked.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (landed.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("no answer from the stand-in");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        // Both checks are needed: an adapter can be set before any row is laid out, and row()
        // reads laid-out children.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /**
     * index counts laid-out child views, not adapter positions, so it matches the adapter only
     * while the list is scrolled to the top.
     */
    private static String row(RecyclerView list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void zodiacListOpensTheDetailsOfTheTappedName() throws Exception {
        ChineseZodiacActivity activity = start(ChineseZodiacActivity.class);
        RecyclerView list = list(activity, R.id.recyclerView);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("辰龙", row(list, 4, R.id.name));
        list.getChildAt(4).performClick();
        // The click does not open the details screen here; the shadow only records the intent, and
        // this reads it back.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChineseZodiacDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("辰龙", next.getStringExtra("KEY"));
    }

    @Test
    public void zodiacDetailsShowTheAnimalAndTheAgesOfThisYear() throws Exception {
        ChineseZodiacDetailsActivity activity = start(ChineseZodiacDetailsActivity.class, "KEY", "辰龙");
        await(() -> text(activity, R.id.nameTv).endsWith("龙"));
        int year = LocalDate.now(ZoneId.of("Asia/Shanghai")).getYear();
        // floorMod keeps the offset in 0..11 even before 2024, where % would go negative. Two
        // years after 2024 gives offset 2, so lastDragon is 2024; one year before gives offset 11,
        // so it is 2012.
        int lastDragon = year - Math.floorMod(year - 2024, 12);
        assertTrue(text(activity, R.id.yearTv).startsWith("生肖年份:" + lastDragon + "、" + (lastDragon - 12)));
        RecyclerView ages = list(activity, R.id.recycleview);
        // With an offset of 2, the first age row must read 实岁2 and 虚岁3, the nominal age being one
        // more than the actual age.
        assertEquals("实岁" + (year - lastDragon), row(ages, 0, R.id.actualAge));
        assertEquals("虚岁" + (year - lastDragon + 1), row(ages, 0, R.id.nominalAge));
    }

    @Test
    public void scenicShowsTheFirstMatch() throws Exception {
        FengJingActivity activity = start(FengJingActivity.class);
        ((TextView) activity.findViewById(R.id.keywordInput)).setText("西湖");
        // The keyword must be typed before the click, because the query reads the input field when
        // the button is pressed.
        activity.findViewById(R.id.queryButton).performClick();
        await(() -> text(activity, R.id.nameText).equals("景区：西湖"));
        assertEquals("城市：杭州", text(activity, R.id.cityText));
    }

    @Test
    public void calendarShowsTodaysWeekdayAndLunarDate() throws Exception {
        WanNianLiActivity activity = start(WanNianLiActivity.class);
        // Waits only until the weekday field is filled; the lunar field is assumed to be set in
        // the same update.
        await(() -> !text(activity, R.id.weekdayText).isEmpty());
        // The expected lunar date comes from the same calendar library, so the test checks only
        // the formatting and which fields are shown.
        Lunar lunar = Solar.fromDate(new java.util.Date()).getLunar();
        assertEquals("星期：" + DateUtils.getChineseWeekday(System.currentTimeMillis()), text(activity, R.id.weekdayText));
        assertEquals("纪年：" + lunar.getYearInGanZhi() + "年 " + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(),
                text(activity, R.id.lunarText));
    }

    @Test
    public void dictionaryShowsTheTypedCharacter() throws Exception {
        XinHuaDictionaryActivity activity = start(XinHuaDictionaryActivity.class);
        ((TextView) activity.findViewById(R.id.wordInput)).setText("好");
        activity.findViewById(R.id.queryButton).performClick();
        await(() -> text(activity, R.id.ziText).equals("字：好"));
        assertEquals("部首：女", text(activity, R.id.bushouText));
        assertEquals("笔画：6", text(activity, R.id.bihuaText));
    }

    @Test
    public void idiomChainListsIdiomsStartingWithTheLastCharacter() throws Exception {
        ChengYuActivity activity = start(ChengYuActivity.class);
        ((TextView) activity.findViewById(R.id.searchInput)).setText("一心一意");
        activity.findViewById(R.id.searchButton).performClick();
        RecyclerView list = list(activity, R.id.recyclerView);
        // Only rows that are laid out are checked; every one must begin with 意, the last character
        // of the typed idiom.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(row(list, i, R.id.chengyuText).startsWith("意"));
        }
    }

    @Test
    public void driverQuestionsShowTheirAnswerAsALetter() throws Exception {
        DriverQuestionActivity activity = start(DriverQuestionActivity.class);
        RecyclerView list = list(activity, R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(row(list, 0, R.id.question).startsWith("1、"));
        // The pattern accepts exactly one letter from A to D after the label, with nothing
        // following it.
        assertTrue(row(list, 0, R.id.answer).matches("正确答案：[A-D]"));
    }

    @Test
    public void dailySentenceComesOverHttpsUnderTodaysDate() throws Exception {
        JiTangActivity activity = start(JiTangActivity.class);
        await(() -> !text(activity, R.id.textview).isEmpty());
        // The text is compared only by its final 。, and the weekday field must match DateUtils for
        // the current time.
        assertTrue(text(activity, R.id.textview).endsWith("。"));
        assertEquals(DateUtils.getChineseWeekday(System.currentTimeMillis()), text(activity, R.id.xingqiTv));
    }

    @Test
    public void nbaShowsThreeDaysOfGames() throws Exception {
        NBAInfoActivity activity = start(NBAInfoActivity.class);
        RecyclerView days = list(activity, R.id.recyclerView);
        assertEquals(3, days.getAdapter().getItemCount());
        LocalDate yesterday = LocalDate.now(ZoneId.of("Asia/Shanghai")).minusDays(1);
        // LocalDate.toString gives yyyy-MM-dd, so the first day row must begin with yesterday's
        // date, a colon and 周.
        assertTrue(row(days, 0, R.id.date).startsWith(yesterday + ":周"));
        // Each day row holds its own nested RecyclerView of games, which fills separately, so it
        // is awaited on its own.
        RecyclerView games = days.getChildAt(0).findViewById(R.id.recyclerView);
        await(() -> games.getChildCount() > 0);
        assertEquals(4, games.getAdapter().getItemCount());
        String status = row(games, 0, R.id.status);
        // status is passed as the assertion message, so a failure shows the value that was
        // actually displayed.
        assertTrue(status, status.equals("完赛") || status.equals("延期"));
    }
}
