/*
 * Bridges an Android activity to a managed implementation by forwarding each lifecycle and menu
 * callback the platform delivers, unchanged, to a private native method and returning that
 * method's result as-is. The static initializer binds those natives by registering the type name
 * and the method table, which happens before any instance can exist. The constructor then creates
 * the managed peer, and refList lets the managed runtime pin Java objects to this activity.
 */
package synozo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ViewTasksActivity extends TELSActivity implements IGCUserPeer {

  /**
   * Each newline-terminated entry is a name, a JNI signature and a handler getter separated by
   * colons. For example, (IILandroid/content/Intent;)V means two ints and an Intent, returning
   * void. Every native below needs a matching entry, or it has no binding.
   */
  static final String __md_methods;
  /**
   * Created lazily on the first added reference and emptied, not dropped, on clear; holding
   * objects here keeps them reachable from this activity.
   */
  ArrayList refList;

  // Registers the native callbacks with the managed runtime.
  static {
    __md_methods = "n_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onPrepareOptionsMenu:(Landroid/view/Menu;)Z:GetOnPrepareOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\nn_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onStart:()V:GetOnStartHandler\nn_onPause:()V:GetOnPauseHandler\nn_onSaveInstanceState:(Landroid/os/Bundle;)V:GetOnSaveInstanceState_Landroid_os_Bundle_Handler\n";
    mono.android.Runtime.register("SynoZo.UI.ViewTasksActivity, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
        ViewTasksActivity.class, __md_methods);
  }

  public ViewTasksActivity() {
    // Only activate the managed peer for this exact type, not for subclasses.
    if (getClass() == ViewTasksActivity.class) {
      TypeManager.Activate("SynoZo.UI.ViewTasksActivity, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
          "", this, new Object[0]);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // No super call is made here or in the other overrides, so base-class behavior runs only if
    // the native handler invokes it.
    return n_onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    return n_onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return n_onOptionsItemSelected(item);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    n_onActivityResult(requestCode, resultCode, data);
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
  public void onSaveInstanceState(Bundle outState) {
    n_onSaveInstanceState(outState);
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

  private native void n_onPause();

  private native boolean n_onPrepareOptionsMenu(Menu p0);

  private native void n_onSaveInstanceState(Bundle p0);

  private native void n_onStart();

}
