/*
 * Builds a TimePickerDialog on the fragment's activity, starting from the current answer. The hour
 * and minute the user sets become an HH:mm answer, handed on through setAnswer.
 */
package SynoZo.UI.Fragments;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/** A 24-hour time picker whose chosen time, as HH:mm, becomes the answer. */
public class TimePickerDialogFragment extends AnswerSetDialogFragment {

  /**
   * HH is the 24-hour field, matching the true passed to TimePickerDialog for a 24-hour view.
   */
  private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("HH:mm");

  /** As Android makes it again, with no answer and nobody to hand one to. */
  public TimePickerDialogFragment() {
    this("", null);
  }

  public TimePickerDialogFragment(String answer, AnswerSetListener listener) {
    super(answer, listener, synozo.ui.fragments.TimePickerDialogFragment::new);
  }

  /** Opens on the answer's time, or on the time now where the answer holds none. */
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    LocalTime time;
    try {
      // With the empty answer of the no-argument constructor, parsing fails and the time now is
      // used.
      time = LocalTime.parse(answer, FORMAT);
    } catch (DateTimeParseException e) {
      time = LocalTime.now();
    }
    // The fragment peer is passed as the listener, so it must implement
    // TimePickerDialog.OnTimeSetListener or this cast throws.
    return new TimePickerDialog(fragment.getActivity(), (TimePickerDialog.OnTimeSetListener) fragment,
        time.getHour(), time.getMinute(), true);
  }

  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    // Example: an hour of 9 and a minute of 5 give "09:05".
    setAnswer(LocalTime.of(hourOfDay, minute).format(FORMAT));
  }
}
