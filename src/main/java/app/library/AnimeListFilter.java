/*
 * Reads every entity from the source and returns a new list in source order, filtered in two
 * passes: first by kind, then by id; the source list itself is not changed.
 */
package app.library;

import app.anime.entity.GenreEntity;
import app.anime.entity.GenreType;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the anime-kind items whose id is in a fixed allow-list.
 */
public final class AnimeListFilter {

    public static final List allowedIds = z6.m_2.r(new String[]{"2", "27", "22"});

    public final AnimeSource source;

    public AnimeListFilter(AnimeSource source) {
        this.source = source;
    }

    public final ArrayList filterAnime() {
        ArrayList all = source.getAll();

        ArrayList animeOnly = new ArrayList();
        for (Object element : all) {
            // Each element must be a GenreEntity, since any other type makes this cast throw
            // ClassCastException.
            GenreEntity item = (GenreEntity) element;
            if (item.kind == GenreType.ANIME) {
                animeOnly.add(item);
            }
        }

        ArrayList result = new ArrayList();
        for (Object element : animeOnly) {
            GenreEntity item = (GenreEntity) element;
            // contains matches by equals, so an id of "27" passes while "270" does not.
            if (allowedIds.contains(item.numericId)) {
                result.add(item);
            }
        }
        return result;
    }
}
