/*
 * LogbookTableAdapter flattens a record into a heading row followed by one row per map entry, in
 * the map's iteration order.
 */
package SynoZo.UI;

import java.util.Map;

/** A logbook record: its heading and its entries, name to value, in the map's order. */
public class LogbookRecord {

  public final String heading;
  public final Map<String, String> entries;

  public LogbookRecord(String heading, Map<String, String> entries) {
    this.heading = heading;
    this.entries = entries;
  }
}
