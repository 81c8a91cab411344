/*
 * Immutable data for one DashboardListAdapter row; the count is shown as its decimal text.
 */
package SynoZo.UI;

/** A line of the dashboard: an icon (a drawable id), a title and how many there are. */
public class DashboardEntry {

  public final int icon;
  public final String title;
  public final int count;

  public DashboardEntry(int icon, String title, int count) {
    this.icon = icon;
    this.title = title;
    this.count = count;
  }
}
