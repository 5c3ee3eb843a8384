/*
 * Holds the cards and display strings for one ad slot, tied to the slot id fixed at construction.
 * Cards are appended through addCard and counted by getCount, while string key/value pairs are
 * kept in insertion order and searched by findPairValue. Most fields are public and mutable and
 * are also exposed through getters and setters, so callers may read or write either way.
 */
package com.my.target;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * AdCardData stores the cards and related data of an ad slot
 */

public class AdCardData extends AdBase {

    /**
     * Cards stay in the order addCard appended them, and getCount reports their number.
     */
    @NonNull
    public final ArrayList<AdCard> cards = new ArrayList<>();
    /**
     * Duplicate keys are allowed here, and findPairValue returns only the first match.
     */
    @NonNull
    public final ArrayList<Pair<String, String>> pairs = new ArrayList<>();
    @NonNull
    public final String slotId;
    @Nullable
    public String advertiserName;
    @Nullable
    public String ctaText;
    @Nullable
    public String disclaimer;
    @Nullable
    public String imageUrl;
    @Nullable
    public String iconUrl;

    @Nullable
    public JSONObject json;
    @Nullable
    public String title;
    /**
     * False until setAutoPlay changes it.
     */
    public boolean autoPlay;


    public AdCardData(@NonNull String slotId) {
        this.slotId = slotId;
    }

    @NonNull
    public static AdCardData create(@NonNull String slotId) {
        return new AdCardData(slotId);
    }

    @Override
    public int getCount() {
        // Zero for a fresh instance, since cards starts empty.
        return cards.size();
    }

    @NonNull
    public List<AdCard> getCards() {
        // Returns a new list, so callers can add or remove items without touching cards, though
        // the AdCard objects themselves are shared.
        return new ArrayList<>(cards);
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getAdvertiserName() {
        return advertiserName;
    }

    @Nullable
    public String getIconUrl() {
        return iconUrl;
    }

    @Nullable
    public String getCtaText() {
        return ctaText;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getDisclaimer() {
        return disclaimer;
    }

    public void setAdvertiserName(@Nullable String advertiserName) {
        this.advertiserName = advertiserName;
    }

    /**
     * Despite the parameter name, the value lands in iconUrl and comes back from getIconUrl.
     */
    public void setIconUrl(@Nullable String advertiserLogoUrl) {
        this.iconUrl = advertiserLogoUrl;
    }

    public void setCtaText(@Nullable String ctaText) {
        this.ctaText = ctaText;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDisclaimer(@Nullable String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public void addCard(@NonNull AdCard adCard) {
        cards.add(adCard);
    }

    @NonNull
    public String getSlotId() {
        return slotId;
    }

    @Nullable
    public JSONObject getJson() {
        return json;
    }

    public void setJson(@Nullable JSONObject json) {
        this.json = json;
    }

    @NonNull
    public ArrayList<Pair<String, String>> getPairs() {
        // Unlike getCards, this hands out the live list, so additions by the caller change what
        // findPairValue sees.
        return pairs;
    }

    @Nullable
    public String findPairValue(@NonNull String key) {
        // Linear scan in insertion order. With pairs (a,1) and (a,2), key "a" yields "1". Because
        // the call is key.equals(p.first), pairs whose first is null never match, and a missing
        // key returns null.
        for (Pair<String, String> p : pairs) {
            if (key.equals(p.first)) {
                return p.second;
            }
        }
        return null;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
