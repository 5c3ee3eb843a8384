package app.render;

/**
 * Holds a mutable timestamp that starts at zero.
 */
public final class SessionTimer {

  public long timestamp = 0L;
}
