/*
 * Robolectric tests that put each adapter's peer into a real ListView, lay it out and check the
 * rows it shows. They cover row text, icons, recycling, ticks written back, view types and
 * exceptions that come back through the peer.
 */
package SynoZo.UI.Adapters;

import static SynoZo.UI.WorkOrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanbelix.tels.mobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import SynoZo.UI.Asset;
import SynoZo.UI.DashboardEntry;
import SynoZo.UI.LogbookQuestion;
import SynoZo.UI.LogbookRecord;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

  /**
   * One started activity serves as the context for every adapter and ListView in these tests.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void assetRowsShowTheirValuesAndAnEmptyListNone() {
    List<View> rows = shown(new AssetListAdapter(activity, List.of(
        new Asset("Main", "Roof", "Acme AC-1", "Chiller"),
        new Asset("Annex", "Basement", "Boilco B2", "Boiler"))).getPeer());
    assertEquals(2, rows.size());
    // This label's text comes from the layout itself, not from the adapter.
    assertEquals("Building", text(rows.get(1), R.id.BuildingLabel));
    assertEquals("Annex", text(rows.get(1), R.id.BuildingText));
    assertEquals("Basement", text(rows.get(1), R.id.LocationText));
    assertEquals("Boilco B2", text(rows.get(1), R.id.MakeModelText));
    assertEquals("Boiler", text(rows.get(1), R.id.DescriptionText));
    // An empty list gives a count of 0, so the ListView lays out no rows.
    assertEquals(0, shown(new AssetListAdapter(activity, List.of()).getPeer()).size());
  }

  @Test
  public void dashboardRowsShowIconTitleAndCountInAGivenRow() {
    BaseAdapter adapter = new DashboardListAdapter(activity, List.of(
        new DashboardEntry(R.drawable.criticalicon, "Critical", 2),
        new DashboardEntry(R.drawable.regulatoryicon, "Regulatory", 5),
        new DashboardEntry(R.drawable.logbookicontaskdetail, "Logbooks", 0))).getPeer();
    List<View> rows = shown(adapter);
    assertEquals(3, rows.size());
    assertEquals("Regulatory", text(rows.get(1), R.id.Title));
    assertEquals("5", text(rows.get(1), R.id.Count));
    // getCreatedFromResId, from Robolectric's drawable shadow, tells which drawable resource the
    // icon was loaded from.
    assertEquals(R.drawable.regulatoryicon, shadowOf(
        ((ImageView) rows.get(1).findViewById(R.id.DashboardIcon)).getDrawable()).getCreatedFromResId());
    View given = rows.get(0);
    // Passing a shown row as convertView must give back that same view, refilled with position 2's
    // values.
    assertSame(given, adapter.getView(2, given, null));
    assertEquals("Logbooks", text(given, R.id.Title));
  }

  @Test
  public void logbookRowsKeepATapOnTheirQuestion() {
    List<LogbookQuestion> questions = List.of(new LogbookQuestion("Pressure ok?", "Yes", true),
        new LogbookQuestion("Filter changed?", "", false), new LogbookQuestion("Reading", "42", false));
    List<View> rows = shown(new LogbookAdapter(activity, questions).getPeer());
    assertEquals(3, rows.size());
    assertEquals("Reading", text(rows.get(2), R.id.Question));
    assertEquals("42", text(rows.get(2), R.id.Answer));
    // The first question was made with checked true, so its box starts ticked.
    assertTrue(((CheckBox) rows.get(0).findViewById(R.id.LogCheckBox)).isChecked());
    // The click ticks the second question's unticked box, and the listener set in getView writes
    // true back into that question.
    rows.get(1).findViewById(R.id.LogCheckBox).performClick();
    assertTrue(questions.get(1).checked);
  }

  @Test
  public void logbookTableRowsAreHeadingsThenEntries() {
    Map<String, String> monday = new LinkedHashMap<>();
    monday.put("Temperature", "4");
    monday.put("Pressure", "2.1");
    // Monday's LinkedHashMap keeps Temperature before Pressure, so Pressure is row 2. Two headings
    // plus three entries make five rows.
    BaseAdapter adapter = new LogbookTableAdapter(activity, List.of(
        new LogbookRecord("Monday", monday), new LogbookRecord("Tuesday", Map.of("Temperature", "5")))).getPeer();
    List<View> rows = shown(adapter);
    assertEquals(5, rows.size());
    assertEquals(2, adapter.getViewTypeCount());
    // 0 marks a heading row and 1 an entry row, as getItemViewType returns them.
    int[] types = {0, 1, 1, 0, 1};
    for (int i = 0; i < types.length; i++) {
      assertEquals(types[i], adapter.getItemViewType(i));
    }
    assertEquals("Tuesday", text(rows.get(3), R.id.EntryName));
    assertEquals("Pressure", text(rows.get(2), R.id.EntryName));
    assertEquals("2.1", text(rows.get(2), R.id.EntryValue));
  }

  @Test
  public void aManagedExceptionReachesThePeersCaller() {
    try {
      // List.of() has no element 0, and the IndexOutOfBoundsException thrown by the managed list
      // comes out of the peer's getItem.
      new AssetListAdapter(activity, List.of()).getPeer().getItem(0);
      fail();
    } catch (IndexOutOfBoundsException expected) {
    }
  }

  /** The rows that a laid-out ListView shows. */
  private List<View> shown(BaseAdapter adapter) {
    ListView list = new ListView(activity);
    list.setAdapter(adapter);
    // An exact size of 480 by 4000 pixels is tall enough for every row in these tests, so the
    // laid-out children are all the rows.
    list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 4000);
    List<View> rows = new ArrayList<>();
    // Only children that layout created are counted, so a shorter list size would hide rows past
    // the bottom.
    for (int i = 0; i < list.getChildCount(); i++) {
      rows.add(list.getChildAt(i));
    }
    return rows;
  }
}
