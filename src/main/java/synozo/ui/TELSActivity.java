/*
 * The Android-side Activity through which the managed TELSActivity works. Loading the class
 * registers it with the managed runtime under the managed type's name, and constructing an
 * instance starts the matching managed object.
 */
package synozo.ui;

import android.app.Activity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer for the managed TELSActivity, the base of the app's activities. It overrides no
 * callback, so it registers none.
 */
public class TELSActivity extends Activity implements IGCUserPeer {

  static final String __md_methods;
  /**
   * Holds references the runtime adds, keeping them reachable from Java for as long as this
   * activity is. It is created on the first add, and a clear empties it but keeps it.
   */
  ArrayList refList;

  // Registers the native callbacks with the managed runtime.
  static {
    __md_methods = "";
    mono.android.Runtime.register("SynoZo.UI.TELSActivity, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
        TELSActivity.class, __md_methods);
  }

  /**
   * The no-argument constructor is the one Android uses when it makes the activity.
   */
  public TELSActivity() {
    // Only activate the managed peer for this exact type, not for subclasses.
    if (getClass() == TELSActivity.class) {
      TypeManager.Activate("SynoZo.UI.TELSActivity, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
          "", this, new Object[0]);
    }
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

}
