// Backend stand-in for tests: the app's plumbing. The APK files a forced or optional update
// downloads, the slider captcha (its page, challenge and verification) that the four SMS calls
// need before the SMS routes of the other areas answer them, and a trace collector (OTLP over
// HTTP) that telemetry can be pointed at instead of its remote endpoint.
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import static backend.Routes.obj;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PlumbingRoutes {

    /** The SMS calls AppApplication marks as captcha-required. */
    static final List<String> CAPTCHA_PATHS = List.of(
            "df-gw/user/sms/sendByScene",
            "df-gw/user/login/bfdappsendsms",
            "df-gw/user/login/sendregistersms",
            "df-gw/user/login/sendactivesms");
    /** The answer to an SMS call without a valid captcha (BaseResponseModel.FAILED). */
    static final String CAPTCHA_REQUIRED = "101";
    /** How far (px) the slider may stop from the gap. */
    static final int TOLERANCE = 6;
    static final long CAPTCHA_TTL_MS = 5 * 60 * 1000;

    /** The state of this area. */
    public static final class State {
        private final Map<String, String> apks = new HashMap<>();
        private final Map<String, Integer> challenges = new HashMap<>();
        private final Map<String, Long> captchaIds = new HashMap<>();
        private final List<String> usedCaptchaIds = new ArrayList<>();
        private final List<String> traceExports = new ArrayList<>();
        private final SecureRandom random = new SecureRandom();
        private int downloads;
        private boolean captchaRequired = true;
        private BackendStub stub;

        /**
         * Serves the file as an APK under app/download/NAME and makes the version check offer it:
         * updateType "force_update" or another type (e.g. "tip_update"). The server writes text, so
         * the file's bytes are those of apk in UTF-8. Returns its URL.
         */
        public synchronized String publishApk(String version, String updateType, String content, String apk) {
            String name = "bfdApp-" + version + ".apk";
            apks.put(name, apk);
            String url = stub.baseUrl() + "app/download/" + name;
            stub.store().setLatestVersion(version, updateType, url, content);
            return url;
        }

        /** How many APK downloads were served. */
        public synchronized int downloads() {
            return downloads;
        }

        /** Whether the four SMS calls need a verified captcha (default true). */
        public synchronized void setCaptchaRequired(boolean required) {
            captchaRequired = required;
        }

        /** Captcha ids that an SMS call has used up, oldest first. */
        public synchronized List<String> usedCaptchaIds() {
            return new ArrayList<>(usedCaptchaIds);
        }

        /** The bodies of the trace exports received (OTLP protobuf, read as text). */
        public synchronized List<String> traceExports() {
            return new ArrayList<>(traceExports);
        }

        synchronized Map<String, Object> newChallenge() {
            String id = UUID.randomUUID().toString();
            int target = 40 + random.nextInt(220);
            challenges.put(id, target);
            return obj("challengeId", id, "width", 300, "target", target);
        }

        /** A solved challenge gives a captcha id; each challenge can be tried once. */
        synchronized String solve(String challengeId, int offset) {
            Integer target = challengeId == null ? null : challenges.remove(challengeId);
            if (target == null || Math.abs(offset - target) > TOLERANCE) return null;
            String captchaId = UUID.randomUUID().toString();
            captchaIds.put(captchaId, System.currentTimeMillis());
            return captchaId;
        }

        /** Uses up a captcha id; false when unknown, used or expired. */
        synchronized boolean consume(String captchaId) {
            Long issued = captchaId == null ? null : captchaIds.remove(captchaId);
            if (issued == null || System.currentTimeMillis() - issued > CAPTCHA_TTL_MS) return false;
            usedCaptchaIds.add(captchaId);
            return true;
        }
    }

    private PlumbingRoutes() {
    }

    static void add(Routes r, BackendStub stub) {
        State state = new State();
        state.stub = stub;
        stub.putArea(state);

        // The APK a forced or optional update downloads (PRDownloader, no envelope)
        r.openGet("app/download/*", c -> {
            String name = c.path.substring(c.path.lastIndexOf('/') + 1);
            String apk;
            synchronized (state) {
                apk = state.apks.get(name);
                if (apk != null) state.downloads++;
            }
            if (apk == null) return Call.Reply.status(404, "no such file");
            return Call.Reply.raw(apk);
        });

        // The captcha page CaptchaDefaultUrlProvider opens (UrlConst.STATIC + captcha/slider.html)
        r.openGet("captcha/slider.html", c -> Call.Reply.raw(SLIDER_PAGE));
        // The page asks for a challenge: where the gap is on a track of the given width
        r.openGet("captcha/challenge", c -> Call.Reply.ok(state.newChallenge()));
        // The page sends where the slider stopped {challengeId, offset} -> {captchaId}
        r.openPost("captcha/verify", c -> {
            int offset;
            try {
                offset = (int) Math.round(Double.parseDouble(c.str("offset")));
            } catch (RuntimeException e) {
                return Call.Reply.fail("101", "offset missing");
            }
            String captchaId = state.solve(c.str("challengeId"), offset);
            if (captchaId == null) return Call.Reply.fail("101", "verification failed, please try again");
            return Call.Reply.ok(obj("captchaId", captchaId));
        });

        // The SMS calls: answered by their own area's route once the captcha checks out
        for (String path : CAPTCHA_PATHS) {
            Routes.Route inner = r.find("POST", Call.normalize(path));
            if (inner == null) continue;
            r.add("POST", path, inner.auth, c -> {
                boolean required;
                synchronized (state) {
                    required = state.captchaRequired;
                }
                if (required && !state.consume(c.str("captchaVerifyParam"))) {
                    return Call.Reply.fail(CAPTCHA_REQUIRED, "please complete the captcha first");
                }
                return inner.handler.handle(c);
            });
        }

        // OTLP/HTTP trace export (AliOpenTelemetry with otel.exporter.otlp.protocol=http/protobuf)
        r.openPost("v1/traces", c -> {
            synchronized (state) {
                state.traceExports.add(c.body);
            }
            return Call.Reply.raw("");
        });
    }

    /** A slider page: drag the block to the gap; the result goes to the app through the JS bridge. */
    static final String SLIDER_PAGE = String.join("\n",
            "<!DOCTYPE html><html><head><meta charset=\"utf-8\">",
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>captcha</title>",
            "<style>#track{position:relative;width:300px;height:40px;background:#eef1f5;margin:24px auto}",
            "#gap{position:absolute;top:0;width:40px;height:40px;background:#c9d3e0}",
            "#block{position:absolute;left:0;top:0;width:40px;height:40px;background:#2c7dff;touch-action:none}",
            "#msg{text-align:center;color:#666}</style></head><body>",
            "<div id=\"track\"><div id=\"gap\"></div><div id=\"block\"></div></div><p id=\"msg\">拖动滑块完成拼图</p>",
            "<p style=\"text-align:center\"><a href=\"#\" id=\"close\">关闭</a></p>",
            "<script>",
            "var ch=null,block=document.getElementById('block'),msg=document.getElementById('msg');",
            "function send(result){window.android.dispatchMethod('sendCaptchaResult',",
            "  JSON.stringify({callbackTag:'captcha',params:JSON.stringify(result)}),'onCaptchaSent');}",
            "function load(){fetch('challenge').then(function(r){return r.json();}).then(function(j){ch=j.data;",
            "  document.getElementById('gap').style.left=ch.target+'px';block.style.left='0px';});}",
            "var startX=null;",
            "block.addEventListener('pointerdown',function(e){startX=e.clientX;block.setPointerCapture(e.pointerId);});",
            "block.addEventListener('pointermove',function(e){if(startX===null)return;",
            "  block.style.left=Math.max(0,Math.min(260,e.clientX-startX))+'px';});",
            "block.addEventListener('pointerup',function(e){if(startX===null)return;startX=null;",
            "  fetch('verify',{method:'POST',headers:{'Content-Type':'application/json'},",
            "    body:JSON.stringify({challengeId:ch.challengeId,offset:parseInt(block.style.left)})})",
            "  .then(function(r){return r.json();}).then(function(j){",
            "    if(j.success){send({code:0,captchaId:j.data.captchaId});}else{msg.textContent=j.msg;load();}});});",
            "document.getElementById('close').onclick=function(){send({code:-1});return false;};",
            "load();",
            "</script></body></html>");
}
