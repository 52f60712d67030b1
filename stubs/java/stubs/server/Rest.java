// Stand-in for the web service's REST API (the paths under api/), used by the app's tests and start example.
package stubs.server;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubs.server.Store.HttpError;
import stubs.server.Store.Out;

final class Rest {
    private final Store s;

    Rest(Store s) {
        this.s = s;
    }

    /**
     * path is what follows "api/" (an optional "v1/" or "v2/" dropped); user is the signed-in user, or null
     * without a token. Callers hold the store's lock.
     */
    Out handle(String method, String path, Map<String, String> p, Map<String, Object> body, Long user) {
        String[] seg = path.replaceFirst("^v[12]/", "").split("/");
        int n = seg.length;
        boolean get = method.equals("GET");
        switch (seg[0]) {
            case "calendar":
                if (n == 1 && get) return ok(s.calendar());
                break;
            case "genres":
                if (n == 1 && get) return ok(List.copyOf(s.genres.values()));
                break;
            case "studios":
                if (n == 1 && get) return ok(List.copyOf(s.studios.values()));
                break;
            case "animes":
                if (!get) break;
                if (n == 1) return ok(s.search(p, user).stream().map(s::brief).collect(Collectors.toList()));
                Map<String, Object> a = s.anime(id(seg[1], "anime"));
                if (n == 2) return ok(s.full(a, user));
                if (n > 3) break;
                switch (seg[2]) {
                    case "screenshots": return ok(Store.screenshots(a));
                    case "videos": return ok(Store.videos(a));
                    case "related": return ok(s.related(a));
                    case "similar": return ok(s.similar(a));
                    case "roles": return ok(s.roles(a));
                    case "franchise": return ok(s.franchise(a));
                    default: break;
                }
                break;
            case "characters":
                if (n == 2 && get) return ok(s.characterDetails(id(seg[1], "character")));
                break;
            case "users":
                if (n < 2 || !get) break;
                if (n == 2 && seg[1].equals("whoami")) {
                    need(user);
                    return ok(s.userBrief());
                }
                s.requireUser(seg[1]);
                if (n == 2) return ok(s.profile());
                if (n == 3 && seg[2].equals("anime_rates")) {
                    String status = p.get("status");
                    if (status != null && !Store.STATUSES.contains(status)) throw HttpError.invalid("Status is not included in the list");
                    List<Map<String, Object>> rates = s.userRates(Store.num(s.user.get("id"))).stream()
                            .filter(r -> status == null || status.equals(r.get("status"))).collect(Collectors.toList());
                    return ok(Store.page(rates, p, 5000, 5000).stream().map(r -> s.rateView(r, true)).collect(Collectors.toList()));
                }
                if (n == 3 && seg[2].equals("history")) return ok(s.history(p));
                break;
            case "user_rates":
                return userRates(method, seg, p, body, user);
            default:
                break;
        }
        throw HttpError.notFound(method + " api/" + path);
    }

    private Out userRates(String method, String[] seg, Map<String, String> p, Map<String, Object> body, Long user) {
        if (seg.length == 1 && method.equals("GET")) {
            String status = p.get("status"), type = p.get("target_type");
            Long owner = p.get("user_id") == null ? null : Store.parseInt("user_id", p.get("user_id"), 1, Long.MAX_VALUE);
            Long target = p.get("target_id") == null ? null : Store.parseInt("target_id", p.get("target_id"), 1, Long.MAX_VALUE);
            if (type != null && !List.of("Anime", "Manga").contains(type)) throw HttpError.invalid("Target type is not included in the list");
            List<Map<String, Object>> found = s.rates.values().stream()
                    .filter(r -> (owner == null || owner == Store.num(r.get("user_id"))) && (target == null || target == Store.num(r.get("target_id")))
                            && (status == null || status.equals(r.get("status"))) && !"Manga".equals(type))
                    .collect(Collectors.toList());
            return ok(Store.page(found, p, 1000, 1000).stream().map(r -> s.rateView(r, true)).collect(Collectors.toList()));
        }
        if (seg.length == 1 && method.equals("POST")) return s.createRate(need(user), body);
        if (seg.length < 2 || seg.length > 3) throw HttpError.notFound("api/user_rates");
        long id = id(seg[1], "user rate");
        if (seg.length == 3) {
            if (!seg[2].equals("increment") || !method.equals("POST")) throw HttpError.notFound(method + " user_rates/" + id + "/" + seg[2]);
            long u = need(user);
            return ok(s.rateView(s.increment(u, id), true));
        }
        switch (method) {
            case "GET":
                return ok(s.rateView(s.rate(id), true));
            case "PATCH":
            case "PUT": {
                long u = need(user);
                return ok(s.rateView(s.change(s.ownRate(u, id), body), true));
            }
            case "DELETE":
                s.deleteRate(need(user), id);
                return new Out(204, null);
            default:
                throw new HttpError(405, Store.m("error", "Method not allowed"));
        }
    }

    static long need(Long user) {
        if (user == null) throw new HttpError(401, Store.m("error", "invalid_token", "error_description", "The access token is missing"));
        return user;
    }

    /** "101" or "101-lanterns-of-vell-harbor"; anything else is an unknown id. */
    private static long id(String seg, String what) {
        String digits = seg.split("-")[0];
        if (!digits.matches("\\d{1,18}")) throw HttpError.notFound(what + " " + seg);
        return Long.parseLong(digits);
    }

    private static Out ok(Object body) {
        return new Out(200, body);
    }
}
