package sdk.util;

/**
 * Where an ad runs; ScopedPrefsCleaner maps the ordinal to a preferences file.
 */
public enum AdPlacement {
	WIDGET,
	SESSION,
	APP
}
