/*
 * Seeds five scheduled tasks dated relative to today and checks the tasks screen's weekly and
 * monthly filters: which rows appear, in what order, which flag icons show, and that the chosen
 * filter survives recreating the activity.
 */
package SynoZo.UI;

import static SynoZo.UI.WorkOrdersTest.row;
import static SynoZo.UI.WorkOrdersTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.lanbelix.tels.mobile.R;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScheduledTasksTest {

  @Test
  public void weeklyAndMonthlyListTheTasksDueWithTheirFlags() {
    try (LocalDatabase database = new LocalDatabase(RuntimeEnvironment.getApplication())) {
      String insert = "INSERT INTO ScheduledTask (Name, DueDate, Completed, Regulatory, LossPrevention,"
          + " HasLogbook) VALUES (?, ?, ?, ?, ?, ?)";
      LocalDate today = LocalDate.now();
      // Each row holds the name, the day offset from today, then the completed, regulatory, loss
      // prevention and has-logbook flags. The loop replaces the offset with an ISO date before the
      // insert.
      Object[][] tasks = {{"Overdue", -3, 0, 1, 0, 0}, {"Soon", 3, 0, 0, 1, 1}, {"Later", 20, 0, 0, 0, 0},
          {"Far", 60, 0, 0, 0, 0}, {"Done", 2, 1, 0, 0, 0}};
      for (Object[] task : tasks) {
        task[1] = today.plusDays((Integer) task[1]).toString();
        database.getWritableDatabase().execSQL(insert, task);
      }
    }
    ActivityController<synozo.ui.ViewTasksActivity> screen =
        Robolectric.buildActivity(synozo.ui.ViewTasksActivity.class).setup();
    RadioGroup filter = screen.get().findViewById(R.id.TaskFilterGroup);
    assertEquals(R.id.RadioWeekly, filter.getCheckedRadioButtonId());
    ListView list = screen.get().findViewById(R.id.TaskList);
    // Weekly shows only Overdue (-3) and Soon (+3). Later (+20) and Far (+60) fall outside the
    // week, and Done is left out because it is completed, even though it is due in 2 days.
    assertEquals(2, list.getAdapter().getCount());
    View overdue = row(list, 0);
    assertEquals("Overdue", text(overdue, R.id.TaskName));
    assertEquals(View.VISIBLE, overdue.findViewById(R.id.RegulatoryIcon).getVisibility());
    assertEquals(View.GONE, overdue.findViewById(R.id.LossPreventionIcon).getVisibility());
    View soon = row(list, 1);
    assertEquals("Soon", text(soon, R.id.TaskName));
    assertEquals(View.GONE, soon.findViewById(R.id.RegulatoryIcon).getVisibility());
    assertEquals(View.VISIBLE, soon.findViewById(R.id.LossPreventionIcon).getVisibility());
    assertEquals(View.VISIBLE, soon.findViewById(R.id.LogbookIconTaskDetail).getVisibility());

    filter.check(R.id.RadioMonthly);
    // Monthly adds Later at +20, listed after the two earlier tasks, but still leaves out Far at
    // +60.
    assertEquals(3, list.getAdapter().getCount());
    assertEquals("Later", text(row(list, 2), R.id.TaskName));

    // Recreating the activity checks that the monthly choice is restored and the list is rebuilt
    // to match it.
    screen.recreate();
    filter = screen.get().findViewById(R.id.TaskFilterGroup);
    assertEquals(R.id.RadioMonthly, filter.getCheckedRadioButtonId());
    assertEquals(3, ((ListView) screen.get().findViewById(R.id.TaskList)).getAdapter().getCount());
  }
}
