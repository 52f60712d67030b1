// Stand-in for the web service's database: the catalogue of data.json, the one user's rates and history (changed in memory), and every view computed from them.
package stubs.server;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Parses one JSON document into id-keyed catalogue maps, builds a two-way relation index from each
 * anime's related list using INVERSE, and starts the rate and history id counters one past the
 * highest ids read. Dates in the data may be relative to today, so day, moment and air turn them
 * into real dates and weekly episode counts against the current clock on each call. Views such as
 * brief, full and rateView are assembled as new LinkedHashMaps. Search adds one predicate per
 * query parameter, then sorts the matches, or shuffles them with a seed equal to their count, and
 * cuts the result with page. In this class, createRate, change, increment and deleteRate validate
 * input, edit the shared rates map and append lines to history. Bad input is raised as HttpError,
 * which carries the HTTP status and the JSON body to answer with.
 */
final class Store {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    static final List<String> STATUSES = List.of("planned", "watching", "rewatching", "completed", "on_hold", "dropped");
    static final List<String> ORDERS = List.of("id", "id_desc", "ranked", "kind", "popularity", "name", "aired_on", "episodes", "status", "random");
    static final Map<String, String> INVERSE = Map.ofEntries(Map.entry("sequel", "prequel"), Map.entry("prequel", "sequel"),
            Map.entry("side_story", "parent_story"), Map.entry("parent_story", "side_story"), Map.entry("summary", "full_story"),
            Map.entry("full_story", "summary"), Map.entry("spin_off", "parent_story"), Map.entry("alternative_version", "alternative_version"),
            Map.entry("alternative_setting", "alternative_setting"), Map.entry("adaptation", "adaptation"), Map.entry("character", "character"),
            Map.entry("other", "other"));
    static final Map<String, String> RELATION_RU = Map.ofEntries(Map.entry("sequel", "Продолжение"), Map.entry("prequel", "Предыстория"),
            Map.entry("side_story", "Другая история"), Map.entry("parent_story", "Основная история"), Map.entry("summary", "Обобщение"),
            Map.entry("full_story", "Полная история"), Map.entry("spin_off", "Ответвление от оригинала"),
            Map.entry("alternative_version", "Альтернативная версия"), Map.entry("alternative_setting", "Альтернативная вселенная"),
            Map.entry("adaptation", "Адаптация"), Map.entry("character", "Общий персонаж"), Map.entry("other", "Прочее"));
    static final Map<String, String> ROLE_RU = Map.of("Main", "Главная", "Supporting", "Второстепенная");
    static final Map<String, String> KIND_NAMES = Map.of("tv", "TV", "movie", "Movie", "ova", "OVA", "ona", "ONA", "special", "Special");

    /** An error answered as it is: the HTTP status and a JSON body. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object body;

        HttpError(int code, Object body) {
            super(code + " " + Json.write(body));
            this.code = code;
            this.body = body;
        }

        static HttpError notFound(String what) {
            return new HttpError(404, m("code", 404, "message", "Not found: " + what));
        }

        static HttpError invalid(String... errors) {
            return new HttpError(422, m("errors", List.of(errors)));
        }
    }

    /** What a handler answers: a status and a JSON value (null for no body). */
    record Out(int code, Object body) {
    }

    record Air(LocalDate aired, LocalDate released, int episodesAired, ZonedDateTime nextAt) {
    }

    final Map<String, Object> oauth, user;
    final Map<Long, Map<String, Object>> animes = new LinkedHashMap<>(), characters = new LinkedHashMap<>(),
            people = new LinkedHashMap<>(), genres = new LinkedHashMap<>(), studios = new LinkedHashMap<>(), rates = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> relatedOf = new HashMap<>();
    final List<Map<String, Object>> history = new ArrayList<>();
    final ZonedDateTime userLastOnline;
    long nextRateId, nextHistoryId;

    @SuppressWarnings("unchecked")
    Store(String json) {
        Map<String, Object> root = (Map<String, Object>) Json.parse(json);
        oauth = (Map<String, Object>) root.get("oauth");
        user = (Map<String, Object>) root.get("user");
        userLastOnline = ZonedDateTime.now(ZONE).minusMinutes(num(user.get("last_online_minutes_ago")));
        index(root, "animes", animes);
        index(root, "characters", characters);
        index(root, "people", people);
        index(root, "genres", genres);
        index(root, "studios", studios);
        for (Map<String, Object> r : list(root.get("user_rates"))) {
            Map<String, Object> rate = new LinkedHashMap<>(r);
            rate.put("user_id", user.get("id"));
            rate.put("created_at", moment(str(r.get("created_at"))));
            rate.put("updated_at", moment(str(r.get("updated_at"))));
            rates.put(num(r.get("id")), rate);
            nextRateId = Math.max(nextRateId, num(r.get("id")) + 1);
        }
        for (Map<String, Object> h : list(root.get("history"))) {
            Map<String, Object> entry = new LinkedHashMap<>(h);
            entry.put("created_at", moment(str(h.get("created_at"))));
            history.add(entry);
            nextHistoryId = Math.max(nextHistoryId, num(h.get("id")) + 1);
        }
        for (Map<String, Object> a : animes.values()) {
            for (Map<String, Object> r : list(a.get("related"))) {
                long from = num(a.get("id")), to = num(r.get("anime_id"));
                String kind = str(r.get("relation"));
                if (!animes.containsKey(to) || !INVERSE.containsKey(kind)) throw new IllegalArgumentException("bad relation in anime " + from);
                relatedOf.computeIfAbsent(from, k -> new ArrayList<>()).add(m("anime_id", to, "relation", kind));
                relatedOf.computeIfAbsent(to, k -> new ArrayList<>()).add(m("anime_id", from, "relation", INVERSE.get(kind)));
            }
        }
    }

    private static void index(Map<String, Object> root, String key, Map<Long, Map<String, Object>> into) {
        for (Map<String, Object> o : list(root.get(key))) into.put(num(o.get("id")), o);
    }

    // ---- small helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o == null ? List.of() : (List<Map<String, Object>>) o;
    }

    static long num(Object o) {
        return o == null ? 0 : ((Number) o).longValue();
    }

    static String str(Object o) {
        return o == null ? null : o.toString();
    }

    static String ts(ZonedDateTime z) {
        return z == null ? null : TS.format(z);
    }

    /** "2019-04-06", or relative to the day of the request: "today", "today-35", "today+9". */
    static LocalDate day(String s) {
        if (s == null) return null;
        if (!s.startsWith("today")) return LocalDate.parse(s);
        String n = s.substring(5);
        return LocalDate.now(ZONE).plusDays(n.isEmpty() ? 0 : Long.parseLong(n));
    }

    /** A day as above followed by "THH:MM". */
    static ZonedDateTime moment(String s) {
        int t = s.indexOf('T');
        return day(s.substring(0, t)).atTime(LocalTime.parse(s.substring(t + 1))).atZone(ZONE);
    }

    static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    static String html(String text) {
        if (text == null) return null;
        return text.isEmpty() ? "" : "<p>" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</p>";
    }

    /** The original path and its smaller variants, all served as placeholder PNGs. */
    static Map<String, Object> image(String original) {
        String p = original == null ? "/assets/globals/missing/original.png" : original;
        return m("original", p, "preview", p.replace("/original", "/preview"), "x96", p.replace("/original", "/x96"), "x48", p.replace("/original", "/x48"));
    }

    static long parseInt(String name, String v, long min, long max) {
        try {
            long n = Long.parseLong(v.trim());
            if (n >= min && n <= max) return n;
        } catch (NumberFormatException ignored) {
        }
        throw HttpError.invalid(name + " must be an integer from " + min + " to " + max);
    }

    static long param(Map<String, String> p, String name, long dflt, long min, long max) {
        String v = p.get(name);
        return v == null || v.isEmpty() ? dflt : parseInt(name, v, min, max);
    }

    static <T> List<T> page(List<T> all, Map<String, String> p, long dfltLimit, long maxLimit) {
        long pg = param(p, "page", 1, 1, 100000), limit = param(p, "limit", dfltLimit, 1, maxLimit);
        long from = (pg - 1) * limit;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + limit)));
    }

    // ---- anime

    Map<String, Object> anime(long id) {
        Map<String, Object> a = animes.get(id);
        if (a == null) throw HttpError.notFound("anime " + id);
        return a;
    }

    /** Air dates and episodes as of now: ongoing titles air weekly from aired_on at their broadcast time. */
    static Air air(Map<String, Object> a) {
        LocalDate aired = day(str(a.get("aired_on"))), released = day(str(a.get("released_on")));
        int eps = (int) num(a.get("episodes"));
        LocalTime at = a.get("broadcast") == null ? null : LocalTime.parse(str(a.get("broadcast")));
        String status = str(a.get("status"));
        if ("ongoing".equals(status) && aired != null) {
            ZonedDateTime first = aired.atTime(at == null ? LocalTime.of(20, 0) : at).atZone(ZONE), now = ZonedDateTime.now(ZONE);
            long n = now.isBefore(first) ? 0 : Duration.between(first, now).toDays() / 7 + 1;
            if (eps > 0) n = Math.min(n, eps - 1);
            return new Air(aired, null, (int) n, first.plusWeeks(n));
        }
        if ("anons".equals(status)) return new Air(aired, released, 0, aired != null && at != null ? aired.atTime(at).atZone(ZONE) : null);
        return new Air(aired, released, (int) num(a.getOrDefault("episodes_aired", (long) eps)), null);
    }

    static String url(Map<String, Object> a) {
        return "/animes/" + a.get("id") + "-" + slug(str(a.get("name")));
    }

    static String season(LocalDate d) {
        if (d == null) return null;
        int mo = d.getMonthValue();
        String name = mo == 12 || mo <= 2 ? "winter" : mo <= 5 ? "spring" : mo <= 8 ? "summer" : "fall";
        return name + "_" + (mo == 12 ? d.getYear() + 1 : d.getYear());
    }

    Map<String, Object> brief(Map<String, Object> a) {
        Air t = air(a);
        return m("id", a.get("id"), "name", a.get("name"), "russian", a.get("russian"), "image", image(str(a.get("image"))),
                "url", url(a), "kind", a.get("kind"), "score", a.get("score"), "status", a.get("status"), "episodes", a.get("episodes"),
                "episodes_aired", t.episodesAired(), "aired_on", str(t.aired()), "released_on", str(t.released()));
    }

    Map<String, Object> full(Map<String, Object> a, Long userId) {
        Map<String, Object> r = brief(a);
        Air t = air(a);
        r.putAll(m("english", a.get("english"), "japanese", a.get("japanese"), "rating", a.get("rating"), "duration", a.get("duration"),
                "description", a.get("description"), "description_html", html(str(a.get("description"))), "franchise", a.get("franchise"),
                "anons", "anons".equals(a.get("status")), "ongoing", "ongoing".equals(a.get("status")), "next_episode_at", ts(t.nextAt()),
                "season", season(t.aired()), "genres", genresOf(a), "studios", studiosOf(a), "videos", videos(a),
                "screenshots", screenshots(a).stream().limit(2).collect(Collectors.toList()), "user_rate", null));
        // The anime's rates by score and by status, as its stats page lists them.
        List<Map<String, Object>> own = rates.values().stream().filter(x -> num(x.get("target_id")) == num(a.get("id"))).collect(Collectors.toList());
        r.put("rates_scores_stats", tally(own.stream().filter(x -> num(x.get("score")) > 0).map(x -> x.get("score"))));
        r.put("rates_statuses_stats", tally(own.stream().map(x -> x.get("status"))));
        if (userId != null) {
            Map<String, Object> rate = rateFor(userId, num(a.get("id")));
            if (rate != null) r.put("user_rate", rateView(rate, false));
        }
        return r;
    }

    static List<Map<String, Object>> tally(java.util.stream.Stream<Object> names) {
        return names.collect(Collectors.groupingBy(String::valueOf, java.util.TreeMap::new, Collectors.counting())).entrySet().stream()
                .map(e -> m("name", e.getKey(), "value", e.getValue())).collect(Collectors.toList());
    }

    List<Map<String, Object>> genresOf(Map<String, Object> a) {
        return ids(a.get("genre_ids")).stream().map(genres::get).collect(Collectors.toList());
    }

    List<Map<String, Object>> studiosOf(Map<String, Object> a) {
        return ids(a.get("studio_ids")).stream().map(studios::get).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    static List<Long> ids(Object o) {
        return o == null ? List.of() : ((List<Object>) o).stream().map(Store::num).collect(Collectors.toList());
    }

    static List<Map<String, Object>> videos(Map<String, Object> a) {
        return list(a.get("videos")).stream().map(v -> m("id", v.get("id"), "url", v.get("url"), "image_url", v.get("image"),
                "player_url", v.get("url") + "/embed", "name", v.get("name"), "kind", v.get("kind"), "hosting", v.get("hosting"))).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> screenshots(Map<String, Object> a) {
        List<Object> paths = (List<Object>) a.getOrDefault("screenshots", List.of());
        return paths.stream().map(p -> m("original", p, "preview", str(p).replace("/original", "/x332"))).collect(Collectors.toList());
    }

    List<Map<String, Object>> related(Map<String, Object> a) {
        return relatedOf.getOrDefault(num(a.get("id")), List.of()).stream().map(r -> {
            String kind = str(r.get("relation"));
            String label = Character.toUpperCase(kind.charAt(0)) + kind.substring(1).replace('_', ' ');
            return m("relation", label, "relation_russian", RELATION_RU.get(kind), "anime", brief(anime(num(r.get("anime_id")))), "manga", null);
        }).collect(Collectors.toList());
    }

    List<Map<String, Object>> similar(Map<String, Object> a) {
        List<Long> own = ids(a.get("genre_ids"));
        return animes.values().stream().filter(o -> o != a && ids(o.get("genre_ids")).stream().anyMatch(own::contains))
                .sorted(Comparator.comparingLong((Map<String, Object> o) -> -ids(o.get("genre_ids")).stream().filter(own::contains).count())
                        .thenComparing(o -> -((Number) o.get("score")).doubleValue()))
                .limit(10).map(this::brief).collect(Collectors.toList());
    }

    Map<String, Object> character(long id) {
        Map<String, Object> c = characters.get(id);
        if (c == null) throw HttpError.notFound("character " + id);
        return c;
    }

    static Map<String, Object> personBrief(Map<String, Object> p, String path) {
        return m("id", p.get("id"), "name", p.get("name"), "russian", p.get("russian"), "image", image(str(p.get("image"))),
                "url", "/" + path + "/" + p.get("id") + "-" + slug(str(p.get("name"))));
    }

    List<Map<String, Object>> roles(Map<String, Object> a) {
        return list(a.get("roles")).stream().map(r -> {
            List<String> en = rolesOf(r);
            return m("roles", en, "roles_russian", en.stream().map(ROLE_RU::get).collect(Collectors.toList()),
                    "character", personBrief(character(num(r.get("character_id"))), "characters"), "person", null);
        }).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    static List<String> rolesOf(Map<String, Object> role) {
        return (List<String>) role.get("roles");
    }

    Map<String, Object> characterDetails(long id) {
        Map<String, Object> c = character(id);
        Map<String, Object> r = personBrief(c, "characters");
        List<Map<String, Object>> in = new ArrayList<>();
        for (Map<String, Object> a : animes.values())
            for (Map<String, Object> role : list(a.get("roles")))
                if (num(role.get("character_id")) == id) {
                    Map<String, Object> b = brief(a);
                    b.put("roles", rolesOf(role));
                    b.put("role", rolesOf(role).get(0));
                    in.add(b);
                }
        r.putAll(m("altname", null, "japanese", c.get("japanese"), "description", c.get("description"),
                "description_html", html(str(c.get("description"))),
                "seyu", ids(c.get("seyu_ids")).stream().map(p -> personBrief(people.get(p), "people")).collect(Collectors.toList()),
                "animes", in));
        return r;
    }

    Map<String, Object> franchise(Map<String, Object> a) {
        Object name = a.get("franchise");
        List<Map<String, Object>> members = animes.values().stream().filter(o -> o == a || name != null && name.equals(o.get("franchise")))
                .sorted(Comparator.comparing((Map<String, Object> o) -> air(o).aired(), Comparator.nullsLast(Comparator.naturalOrder())))
                .collect(Collectors.toList());
        List<Long> order = members.stream().map(o -> num(o.get("id"))).collect(Collectors.toList());
        List<Map<String, Object>> nodes = new ArrayList<>(), links = new ArrayList<>();
        for (Map<String, Object> o : members) {
            LocalDate d = air(o).aired();
            nodes.add(m("id", o.get("id"), "date", d == null ? null : d.atStartOfDay(ZONE).toEpochSecond(), "name", o.get("russian"),
                    "image_url", image(str(o.get("image"))).get("x96"), "url", url(o), "year", d == null ? null : d.getYear(),
                    "kind", KIND_NAMES.get(str(o.get("kind"))), "weight", relatedOf.getOrDefault(num(o.get("id")), List.of()).size()));
            for (Map<String, Object> r : relatedOf.getOrDefault(num(o.get("id")), List.of())) {
                long to = num(r.get("anime_id"));
                if (order.contains(to)) links.add(m("id", links.size() + 1, "source_id", o.get("id"), "target_id", to,
                        "source", order.indexOf(num(o.get("id"))), "target", order.indexOf(to), "weight", 1, "relation", r.get("relation")));
            }
        }
        return m("links", links, "nodes", nodes, "current_id", a.get("id"));
    }

    /** Catalogue search; p holds the REST query names (GraphQL arguments are renamed to them). */
    List<Map<String, Object>> search(Map<String, String> p, Long userId) {
        List<Predicate<Map<String, Object>>> tests = new ArrayList<>();
        filter(tests, p.get("ids"), false, (a, s) -> s.equals(str(a.get("id"))));
        filter(tests, p.get("exclude_ids"), true, (a, s) -> !s.equals(str(a.get("id"))));
        filter(tests, p.get("kind"), false, (a, s) -> s.equals(a.get("kind")));
        filter(tests, p.get("status"), false, (a, s) -> s.equals(a.get("status")));
        filter(tests, p.get("rating"), false, (a, s) -> s.equals(a.get("rating")));
        filter(tests, p.get("franchise"), false, (a, s) -> s.equals(a.get("franchise")));
        filter(tests, p.get("genre"), true, (a, s) -> ids(a.get("genre_ids")).contains(id(s)));
        filter(tests, p.get("studio"), false, (a, s) -> ids(a.get("studio_ids")).contains(id(s)));
        if (p.get("season") != null) for (String s : p.get("season").split(",")) seasonMatch(s.replace("!", ""), LocalDate.now());
        filter(tests, p.get("season"), false, (a, s) -> seasonMatch(s, air(a).aired()));
        filter(tests, p.get("duration"), false, (a, s) -> {
            long d = num(a.get("duration"));
            return s.equals("S") ? d > 0 && d < 10 : s.equals("D") ? d >= 10 && d <= 30 : s.equals("F") && d > 30;
        });
        if (p.get("score") != null && !p.get("score").isBlank()) {
            long min = parseInt("score", p.get("score"), 0, 10);
            tests.add(a -> ((Number) a.get("score")).doubleValue() >= min);
        }
        String q = p.getOrDefault("search", p.get("q"));
        if (q != null && !q.isBlank()) tests.add(a -> {
            String needle = q.toLowerCase(Locale.ROOT);
            return List.of("name", "russian", "english", "japanese").stream().map(k -> str(a.get(k)))
                    .anyMatch(s -> s != null && s.toLowerCase(Locale.ROOT).contains(needle));
        });
        if ("true".equals(p.get("censored"))) tests.add(a -> !"rx".equals(a.get("rating")));
        String mylist = p.get("mylist");
        if (mylist != null) {
            if (userId == null) throw new HttpError(401, m("error", "invalid_token", "error_description", "mylist needs a signed-in user"));
            for (String s : mylist.split(",")) if (!STATUSES.contains(s.replace("!", ""))) throw HttpError.invalid("Mylist is invalid: " + s);
            tests.add(a -> {
                Map<String, Object> r = rateFor(userId, num(a.get("id")));
                return r != null && listMatch(mylist, false, s -> s.equals(r.get("status")));
            });
        }
        String order = p.getOrDefault("order", "ranked");
        if (!ORDERS.contains(order)) throw HttpError.invalid("Order is invalid: " + order);
        List<Map<String, Object>> found = animes.values().stream().filter(a -> tests.stream().allMatch(t -> t.test(a))).collect(Collectors.toList());
        if (order.equals("random")) Collections.shuffle(found, new Random(found.size()));
        else found.sort(comparator(order));
        return page(found, p, 20, 50);
    }

    private static void filter(List<Predicate<Map<String, Object>>> tests, String spec, boolean all, BiPredicate<Map<String, Object>, String> test) {
        if (spec != null && !spec.isBlank()) tests.add(a -> listMatch(spec, all, s -> test.test(a, s)));
    }

    private static long id(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw HttpError.invalid("Not an id: " + s);
        }
    }

    private static Comparator<Map<String, Object>> comparator(String order) {
        Comparator<Map<String, Object>> byId = Comparator.comparingLong(a -> num(a.get("id")));
        switch (order) {
            case "id": return byId;
            case "id_desc": return byId.reversed();
            case "kind": return Comparator.comparing((Map<String, Object> a) -> str(a.get("kind"))).thenComparing(byId);
            case "status": return Comparator.comparing((Map<String, Object> a) -> str(a.get("status"))).thenComparing(byId);
            case "name": return Comparator.comparing((Map<String, Object> a) -> str(a.get("name")));
            case "popularity": return Comparator.comparingLong((Map<String, Object> a) -> -num(a.get("members"))).thenComparing(byId);
            case "episodes": return Comparator.comparingLong((Map<String, Object> a) -> -num(a.get("episodes"))).thenComparing(byId);
            case "aired_on": return Comparator.comparing((Map<String, Object> a) -> air(a).aired(),
                    Comparator.nullsLast(Comparator.<LocalDate>reverseOrder())).thenComparing(byId);
            default: return Comparator.comparingDouble((Map<String, Object> a) -> -((Number) a.get("score")).doubleValue()).thenComparing(byId);
        }
    }

    /** A comma list; "!x" excludes x; plain entries must all match when all is set, else any one. */
    static boolean listMatch(String spec, boolean all, Predicate<String> test) {
        boolean anyPlain = false, plainHit = all;
        for (String part : spec.split(",")) {
            part = part.trim();
            if (part.isEmpty()) continue;
            if (part.startsWith("!")) {
                if (test.test(part.substring(1))) return false;
                continue;
            }
            anyPlain = true;
            plainHit = all ? plainHit && test.test(part) : plainHit || test.test(part);
        }
        return !anyPlain || plainHit;
    }

    /** "summer_2024", "2024", "2010_2020", "1950_2009" or "1950_". */
    static boolean seasonMatch(String spec, LocalDate d) {
        String[] parts = spec.trim().split("_", -1);
        boolean named = parts.length == 2 && List.of("winter", "spring", "summer", "fall").contains(parts[0]);
        if (!(named ? parts[1] : String.join("", parts)).matches("\\d+") || parts.length > 2)
            throw HttpError.invalid("Season is invalid: " + spec);
        if (d == null) return false;
        if (named) return spec.trim().equals(season(d));
        int from = Integer.parseInt(parts[0]), to = parts.length == 1 ? from : parts[1].isEmpty() ? 9999 : Integer.parseInt(parts[1]);
        return d.getYear() >= from && d.getYear() <= to;
    }

    List<Map<String, Object>> calendar() {
        ZonedDateTime from = LocalDate.now(ZONE).atStartOfDay(ZONE), to = from.plusDays(14);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : animes.values()) {
            Air t = air(a);
            if (t.nextAt() == null || t.nextAt().isBefore(from) || !t.nextAt().isBefore(to)) continue;
            out.add(m("next_episode", t.episodesAired() + 1, "next_episode_at", ts(t.nextAt()), "duration", a.get("duration"), "anime", brief(a)));
        }
        out.sort(Comparator.comparing(e -> ZonedDateTime.parse(str(e.get("next_episode_at")), TS)));
        return out;
    }

    // ---- the user

    Map<String, Object> userBrief() {
        Object id = user.get("id");
        Map<String, Object> img = new LinkedHashMap<>();
        for (String size : List.of("x160", "x96", "x48")) img.put(size, "/system/users/" + size + "/" + id + ".png");
        LocalDate birth = day(str(user.get("birth_on")));
        return m("id", id, "nickname", user.get("nickname"), "avatar", user.get("avatar"), "image", img, "last_online_at", ts(userLastOnline),
                "url", "/" + user.get("nickname"), "name", user.get("name"), "sex", user.get("sex"), "website", user.get("website"),
                "birth_on", str(birth), "full_years", birth == null ? null : birth.until(LocalDate.now(ZONE)).getYears(), "locale", user.get("locale"));
    }

    void requireUser(String idOrNickname) {
        if (!idOrNickname.equals(str(user.get("id"))) && !idOrNickname.equals(user.get("nickname"))) throw HttpError.notFound("user " + idOrNickname);
    }

    Map<String, Object> profile() {
        Map<String, Object> r = userBrief();
        long minutes = Math.max(0, Duration.between(userLastOnline, ZonedDateTime.now(ZONE)).toMinutes());
        r.put("last_online", minutes < 5 ? "online" : "last online " + (minutes < 120 ? minutes + " minutes" : minutes < 2880 ? minutes / 60 + " hours" : minutes / 1440 + " days") + " ago");
        List<Map<String, Object>> mine = userRates(num(user.get("id")));
        List<Map<String, Object>> statuses = new ArrayList<>(), scores = new ArrayList<>(), types = new ArrayList<>();
        for (int k = 0; k < STATUSES.size(); k++) {
            String s = STATUSES.get(k);
            statuses.add(m("id", k, "grouped_id", s, "name", s, "size", mine.stream().filter(x -> s.equals(x.get("status"))).count(), "type", "Anime"));
        }
        for (int score = 10; score >= 1; score--) {
            final long sc = score;
            long n = mine.stream().filter(x -> num(x.get("score")) == sc).count();
            if (n > 0) scores.add(m("name", String.valueOf(score), "value", n));
        }
        for (Map.Entry<String, String> kind : new java.util.TreeMap<>(KIND_NAMES).entrySet()) {
            long n = mine.stream().filter(x -> kind.getKey().equals(anime(num(x.get("target_id"))).get("kind"))).count();
            if (n > 0) types.add(m("name", kind.getValue(), "value", n));
        }
        r.put("stats", m("full_statuses", m("anime", statuses), "statuses", m("anime", statuses), "scores", m("anime", scores), "types", m("anime", types)));
        return r;
    }

    List<Map<String, Object>> userRates(long userId) {
        return rates.values().stream().filter(r -> num(r.get("user_id")) == userId).collect(Collectors.toList());
    }

    Map<String, Object> rateFor(long userId, long animeId) {
        return userRates(userId).stream().filter(r -> num(r.get("target_id")) == animeId).findFirst().orElse(null);
    }

    Map<String, Object> rate(long id) {
        Map<String, Object> r = rates.get(id);
        if (r == null) throw HttpError.notFound("user rate " + id);
        return r;
    }

    Map<String, Object> rateView(Map<String, Object> r, boolean withAnime) {
        Map<String, Object> v = m("id", r.get("id"), "user_id", r.get("user_id"), "target_id", r.get("target_id"), "target_type", "Anime",
                "score", r.get("score"), "status", r.get("status"), "rewatches", r.get("rewatches"), "episodes", r.get("episodes"),
                "volumes", 0, "chapters", 0, "text", r.get("text"), "text_html", html(str(r.get("text"))),
                "created_at", ts((ZonedDateTime) r.get("created_at")), "updated_at", ts((ZonedDateTime) r.get("updated_at")));
        if (withAnime) v.put("anime", brief(anime(num(r.get("target_id")))));
        return v;
    }

    /** Creates the user's rate for an anime, or changes the one there is; code 201 when created. */
    Out createRate(long userId, Map<String, Object> f) {
        if (f.get("user_id") != null && parseInt("user_id", str(f.get("user_id")), 1, Long.MAX_VALUE) != userId)
            throw new HttpError(403, m("errors", List.of("You can create rates only for yourself")));
        if (f.get("target_type") != null && !"Anime".equals(str(f.get("target_type")))) throw HttpError.invalid("Target type is not included in the list");
        if (f.get("target_id") == null) throw HttpError.invalid("Target can't be blank");
        long target = parseInt("target_id", str(f.get("target_id")), 1, Long.MAX_VALUE);
        if (!animes.containsKey(target)) throw HttpError.invalid("Target is invalid: no anime " + target);
        Map<String, Object> existing = rateFor(userId, target);
        if (existing != null) return new Out(200, rateView(change(existing, f), true));
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        Map<String, Object> r = m("id", null, "target_id", target, "status", "planned", "score", 0L, "episodes", 0L, "rewatches", 0L,
                "text", "", "created_at", now, "updated_at", now, "user_id", userId);
        change(r, f);
        r.put("id", nextRateId++);
        rates.put(num(r.get("id")), r);
        addHistory(target, statusText(str(r.get("status"))));
        return new Out(201, rateView(r, true));
    }

    Map<String, Object> ownRate(long userId, long id) {
        Map<String, Object> r = rate(id);
        if (num(r.get("user_id")) != userId) throw new HttpError(403, m("errors", List.of("This rate belongs to another user")));
        return r;
    }

    /** Validates and applies status/score/episodes/rewatches/text, then writes history lines for what changed. */
    Map<String, Object> change(Map<String, Object> r, Map<String, Object> f) {
        Map<String, Object> next = new LinkedHashMap<>(r);
        List<String> errors = new ArrayList<>();
        long total = num(anime(num(r.get("target_id"))).get("episodes"));
        if (f.get("status") != null && !STATUSES.contains(str(f.get("status")))) errors.add("Status is not included in the list");
        else if (f.get("status") != null) next.put("status", str(f.get("status")));
        for (String k : List.of("score", "episodes", "rewatches")) {
            if (f.get(k) == null) continue;
            try {
                next.put(k, parseInt(k, str(f.get(k)).replaceAll("\\.0$", ""), 0, k.equals("score") ? 10 : k.equals("episodes") && total > 0 ? total : 10000));
            } catch (HttpError e) {
                errors.add(k.substring(0, 1).toUpperCase() + k.substring(1) + " is invalid");
            }
        }
        if (f.containsKey("text")) next.put("text", f.get("text") == null ? "" : str(f.get("text")));
        if (!errors.isEmpty()) throw HttpError.invalid(errors.toArray(new String[0]));
        long eps = num(next.get("episodes"));
        if (eps != num(r.get("episodes"))) {
            if (total > 0 && eps == total && List.of("planned", "watching", "rewatching").contains(next.get("status"))) {
                if ("rewatching".equals(next.get("status"))) next.put("rewatches", num(next.get("rewatches")) + 1);
                next.put("status", "completed");
            } else if (eps > 0 && "planned".equals(next.get("status"))) next.put("status", "watching");
        }
        long target = num(r.get("target_id"));
        boolean stored = rates.containsKey(num(r.get("id")));
        if (stored && eps > num(r.get("episodes")) && !"completed".equals(next.get("status"))) addHistory(target, "Просмотрен " + eps + "-й эпизод");
        if (stored && !next.get("status").equals(r.get("status"))) addHistory(target, statusText(str(next.get("status"))));
        if (stored && num(next.get("score")) != num(r.get("score")) && num(next.get("score")) > 0) addHistory(target, "Оценено на " + next.get("score"));
        next.put("updated_at", ZonedDateTime.now(ZONE));
        r.putAll(next);
        return r;
    }

    Map<String, Object> increment(long userId, long id) {
        Map<String, Object> r = ownRate(userId, id);
        return change(r, m("episodes", String.valueOf(num(r.get("episodes")) + 1)));
    }

    void deleteRate(long userId, long id) {
        Map<String, Object> r = ownRate(userId, id);
        rates.remove(id);
        addHistory(num(r.get("target_id")), "Удалено из списка");
    }

    static String statusText(String status) {
        switch (status) {
            case "planned": return "Запланировано";
            case "watching": return "Смотрю";
            case "rewatching": return "Пересматриваю";
            case "completed": return "Просмотрено";
            case "on_hold": return "Отложено";
            default: return "Брошено";
        }
    }

    void addHistory(long target, String text) {
        history.add(m("id", nextHistoryId++, "target_id", target, "description", text, "created_at", ZonedDateTime.now(ZONE)));
    }

    List<Map<String, Object>> history(Map<String, String> p) {
        String type = p.get("target_type");
        if (type != null && !List.of("Anime", "Manga").contains(type)) throw HttpError.invalid("Target type is invalid");
        Long target = p.get("target_id") == null ? null : parseInt("target_id", p.get("target_id"), 1, Long.MAX_VALUE);
        List<Map<String, Object>> all = new ArrayList<>(history);
        all.sort(Comparator.comparing((Map<String, Object> h) -> (ZonedDateTime) h.get("created_at")).thenComparingLong(h -> num(h.get("id"))).reversed());
        all.removeIf(h -> "Manga".equals(type) || (type != null || target != null) && h.get("target_id") == null
                || target != null && num(h.get("target_id")) != target);
        return page(all, p, 10, 100).stream().map(h -> m("id", h.get("id"), "created_at", ts((ZonedDateTime) h.get("created_at")),
                "description", h.get("description"), "target", h.get("target_id") == null ? null : brief(anime(num(h.get("target_id"))))))
                .collect(Collectors.toList());
    }
}
