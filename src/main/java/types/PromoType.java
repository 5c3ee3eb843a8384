package types;

/**
 * What a promoted item opens; PromoLauncher picks by ordinal.
 */
public enum PromoType {
    NONE,
    GOOGLE_PLAY_APPLICATION,
    PROMOTED_PLAY_APPLICATION,
    ONLINE_GAME,
    URL,
    VIDEO,
    IMAGE,
    EXTERNAL_URL,
    HTML_PLAYBACK,
    ROVIO
}
