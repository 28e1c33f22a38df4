/*
 * Runs the backend client against a local BackendServer under Robolectric. Each test starts logged
 * out with a fresh config and server and drives the client through its public calls. Callback
 * results are taken from a blocking queue because replies arrive on NetworkClient's worker
 * threads. The tests cover saving a record, login and its stored session, merging an update into
 * the stored user, logout on an invalid token, refusal of bad replies, and how ObjectState keeps
 * its keys.
 */
package com.c.a.a.a;

import android.content.Context;

import com.synodor.app.pokemon_go_iv_checker.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each entry is a pair of value and error; the queue is thread-safe, so callbacks on worker
     * threads can add to it while the test thread waits.
     */
    private final BlockingQueue<Object[]> results = new LinkedBlockingQueue<>();
    private BackendServer server;
    private UserController users;

    /** Records every callback's value and error. */
    private class Results implements UserCallback, JsonResultCallback, ErrorCallback {
        public void onUserResult(User user, ApiException e) {
            results.add(new Object[]{user, e});
        }

        public void onJsonResult(JSONObject json, ApiException e) {
            results.add(new Object[]{json, e});
        }

        public void onError(ApiException e) {
            // onError has no value to report, so its value slot is null.
            results.add(new Object[]{null, e});
        }
    }

    private Object[] next() throws InterruptedException {
        // Waits up to 5 seconds for a callback, so a missing reply fails the test instead of
        // hanging it.
        Object[] result = results.poll(5, TimeUnit.SECONDS);
        if (result == null) {
            fail("no callback");
        }
        return result;
    }

    private User logIn(String password) throws Exception {
        users.logIn("ash", password, new Results());
        Object[] result = next();
        // Rethrows the reported error, so tests can catch it and check its code.
        if (result[1] != null) {
            throw (ApiException) result[1];
        }
        return (User) result[0];
    }

    @Before
    public void setUp() throws Exception {
        // initialize must come first, because both the server port and the UserController read the
        // config it makes.
        ClientHolder.initialize(context, "app-key", "client-key");
        // Clearing both the cached user and its file makes each test start logged out.
        User.currentUser = null;
        Storage.delete(Storage.pathFor("currentUser"));
        // The server listens on the port of the configured URL, so the client's requests reach it.
        server = BackendServer.start(URI.create(ClientHolder.getConfig().serverUrl).getPort());
        users = new UserController(ClientHolder.getConfig());
    }

    @After
    public void tearDown() {
        // Stops the server, so that the next setUp can listen on the same port again.
        server.stop();
    }

    @Test
    public void setUpPointsTheClientAtTheSettingAndSavesARecord() throws Exception {
        assertEquals(context.getString(R.string.backend_server_url), ClientHolder.getConfig().serverUrl);
        DataObject record = new DataObject("Note");
        record.put("text", "hello");
        record.save(new Results());
        // A null error means the save succeeded, and the record the server stored must then hold
        // the field.
        assertNull(next()[1]);
        assertEquals("hello", server.records("Note").get(0).getString("text"));
    }

    @Test
    public void logInStoresTheCurrentUserAndSessionToken() throws Exception {
        User user = logIn("secret");
        ClientConfig config = ClientHolder.getConfig();
        assertEquals(user.json.getString("sessionToken"), config.sessionToken);
        assertEquals(user.json.getString("objectId"), config.userId);
        // Dropping the cache forces getCurrentUser to read the stored file, which shows that login
        // saved it.
        User.currentUser = null;
        assertEquals("ash", User.getCurrentUser().json.getString("userName"));

        try {
            logIn("wrong");
            fail("wrong password accepted");
        } catch (ApiException e) {
            assertEquals("E401002", e.code);
        }
        // A failed login must leave the earlier session token in place.
        assertEquals(user.json.getString("sessionToken"), config.sessionToken);
    }

    @Test
    public void updateMergesTheReplyIntoTheStoredUser() throws Exception {
        String objectId = logIn("secret").json.getString("objectId");
        users.update(objectId, new JSONObject().put("nickname", "Red"), new Results());
        Object[] result = next();
        assertNull(result[1]);
        JSONObject stored = Storage.load(Storage.pathFor("currentUser"));
        assertEquals("Red", stored.getString("nickname"));
        // The reply's updateDate must be merged into the stored user, while the sessionToken and
        // objectId from login are kept.
        assertEquals(((JSONObject) result[0]).getString("updateDate"), stored.getString("updateDate"));
        assertEquals(ClientHolder.getConfig().sessionToken, stored.getString("sessionToken"));
        assertEquals(objectId, stored.getString("objectId"));
    }

    @Test
    public void invalidSessionTokenLogsOut() throws Exception {
        String objectId = logIn("secret").json.getString("objectId");
        // A token the server refuses must make the update fail with E401001 and clear the session
        // everywhere: the cached user, both config fields and the stored file.
        ClientHolder.getConfig().sessionToken = "stale";
        users.update(objectId, new JSONObject().put("nickname", "Red"), new Results());
        assertEquals("E401001", ((ApiException) next()[1]).code);
        assertNull(User.currentUser);
        assertNull(ClientHolder.getConfig().sessionToken);
        assertNull(ClientHolder.getConfig().userId);
        assertNull(Storage.load(Storage.pathFor("currentUser")));
    }

    private static HttpResponse reply(int status, String body, String type) throws ApiException {
        // Builds a reply from a fixed body with a single Content-Type header; the HttpResponse
        // constructor can already throw at this point.
        return new HttpResponse(new ByteArrayInputStream(body.getBytes()), status,
                Map.of("Content-Type", List.of(type)));
    }

    private static HttpResponse reply(int status, String body) throws ApiException {
        return reply(status, body, "application/json");
    }

    @Test
    public void badRepliesReachTheCallerOnceAsErrors() throws Exception {
        // A 502 whose body carries no error code, whether as JSON or as HTML, must fail with
        // E000001 while the reply is being built.
        for (String[] refusal : new String[][]{{"{\"error\":\"broken\"}", "application/json"}, {"Bad Gateway", "text/html"}}) {
            try {
                reply(502, refusal[0], refusal[1]);
                fail("refusal without code accepted");
            } catch (ApiException e) {
                assertEquals("E000001", e.code);
            }
        }

        Results callback = new Results();
        // A 200 login reply holding only objectId must be refused with E400001; the extra poll
        // shows the callback ran only once, and userId stays unset.
        new LoginCallback(users, users, callback, new JSONObject(), callback).onSuccess(reply(200, "{\"objectId\":\"1\"}"));
        assertEquals("E400001", ((ApiException) next()[1]).code);
        assertNull(results.poll());
        assertNull(ClientHolder.getConfig().userId);

        // A directory at the stored user's path makes the file write fail, so the update reports
        // E000001, again exactly once.
        new File(Storage.pathFor("currentUser")).mkdir();
        new UpdateUserCallback(users, users, callback, new JSONObject(), "1", callback).onSuccess(reply(200, "{}"));
        assertEquals("E000001", ((ApiException) next()[1]).code);
        assertNull(results.poll());
    }

    @Test
    public void objectStateKeepsFieldAndRoleEntriesApart() throws Exception {
        // A field named admin and a role key role:admin must both survive the round trip, each
        // with its own entry.
        JSONObject json = new JSONObject("{\"admin\":{\"read\":true},\"role:admin\":{\"write\":true}}");
        JSONObject saved = new ObjectState(json).toJson();
        assertEquals(2, saved.length());
        assertEquals(true, saved.getJSONObject("admin").getBoolean("read"));
        assertEquals(true, saved.getJSONObject("role:admin").getBoolean("write"));
    }
}
