/*
 * Local replacement of the app's web service (ApiInterface, BASE_URL), for tests and local runs.
 * Not the real service: a small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver, Gson
 * for JSON) answering every ApiInterface path the app uses, on its own in-memory State.
 * Use: LocalBackend server = LocalBackend.start(); then the system property "phantom.base_url" =
 * server.url(); server.shutdown() at the end. Tokens expire after setTokenTtl(ms) (default: the
 * system property "phantom.token_ttl_ms", else one hour), so that the app's refresh path runs.
 * Status rules: 200 success; 401 {"refresh_token":true} for an expired or unknown token;
 * 401 {"active":false,"title","message"} for a deactivated account; 401 {"title","message"} for a
 * refused request. Uploaded files are kept and served back under files/.
 * Handlers: Accounts (sign-in, people, settings, chat, notifications), Posts (posts, comments, likes).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalBackend {

    static final class Upload {
        String name, filename, type;
        byte[] data;
    }

    /** A parsed request: multipart text parts, file parts, the caller and its language. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
        String path, auth, lc = "en";
        State.User me;

        String s(String key) {
            return p.get(key);
        }

        String s(String key, String fallback) {
            return p.getOrDefault(key, fallback);
        }

        String any(String... keys) {
            for (String k : keys) if (p.get(k) != null) return p.get(k);
            return null;
        }

        boolean has(String key) {
            return p.containsKey(key);
        }

        int i(String key, int fallback) {
            return p.containsKey(key) ? toInt(p.get(key)) : fallback;
        }

        Double d(String... keys) {
            try {
                return Double.valueOf(any(keys).trim());
            } catch (Exception e) {
                return null;
            }
        }

        boolean b(String key) {
            return "1".equals(s(key, "").trim()) || "true".equalsIgnoreCase(s(key, "").trim());
        }

        Upload file(String name) {
            for (Upload f : files) if (name.equals(f.name)) return f;
            return files.isEmpty() ? null : files.get(0);
        }

        String t(String en, String fr) {
            return lc.startsWith("fr") ? fr : en;
        }
    }

    /** Ends a request with a status other than 200. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object body;

        Fail(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\""),
            FILENAME = Pattern.compile("filename=\"([^\"]*)\""),
            TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)"), BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final String[] ADS = {
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR42mOwD9wKRwzEcQAJEhRRcxHoewAAAABJRU5ErkJggg==",
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR42mN4KZcMRwzEcQBU8hahJICIHwAAAABJRU5ErkJggg=="};

    public final State state = new State(this);
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Accounts accounts = new Accounts(this);
    private final Posts posts = new Posts(this);
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();
    private long tokenTtl = Long.getLong("phantom.token_ttl_ms", 3_600_000L);

    private LocalBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(pool);
        for (int i = 0; i < ADS.length; i++) {
            Upload ad = new Upload();
            ad.type = "image/png";
            ad.data = Base64.getDecoder().decode(ADS[i]);
            state.files.put("ad" + (i + 1) + ".png", ad);
        }
    }

    public static LocalBackend start() {
        return start(0);
    }

    /** Starts on the given port (0: a free one). */
    public static LocalBackend start(int port) {
        try {
            LocalBackend backend = new LocalBackend(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the service on its own: java backend.LocalBackend [port]. */
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    /** Base URL, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void shutdown() {
        server.stop(0);
        pool.shutdownNow();
    }

    /**
     * Holds the answers to a service call (its last path part, "adslist") until the returned latch
     * is counted down, up to 10 s, so that a test has answers arrive in another order.
     */
    public CountDownLatch hold(String call) {
        CountDownLatch latch = new CountDownLatch(1);
        held.put(call, latch);
        return latch;
    }

    /** Lifetime of the access tokens issued from now on. */
    public synchronized void setTokenTtl(long millis) {
        tokenTtl = millis;
    }

    /** Adds a registered user with a phone number and a position; its other fields can be set on it. */
    public synchronized State.User addUser(String mobile, String firstName, double lat, double lng) {
        State.User u = state.newUser(mobile, firstName);
        u.lat = lat;
        u.lng = lng;
        return u;
    }

    /** Adds an image to a user's profile slots (as uploadPicture does). */
    public synchronized State.Img addImage(State.User u, byte[] data) {
        Upload f = new Upload();
        f.filename = "photo.png";
        f.data = data;
        return accounts.addImage(u, store(f));
    }

    /** Adds a post by a user with images given as file contents (as addPost does). */
    public synchronized State.Post addPost(State.User u, String message, byte[]... images) {
        State.Post p = new State.Post();
        p.id = state.nextId();
        p.userId = u.id;
        p.message = message;
        for (byte[] data : images) {
            Upload f = new Upload();
            f.filename = "post.png";
            f.data = data;
            State.Img i = new State.Img();
            i.id = state.nextId();
            i.file = store(f);
            i.position = p.images.size() + 1;
            p.images.add(i);
        }
        state.posts.add(p);
        return p;
    }

    /** Adds a text comment by a user to a post (as addComment does). */
    public synchronized State.Comment addComment(State.Post p, State.User u, String text) {
        State.Comment c = new State.Comment();
        c.id = state.nextId();
        c.postId = p.id;
        c.userId = u.id;
        c.text = text;
        state.comments.add(c);
        return c;
    }

    /** Signs a user in: the token JSON the app stores (ResponseOauthLogin). */
    public synchronized String tokenJson(State.User u) {
        return gson.toJson(issue(u));
    }

    /** The user as viewProfile answers it to that user (ModelUserInfo JSON). */
    public synchronized String userJson(State.User u) {
        return gson.toJson(state.user(u, u));
    }

    // ---------------------------------------------------------------- plumbing

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().substring(1);
            Upload file = path.startsWith("files/") ? state.files.get(path.substring(6)) : null;
            if (path.startsWith("files/") && file == null) throw new Fail(404, State.m("message", "No such file"));
            if (file != null) {
                out = file.data;
                type = file.type == null ? "application/octet-stream" : file.type;
            } else if (path.startsWith("page/")) {
                out = ("<html><body><h1>" + path.substring(5) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                Req r = new Req();
                r.path = path;
                r.auth = ex.getRequestHeaders().getFirst("Authorization");
                String contentType = ex.getRequestHeaders().getFirst("Content-Type");
                if (contentType != null && contentType.startsWith("multipart/")) multipart(in, contentType, r);
                r.lc = r.s("lc", "en");
                CountDownLatch hold = held.get(path.substring(path.lastIndexOf('/') + 1));
                try {
                    if (hold != null) hold.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                Object body;
                synchronized (this) {
                    body = route(r);
                }
                out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = gson.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(State.m("message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Splits a multipart/form-data body into text parts and file parts. */
    private static void multipart(byte[] body, String contentType, Req r) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) return;
        byte[] dashBoundary = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delimiter = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, dashBoundary, 0);
        while (pos >= 0) {
            int start = pos + dashBoundary.length;
            if (start + 1 >= body.length || body[start] == '-') return;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headerEnd < 0 ? -1 : indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) return;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(headers), filename = FILENAME.matcher(headers), type = TYPE.matcher(headers);
            if (name.find()) {
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next);
                if (filename.find()) {
                    Upload f = new Upload();
                    f.name = name.group(1);
                    f.filename = filename.group(1);
                    f.type = type.find() ? type.group(1) : null;
                    f.data = content;
                    r.files.add(f);
                } else {
                    r.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = from; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static int toInt(Object value) {
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    String store(Upload f) {
        String ext = f.filename != null && f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')) : ".jpg";
        String name = "u" + state.nextId() + ext.replaceAll("[^.A-Za-z0-9]", "");
        if (f.type == null || !f.type.matches("image/[a-z.+-]+")) f.type = ext.equalsIgnoreCase(".png") ? "image/png" : "image/jpeg";
        state.files.put(name, f);
        return name;
    }

    String token() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    Map<String, Object> issue(State.User u) {
        String access = token(), refresh = token();
        state.access.put(access, new State.Token(u, System.currentTimeMillis() + tokenTtl));
        state.refresh.put(refresh, u);
        return State.m("token_type", "Bearer", "access_token", access, "refresh_token", refresh,
                "expires_in", tokenTtl / 1000, "message", "");
    }

    void revoke(State.User u) {
        state.access.values().removeIf(t -> t.user == u);
        state.refresh.values().removeIf(x -> x == u);
    }

    static Fail refused(Req r, String en, String fr) {
        String text = r.t(en, fr);
        return new Fail(401, State.m("title", text, "message", text));
    }

    static Fail deactivated(Req r) {
        String text = r.t("Your account has been deactivated.", "Votre compte a été désactivé.");
        return new Fail(401, State.m("active", false, "title", text, "message", text));
    }

    static Map<String, Object> ok(String message, Object... more) {
        Map<String, Object> j = State.m("status", true, "success", true, "message", message);
        j.putAll(State.m(more));
        return j;
    }

    private void authenticate(Req r) {
        String auth = r.auth == null ? "" : r.auth.trim();
        State.Token t = state.access.get(auth.substring(auth.indexOf(' ') + 1));
        if (t == null || t.expires < System.currentTimeMillis() || t.user.deleted) {
            throw new Fail(401, State.m("refresh_token", true));
        }
        if (!t.user.active) throw deactivated(r);
        r.me = t.user;
        r.me.lastSeen = System.currentTimeMillis();
    }

    private Object route(Req r) {
        String name = r.path.startsWith("webservices/") ? r.path.substring(12) : r.path;
        switch (name) {
            case "oauth/token": return accounts.token(r);
            case "socialLoginchk": return accounts.socialLogin(r);
            case "register": return accounts.register(r);
            case "settingData": return state.settings();
            case "sendLogNotification": return ok("");
            default:
        }
        authenticate(r);
        switch (name) {
            case "viewProfile": case "chatDetail": return accounts.viewProfile(r);
            case "editSetting": return accounts.editSetting(r);
            case "emailVarification": return accounts.email(r);
            case "uploadPicture": return accounts.uploadPicture(r);
            case "deletePicture": return accounts.deletePicture(r);
            case "userStatusChk": return accounts.location(r);
            case "updateUserMobileAndDUDID": return accounts.phone(r);
            case "updateUserNotificationStatus": return accounts.notificationSettings(r);
            case "languagesList": return State.m("message", "", "data", state.languages(), "languages", state.languages());
            case "addUserLanguage": return accounts.languages(r);
            case "followUnfollow": return accounts.follow(r);
            case "blockUnblock": return accounts.block(r);
            case "blockUsersList": return accounts.blockedUsers(r);
            case "getblockUnblock": return accounts.blockIds(r);
            case "addUserKiss": return accounts.kiss(r);
            case "userKissesList": return accounts.kisses(r);
            case "getUserNotificationList": return accounts.notifications(r);
            case "getWhoAddmeUsersList": return accounts.followers(r);
            case "followingfollower": return accounts.followList(r);
            case "updateChatStatus": return accounts.read(r);
            case "getPhantomRadarList": return accounts.radar(r);
            case "getPostSearch": case "usersList": return accounts.search(r);
            case "getUserContactList": return accounts.contacts(r);
            case "getTwentyRecentUsers": return accounts.recent(r);
            case "chatIds": return accounts.chatPartners(r);
            case "getChatUserOnlineStatus": return accounts.onlineStatus(r);
            case "chatList": return accounts.chatMessages(r);
            case "sendChatNotify": case "sendChatNotification": return accounts.sendMessage(r);
            case "chatUploadPic": return accounts.chatPhoto(r);
            case "deletechatId": return accounts.deleteChat(r);
            case "sendNotificationAfterRegister": return accounts.announce(r);
            case "sendmail": return accounts.record(r, state.reports,
                    r.t("Thank you, your report has been sent.", "Merci, votre signalement a été envoyé."));
            case "addRating": return accounts.rating(r);
            case "addUserSubscription": return accounts.subscription(r);
            case "addUserPhantomSeenPost": return posts.reveal(r);
            case "adslist": return accounts.ads(r);
            case "logout": case "deleteaccount": return accounts.logout(r, name.equals("deleteaccount"));
            case "userUploadPic": return posts.upload(r);
            case "addPost": return posts.add(r);
            case "editPost": return posts.edit(r);
            case "removePost": return posts.remove(r);
            case "homeGetPostList": case "getHomePostList": return posts.feed(r);
            case "getRecentPostCount": return posts.newCount(r);
            case "getPostList": return posts.wall(r);
            case "getPostDetails": return posts.details(r);
            case "postLike": return posts.like(r);
            case "postImageLike": return posts.likeImage(r);
            case "subscribePostNotications": return posts.subscribe(r);
            case "addChannelPostOnProfile": return posts.copy(r);
            case "addComment": case "editComment": return posts.comment(r, name.equals("editComment"));
            case "deleteComment": return posts.deleteComment(r);
            default: throw new Fail(404, State.m("title", "Not found", "message", "Not found: " + r.path));
        }
    }
}
