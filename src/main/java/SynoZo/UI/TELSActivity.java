/*
 * Base that each screen extends. A subclass overrides the callbacks it needs and calls super,
 * which forwards to Activity's own code through Runtime.base on the activity peer. onStart then
 * calls load, so a screen reloads every time it becomes visible, after onCreate has set up its
 * views.
 */
package SynoZo.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import mono.android.Runtime;
import mono.android.TypeManager;

/**
 * The managed base of the app's activities. It holds the activity peer that Android made, loads
 * the screen's data when it starts and when an activity it started returns RESULT_OK, and each
 * callback that a screen leaves alone does what Activity itself does.
 */
public class TELSActivity {

  protected final Activity activity;

  public TELSActivity() {
    activity = TypeManager.peer(this, null);
  }

  public void onCreate(Bundle savedInstanceState) {
    Runtime.base(Activity.class, "onCreate", activity, savedInstanceState);
  }

  public void onStart() {
    Runtime.base(Activity.class, "onStart", activity);
    // Runs after Activity's own onStart, so the views a subclass found in onCreate are ready for
    // load to fill.
    load();
  }

  public void onPause() {
    Runtime.base(Activity.class, "onPause", activity);
  }

  public void onSaveInstanceState(Bundle outState) {
    Runtime.base(Activity.class, "onSaveInstanceState", activity, outState);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Runtime.base(Activity.class, "onActivityResult", activity, requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      // Only an OK result reloads. ViewWorkOrderActivity sets it after completing a work order, so
      // the list screen drops that order.
      load();
    }
  }

  public boolean onCreateOptionsMenu(Menu menu) {
    // Runtime.base returns an Object, hence the cast to Boolean and its unboxing.
    return (Boolean) Runtime.base(Activity.class, "onCreateOptionsMenu", activity, menu);
  }

  public boolean onPrepareOptionsMenu(Menu menu) {
    return (Boolean) Runtime.base(Activity.class, "onPrepareOptionsMenu", activity, menu);
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    return (Boolean) Runtime.base(Activity.class, "onOptionsItemSelected", activity, item);
  }

  /** Loads what the screen shows from the local database. */
  protected void load() {
  }
}
