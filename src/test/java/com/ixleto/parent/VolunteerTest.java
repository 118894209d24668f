/*
 * Exercises the volunteer-filling screens for parent01's senior-year child, with assertions tied
 * to the backend's seed admissions. volunteerHome logs in, waits for the tile, drains the screens
 * the main screen started on its own and then taps through; each test follows the list, filter and
 * detail screens through their started intents. row lays a RecyclerView out at a fixed size before
 * reading a row's visible texts, since rows get holders only after layout. readable compares a
 * tab's background fill with its text colour.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixleto.common.ui.activity.volunteer.SchoolAdmissionDetailActivity_;
import com.ixleto.common.ui.activity.volunteer.VolunteerActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static com.ixleto.parent.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Volunteer filling (V1-V3) for 李明 (高三, science) of parent01, against the seed's admissions of 2024. */
@RunWith(RobolectricTestRunner.class)
public class VolunteerTest {
    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void homeTileOpensVolunteerHomeAndDisclaimerUntilAccepted() throws Exception {
        Activity home = volunteerHome();
        LocalDate today = LocalDate.now(), exam = LocalDate.of(today.getYear(), 6, 7);
        // The countdown runs to the exam day of this year, or of next year once today is past it,
        // and reads 0 on the exam day itself.
        long days = ChronoUnit.DAYS.between(today, today.isAfter(exam) ? exam.plusYears(1) : exam);
        assertEquals(String.valueOf(days), text(home, "tv_count_down_days"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(dialog).toString().contains("仅供填报志愿参考"));
        // Accepting the disclaimer must keep it away: a second volunteer home opened below adds no
        // shown dialog.
        dialog.findViewById(id(home, "tv_statement_accept")).performClick();
        int shown = ShadowDialog.getShownDialogs().size();
        // Copying the first home's intent keeps its extras, so the second screen starts the way
        // the first did.
        launch(new android.content.Intent(home.getIntent()).setClass(home, VolunteerActivity_.class));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void admissionsByRankWithScaleFilterOpenSchoolDetail() throws Exception {
        Activity home = volunteerHome();
        home.findViewById(id(home, "btn_rank")).performClick();
        Activity list = launch(shadowOf(home).getNextStartedActivity());
        RecyclerView rows = list.findViewById(id(list, "rv_qalist"));
        // The first page holds ten rows, so the wait ends once the first request has loaded.
        waitUntil("the first page", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals("李明在高三期中考试中位列全市理科前5.16%（共32000人）", text(list, "tv_left"));
        assertTrue(text(list, "tv_right"), text(list, "tv_right").contains("前0%～10%考生的录取情况（共26人）"));

        list.findViewById(id(list, "ll_right")).performClick();
        Activity scale = launch(shadowOf(list).getNextStartedActivity());
        // A start above the end is refused with a toast, and the filter screen stays open.
        pick(scale, "ui_wv_scale_start", "6%");
        pick(scale, "ui_wv_scale_end", "4%");
        scale.findViewById(id(scale, "ll_right")).performClick();
        assertEquals("起始比例应该小于结束比例", ShadowToast.getTextOfLatestToast());
        assertFalse(scale.isFinishing());
        // 2% to 4% is accepted: it closes the filter and reloads the list to four rows.
        pick(scale, "ui_wv_scale_start", "2%");
        scale.findViewById(id(scale, "ll_right")).performClick();
        assertTrue(scale.isFinishing());
        waitUntil("the list of 2%～4%", () -> rows.getAdapter().getItemCount() == 4);
        assertTrue(text(list, "tv_right").contains("前2%～4%"));
        // row lists the row's visible texts in view order: ratio, school, major.
        assertEquals("[2.01%, 华中科技大学, 机械类]", row(rows, 0));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = launch(waitForNextActivity(list));
        assertEquals(SchoolAdmissionDetailActivity_.class, detail.getClass());
        assertEquals("华中科技大学", text(detail, "tv_school_name"));
        assertEquals("1.42%", text(detail, "tv_low_ratio"));
    }

    @Test
    public void famousUniversitiesByRegionAndNameWithTheirMajors() throws Exception {
        Activity home = volunteerHome();
        home.findViewById(id(home, "btn_elite")).performClick();
        Activity list = launch(shadowOf(home).getNextStartedActivity());
        RecyclerView rows = list.findViewById(id(list, "rv_worklist"));
        waitUntil("the first page", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals("[清华大学, 985, 211, 地区：北京, 全国排名：1, 最低录取比例：0.03%\t\t平均录取比例：0.05%\t\t最高录取比例：0.08%]",
                row(rows, 0));
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // the long 比例 has a line of its own: beside it 地区 and 全国排名 got no room (Robolectric measures no real text)
        assertNotSame(first.findViewById(id(list, "tv_ratio")).getParent(), first.findViewById(id(list, "tv_area")).getParent());

        list.findViewById(id(list, "choose_area")).performClick();
        // Picks position 5 of the region popup; the third row below shows which region it is.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(5);
        waitUntil("湖南's colleges", () -> rows.getAdapter().getItemCount() == 3);
        assertTrue(row(rows, 2).startsWith("[湖南师范大学, 211, 地区：湖南"));

        list.findViewById(id(list, "ll_right")).performClick();
        PopupWindow search = shadowOf(app()).getLatestPopupWindow();
        // Searching with an empty name toasts and keeps the popup showing.
        search.getContentView().findViewById(id(list, "tv_search")).performClick();
        assertEquals("请输入学校名称", ShadowToast.getTextOfLatestToast());
        assertTrue(search.isShowing());
        ((EditText) search.getContentView().findViewById(id(list, "et_search"))).setText("中南");
        search.getContentView().findViewById(id(list, "tv_search")).performClick();
        waitUntil("中南大学 alone", () -> rows.getAdapter().getItemCount() == 1);

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = launch(shadowOf(list).getNextStartedActivity());
        assertEquals("中南大学", text(detail, "tv_school_name"));
        assertEquals("4", text(detail, "tv_total_num"));
        readable(detail, "rb_school");
        readable(detail, "rb_major");
        // readable is checked before and after the switch, so both the checked and the unchecked
        // colours of each tab are covered.
        detail.findViewById(id(detail, "rb_major")).performClick();
        readable(detail, "rb_school");
        readable(detail, "rb_major");
        assertEquals(1, ((ViewPager) detail.findViewById(id(detail, "pager_home"))).getCurrentItem());
        RecyclerView majors = (RecyclerView) ((ViewPager) detail.findViewById(id(detail, "pager_home")))
                .getChildAt(1).findViewById(id(detail, "rv_worklist"));
        waitUntil("the majors", () -> majors.getAdapter().getItemCount() == 3);
        assertEquals("[临床医学, 录取人数, 2, 最低录取比例：1.58%\t\t平均录取比例：1.95%\t\t最高录取比例：2.31%]", row(majors, 0));
    }

    /** Taps the home tab's 高考报志愿 tile (shown for a senior-year child) and opens the volunteer home. */
    private static Activity volunteerHome() throws Exception {
        Activity main = login("parent01", "123456");
        waitUntil("the 高考 tile", () -> main.findViewById(id(main, "ll_gaokao_volunteer")) != null
                && main.findViewById(id(main, "ll_gaokao_volunteer")).isShown());
        // Every intent the main screen started before the tap is drained, so the wait below
        // returns the tile's intent and not an earlier one.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue; // screens the main screen opened by itself
        }
        main.findViewById(id(main, "ll_gaokao_volunteer")).performClick();
        return launch(waitForNextActivity(main));
    }

    /** A tab's text does not melt into its fill. */
    private static void readable(Activity a, String tab) {
        RadioButton b = a.findViewById(id(a, tab));
        // Fails if the text colour equals the fill's default colour; the cast requires the tab's
        // background to be a GradientDrawable.
        assertNotEquals(tab, ((GradientDrawable) b.getBackground()).getColor().getDefaultColor(), b.getCurrentTextColor());
    }

    private static String text(Activity a, String name) {
        return ((TextView) a.findViewById(id(a, name))).getText().toString();
    }

    private static String row(RecyclerView list, int position) {
        // measure(0, 0) passes unspecified specs, and a layout of 1080 by 10000 then gives the
        // rows room, so the requested position has a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return visibleTexts(list.findViewHolderForAdapterPosition(position).itemView).toString();
    }
}
