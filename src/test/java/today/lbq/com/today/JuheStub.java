/*
 * Routes the app's HTTP through the JVM proxy properties to one of three local endpoints: a script
 * serving a data set, an in-process server with one fixed body, or a closed port. Script servers
 * are cached by the data's JSON text, so using the same data again reuses one process. waitFor
 * advances Robolectric's main looper until asynchronous answers are applied. pull fakes a finger
 * drag on pull-to-refresh lists.
 */
package today.lbq.com.today;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import today.lbq.com.today.Activity.MainActivity;

/**
 * Test helper: runs stubs/juhe_server.py (one process per data set) and points the JVM's HTTP
 * proxy at it, so the app's own URLs reach it; waits for the app's answers on the main looper.
 */
public final class JuheStub {

    /**
     * Maps a data set's full JSON text to the port of the process serving it, for the whole JVM
     * run.
     */
    private static final Map<String, Integer> ports = new HashMap<>();

    /** The shipped data, with the history events replaced by the given ones. */
    public static JSONObject data(JSONArray toh) throws Exception {
        // The path is relative to the working directory, so tests must run from the module root.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
        // put replaces any existing toh and returns the same object.
        return data.put("toh", toh);
    }

    /** Two events dated today, each with a picture. */
    public static JSONArray todayEvents() throws Exception {
        Calendar now = Calendar.getInstance();
        JSONArray events = new JSONArray();
        for (int i = 1; i <= 2; i++) {
            // Month is Calendar.MONTH + 1, turning the zero-based index into 1 to 12; the years
            // come out as 1901 and 1902.
            events.put(new JSONObject().put("id", i).put("year", 1900 + i).put("month", now.get(Calendar.MONTH) + 1)
                    .put("day", now.get(Calendar.DAY_OF_MONTH)).put("title", "事件" + i).put("des", "描述" + i)
                    .put("pic", "http://api.juheapi.com/pic/test/" + i + ".png").put("lunar", ""));
        }
        return events;
    }

    /** The shipped data with two events today. */
    public static void useToday() throws Exception {
        use(data(todayEvents()));
    }

    /** Starts the launcher against the shipped data with two events today and opens a tab. */
    public static ActivityController<MainActivity> openTab(int tabId) throws Exception {
        useToday();
        // setup runs through resume, so MainActivity's onPostCreate has already checked tab1.
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Clicking a tab button checks it, which triggers the fragment replace.
        controller.get().findViewById(tabId).performClick();
        // The replace commits asynchronously, so the fragment's view appears only after the looper
        // runs.
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.realcontent).getView() != null);
        return controller;
    }

    /** A finger pull on a pull-to-refresh view: down from its start, or up from its end. */
    public static void pull(PullToRefreshBase<?> view, boolean fromEnd) throws Exception {
        AbsListView list = (AbsListView) view.getRefreshableView();
        // Ten scrolls of a full height each bring the list to its top or bottom edge first, idling
        // the looper after each; a list longer than ten heights would not reach it.
        for (int i = 0; i < 10; i++) {
            list.scrollListBy(fromEnd ? list.getHeight() : -list.getHeight());
            waitFor(() -> true);
        }
        // Thirty moves of 30 pixels drag 900 pixels from the centre, downward when pulling from
        // the start.
        int step = fromEnd ? -30 : 30;
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // All events share one timestamp; only the y coordinate changes.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 30; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y + step * 30, 0));
    }

    /** Starts a server for this data set unless one runs, and sends the app's requests to it. */
    public static synchronized void use(JSONObject data) throws Exception {
        // Equal JSON text reuses the running server instead of starting another.
        Integer port = ports.get(data.toString());
        if (port == null) {
            File file = File.createTempFile("juhe", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
            port = start(file.getPath());
            ports.put(data.toString(), port);
        }
        // Set on every call, cached or not, so the most recent use decides where all later
        // requests go.
        useProxyPort(port);
    }

    public static int start(String dataFile) throws Exception {
        // Port 0 lets the server choose a free port; its error output goes to the test output.
        final Process process = new ProcessBuilder("python3", "stubs/juhe_server.py", "--port", "0", "--data", dataFile)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Kills the server process when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Blocks until the server prints its first line, whose text after the last colon must be
        // the port, e.g. a line ending in :40123 gives 40123. If the process exits first, readLine
        // returns null and the next line throws.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        return Integer.parseInt(line.substring(line.lastIndexOf(':') + 1));
    }

    /** Sends the app's requests to a server that gives every one of them this body. */
    public static void answerAll(String body) throws Exception {
        // Binds a free loopback port; this server is not stopped and lives for the rest of the JVM
        // run.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path and method gets status 200 and the same body, with its length counted in
            // UTF-8 bytes.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        useProxyPort(server.getAddress().getPort());
    }

    /** Sends the app's requests to a port where every connection is refused. */
    public static void refuseAll() throws Exception {
        // Binding and closing at once leaves a port that was free a moment ago, so connections to
        // it are refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        useProxyPort(closed.getLocalPort());
    }

    public static void useProxyPort(int port) {
        // These properties cover plain HTTP only; HTTPS requests read https.proxyHost instead and
        // are not redirected here.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, separate from the looper's simulated clock.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Advances the paused main looper by 10 ms and runs the tasks due by then, which is
            // where Volley delivers its answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // An exception thrown by the condition ends the wait at once.
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // The real sleep gives Volley's network threads time to finish between looper steps.
            Thread.sleep(10);
        }
    }
}
