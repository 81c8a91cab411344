/*
 * Base of the answer-setting dialogs. A subclass reads answer to open the dialog and calls
 * setAnswer with the new value, which stores it first and then tells the listener.
 */
package SynoZo.UI.Fragments;

import android.app.DialogFragment;

import java.util.function.Supplier;

import mono.android.TypeManager;

/**
 * The managed base of the dialogs that set an answer: it holds the answer that the dialog opens on
 * and hands the new one to whoever showed it.
 */
public class AnswerSetDialogFragment {

  /** Whoever shows the dialog, given the answer that it sets. */
  public interface AnswerSetListener {
    void onAnswerSet(String answer);
  }

  protected final DialogFragment fragment;
  protected String answer;
  /**
   * Null when the dialog was made without one, as the no-argument TimePickerDialogFragment
   * constructor does; setAnswer then only stores the answer.
   */
  private final AnswerSetListener listener;

  protected AnswerSetDialogFragment(String answer, AnswerSetListener listener,
      Supplier<? extends DialogFragment> newPeer) {
    this.answer = answer;
    this.listener = listener;
    fragment = TypeManager.peer(this, newPeer);
  }

  /** What the activity's FragmentManager shows. */
  public DialogFragment getPeer() {
    return fragment;
  }

  protected void setAnswer(String answer) {
    this.answer = answer;
    if (listener != null) {
      listener.onAnswerSet(answer);
    }
  }
}
