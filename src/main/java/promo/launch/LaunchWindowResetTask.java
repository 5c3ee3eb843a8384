/*
 * PromoLauncher posts this 3000 ms after a launch. When run, it sets the ready flag on the given
 * LoadCallback's outer state.
 */
package promo.launch;

import host.LaunchHost;

public final class LaunchWindowResetTask implements Runnable {

    /**
     * Typed as LaunchTarget but always cast back to LaunchHost.LoadCallback in run; any exception
     * there is swallowed, leaving the flag unset.
     */
    public final PromoLauncher.LaunchTarget target;

    public LaunchWindowResetTask(LaunchHost.LoadCallback target)
    {
        this.target = target;
    }

    @Override
    public void run()
    {
        try
        {
            if (target != null)
            {
                ((LaunchHost.LoadCallback) target).outer.state.ready = true;
            }
        }
        catch (Exception ignore)
        {

        }
    }
}
