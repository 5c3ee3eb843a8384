package promodata;

import types.PromoType;

/**
 * A promoted item: what it opens and how it is reported.
 */
public final class PromoAppInfo {
    public PromoType contentType;
    public boolean isPromoted;
    public String name;
    public String packageName;
    public String advertisingId;
    public String url;
}
