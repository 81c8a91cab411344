/*
 * The DialogFragment on the Android side of the managed AnswerSetDialogFragment. Its static block
 * registers the class with the managed runtime under the managed type name. Its no-argument
 * constructor, which Android also uses when it recreates a fragment, starts the managed object.
 */
package synozo.ui.fragments;

import android.app.DialogFragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer for the managed AnswerSetDialogFragment, the base of the dialogs that set an answer.
 * It overrides no callback, so it registers none.
 */
public class AnswerSetDialogFragment extends DialogFragment implements IGCUserPeer {

  static final String __md_methods;
  /**
   * Made only when the first reference arrives, so a peer the runtime never references keeps none.
   * Clearing leaves it empty and ready for later adds, and the held references stay reachable from
   * Java as long as the fragment does.
   */
  ArrayList refList;

  // Registers the native callbacks with the managed runtime.
  static {
    __md_methods = "";
    mono.android.Runtime.register("SynoZo.UI.Fragments.AnswerSetDialogFragment, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
        AnswerSetDialogFragment.class, __md_methods);
  }

  public AnswerSetDialogFragment() {
    // Only activate the managed peer for this exact type, not for subclasses.
    if (getClass() == AnswerSetDialogFragment.class) {
      TypeManager.Activate("SynoZo.UI.Fragments.AnswerSetDialogFragment, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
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
