package app.render;

/**
 * Starts and finishes an OM ad session.
 */

public interface OmSessionControl {
  /**
   * Start opens the session and finish closes it; start comes first.
   */
  public void start();

  public void finish();
}
