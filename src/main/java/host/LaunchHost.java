package host;

import promo.launch.PromoLauncher;

/**
 * Hosts promoted content; its state says whether a new launch may start.
 */
public final class LaunchHost {
    public final State state = new State();

    public static final class State {
        public boolean ready = true;
    }

    /** The launch target that reopens its host once the launch window is over. */
    public final class LoadCallback implements PromoLauncher.LaunchTarget {
        public final LaunchHost outer = LaunchHost.this;
    }
}
