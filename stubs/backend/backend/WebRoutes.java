// Backend stand-in for tests: the endpoints of the web container that no other area answers (the
// re-login report a page's JS bridge sends), keeping what it received for the tests.
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public final class WebRoutes {

    /** One re-login report: who sent it (null when the session was already gone) and the page history. */
    public static final class LogoutReport {
        public final Long userId;
        public final String reloginType;
        public final String methodName;
        public final List<String> pageData;

        LogoutReport(Long userId, String reloginType, String methodName, List<String> pageData) {
            this.userId = userId;
            this.reloginType = reloginType;
            this.methodName = methodName;
            this.pageData = pageData;
        }
    }

    /** The state of this area: the re-login reports, oldest first. */
    public static final class State {
        private final List<LogoutReport> reports = new ArrayList<>();

        public synchronized List<LogoutReport> logoutReports() {
            return new ArrayList<>(reports);
        }

        synchronized void add(LogoutReport r) {
            reports.add(r);
        }
    }

    private WebRoutes() {
    }

    static void add(Routes r, BackendStub stub) {
        Store s = stub.store();
        State state = new State();
        stub.putArea(state);

        // WebApi.logoutV2 {reloginType, methodName, pageData: [urls]} -> Any: the page forced a
        // re-login; the session of the User-Token (if any is left) ends and the report is kept.
        r.openPost("user/login/app/v2/out", c -> {
            String type = c.str("reloginType");
            if (type == null || type.isEmpty()) return Call.Reply.fail("101", "reloginType missing");
            List<String> pages = new ArrayList<>();
            JsonElement data = c.json.get("pageData");
            if (data != null && data.isJsonArray()) {
                JsonArray a = data.getAsJsonArray();
                for (JsonElement e : a) pages.add(e.isJsonNull() ? null : e.getAsString());
            }
            Store.Session session = s.session(c.token());
            Long userId = session == null ? null : session.userId;
            if (session != null) s.endSession(c.token());
            state.add(new LogoutReport(userId, type, c.str("methodName"), pages));
            return Call.Reply.ok(true);
        });
    }
}
