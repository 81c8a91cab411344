/*
 * Connects an activity to its managed implementation by forwarding menu, creation, start, pause
 * and activity-result callbacks to natives registered in the static initializer, which runs before
 * any native can be invoked. The constructor creates the managed peer for this exact class only,
 * so a Java subclass gets no activation from it. refList is filled and emptied through the two
 * IGCUserPeer methods and lets the runtime keep Java objects reachable from this activity.
 */
package synozo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ViewWorkOrdersActivity extends TELSActivity implements IGCUserPeer {

  static final String __md_methods;
  ArrayList refList;

  // Registers the native callbacks with the managed runtime.
  static {
    __md_methods = "n_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onPrepareOptionsMenu:(Landroid/view/Menu;)Z:GetOnPrepareOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onStart:()V:GetOnStartHandler\nn_onPause:()V:GetOnPauseHandler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n";
    mono.android.Runtime.register("SynoZo.UI.ViewWorkOrdersActivity, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
        ViewWorkOrdersActivity.class, __md_methods);
  }

  public ViewWorkOrdersActivity() {
    // Only activate the managed peer for this exact type, not for subclasses.
    if (getClass() == ViewWorkOrdersActivity.class) {
      TypeManager.Activate("SynoZo.UI.ViewWorkOrdersActivity, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
          "", this, new Object[0]);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return n_onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Android calls this each time the menu is about to be shown, after onCreateOptionsMenu, so
    // changes made per display belong in the native handler for this call.
    return n_onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return n_onOptionsItemSelected(item);
  }

  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    n_onCreate(savedInstanceState);
  }

  @Override
  public void onStart() {
    n_onStart();
  }

  @Override
  public void onPause() {
    n_onPause();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // requestCode, resultCode and data reach the native handler unchanged; data may be null when
    // the started activity set no result intent.
    n_onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void monodroidAddReference(Object reference) {
    if (refList == null) {
      // The list is created only on first use, so an instance that never receives a reference
      // holds no list; a later clear keeps the empty list for reuse.
      refList = new ArrayList<>();
    }
    refList.add(reference);
  }

  @Override
  public void monodroidClearReferences() {
    if (refList != null) {
      refList.clear();
    }
  }

  private native void n_onActivityResult(int p0, int p1, Intent p2);

  private native void n_onCreate(Bundle p0);

  private native boolean n_onCreateOptionsMenu(Menu p0);

  private native boolean n_onOptionsItemSelected(MenuItem p0);

  private native void n_onPause();

  private native boolean n_onPrepareOptionsMenu(Menu p0);

  private native void n_onStart();

}
