// Stand-in for the Dorlebex web player's timeout: closes the player when it runs.
package player;

import com.dorlebex.sdk.api.players.web_player.WebPlayer;

public final class WebPlayerTimeoutTask implements Runnable {
    public final WebPlayer player;

    public WebPlayerTimeoutTask(WebPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.dismiss();
    }
}
