/*
 * Only checked can change after construction; LogbookAdapter writes a row's tick back into it.
 */
package SynoZo.UI;

/** A logbook question, its answer and its tick. */
public class LogbookQuestion {

  public final String question;
  public final String answer;
  public boolean checked;

  public LogbookQuestion(String question, String answer, boolean checked) {
    this.question = question;
    this.answer = answer;
    this.checked = checked;
  }
}
