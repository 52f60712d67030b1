/*
 * Orders UserRateEntity items, with kind choosing the key and direction: 0 uses the rate's own
 * episodes, 1 and 2 the anime's Russian name, 3 the anime's score, and any other kind the anime's
 * episode count. Every case goes through compareValues, which ranks a null key below any non-null
 * one.
 */
package app.personallist;

import app.anime.entity.AnimeBriefEntity;
import app.anime.entity.UserRateEntity;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator implements Comparator {
   public final int kind;

   public ItemComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.kind) {
         case 0:
            // The second item is passed first, which makes the order descending: a rate with 12
            // episodes sorts before one with 5.
            return ComparisonsKt.compareValues(((UserRateEntity)second).episodes, ((UserRateEntity)first).episodes);
         // Ascending by name; case 2 repeats this with the operands swapped to sort descending.
         case 1: {
            AnimeBriefEntity anime = ((UserRateEntity)first).anime;
            // A missing anime yields a null key, which is handed to compareValues unchanged. The same holds
            // for every anime-based case.
            String name = anime != null ? anime.getRussianName() : null;
            AnimeBriefEntity otherAnime = ((UserRateEntity)second).anime;
            return ComparisonsKt.compareValues(name, otherAnime != null ? otherAnime.getRussianName() : null);
         }
         case 2: {
            AnimeBriefEntity anime = ((UserRateEntity)second).anime;
            String name = anime != null ? anime.getRussianName() : null;
            AnimeBriefEntity otherAnime = ((UserRateEntity)first).anime;
            return ComparisonsKt.compareValues(name, otherAnime != null ? otherAnime.getRussianName() : null);
         }
         // Descending by score: 8.5 sorts before 7.0. An item with no anime gets a null key, which
         // ranks lowest and so lands last.
         case 3: {
            AnimeBriefEntity anime = ((UserRateEntity)second).anime;
            Float score = anime != null ? Float.valueOf(anime.getScore()) : null;
            AnimeBriefEntity otherAnime = ((UserRateEntity)first).anime;
            return ComparisonsKt.compareValues(score, otherAnime != null ? Float.valueOf(otherAnime.getScore()) : null);
         }
         // Any kind above 3, or a negative one, sorts here by the anime's episode count,
         // descending.
         default: {
            AnimeBriefEntity anime = ((UserRateEntity)second).anime;
            Integer episodes = anime != null ? Integer.valueOf(anime.getEpisodes()) : null;
            AnimeBriefEntity otherAnime = ((UserRateEntity)first).anime;
            return ComparisonsKt.compareValues(episodes, otherAnime != null ? Integer.valueOf(otherAnime.getEpisodes()) : null);
         }
      }
   }
}
