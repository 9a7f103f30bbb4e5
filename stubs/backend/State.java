/*
 * Part of the local replacement of the app's web service (see LocalBackend): its whole state, kept
 * in memory, and the JSON shapes it answers in (the keys of the app's model classes; for the
 * models that the app names only through getters, every likely key is sent).
 */
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class State {

    public static class User {
        public int id;
        public String firstName = "", lastName = "", phantomId = "", email = "", mobile = "", dial = "+33", iso = "FR",
                dob = "", gender = "", about = "", fb = "", insta = "", snap = "", language = "2", dudid = "",
                password = "", deviceId = "", deviceToken = "";
        public int marital, revealed;
        public boolean emailVerified, phantomProfile, showAds = true, ageFilter, moderator, active = true, deleted,
                messagesNotify = true, requestNotify = true, kissNotify = true, adminNotify = true;
        public Double lat, lng;
        public long created = System.currentTimeMillis(), lastSeen = created, premiumUntil;
        public final List<Img> images = new ArrayList<>();
        /** followed user id -> time of the follow */
        public final Map<Integer, Long> following = new HashMap<>();
        public final Set<Integer> blocked = new HashSet<>();
    }

    public static class Img {
        public int id, position;
        public String file;
        public final Set<Integer> likes = new HashSet<>();
    }

    public static class Post {
        public int id, userId, wallId;
        public String message = "", keyReplace = "", place = "", lc = "en";
        public List<Map<String, Object>> tags = new ArrayList<>();
        public boolean phantom;
        public Double lat, lng;
        public long created = System.currentTimeMillis(), modified = created;
        public final List<Img> images = new ArrayList<>();
        public final Set<Integer> likes = new HashSet<>(), subscribers = new HashSet<>(), copies = new HashSet<>();
    }

    public static class Comment {
        public int id, postId, userId;
        public String type = "Comment", text = "", keyReplace = "", image;
        public List<Map<String, Object>> userJson = new ArrayList<>();
        public long created = System.currentTimeMillis(), modified = created;
    }

    public static class Notice {
        public int id, to, from, postId;
        public String type;
        public boolean read;
        public long created = System.currentTimeMillis();
    }

    public static class Message {
        public int id, from, to;
        public String text = "", type = "message", image;
        public boolean read;
        public long created = System.currentTimeMillis();
        /** users who deleted the conversation holding this message (deletechatId) */
        public final Set<Integer> hiddenFor = new HashSet<>();
    }

    public static class Kiss {
        public int from, to, type;
        public long created = System.currentTimeMillis();
    }

    /** A stored request: a report, a bug report, a rating, a subscription, a revealed post. */
    public static class Record {
        public final int userId;
        public final Map<String, String> fields;
        public final long time = System.currentTimeMillis();

        Record(int userId, Map<String, String> fields) {
            this.userId = userId;
            this.fields = fields;
        }
    }

    static final class Token {
        final User user;
        final long expires;

        Token(User user, long expires) {
            this.user = user;
            this.expires = expires;
        }
    }

    static final String[][] LANGUAGES = {{"1", "Français", "fr", "FR"}, {"2", "English", "en", "GB"},
            {"3", "Español", "es", "ES"}, {"4", "Deutsch", "de", "DE"}, {"5", "Italiano", "it", "IT"},
            {"6", "Português", "pt", "PT"}};
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC),
            SPACED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Kiss> kisses = new ArrayList<>();
    public final List<Record> reports = new ArrayList<>(), ratings = new ArrayList<>(),
            subscriptions = new ArrayList<>(), reveals = new ArrayList<>();
    final Map<String, Token> access = new HashMap<>();
    final Map<String, User> refresh = new HashMap<>();
    final Map<String, LocalBackend.Upload> files = new java.util.concurrent.ConcurrentHashMap<>();
    private final LocalBackend backend;
    private int lastId;

    State(LocalBackend backend) {
        this.backend = backend;
    }

    int nextId() {
        return ++lastId;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String iso(long t) {
        return ISO.format(Instant.ofEpochMilli(t));
    }

    static long parseTime(String s, long fallback) {
        try {
            return ISO.parse(s.trim().replace(' ', 'T'), Instant::from).toEpochMilli();
        } catch (Exception e) {
            return fallback;
        }
    }

    User newUser(String mobile, String firstName) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.firstName = firstName;
        String base = firstName.toLowerCase().replaceAll("[^a-z0-9]", "");
        u.phantomId = (base.isEmpty() ? "user" : base) + u.id;
        users.put(u.id, u);
        return u;
    }

    User live(int id) {
        User u = users.get(id);
        return u == null || u.deleted ? null : u;
    }

    Collection<User> live() {
        return users.values().stream().filter(u -> !u.deleted).collect(Collectors.toList());
    }

    Post post(int id) {
        for (Post p : posts) if (p.id == id) return p;
        return null;
    }

    Comment comment(int id) {
        for (Comment c : comments) if (c.id == id) return c;
        return null;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** Dial code and number as one string of digits, without the trunk zero. */
    static String phoneKey(String dial, String mobile) {
        String number = digits(mobile).replaceFirst("^0+", "");
        return mobile != null && mobile.trim().startsWith("+") ? number : digits(dial) + number;
    }

    /** Same number when one key ends with the other (one side may lack the dial code). */
    static boolean samePhone(String a, String b) {
        return a.length() >= 6 && b.length() >= 6 && (a.endsWith(b) || b.endsWith(a));
    }

    User byPhone(String dial, String mobile, User except) {
        if (mobile == null || mobile.isBlank()) return null;
        String key = phoneKey(dial, mobile);
        for (User u : live()) if (u != except && samePhone(key, phoneKey(u.dial, u.mobile))) return u;
        return null;
    }

    /** Users this viewer must not see: blocked either way, or in the block_list the app sends. */
    Set<Integer> hidden(User me, String blockList) {
        Set<Integer> ids = new HashSet<>(me.blocked);
        for (User u : users.values()) if (u.blocked.contains(me.id)) ids.add(u.id);
        for (String id : (blockList == null ? "" : blockList).split(",")) {
            if (id.trim().matches("\\d+")) ids.add(Integer.parseInt(id.trim()));
        }
        return ids;
    }

    boolean revealed(User u, Post p) {
        for (Record r : reveals) if (r.userId == u.id && String.valueOf(p.id).equals(r.fields.get("post_id"))) return true;
        return false;
    }

    void reveal(User u, String postId) {
        reveals.add(new Record(u.id, m2("post_id", postId)));
        u.revealed++;
    }

    static Map<String, String> m2(String k, String v) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put(k, v);
        return map;
    }

    void notice(int to, User from, int postId, String type) {
        User target = live(to);
        if (target == null || to == from.id || target.blocked.contains(from.id)) return;
        Notice n = new Notice();
        n.id = nextId();
        n.to = to;
        n.from = from.id;
        n.postId = postId;
        n.type = type;
        notices.add(n);
    }

    static int age(User u) {
        try {
            return java.time.Period.between(LocalDate.parse(u.dob), LocalDate.now(ZoneOffset.UTC)).getYears();
        } catch (Exception e) {
            return -1;
        }
    }

    /** Great-circle distance in km, or null when a position is unknown. */
    static Double km(Double lat1, Double lng1, Double lat2, Double lng2) {
        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) return null;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(12742 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
    }

    String fileUrl(String file) {
        return file == null ? null : backend.url() + "files/" + file;
    }

    boolean premium(User u) {
        return u.premiumUntil > System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- JSON shapes

    Map<String, Object> img(Img i, User viewer) {
        String url = fileUrl(i.file);
        return m("id", i.id, "image", url, "thumb_pic", url, "thumb_image", url, "image_name", i.file,
                "position", i.position, "is_profile", i.position == 1, "is_like", i.likes.contains(viewer.id),
                "total_like", i.likes.size());
    }

    List<Map<String, Object>> imgs(List<Img> list, User viewer) {
        return list.stream().map(i -> img(i, viewer)).collect(Collectors.toList());
    }

    String profilePic(User u) {
        return u.images.isEmpty() ? "" : fileUrl(u.images.get(0).file);
    }

    Map<String, Object> user(User u, User viewer) {
        boolean online = System.currentTimeMillis() - u.lastSeen < 15 * 60_000;
        List<Map<String, Object>> images = imgs(u.images, viewer);
        Map<String, Object> j = m("id", u.id, "user_id", u.id, "first_name", u.firstName, "last_name", u.lastName,
                "user_first_name", u.firstName, "user_last_name", u.lastName, "phantom_id", u.phantomId,
                "country_code", u.dial, "national_number", u.dial, "country_prefix", u.iso, "dob", u.dob,
                "age", age(u), "gender", u.gender, "marital_status", u.marital, "about_us", u.about,
                "fb_url", u.fb, "fb_user_name", u.fb, "insta_url", u.insta, "instagram_user_name", u.insta,
                "snapchat_url", u.snap, "snapchat_user_name", u.snap, "profile_pic", profilePic(u),
                "profile_thumb_pic", profilePic(u), "images", images, "user_image", images,
                "firebase_online_date", SPACED.format(Instant.ofEpochMilli(u.lastSeen)), "online", online,
                "online_status", online ? 1 : 0, "me_following_other", viewer.following.containsKey(u.id),
                "other_following_me", u.following.containsKey(viewer.id), "is_blocked", viewer.blocked.contains(u.id),
                "phantom_profile", u.phantomProfile, "is_moderator", u.moderator, "is_premium", premium(u),
                "user_post_count", posts.stream().filter(p -> p.userId == u.id).count(),
                "follower_count", live().stream().filter(o -> o.following.containsKey(u.id)).count(),
                "following_count", u.following.keySet().stream().filter(id -> live(id) != null).count(),
                "is_deleted", u.deleted, "created", iso(u.created), "distance", km(viewer.lat, viewer.lng, u.lat, u.lng));
        j.put("post_count", j.get("user_post_count"));
        if (u == viewer) {
            j.putAll(m("email", u.email, "is_email_verified", u.emailVerified, "email_verified", u.emailVerified,
                    "mobile", u.mobile, "language", u.language, "age_filter", u.ageFilter, "show_ads", u.showAds,
                    "premium_end_date", u.premiumUntil == 0 ? "" : iso(u.premiumUntil), "revealed_post_count", u.revealed,
                    "new_messages_notify", u.messagesNotify, "new_request_notify", u.requestNotify,
                    "new_kiss_notify", u.kissNotify, "kiss_notify", u.kissNotify,
                    "team_phantom_notify", u.adminNotify, "admin_notify", u.adminNotify,
                    "general_settings", settings()));
        }
        return j;
    }

    List<Map<String, Object>> users(Collection<User> list, User viewer) {
        return list.stream().map(u -> user(u, viewer)).collect(Collectors.toList());
    }

    Map<String, Object> post(Post p, User viewer, boolean withComments) {
        User a = users.get(p.userId), wall = users.get(p.wallId);
        List<Comment> list = comments.stream().filter(c -> c.postId == p.id && live(c.userId) != null)
                .collect(Collectors.toList());
        boolean online = System.currentTimeMillis() - a.lastSeen < 15 * 60_000;
        Map<String, Object> j = m("id", p.id, "channel_id", 0, "channel_name", "", "channel_title", "",
                "user_id", a.id, "phantom_id", a.phantomId, "user_first_name", a.firstName, "user_last_name", a.lastName,
                "profile_id", p.wallId, "profile_phantom_id", wall == null ? null : wall.phantomId,
                "is_phantom", p.phantom && !revealed(viewer, p), "is_copied", p.copies.contains(viewer.id),
                "is_like", p.likes.contains(viewer.id), "is_comment", list.stream().anyMatch(c -> c.userId == viewer.id),
                "is_post_subscribe", p.subscribers.contains(viewer.id),
                "other_following_me", a.following.containsKey(viewer.id),
                "me_following_other", viewer.following.containsKey(a.id), "total_like", p.likes.size(),
                "total_comment", list.size(), "own_profile_post", p.copies.size(), "online_status", online ? 1 : 0,
                "online", online, "message", p.message, "key_replace", p.keyReplace, "tag_json", p.tags,
                "user_image", imgs(a.images, viewer), "post_image", imgs(p.images, viewer),
                "created", iso(p.created), "modified", iso(p.modified), "profile_pic", profilePic(a),
                "profile_thumb_pic", profilePic(a), "national_number", a.dial, "country_prefix", a.iso,
                "firebase_online_date", SPACED.format(Instant.ofEpochMilli(a.lastSeen)),
                "latitude", p.lat, "longitude", p.lng, "place", p.place, "distance", km(viewer.lat, viewer.lng, p.lat, p.lng));
        if (withComments) j.put("comment", list.stream().map(c -> comment(c, viewer)).collect(Collectors.toList()));
        return j;
    }

    Map<String, Object> comment(Comment c, User viewer) {
        User a = users.get(c.userId);
        List<Map<String, Object>> mentioned = new ArrayList<>();
        for (Map<String, Object> given : c.userJson) {
            Map<String, Object> row = new LinkedHashMap<>(given);
            User u = users.get(LocalBackend.toInt(given.get("user_id")));
            row.put("user_id", LocalBackend.toInt(given.get("user_id")));
            row.put("is_deleted", u == null || u.deleted);
            if (u != null) row.put("phantom_id", u.phantomId);
            mentioned.add(row);
        }
        return m("id", c.id, "post_id", c.postId, "user_id", a.id, "user_first_name", a.firstName,
                "user_last_name", a.lastName, "phantom_id", a.phantomId, "type", c.type, "comment", c.text,
                "key_replace", c.keyReplace, "user_json", mentioned, "comment_image", fileUrl(c.image),
                "images", imgs(a.images, viewer), "created", iso(c.created), "modified", iso(c.modified),
                "profile_pic", profilePic(a), "profile_thumb_pic", profilePic(a), "national_number", a.dial,
                "country_prefix", a.iso);
    }

    Map<String, Object> message(Message msg) {
        User from = users.get(msg.from);
        String when = iso(msg.created);
        return m("id", msg.id, "message_id", String.valueOf(msg.id), "sender_id", msg.from, "receiver_id", msg.to,
                "message", msg.text, "content_type", msg.type, "image_url", fileUrl(msg.image),
                "read_status", msg.read, "is_read", msg.read, "created", when, "date", when.substring(0, 10),
                "time", when.substring(11, 16), "timestamp", msg.created, "user_image", profilePic(from));
    }

    Map<String, Object> settings() {
        String page = backend.url() + "page/";
        return m("insta_url", page + "instagram", "insta_url_status", true, "fb_url", page + "facebook",
                "fb_url_status", true, "linked_in_url", page + "linkedin", "linked_in_url_status", false,
                "reportemail", "report@phantom.invalid", "contactemail", "contact@phantom.invalid",
                "web_url", page + "web", "web_url_status", true, "twitter_url", page + "twitter",
                "twitter_url_status", false, "terms_condition", page + "terms", "confidentiality", page + "confidentiality",
                "snapchat_url", page + "snapchat", "snapchat_url_status", false, "snapchat_mode", false,
                "app_version", "0.3.0", "force_status", false, "url_news", page + "news", "should_show_popup", false);
    }

    List<Map<String, Object>> languages() {
        return Arrays.stream(LANGUAGES).map(l -> m("id", Integer.parseInt(l[0]), "name", l[1], "code", l[2], "flag", l[3]))
                .collect(Collectors.toList());
    }

    static String languageId(String code) {
        for (String[] l : LANGUAGES) if (l[2].equals(code)) return l[0];
        return "1";
    }

    static String languageCode(String id) {
        for (String[] l : LANGUAGES) if (l[0].equals(id.trim())) return l[2];
        return null;
    }
}
