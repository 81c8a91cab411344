/*
 * Shows logbook questions as rows and writes each tick back into its LogbookQuestion.checked, so
 * the items list holds the user's ticks.
 */
package SynoZo.UI.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.lanbelix.tels.mobile.R;

import java.util.List;

import SynoZo.UI.LogbookQuestion;

/** Logbook questions as rows: question, answer and a tick, which is kept on its question. */
public class LogbookAdapter extends ItemAdapter<LogbookQuestion> {

  public LogbookAdapter(Context context, List<LogbookQuestion> questions) {
    super(context, questions, synozo.ui.adapters.LogbookAdapter::new);
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    LogbookQuestion question = items.get(position);
    View row = row(convertView, R.layout.logbookitem, parent);
    setText(row, R.id.Question, question.question);
    setText(row, R.id.Answer, question.answer);
    CheckBox tick = row.findViewById(R.id.LogCheckBox);
    tick.setOnCheckedChangeListener(null); // a recycled row's listener is another question's
    tick.setChecked(question.checked);
    // Set after setChecked, so restoring the stored value does not fire it. The lambda captures
    // this position's question, so a tap changes only that one.
    tick.setOnCheckedChangeListener((button, checked) -> question.checked = checked);
    return row;
  }
}
