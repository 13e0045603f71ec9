/*
 * Adds a calendar to the journal list and shows only the entries whose date matches the chosen
 * day. The add button opens a popup of stored activity types, and the all button switches to the
 * unfiltered journal.
 */
package com.cyvizo.impact_weather.view.fragment.farm;

import android.view.View;
import android.widget.CalendarView;
import android.widget.PopupMenu;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.server.android.model.ActivityItem;
import com.server.android.model.JournalItem;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/** The crop's journal by day (JournalItem.getChecker(), yyyy-MM-dd); add picks an activity type, all lists every entry. */
public class JournalCalendarFragment extends FarmJournalFragment implements View.OnClickListener {

    @BindView(R.id.calendarCV) CalendarView calendarCV;
    @BindView(R.id.addBTN) View addBTN;
    @BindView(R.id.allBTN) View allBTN;

    /**
     * The chosen day as yyyy-MM-dd, matched against getChecker().
     */
    private String day;

    public static JournalCalendarFragment newInstance(int farm_id, String crop) {
        return init(new JournalCalendarFragment(), farm_id, crop);
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_journal_calendar;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Starts on today, so the list shows today's entries once they arrive.
        day = String.format(Locale.US, "%tF", new Date());
        calendarCV.setOnDateChangeListener((view, y, m, d) -> {
            // CalendarView's month is zero-based, as GregorianCalendar expects, and %tF gives
            // yyyy-MM-dd; the stored list is refiltered without a fetch.
            day = String.format(Locale.US, "%tF", new GregorianCalendar(y, m, d));
            showEntries();
        });
        addBTN.setOnClickListener(this);
        allBTN.setOnClickListener(this);
    }

    @Override
    protected boolean isShown(JournalItem item) {
        return day.equals(item.getChecker());
    }

    @Override
    public void onClick(View view) {
        if (view == allBTN) {
            farmActivity.openFarmJournalFragment(farmId, crop);
            return;
        }
        // Without stored activity types the form opens untyped and fetches them itself.
        List<ActivityItem> types = UserData.getActivityItems();
        if (types.isEmpty()) {
            farmActivity.openJournalCreateFragment(farmId, crop, null);
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), addBTN);
        // Menu items carry only the type name, which becomes the form's type argument.
        for (ActivityItem type : types) menu.getMenu().add(type.name);
        menu.setOnMenuItemClickListener(item -> {
            farmActivity.openJournalCreateFragment(farmId, crop, item.getTitle().toString());
            return true;
        });
        menu.show();
    }
}
