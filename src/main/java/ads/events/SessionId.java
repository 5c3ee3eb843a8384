/*
 * Holds a random UUID string naming one ad session; the constructor overwrites the "-1" default.
 */
package ads.events;

import java.util.UUID;

public final class SessionId {
    public String sessionId = "-1";

    public SessionId() {
        this.sessionId = UUID.randomUUID().toString();
    }
}
