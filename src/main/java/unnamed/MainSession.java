package unnamed;

/**
 * The main screen as MainModule holds it: the screen hands itself to the module when it builds its component.
 */
public interface MainSession {
}
