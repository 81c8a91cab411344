/*
 * Checks that the time picker fragment opens on the time in its answer, or on the current time
 * when the answer is empty, and hands the chosen time to its callback as a 24-hour HH:mm string.
 */
package SynoZo.UI.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.os.Looper;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTimePickerDialog;

@RunWith(RobolectricTestRunner.class)
public class TimePickerDialogFragmentTest {

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final List<String> answers = new ArrayList<>();

  @Test
  public void opensOnTheAnswerAndHandsOnTheTimeSet() {
    TimePickerDialog dialog = show("07:30");
    ShadowTimePickerDialog shadow = shadowOf(dialog);
    assertEquals(7, shadow.getHourOfDay());
    assertEquals(30, shadow.getMinute());
    assertTrue(shadow.getIs24HourView());
    // Changes the picker before pressing OK, so the answer must come from the dialog and not from
    // the initial value.
    dialog.updateTime(18, 5);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertEquals(List.of("18:05"), answers);
  }

  @Test
  public void opensOnTheTimeNowWithoutAnAnswer() {
    LocalTime before = LocalTime.now().withSecond(0).withNano(0);
    ShadowTimePickerDialog shadow = shadowOf(show(""));
    LocalTime shown = LocalTime.of(shadow.getHourOfDay(), shadow.getMinute());
    // Zeroing the seconds and wrapping by 86400 allow a minute of drift, even across midnight:
    // with before at 23:59 and shown at 00:00, floorMod(0 - 86340, 86400) = 60, which passes.
    assertTrue(Math.floorMod(shown.toSecondOfDay() - before.toSecondOfDay(), 86400) <= 60);
  }

  private TimePickerDialog show(String answer) {
    new TimePickerDialogFragment(answer, answers::add).getPeer().show(activity.getFragmentManager(), "time");
    // Runs the queued fragment transaction, so that findFragmentByTag and getDialog can see the
    // dialog.
    shadowOf(Looper.getMainLooper()).idle();
    return (TimePickerDialog) ((android.app.DialogFragment) activity.getFragmentManager()
        .findFragmentByTag("time")).getDialog();
  }
}
