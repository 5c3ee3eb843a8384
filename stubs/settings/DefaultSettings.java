// Stand-in for the view model's default settings singleton.
package settings;

public final class DefaultSettings {
    public static final DefaultSettings INSTANCE = new DefaultSettings();
}
