/*
 * Exercises the all-tasks list, the appearance switches and the lunar calendar switch by seeding
 * notes straight into the database, opening screens from home's menu items, and reading list
 * adapters, row views and stored preferences. Notes are placed in the current month on a chosen
 * day, so the calendar pickers can find them by two-digit day text. Each test starts as a
 * returning user on home and leans on the base class's helpers to wait for activities and let the
 * UI settle after each tap.
 */
package com.welralix.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.core.utils.CalendarUtils;
import com.leon.core.utils.DBUtils;
import com.welralix.priority.activity.AddNoteActivity;
import com.welralix.priority.activity.AllNoteActivity;
import com.welralix.priority.activity.AppearanceSettingActivity;
import com.welralix.priority.activity.CalendarDateActivity;
import com.welralix.priority.activity.HomeActivity;
import com.welralix.priority.model.Note;
import com.welralix.priority.utils.PrioritySPUtils;

import org.junit.Test;

/**
 * All tasks, the appearance settings and the lunar-date setting, reached from the left menu.
 */
public class AllNoteSettingsTest extends AppTest {

    /**
     * Writes one note dated in the current year and month; status 0 means unfinished and 1
     * finished, and the date string is free text that the list shows as is.
     */
    private void note(String content, int importance, int status, int day) {
        Note note = new Note();
        note.setContent(content);
        note.setImportance(importance);
        note.setTime_model(1);
        note.setStatus(status);
        note.setYear(CalendarUtils.getInstance().getCurrentYear());
        note.setMonth(CalendarUtils.getInstance().getCurrentMonth());
        note.setDay(day);
        note.setDate("day " + day);
        DBUtils.getInstance().saveNote(note);
    }

    /**
     * Robolectric's shadow reports which resource the drawable was created from, so icons can be
     * compared by id.
     */
    private int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * Takes the first row on screen, which is the first item only while the list sits at the top.
     */
    private String firstContent(int recyclerViewId) {
        return ((TextView) rows(recyclerViewId).get(0).findViewById(R.id.content_tv)).getText().toString();
    }

    @Test
    public void allTasksNarrowsByStatusAndDayAndReloadsAfterTheDialog() {
        // Note one is unfinished, importance 0, on day 1; note two is finished, importance 1, on
        // day 2.
        note("一号未完成", 0, 0, 1);
        note("二号已完成", 1, 1, 2);
        startToHome();
        click(R.id.qbrw_layout);
        top(AllNoteActivity.class);
        assertEquals(2, count(R.id.recycler_view));
        View completed = rows(R.id.recycler_view).get(1);
        // The finished importance-1 note shows that importance's completed icon and its date
        // string unchanged.
        assertEquals(R.mipmap.importance_1_completed, icon(completed.findViewById(R.id.complete_iv)));
        assertEquals("day 2", ((TextView) completed.findViewById(R.id.date_tv)).getText().toString());

        click(R.id.status_tv);
        // Choosing the unfinished filter relabels the status control and leaves only note one.
        click(R.id.uncomplete_note_tv);
        assertEquals("未完成任务", text(R.id.status_tv));
        assertEquals(1, count(R.id.recycler_view));
        click(R.id.status_tv);
        click(R.id.all_note_tv);

        // Picking 02 in the calendar popup and confirming leaves only the day-2 note and fills the
        // day strip with at least 28 cells, since every month has that many days.
        click(R.id.calendar_iv);
        pickDay("02");
        click(R.id.confirm_tv);
        assertEquals(1, count(R.id.recycler_view));
        assertEquals("二号已完成", firstContent(R.id.recycler_view));
        assertTrue(count(R.id.calendar_rv) >= 28);

        RecyclerView strip = (RecyclerView) view(R.id.calendar_rv);
        // Tapping the 01 cell in the strip switches the list to the day-1 note.
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView day = strip.getChildAt(i).findViewById(R.id.day_tv);
            if (day.getText().toString().equals("01")) {
                day.performClick();
                break;
            }
        }
        assertEquals("一号未完成", firstContent(R.id.recycler_view));

        // Opening the row, toggling its status and confirming marks note one finished, so the
        // unfinished filter then shows nothing.
        rows(R.id.recycler_view).get(0).performClick();
        click(R.id.complete_status_layout);
        click(R.id.confirm_tv);
        click(R.id.status_tv);
        click(R.id.uncomplete_note_tv);
        assertEquals(0, count(R.id.recycler_view));
    }

    @Test
    public void appearanceSettingsAreStoredAndChangeHome() {
        // One unfinished and one finished note share quadrant 0; by default home lists only the
        // unfinished one.
        note("先写", 0, 0, 1);
        note("已完成", 0, 1, 1);
        startToHome();
        assertEquals(1, count(R.id.importance_0_recyclerview));
        click(R.id.wgsz_layout);
        top(AppearanceSettingActivity.class);
        // Each of the four switches is tapped once from off, then style 2 is chosen, and the
        // stored preferences must hold all five choices.
        click(R.id.xsxx_switch_iv);
        click(R.id.xsywc_switch_iv);
        click(R.id.xsssk_switch_iv);
        click(R.id.pxfs_switch_iv);
        click(R.id.style_2_tv);
        assertEquals(R.mipmap.switch_open, icon(view(R.id.pxfs_switch_iv)));
        PrioritySPUtils sp = PrioritySPUtils.getInstance();
        assertTrue(sp.getXianShiXiangXi() && sp.getXianShiYiWanCheng() && sp.getXianShiSouSuoKuang() && sp.getPaiXuFangShi());
        assertEquals(2, sp.getHomeLayoutStyle());
        click(R.id.back_iv);
        top(HomeActivity.class);

        // Back on home, the search box shows, the finished note is listed and comes first, its
        // content is not single-line, and quadrant 0's top uses the style-2 background.
        assertEquals(View.VISIBLE, view(R.id.search_layout).getVisibility());
        assertEquals(2, count(R.id.importance_0_recyclerview));
        assertEquals("已完成", firstContent(R.id.importance_0_recyclerview));
        TextView content = rows(R.id.importance_0_recyclerview).get(0).findViewById(R.id.content_tv);
        assertFalse(content.isSingleLine());
        assertEquals(R.drawable.shape_importance_0_top_style_2, shadowOf(view(R.id.importance_top_0_layout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theLunarSwitchShowsAndHidesLunarDatesInTheCalendars() {
        startToHome();
        click(R.id.rlrq_layout);
        top(CalendarDateActivity.class);
        // One tap turns lunar dates on; a second tap later turns them off.
        click(R.id.lunar_switch_iv);
        assertTrue(PrioritySPUtils.getInstance().getCalendarShowLunar());
        click(R.id.back_iv);
        top(HomeActivity.class);

        click(R.id.calendar_layout);
        device.run(100);
        RecyclerView days = popup().getContentView().findViewById(R.id.recycler_view);
        // Index 10 is an arbitrary calendar cell; its lunar text must be visible and non-empty.
        TextView lunar = days.getChildAt(10).findViewById(R.id.lunar_tv);
        assertEquals(View.VISIBLE, lunar.getVisibility());
        assertFalse(lunar.getText().toString().isEmpty());
        popup().dismiss();

        click(R.id.rlrq_layout);
        top(CalendarDateActivity.class);
        click(R.id.lunar_switch_iv);
        click(R.id.back_iv);
        top(HomeActivity.class);
        // The add-note date picker is checked after switching off, so both calendars are seen to
        // follow the one setting.
        click(R.id.add_note_iv);
        top(AddNoteActivity.class);
        click(R.id.rq_tv);
        days = popup().getContentView().findViewById(R.id.recycler_view);
        device.run(100);
        assertEquals(View.GONE, days.getChildAt(10).findViewById(R.id.lunar_tv).getVisibility());
    }
}
