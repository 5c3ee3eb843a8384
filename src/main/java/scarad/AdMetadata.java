package scarad;

/**
 * What a SCAR ad is loaded with: its placement, ad unit and ad string.
 */
public final class AdMetadata {
    public final String placementId;
    public final String adUnitId;
    public final String adString;

    public AdMetadata(String placementId, String adUnitId, String adString) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdString() {
        return adString;
    }
}
