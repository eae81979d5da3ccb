/*
 * Interface that supplies a SessionData through getSession.
 */
package unnamed;

public interface SessionProvider {
    public SessionData getSession();
}
