/*
 * Receives broadcasts and hands each onReceive call, with its context and intent, straight to a
 * native handler bound when the class is initialized. The constructor creates the managed peer for
 * this exact class, and refList lets the runtime keep Java objects reachable from the receiver.
 */
package synozo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class WorkOrderAssignedReceiver extends BroadcastReceiver implements IGCUserPeer {

  static final String __md_methods;
  ArrayList refList;

  // Registers the native callbacks with the managed runtime.
  static {
    __md_methods = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
    mono.android.Runtime.register("SynoZo.UI.WorkOrderAssignedReceiver, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
        WorkOrderAssignedReceiver.class, __md_methods);
  }

  public WorkOrderAssignedReceiver() {
    // Only activate the managed peer for this exact type, not for subclasses.
    if (getClass() == WorkOrderAssignedReceiver.class) {
      TypeManager.Activate("SynoZo.UI.WorkOrderAssignedReceiver, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
          "", this, new Object[0]);
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Android runs onReceive on the main thread and treats the receiver as finished when this
    // returns, so any work the native handler starts must complete or be handed off before then.
    n_onReceive(context, intent);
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

  private native void n_onReceive(Context p0, Intent p1);

}
