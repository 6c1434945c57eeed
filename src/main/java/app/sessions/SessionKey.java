/*
 * Immutable pair of a session id and a session name; the class also carries a shared
 * SessionTagProvider as INSTANCE.
 */
package app.sessions;

public final class SessionKey {
    public static final SessionTagProvider INSTANCE = new SessionTagProvider();
    public final String sessionId;
    public final String sessionName;

    public SessionKey(String str, String str2) {
        this.sessionId = str;
        this.sessionName = str2;
    }
}
