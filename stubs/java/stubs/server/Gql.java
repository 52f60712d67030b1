// Stand-in for the web service's GraphQL endpoint: executes the app's operations with graphql-java against a schema of the fields they select.
package stubs.server;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.execution.CoercedVariables;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.server.Store.m;
import static stubs.server.Store.num;
import static stubs.server.Store.str;

final class Gql {
    static final String SDL = String.join("\n",
            "scalar DateTime",
            "scalar Date",
            "enum AnimeKind { tv movie ova ona special tv_special music pv cm }",
            "enum AnimeStatus { anons ongoing released }",
            "enum RelationKind { adaptation alternative_setting alternative_version character full_story other parent_story prequel sequel side_story spin_off summary }",
            "enum OrderEnum { id id_desc ranked kind popularity name aired_on episodes status random }",
            "type Query {",
            "  animes(ids: String, excludeIds: String, search: String, page: Int = 1, limit: Int = 20, order: OrderEnum, kind: String, status: String,",
            "    season: String, genre: String, studio: String, franchise: String, duration: String, rating: String, score: Int, censored: Boolean): [Anime!]!",
            "}",
            "type Anime { id: ID! name: String! russian: String english: String japanese: String url: String! kind: AnimeKind status: AnimeStatus",
            "  score: Float episodes: Int! episodesAired: Int! duration: Int rating: String nextEpisodeAt: DateTime airedOn: PartialDate",
            "  releasedOn: PartialDate season: String franchise: String poster: Poster description: String descriptionHtml: String",
            "  genres: [Genre!] studios: [Studio!] videos: [Video!] screenshots: [Screenshot!]! characterRoles: [CharacterRole!] related: [Related!] }",
            "type PartialDate { year: Int month: Int day: Int date: Date }",
            "type Poster { id: ID! originalUrl: String! mainUrl: String! previewUrl: String! miniUrl: String! }",
            "type Genre { id: ID! name: String! russian: String! kind: String! }",
            "type Studio { id: ID! name: String! imageUrl: String }",
            "type Video { id: ID! name: String url: String! playerUrl: String! imageUrl: String! kind: String! hosting: String }",
            "type Screenshot { id: ID! originalUrl: String! x166Url: String! x332Url: String! }",
            "type CharacterRole { id: ID! rolesEn: [String!]! rolesRu: [String!]! character: Character! }",
            "type Character { id: ID! name: String! russian: String japanese: String url: String! isAnime: Boolean! isManga: Boolean!",
            "  isRanobe: Boolean! poster: Poster description: String descriptionHtml: String }",
            "type Related { id: ID! relationKind: RelationKind! relationText: String! anime: Anime }");

    private static final Map<String, String> ARG_NAMES = Map.of("excludeIds", "exclude_ids");

    private final Store s;
    private final GraphQL graphql;

    Gql(Store s) {
        this.s = s;
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(text("DateTime")).scalar(text("Date"))
                .type("Query", t -> t.dataFetcher("animes", this::animes))
                .type("Anime", t -> t.defaultDataFetcher(this::animeField))
                .build();
        graphql = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(SDL), wiring)).build();
    }

    /** The response in the spec's shape (data and errors); base is "http://host:port" for absolute image URLs. */
    Map<String, Object> execute(String query, String operationName, Map<String, Object> variables, String base) {
        ExecutionInput input = ExecutionInput.newExecutionInput(query).operationName(operationName)
                .variables(variables == null ? Map.of() : variables).graphQLContext(Map.of("base", base)).build();
        return graphql.execute(input).toSpecification();
    }

    private static GraphQLScalarType text(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<String, String>() {
            @Override
            public String serialize(Object value, GraphQLContext context, Locale locale) {
                return value.toString();
            }

            @Override
            public String parseValue(Object input, GraphQLContext context, Locale locale) {
                return input.toString();
            }

            @Override
            public String parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
                return ((StringValue) input).getValue();
            }
        }).build();
    }

    private List<Map<String, Object>> animes(DataFetchingEnvironment env) {
        Map<String, String> p = new LinkedHashMap<>();
        env.getArguments().forEach((k, v) -> {
            if (v != null) p.put(ARG_NAMES.getOrDefault(k, k), v.toString());
        });
        synchronized (s) {
            return s.search(p, null);
        }
    }

    private Object animeField(DataFetchingEnvironment env) {
        Map<String, Object> a = env.getSource();
        String base = env.getGraphQlContext().get("base");
        String field = env.getFieldDefinition().getName();
        synchronized (s) {
            Store.Air air = Store.air(a);
            switch (field) {
                case "id": return str(a.get("id"));
                case "url": return Store.url(a);
                case "episodesAired": return air.episodesAired();
                case "nextEpisodeAt": return Store.ts(air.nextAt());
                case "airedOn": return date(air.aired());
                case "releasedOn": return date(air.released());
                case "season": return Store.season(air.aired());
                case "poster": return poster(a, base);
                case "descriptionHtml": return Store.html(str(a.get("description")));
                case "genres": return s.genresOf(a).stream().map(g -> m("id", str(g.get("id")), "name", g.get("name"), "russian", g.get("russian"),
                        "kind", g.get("kind"))).collect(Collectors.toList());
                case "studios": return s.studiosOf(a).stream().map(t -> m("id", str(t.get("id")), "name", t.get("name"),
                        "imageUrl", t.get("image") == null ? null : base + t.get("image"))).collect(Collectors.toList());
                case "videos": return Store.list(a.get("videos")).stream().map(v -> m("id", str(v.get("id")), "name", v.get("name"), "url", v.get("url"),
                        "playerUrl", v.get("url") + "/embed", "imageUrl", base + v.get("image"), "kind", v.get("kind"), "hosting", v.get("hosting")))
                        .collect(Collectors.toList());
                case "screenshots": {
                    List<Map<String, Object>> shots = Store.screenshots(a);
                    return shots.stream().map(x -> {
                        String o = str(x.get("original"));
                        return m("id", a.get("id") + "-" + (shots.indexOf(x) + 1), "originalUrl", base + o,
                                "x166Url", base + o.replace("/original", "/x166"), "x332Url", base + o.replace("/original", "/x332"));
                    }).collect(Collectors.toList());
                }
                case "characterRoles": return Store.list(a.get("roles")).stream().map(r -> {
                    List<String> en = Store.rolesOf(r);
                    Map<String, Object> c = s.character(num(r.get("character_id")));
                    Map<String, Object> character = m("id", str(c.get("id")), "name", c.get("name"), "russian", c.get("russian"),
                            "japanese", c.get("japanese"), "url", "/characters/" + c.get("id") + "-" + Store.slug(str(c.get("name"))),
                            "isAnime", true, "isManga", false, "isRanobe", false, "poster", poster(c, base),
                            "description", c.get("description"), "descriptionHtml", Store.html(str(c.get("description"))));
                    return m("id", a.get("id") + "-" + c.get("id"), "rolesEn", en, "rolesRu", en.stream().map(Store.ROLE_RU::get).collect(Collectors.toList()),
                            "character", character);
                }).collect(Collectors.toList());
                case "related": return s.relatedOf.getOrDefault(num(a.get("id")), List.of()).stream().map(r -> m(
                        "id", a.get("id") + "-" + r.get("anime_id"), "relationKind", r.get("relation"),
                        "relationText", Store.RELATION_RU.get(str(r.get("relation"))), "anime", s.anime(num(r.get("anime_id")))))
                        .collect(Collectors.toList());
                default: return a.get(field);
            }
        }
    }

    private static Map<String, Object> date(LocalDate d) {
        return m("year", d == null ? null : d.getYear(), "month", d == null ? null : d.getMonthValue(), "day", d == null ? null : d.getDayOfMonth(),
                "date", d == null ? null : d.toString());
    }

    private static Map<String, Object> poster(Map<String, Object> o, String base) {
        Map<String, Object> img = Store.image(str(o.get("image")));
        String original = str(img.get("original"));
        return m("id", str(o.get("id")), "originalUrl", base + original, "mainUrl", base + original.replace("/original", "/main"),
                "previewUrl", base + img.get("preview"), "miniUrl", base + img.get("x96"));
    }
}
