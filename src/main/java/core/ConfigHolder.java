package core;

import sdk.util.SdkConfig;

/**
 * Holds the config the server sent at init.
 */
public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
    public SdkConfig config;

    public synchronized SdkConfig getConfig() {
        return config;
    }
}
