// Stand-in for the gateway server, written for this project: the in-memory store. Every answer
// of the stand-in is computed from these collections and the request.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Named collections of JSON records (users, enterprises, identities, notifications, ...), loaded
 * from the seed file, plus the tokens handed out since the last reset. Callers lock the store
 * while they read or change it (GatewayServer does so around every request).
 */
public class Store {

    /**
     * A login of one account under one of its identities, found by the token sent in the tokenId
     * header.
     */
    public static class Session {
        public final String accountName;
        public final String ucenterId;

        Session(String accountName, String ucenterId) {
            this.accountName = accountName;
            this.ucenterId = ucenterId;
        }
    }

    private final Path seedFile;
    private final Map<String, List<JSONObject>> collections = new HashMap<>();
    private final Map<String, Session> apiTokens = new HashMap<>();
    /** fb (efeibiao) token -> ucenterId of the identity it was issued to. */
    private final Map<String, String> fbTokens = new HashMap<>();
    /** single-sign-on cookie value -> account name. */
    private final Map<String, String> ssoSessions = new HashMap<>();
    private long lastId;

    public Store(Path seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
    }

    /** Drops every change and every token, and reads the seed file again. */
    public synchronized void reset() throws IOException {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        collections.clear();
        apiTokens.clear();
        fbTokens.clear();
        ssoSessions.clear();
        lastId = seed.getLongValue("firstId");
        for (Map.Entry<String, Object> entry : seed.entrySet()) {
            if (entry.getValue() instanceof JSONArray) {
                List<JSONObject> records = new ArrayList<>();
                for (Object record : (JSONArray) entry.getValue()) {
                    records.add((JSONObject) record);
                }
                collections.put(entry.getKey(), records);
            }
        }
    }

    /** The live list of a collection; an unknown name gives a new empty collection. */
    public List<JSONObject> all(String collection) {
        return collections.computeIfAbsent(collection, name -> new ArrayList<>());
    }

    public List<JSONObject> where(String collection, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : all(collection)) {
            if (test.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    /** The first record whose field equals value (compared as text), or null. */
    public JSONObject find(String collection, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (JSONObject record : all(collection)) {
            if (Objects.equals(record.getString(field), String.valueOf(value))) {
                return record;
            }
        }
        return null;
    }

    public void add(String collection, JSONObject record) {
        all(collection).add(record);
    }

    public boolean remove(String collection, JSONObject record) {
        return all(collection).remove(record);
    }

    /** A new numeric id, unique in this store since the last reset. */
    public String nextId() {
        return String.valueOf(++lastId);
    }

    public String openSession(String accountName, String ucenterId) {
        String token = newToken();
        apiTokens.put(token, new Session(accountName, ucenterId));
        return token;
    }

    public Session session(String token) {
        return token == null ? null : apiTokens.get(token);
    }

    /** Ends every API session, fb token and sign-on of the account. */
    public void closeSessions(String accountName) {
        List<String> ucenterIds = new ArrayList<>();
        apiTokens.values().removeIf(session -> {
            if (session.accountName.equals(accountName)) {
                ucenterIds.add(session.ucenterId);
                return true;
            }
            return false;
        });
        fbTokens.values().removeIf(ucenterIds::contains);
        ssoSessions.values().removeIf(accountName::equals);
    }

    public String issueFbToken(String ucenterId) {
        String token = newToken();
        fbTokens.put(token, ucenterId);
        return token;
    }

    /** Ends the fb tokens of an identity (they expire on the efeibiao side); its API session stays. */
    public void expireFbTokens(String ucenterId) {
        fbTokens.values().removeIf(ucenterId::equals);
    }

    public String fbTokenOwner(String token) {
        return token == null ? null : fbTokens.get(token);
    }

    public String openSignOn(String accountName) {
        String cookie = newToken();
        ssoSessions.put(cookie, accountName);
        return cookie;
    }

    public String signOnAccount(String cookie) {
        return cookie == null ? null : ssoSessions.get(cookie);
    }

    public void closeSignOn(String cookie) {
        ssoSessions.remove(cookie);
    }

    /** A new token (API session, fb token, sign-on cookie, third-party tool token). */
    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
