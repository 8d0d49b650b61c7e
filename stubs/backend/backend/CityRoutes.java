// Backend stand-in for tests: the city endpoints that StartRoutes does not answer (switching the
// user's current city, keeping each user's recently chosen cities) and the scanner's short-link
// lookup, answering from the cities in Store and the state kept here.
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import static backend.Routes.obj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class CityRoutes {

    /** The state of this area: each user's recently chosen cities and the short links. */
    public static final class State {
        private final Map<Long, LinkedList<Long>> recent = new HashMap<>();
        private final Map<String, String> shortLinks = new HashMap<>();

        /** The user's last chosen cities, newest first (at most 6). */
        public synchronized List<Long> recentCities(long userId) {
            LinkedList<Long> l = recent.get(userId);
            return l == null ? List.of() : new ArrayList<>(l);
        }

        synchronized void chose(long userId, long cityId) {
            LinkedList<Long> l = recent.computeIfAbsent(userId, k -> new LinkedList<>());
            l.remove(cityId);
            l.addFirst(cityId);
            while (l.size() > 6) l.removeLast();
        }

        /** A short link code (the last path segment of the scanned URL) and the long URL it stands for. */
        public synchronized void addShortLink(String code, String originalUrl) {
            shortLinks.put(code, originalUrl);
        }

        synchronized String originalUrl(String code) {
            return shortLinks.get(code);
        }
    }

    private CityRoutes() {
    }

    static void add(Routes r, BackendStub stub) {
        Store s = stub.store();
        State state = new State();
        stub.putArea(state);

        // CPApi / MainApi.citySwitch {cityId} -> Boolean: the city becomes the user's current city
        r.post("df-gw/location/lbs/updatecurrentcity", c -> {
            String id = c.str("cityId");
            long cityId;
            try {
                cityId = Long.parseLong(id == null ? "" : id.trim());
            } catch (NumberFormatException e) {
                return Call.Reply.fail("101", "cityId missing or not a number");
            }
            if (s.city(cityId) == null) return Call.Reply.fail("101", "no city with id " + cityId);
            c.user.currentCityId = cityId;
            state.chose(c.user.id, cityId);
            return Call.Reply.ok(true);
        });

        // CommonApi.resolveShortUrl {shortUrl} -> ShortLinkResolveDTO
        r.post("df-gw/shorturl/shorturl/get", c -> {
            String code = c.str("shortUrl");
            String url = code == null ? null : state.originalUrl(code);
            if (url == null) return Call.Reply.fail("101", "short link not found");
            return Call.Reply.ok(obj("originalUrl", url));
        });
    }
}
