package unnamed;

/**
 * The main screen's view: MainActivity implements it and hands itself to MainModule as the
 * session it is built with.
 */
public interface MainView extends MainSession {
}
