package app.personallist;

import U6.g_2;

import app.anime.entity.AnimeBriefEntity;
import app.anime.entity.UserRateEntity;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
   public final int kind;

   public ItemComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      // Cases that pass second before first give the reverse of the order from first before
      // second. Cases 0, 2, 3 and default reverse; case 1 does not.
      switch (this.kind) {
         case 0:
            // Compares the user rate's own episode count, not the anime's.
            return g_2.w(((UserRateEntity)second).episodes, ((UserRateEntity)first).episodes);
         case 1: {
            AnimeBriefEntity anime = ((UserRateEntity)first).anime;
            // A missing anime yields a null key, which is handed to w unchanged. The same holds
            // for every anime-based case.
            String name = anime != null ? anime.getRussianName() : null;
            AnimeBriefEntity otherAnime = ((UserRateEntity)second).anime;
            return g_2.w(name, otherAnime != null ? otherAnime.getRussianName() : null);
         }
         case 2: {
            AnimeBriefEntity anime = ((UserRateEntity)second).anime;
            String name = anime != null ? anime.getRussianName() : null;
            AnimeBriefEntity otherAnime = ((UserRateEntity)first).anime;
            return g_2.w(name, otherAnime != null ? otherAnime.getRussianName() : null);
         }
         case 3: {
            AnimeBriefEntity anime = ((UserRateEntity)second).anime;
            Float score = anime != null ? Float.valueOf(anime.getScore()) : null;
            AnimeBriefEntity otherAnime = ((UserRateEntity)first).anime;
            return g_2.w(score, otherAnime != null ? Float.valueOf(otherAnime.getScore()) : null);
         }
         default: {
            AnimeBriefEntity anime = ((UserRateEntity)second).anime;
            Integer episodes = anime != null ? Integer.valueOf(anime.getEpisodes()) : null;
            AnimeBriefEntity otherAnime = ((UserRateEntity)first).anime;
            return g_2.w(episodes, otherAnime != null ? Integer.valueOf(otherAnime.getEpisodes()) : null);
         }
      }
   }
}
