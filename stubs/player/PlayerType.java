// Stand-in for the Dorlebex web player's kinds.
package player;

public enum PlayerType {
    WEB_BROWSER,
    EXTERNAL_LINK,
    ONLINE_GAME,
    HTML_PLAYBACK,
    ROVIO
}
