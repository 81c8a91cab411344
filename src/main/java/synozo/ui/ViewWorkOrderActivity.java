/*
 * Forwards an activity's menu, creation, start and activity-result callbacks to private natives
 * bound at class initialization, returning each native's result unchanged. Unlike the sibling
 * activity classes, its method table has six entries and no onPause or onSaveInstanceState, so
 * those callbacks keep the inherited implementation. The constructor creates the managed peer only
 * for this exact class, and refList lets the runtime keep Java objects reachable through this
 * instance.
 */
package synozo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ViewWorkOrderActivity extends TELSActivity implements IGCUserPeer {

  static final String __md_methods;
  ArrayList refList;

  // Registers the native callbacks with the managed runtime.
  static {
    // Holds six entries, one for each native declared below, each written as a name, a JNI
    // signature and a handler getter; for example, ()V on n_onStart means no arguments and a void
    // return.
    __md_methods = "n_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onPrepareOptionsMenu:(Landroid/view/Menu;)Z:GetOnPrepareOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\nn_onStart:()V:GetOnStartHandler\n";
    mono.android.Runtime.register("SynoZo.UI.ViewWorkOrderActivity, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
        ViewWorkOrderActivity.class, __md_methods);
  }

  public ViewWorkOrderActivity() {
    // Only activate the managed peer for this exact type, not for subclasses.
    if (getClass() == ViewWorkOrderActivity.class) {
      TypeManager.Activate("SynoZo.UI.ViewWorkOrderActivity, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
          "", this, new Object[0]);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return n_onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    return n_onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Per Android's contract, returning true marks the item as handled and stops further dispatch;
    // the value comes entirely from the native handler.
    return n_onOptionsItemSelected(item);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    n_onCreate(savedInstanceState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    n_onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onStart() {
    n_onStart();
  }

  @Override
  public void monodroidAddReference(Object reference) {
    if (refList == null) {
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

  private native boolean n_onPrepareOptionsMenu(Menu p0);

  private native void n_onStart();

}
