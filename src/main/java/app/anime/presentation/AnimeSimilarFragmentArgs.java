/*
 * Holds the navigation arguments for a screen that takes one long, animeId, copied from an Android
 * Bundle into a HashMap. Instances are filled through fromBundle. The getter, equals, hashCode and
 * toString all read the animeId entry, so they expect it to be present.
 */
package app.anime.presentation;

import navigation.FragmentArguments;

import android.os.Bundle;

import java.util.HashMap;

public final class AnimeSimilarFragmentArgs implements FragmentArguments {
    public static AnimeSimilarFragmentArgs fromBundle(Bundle bundle) {
        AnimeSimilarFragmentArgs animeSimilarFragmentArgs = new AnimeSimilarFragmentArgs();
        bundle.setClassLoader(AnimeSimilarFragmentArgs.class.getClassLoader());
        // A missing key fails at once because there is no default to fall back on.
        if (!bundle.containsKey("animeId")) {
            throw new IllegalArgumentException("Required argument \"animeId\" is missing and does not have an android:defaultValue");
        }
        // The value is stored boxed, and getAnimeId unboxes it on each read.
        animeSimilarFragmentArgs.args.put("animeId", Long.valueOf(bundle.getLong("animeId")));
        return animeSimilarFragmentArgs;
    }

    public final long getAnimeId() {
        return (Long) this.args.get("animeId");
    }

    public final boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        }
        if (other == null || AnimeSimilarFragmentArgs.class != other.getClass()) {
            return false;
        }
        AnimeSimilarFragmentArgs that = (AnimeSimilarFragmentArgs) other;
        // Key presence is compared before the values are compared.
        if (this.args.containsKey("animeId") != that.args.containsKey("animeId")) {
            return false;
        }
        if (getAnimeId() != that.getAnimeId()) {
            equal = false;
        }
        return equal;
    }

    public final int hashCode() {
        // This folds the high and low halves of the long, the same way Long.hashCode does. For
        // example, animeId 5 gives 5 ^ 0 = 5, and 31 + 5 = 36.
        return 31 + ((int) (getAnimeId() ^ (getAnimeId() >>> 32)));
    }

    public final String toString() {
        return "AnimeSimilarFragmentArgs{animeId=" + getAnimeId() + "}";
    }

    public final HashMap args = new HashMap<>();
}
