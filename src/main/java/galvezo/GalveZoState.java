/*
 * Immutable description of ad groups placed along a piece of content. Each group keeps parallel
 * arrays of per-ad state codes, URIs and durations. The lookup methods map a playback position to
 * a group that still has ads in state 0 or 1. The "with" methods build new instances instead of
 * assigning fields, which are all final. Callers pass absolute group indices: indices below
 * adGroupIndexOffset resolve to EMPTY_AD_GROUP, and the stored array is indexed by the absolute
 * index minus that offset. AdGroup works the same way and grows its arrays when an ad index past
 * their end is written.
 */
package galvezo;

import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.applovin.exoplayer2.d0_2;

import androidx.work.impl.model.a_2;

import mediacore.Bundleable;

import java.util.Arrays;

import mediautil.Assertions;
import mediautil.ObjectUtil;

public final class GalveZoState implements Bundleable {
    
    /**
     * One group of ads. States are kept as small integer codes: withSkippedAd writes 2,
     * isAdErrored looks for 4, and the lookups treat 0 and 1 as still pending.
     */
    public static final class AdGroup implements Bundleable {
        public static final d0_2 BUNDLE_POOL = new d0_2(8);
        /**
         * A count of -1 means the group has no fixed size: withAdState then accepts any index, and
         * the position lookups treat the group as still having pending ads.
         */
        public final int count;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean serverSideInserted;
        /**
         * Parallel to uris, and the constructor checks that the two have the same length;
         * durationsUs is not checked against them.
         */
        public final int[] states;
        /**
         * Long.MIN_VALUE here makes the lookups treat the group as lying after every position.
         */
        public final long timeUs;
        public final Uri[] uris;

        public AdGroup(long timeUs) {
            // Starts with an unknown count (-1) and empty arrays, so the first withAdState or
            // withAdCount call sizes them.
            this(timeUs, -1, new int[0], new Uri[0], new long[0], 0L, false);
        }

        public AdGroup(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean serverSideInserted) {
            // Arrays are stored by reference, not copied, so callers must not change them after
            // construction.
            Assertions.checkArgument(states.length == uris.length);
            this.timeUs = timeUs;
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.serverSideInserted = serverSideInserted;
        }

        @CheckResult
        public static int[] expandStates(int[] states, int count) {
            // Returns a new array of length max(count, states.length), with added slots set to 0.
            // For example, [1,2] with count 4 gives [1,2,0,0], and with count 1 gives a copy of
            // [1,2]; the array never shrinks.
            int length = states.length;
            int max = Math.max(count, length);
            int[] copyOf = Arrays.copyOf(states, max);
            Arrays.fill(copyOf, length, max, 0);
            return copyOf;
        }

        @CheckResult
        public static long[] expandDurationsUs(long[] durationsUs, int count) {
            int length = durationsUs.length;
            int max = Math.max(count, length);
            long[] copyOf = Arrays.copyOf(durationsUs, max);
            // Same growth rule as expandStates, but new slots get -9223372036854775807 instead of
            // 0.
            Arrays.fill(copyOf, length, max, -9223372036854775807L);
            return copyOf;
        }

        // Encodes a field number as a base-36 key
        public static String toKey(int field) {
            // For example, field 10 becomes "a" and field 36 becomes "10".
            return Integer.toString(field, 36);
        }

        /**
         * Scans forward from lastAdIndex + 1 and skips ads whose state is neither 0 nor 1. For
         * example, with states [2,4,1] and lastAdIndex -1, it skips indices 0 and 1 and returns 2.
         * It returns states.length when nothing is pending, so -1 on an empty group gives 0.
         */
        public int getNextPendingAdIndex(@IntRange(from = -1) int lastAdIndex) {
            int index = lastAdIndex + 1;
            while (true) {
                int[] states = this.states;
                if (index >= states.length) {
                    return index;
                }
                // Server-side inserted groups skip nothing: the next index is returned as soon as
                // it is within range.
                if (this.serverSideInserted) {
                    break;
                }
                int state = states[index];
                if (state == 0) {
                    break;
                }
                if (state == 1) {
                    return index;
                }
                index++;
            }
            return index;
        }

        @CheckResult
        public AdGroup withAdState(int state, @IntRange(from = 0) int index) {
            // Precondition: when the count is known, index must be below it.
            Assertions.checkArgument(this.count == -1 || index < this.count);
            // Copies states and grows them so index is valid; new slots start at 0.
            int[] newStates = expandStates(this.states, index + 1);
            int current = newStates[index];
            // Only an ad in state 0 or 1, or one already in the target state, may be changed.
            Assertions.checkArgument(current == 0 || current == 1 || current == state);
            long[] durations = this.durationsUs;
            // Durations and URIs are brought to the new states length: durations are filled by
            // expandDurationsUs and URIs are padded with null. For example, states [3] with index
            // 2 and state 2 gives states [3,0,2] and URIs [u,null,null].
            if (durations.length != newStates.length) {
                durations = expandDurationsUs(durations, newStates.length);
            }
            long[] newDurations = durations;
            Uri[] newUris = this.uris;
            if (newUris.length != newStates.length) {
                newUris = (Uri[]) Arrays.copyOf(newUris, newStates.length);
            }
            newStates[index] = state;
            return new AdGroup(this.timeUs, this.count, newStates, newUris, newDurations, this.contentResumeOffsetUs, this.serverSideInserted);
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || AdGroup.class != obj.getClass()) {
                return false;
            }
            AdGroup adGroup = (AdGroup) obj;
            // Arrays are compared by content, so two groups built from separate but equal arrays
            // are equal.
            if (this.timeUs == adGroup.timeUs && this.count == adGroup.count && Arrays.equals(this.uris, adGroup.uris) && Arrays.equals(this.states, adGroup.states) && Arrays.equals(this.durationsUs, adGroup.durationsUs) && this.contentResumeOffsetUs == adGroup.contentResumeOffsetUs && this.serverSideInserted == adGroup.serverSideInserted) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int result = this.count * 31;
            long time = this.timeUs;
            long offset = this.contentResumeOffsetUs;
            return (((((((((result + ((int) (time ^ (time >>> 32)))) * 31) + Arrays.hashCode(this.uris)) * 31) + Arrays.hashCode(this.states)) * 31) + Arrays.hashCode(this.durationsUs)) * 31) + ((int) (offset ^ (offset >>> 32)))) * 31 + (this.serverSideInserted ? 1 : 0);
        }
    }

    /**
     * Default with no ads id, no groups, no offset, and contentDurationUs set to
     * -9223372036854775807.
     */
    public static final GalveZoState NONE = new GalveZoState(null, new AdGroup[0], 0, -9223372036854775807L, 0);
    /**
     * Returned for indices below the offset. Its count is 0, so every lookup treats it as having
     * no pending ads.
     */
    public static final AdGroup EMPTY_AD_GROUP = new AdGroup(0L, 0, new int[0], new Uri[0], new long[0], 0L, false);
    public static final a_2 BUNDLE_POOL = new a_2(8);
    public final int adGroupCount;
    public final long adResumePositionUs;
    public final AdGroup[] adGroups;
    @Nullable
    public final Object adsId;
    public final long contentDurationUs;
    public final int adGroupIndexOffset;

    public GalveZoState(@Nullable Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int adGroupIndexOffset) {
        this.adsId = adsId;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        // Valid absolute indices run from 0 to adGroupCount - 1, and only the top adGroups.length
        // of them are backed by the array.
        this.adGroupCount = adGroups.length + adGroupIndexOffset;
        this.adGroups = adGroups;
        this.adGroupIndexOffset = adGroupIndexOffset;
    }

    public AdGroup getAdGroup(@IntRange(from = 0) int adGroupIndex) {
        int offset = this.adGroupIndexOffset;
        if (adGroupIndex < offset) {
            return EMPTY_AD_GROUP;
        }
        // For example, with offset 2 and three stored groups, index 1 gives EMPTY_AD_GROUP and
        // index 3 gives adGroups[1]; index 5 or above throws ArrayIndexOutOfBoundsException.
        return this.adGroups[adGroupIndex - offset];
    }

    /**
     * Returns the first group, from the offset upward, that lies after positionUs and still has a
     * pending ad. For example, with groups at 0, 10 s and Long.MIN_VALUE and a position of 5 s,
     * group 0 is passed over and group 1 is returned if it has a pending ad. Otherwise the scan
     * moves on to the Long.MIN_VALUE group.
     */
    public int getAdGroupIndexForPositionUs(long positionUs, long periodDurationUs) {
        int count;
        // Gives -1 for a position of Long.MIN_VALUE, or for a position at or past a known period
        // duration. A period duration of -9223372036854775807 disables the second check.
        if (positionUs != Long.MIN_VALUE && (periodDurationUs == -9223372036854775807L || positionUs < periodDurationUs)) {
            int index = this.adGroupIndexOffset;
            while (true) {
                count = this.adGroupCount;
                if (index >= count) {
                    break;
                }
                long groupTimeUs = getAdGroup(index).timeUs;
                if (groupTimeUs == Long.MIN_VALUE || groupTimeUs > positionUs) {
                    AdGroup adGroup = getAdGroup(index);
                    boolean hasUnplayedAds = true;
                    // A group of unknown count always counts as pending. A group of known count is
                    // done once getNextPendingAdIndex reaches that count.
                    if (adGroup.count != -1 && adGroup.getNextPendingAdIndex(-1) >= adGroup.count) {
                        hasUnplayedAds = false;
                    }
                    if (hasUnplayedAds) {
                        break;
                    }
                }
                index++;
            }
            if (index < count) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Despite its name, this returns the last group whose time is at or before positionUs, and
     * only if that group still has a pending ad. For example, with groups at 0, 10 s and 20 s and
     * a position of 15 s, the loop passes index 2 and stops at index 1. A Long.MIN_VALUE group
     * counts as reached only when the position is at or past a known period duration.
     */
    public int getAdGroupIndexAfterPositionUs(long positionUs, long periodDurationUs) {
        int count = this.adGroupCount;
        int index;
        // Walk back over the groups that still lie after the position
        for (index = count - 1; index >= 0; index--) {
            int isBefore;
            if (positionUs != Long.MIN_VALUE) {
                long groupTimeUs = getAdGroup(index).timeUs;
                if (groupTimeUs == Long.MIN_VALUE) {
                    if (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs) {
                        isBefore = 0;
                    } else {
                        isBefore = 1;
                    }
                } else {
                    if (positionUs < groupTimeUs) {
                        isBefore = 1;
                    } else {
                        isBefore = 0;
                    }
                }
            } else {
                // A position of Long.MIN_VALUE stops the scan at the last group straight away.
                isBefore = 0;
            }
            if (isBefore == 0) {
                break;
            }
        }
        if (index >= 0) {
            AdGroup adGroup = getAdGroup(index);
            boolean hasUnplayedAds = true;
            // Only the first count states are checked for code 0 or 1; a count of -1 counts as
            // pending without any check.
            if (adGroup.count != -1) {
                hasUnplayedAds = false;
                for (int adIndex = 0; adIndex < adGroup.count; adIndex++) {
                    int[] states = adGroup.states;
                    if (states[adIndex] == 0 || states[adIndex] == 1) {
                        hasUnplayedAds = true;
                        break;
                    }
                }
            }
            if (hasUnplayedAds) {
                return index;
            }
        }
        return -1;
    }

    public boolean isAdErrored(@IntRange(from = 0) int adGroupIndex, @IntRange(from = 0) int adIndex) {
        if (adGroupIndex >= this.adGroupCount) {
            return false;
        }
        AdGroup adGroup = getAdGroup(adGroupIndex);
        // True only for a group of known count, an index below that count, and a state of 4.
        if (adGroup.count == -1 || adIndex >= adGroup.count || adGroup.states[adIndex] != 4) {
            return false;
        }
        return true;
    }

    @CheckResult
    public GalveZoState withAdCount(@IntRange(from = 0) int adGroupIndex, @IntRange(from = 1) int adCount) {
        // adCount must be at least 1, and adGroupIndex must be at or above adGroupIndexOffset.
        Assertions.checkArgument(adCount > 0);
        int groupIndex = adGroupIndex - this.adGroupIndexOffset;
        AdGroup[] adGroups = this.adGroups;
        AdGroup[] groups = adGroups;
        // Returns the same instance when the count already matches, so callers can compare by
        // reference.
        if (groups[groupIndex].count == adCount) {
            return this;
        }
        AdGroup[] copy = ObjectUtil.copyArray(groups, groups.length);
        AdGroup adGroup = groups[groupIndex];
        // States and durations are grown to adCount, while URIs are cut or padded to exactly
        // adCount. For example, a group with count -1 and empty arrays given adCount 3 gets states
        // [0,0,0] and URIs [null,null,null].
        copy[groupIndex] = new AdGroup(adGroup.timeUs, adCount, AdGroup.expandStates(adGroup.states, adCount), (Uri[]) Arrays.copyOf(adGroup.uris, adCount), AdGroup.expandDurationsUs(adGroup.durationsUs, adCount), adGroup.contentResumeOffsetUs, adGroup.serverSideInserted);
        return new GalveZoState(this.adsId, copy, this.adResumePositionUs, this.contentDurationUs, this.adGroupIndexOffset);
    }

    @CheckResult
    public GalveZoState withSkippedAd(@IntRange(from = 0) int adGroupIndex, @IntRange(from = 0) int adIndex) {
        int groupIndex = adGroupIndex - this.adGroupIndexOffset;
        AdGroup[] adGroups = this.adGroups;
        AdGroup[] copy = ObjectUtil.copyArray(adGroups, adGroups.length);
        // withAdState applies its transition rule here, so skipping an ad already in state 3 or 4
        // fails the argument check.
        copy[groupIndex] = copy[groupIndex].withAdState(2, adIndex);
        return new GalveZoState(this.adsId, copy, this.adResumePositionUs, this.contentDurationUs, this.adGroupIndexOffset);
    }

    @CheckResult
    public GalveZoState withAdResumePositionUs(long adResumePositionUs) {
        if (this.adResumePositionUs == adResumePositionUs) {
            return this;
        }
        // The new instance shares the same adGroups array.
        return new GalveZoState(this.adsId, this.adGroups, adResumePositionUs, this.contentDurationUs, this.adGroupIndexOffset);
    }

    @CheckResult
    public GalveZoState withSkippedAdGroup(@IntRange(from = 0) int adGroupIndex) {
        int groupIndex = adGroupIndex - this.adGroupIndexOffset;
        AdGroup[] adGroups = this.adGroups;
        AdGroup[] copy = ObjectUtil.copyArray(adGroups, adGroups.length);
        AdGroup adGroup = copy[groupIndex];
        int count = adGroup.count;
        // A group of unknown count becomes an empty group of count 0. Its time, resume offset and
        // server-side flag are kept.
        if (count == -1) {
            copy[groupIndex] = new AdGroup(adGroup.timeUs, 0, new int[0], new Uri[0], new long[0], adGroup.contentResumeOffsetUs, adGroup.serverSideInserted);
        } else {
            int[] states = adGroup.states;
            int length = states.length;
            int[] copyOf = Arrays.copyOf(states, length);
            for (int adIndex = 0; adIndex < length; adIndex++) {
                int state = copyOf[adIndex];
                // Every pending ad (state 0 or 1) becomes 2, and other states stay. For example,
                // [3,0,1,4] becomes [3,2,2,4], and the count is set to the number of states.
                if (state == 1 || state == 0) {
                    copyOf[adIndex] = 2;
                }
            }
            copy[groupIndex] = new AdGroup(adGroup.timeUs, length, copyOf, adGroup.uris, adGroup.durationsUs, adGroup.contentResumeOffsetUs, adGroup.serverSideInserted);
        }
        return new GalveZoState(this.adsId, copy, this.adResumePositionUs, this.contentDurationUs, this.adGroupIndexOffset);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GalveZoState.class != obj.getClass()) {
            return false;
        }
        GalveZoState galveZoState = (GalveZoState) obj;
        if (!ObjectUtil.areEqual(this.adsId, galveZoState.adsId) || this.adGroupCount != galveZoState.adGroupCount || this.adResumePositionUs != galveZoState.adResumePositionUs || this.contentDurationUs != galveZoState.contentDurationUs || this.adGroupIndexOffset != galveZoState.adGroupIndexOffset || !Arrays.equals(this.adGroups, galveZoState.adGroups)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.adGroupCount * 31;
        Object obj = this.adsId;
        // Long fields are cast straight to int, keeping their low 32 bits; that is still
        // consistent with equals.
        return (((((((((result + (obj == null ? 0 : obj.hashCode())) * 31) + ((int) this.adResumePositionUs)) * 31) + ((int) this.contentDurationUs)) * 31) + this.adGroupIndexOffset) * 31) + Arrays.hashCode(this.adGroups));
    }

    /**
     * Prints only the stored groups, not the offset ones. Each ad is shown by a letter for its
     * state: 0 '_', 1 'R', 2 'S', 3 'P', 4 '!', anything else '?'.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GalveZoState(adsId=");
        sb.append(this.adsId);
        sb.append(", adResumePositionUs=");
        sb.append(this.adResumePositionUs);
        sb.append(", adGroups=[");
        int groupIndex = 0;
        while (true) {
            AdGroup[] groups = this.adGroups;
            if (groupIndex >= groups.length) {
                sb.append("])");
                return sb.toString();
            }
            sb.append("adGroup(timeUs=");
            sb.append(groups[groupIndex].timeUs);
            sb.append(", ads=[");
            for (int adIndex = 0; adIndex < groups[groupIndex].states.length; adIndex++) {
                sb.append("ad(state=");
                int state = groups[groupIndex].states[adIndex];
                if (state == 0) {
                    sb.append('_');
                } else if (state == 1) {
                    sb.append('R');
                } else if (state == 2) {
                    sb.append('S');
                } else if (state == 3) {
                    sb.append('P');
                } else if (state != 4) {
                    sb.append('?');
                } else {
                    sb.append('!');
                }
                sb.append(", durationUs=");
                sb.append(groups[groupIndex].durationsUs[adIndex]);
                sb.append(')');
                if (adIndex < groups[groupIndex].states.length - 1) {
                    sb.append(", ");
                }
            }
            sb.append("])");
            if (groupIndex < groups.length - 1) {
                sb.append(", ");
            }
            groupIndex++;
        }
    }
}
