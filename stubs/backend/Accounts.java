/*
 * Part of the local replacement of the app's web service (see LocalBackend): sign-in, profiles and
 * their image slots, settings, follows, blocks, kisses, notifications, radar, searches, chat,
 * reports, ratings, subscriptions, ads.
 */
package backend;

import static backend.LocalBackend.deactivated;
import static backend.LocalBackend.ok;
import static backend.LocalBackend.refused;
import static backend.State.m;

import backend.LocalBackend.Req;
import backend.State.Img;
import backend.State.Kiss;
import backend.State.Message;
import backend.State.Notice;
import backend.State.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

final class Accounts {
    private final LocalBackend b;
    private final State s;

    Accounts(LocalBackend b) {
        this.b = b;
        this.s = b.state;
    }

    static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), list.size());
        return new ArrayList<>(list.subList(from, limit <= 0 ? list.size() : Math.min(list.size(), from + limit)));
    }

    private Map<String, Object> userList(List<User> list, Req r, int offset, int limit) {
        return m("message", "", "data", s.users(page(list, offset, limit), r.me), "total", list.size());
    }

    /** The other user named by the request (under one of the keys), unless gone or blocking the caller. */
    User other(Req r, String... keys) {
        User u = s.live(LocalBackend.toInt(r.any(keys)));
        if (u == null || u.blocked.contains(r.me.id)) {
            throw refused(r, "This user is not available.", "Cet utilisateur n'est pas disponible.");
        }
        return u;
    }

    // ---------------------------------------------------------------- sign-in

    Object token(Req r) {
        User u;
        if (r.s("grant_type", "").startsWith("refresh")) {
            u = s.refresh.get(r.s("refresh_token", ""));
        } else {
            u = s.byPhone(null, r.any("username", "mobile"), null);
            if (u == null) u = s.live().stream().filter(x -> x.phantomId.equals(r.s("username"))).findFirst().orElse(null);
            if (u != null && (u.password.isEmpty() || !u.password.equals(r.s("password")))) u = null;
        }
        if (u == null || u.deleted) {
            throw refused(r, "Your session has expired, please sign in again.", "Votre session a expiré, veuillez vous reconnecter.");
        }
        if (!u.active) throw deactivated(r);
        return b.issue(u);
    }

    Object socialLogin(Req r) {
        User u = s.byPhone(r.any("national_number", "country_code"), r.any("mobile", "phone_number"), null);
        String uid = r.any("dudid", "firebase_uid", "uid");
        if (u == null && uid != null && !uid.isEmpty()) {
            u = s.live().stream().filter(x -> uid.equals(x.dudid)).findFirst().orElse(null);
        }
        if (u == null) {
            String text = r.t("This phone number is not registered.", "Ce numéro de téléphone n'est pas enregistré.");
            throw new LocalBackend.Fail(404, m("title", text, "message", text));
        }
        if (!u.active) throw deactivated(r);
        if (uid != null && !uid.isEmpty()) u.dudid = uid;
        device(u, r);
        return b.issue(u);
    }

    private static void device(User u, Req r) {
        if (r.has("device_id")) u.deviceId = r.s("device_id");
        if (r.has("device_token")) u.deviceToken = r.s("device_token");
    }

    Object register(Req r) {
        String dial = r.any("national_number", "country_code"), mobile = r.any("mobile", "phone_number");
        if (mobile == null || mobile.isBlank()) throw refused(r, "Phone number missing.", "Numéro de téléphone manquant.");
        if (s.byPhone(dial, mobile, null) != null) {
            throw refused(r, "This phone number is already registered.", "Ce numéro de téléphone est déjà enregistré.");
        }
        User u = s.newUser(mobile, r.s("first_name", "").trim());
        if (dial != null) u.dial = dial;
        u.iso = r.s("country_prefix", u.iso).toUpperCase();
        u.lastName = r.s("last_name", "");
        u.dob = r.s("dob", "");
        u.gender = r.s("gender", "");
        u.email = r.s("email", "");
        u.dudid = Objects.toString(r.any("dudid", "firebase_uid", "uid"), "");
        u.language = State.languageId(r.lc);
        u.lat = r.d("latitude");
        u.lng = r.d("longitude");
        device(u, r);
        u.password = b.token();
        for (LocalBackend.Upload f : r.files) addImage(u, b.store(f));
        return ok(r.t("Your account has been created.", "Votre compte a été créé."), "password", u.password,
                "data", m("id", u.id));
    }

    Object logout(Req r, boolean delete) {
        r.me.deviceToken = "";
        r.me.deviceId = "";
        r.me.deleted = delete;
        b.revoke(r.me);
        return ok(delete ? r.t("Your account has been deleted.", "Votre compte a été supprimé.")
                : r.t("You are logged out.", "Vous êtes déconnecté."));
    }

    // ---------------------------------------------------------------- profile and settings

    Object viewProfile(Req r) {
        return profile(r.any("user_id", "profile_id", "receiver_id") == null ? r.me : other(r, "user_id", "profile_id", "receiver_id"), r.me);
    }

    private Map<String, Object> profile(User u, User viewer) {
        Map<String, Object> user = s.user(u, viewer);
        return m("message", "", "data", user, "user_info", user, "user", user);
    }

    Object editSetting(Req r) {
        User u = r.me;
        if (r.has("phantom_id")) {
            String id = r.s("phantom_id").trim();
            if (id.isEmpty()) throw refused(r, "Please enter a user name.", "Veuillez saisir un nom d'utilisateur.");
            if (s.live().stream().anyMatch(x -> x != u && x.phantomId.equalsIgnoreCase(id))) {
                throw refused(r, "This user name is already taken.", "Ce nom d'utilisateur est déjà pris.");
            }
            u.phantomId = id;
        }
        u.firstName = r.s("first_name", u.firstName).trim();
        u.lastName = r.s("last_name", u.lastName).trim();
        u.dob = r.s("dob", u.dob);
        u.gender = r.s("gender", u.gender);
        u.marital = r.i("marital_status", u.marital);
        u.about = r.s("about_us", u.about);
        u.fb = r.s("fb_url", u.fb);
        u.insta = r.s("insta_url", u.insta);
        u.snap = r.s("snapchat_url", u.snap);
        if (r.has("phantom_profile")) u.phantomProfile = r.b("phantom_profile");
        if (r.has("show_ads")) u.showAds = r.b("show_ads");
        if (r.has("age_filter")) u.ageFilter = r.b("age_filter");
        // is_premium is not taken from the client: premium comes from addUserSubscription.
        return profile(u, u);
    }

    Object email(Req r) {
        String email = r.s("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw refused(r, "Invalid e-mail address.", "Adresse e-mail invalide.");
        if (s.live().stream().anyMatch(x -> x != r.me && x.email.equalsIgnoreCase(email))) {
            throw refused(r, "This e-mail address is already used.", "Cette adresse e-mail est déjà utilisée.");
        }
        r.me.email = email;
        r.me.emailVerified = false;
        return ok(r.t("A verification e-mail has been sent to ", "Un e-mail de vérification a été envoyé à ") + email);
    }

    Img addImage(User u, String file) {
        Img i = new Img();
        i.id = s.nextId();
        i.file = file;
        i.position = u.images.size() + 1;
        u.images.add(i);
        return i;
    }

    Object uploadPicture(Req r) {
        List<Img> images = r.me.images;
        if ("position".equals(r.s("type"))) {
            List<String> order = List.of(r.s("position", "").split(","));
            images.sort(Comparator.comparingInt(i -> {
                int at = order.indexOf(String.valueOf(i.id));
                return at < 0 ? order.size() + i.position : at;
            }));
            for (int i = 0; i < images.size(); i++) images.get(i).position = i + 1;
            return m("message", r.t("Your photos have been saved.", "Vos photos ont été enregistrées."),
                    "data", images.isEmpty() ? null : s.img(images.get(0), r.me));
        }
        LocalBackend.Upload f = r.file("image");
        if (f == null) throw refused(r, "No image received.", "Aucune image reçue.");
        return m("message", r.t("Photo added.", "Photo ajoutée."), "data", s.img(addImage(r.me, b.store(f)), r.me));
    }

    Object deletePicture(Req r) {
        List<Img> images = r.me.images;
        images.removeIf(i -> i.id == r.i("image_id", 0));
        for (int i = 0; i < images.size(); i++) images.get(i).position = i + 1;
        return ok(r.t("Photo deleted.", "Photo supprimée."));
    }

    Object location(Req r) {
        if (r.d("latitude") != null && r.d("longitude") != null) {
            r.me.lat = r.d("latitude");
            r.me.lng = r.d("longitude");
        }
        device(r.me, r);
        return ok("");
    }

    Object phone(Req r) {
        String dial = r.any("national_number", "country_code"), mobile = r.s("mobile", "");
        boolean taken = s.byPhone(dial, mobile, r.me) != null;
        String takenText = r.t("This phone number is already used by another account.",
                "Ce numéro de téléphone est déjà utilisé par un autre compte.");
        if ("is_exist".equals(r.s("type"))) return m("message", taken ? takenText : "", "is_exits", taken, "status", true);
        if (taken) throw refused(r, takenText, takenText);
        if (mobile.isBlank()) throw refused(r, "Phone number missing.", "Numéro de téléphone manquant.");
        r.me.mobile = mobile;
        if (dial != null) r.me.dial = dial;
        r.me.iso = r.s("country_prefix", r.me.iso).toUpperCase();
        r.me.dudid = r.s("dudid", r.me.dudid);
        return ok(r.t("Your phone number has been updated.", "Votre numéro de téléphone a été mis à jour."), "is_exits", false);
    }

    Object notificationSettings(Req r) {
        User u = r.me;
        if (r.has("new_messages_notify")) u.messagesNotify = r.b("new_messages_notify");
        if (r.has("new_request_notify")) u.requestNotify = r.b("new_request_notify");
        if (r.has("new_kiss_notify")) u.kissNotify = r.b("new_kiss_notify");
        if (r.has("team_phantom_notify")) u.adminNotify = r.b("team_phantom_notify");
        return ok(r.t("Your notification settings have been saved.", "Vos préférences de notification ont été enregistrées."));
    }

    Object languages(Req r) {
        String ids = r.s("language_id", "").replace(" ", "");
        if (!Arrays.stream(ids.split(",", -1)).allMatch(id -> State.languageCode(id) != null)) {
            throw refused(r, "Please choose at least one language.", "Veuillez choisir au moins une langue.");
        }
        r.me.language = ids;
        return ok(r.t("Your languages have been saved.", "Vos langues ont été enregistrées."));
    }

    // ---------------------------------------------------------------- people

    Object follow(Req r) {
        User u = other(r, "profile_id", "user_id");
        if (u == r.me) throw refused(r, "You cannot follow yourself.", "Vous ne pouvez pas vous suivre vous-même.");
        if (!r.has("follow_status") || r.b("follow_status")) {
            if (r.me.following.putIfAbsent(u.id, System.currentTimeMillis()) == null) s.notice(u.id, r.me, 0, "UserFollowers");
            return ok(r.t("You are following ", "Vous suivez ") + u.phantomId);
        }
        r.me.following.remove(u.id);
        return ok(r.t("You no longer follow ", "Vous ne suivez plus ") + u.phantomId);
    }

    Object block(Req r) {
        User u = s.live(LocalBackend.toInt(r.any("profile_id", "user_id", "block_user_id")));
        if (u == null || u == r.me) throw refused(r, "This user is not available.", "Cet utilisateur n'est pas disponible.");
        String status = r.any("block_status", "status", "is_block");
        boolean block = status == null ? !r.me.blocked.contains(u.id) : status.trim().equals("1") || status.trim().equals("true");
        if (block) r.me.blocked.add(u.id);
        else r.me.blocked.remove(u.id);
        return ok(block ? r.t("User blocked.", "Utilisateur bloqué.") : r.t("User unblocked.", "Utilisateur débloqué."));
    }

    Object blockedUsers(Req r) {
        List<User> list = r.me.blocked.stream().map(s::live).filter(Objects::nonNull).collect(Collectors.toList());
        return userList(list, r, r.i("offset", 0), r.i("limit", 0));
    }

    Object blockIds(Req r) {
        Set<Integer> ids = s.hidden(r.me, null);
        return ok("", "data", m("id", r.me.id, "me_blocked_list", ids.stream().map(String::valueOf).collect(Collectors.joining(","))));
    }

    Object kiss(Req r) {
        User u = other(r, "profile_id", "user_id", "receiver_id");
        int type = LocalBackend.toInt(r.any("kiss_type", "type", "kiss", "kiss_id"));
        if (u == r.me || type < 1 || type > 4) throw refused(r, "This kiss cannot be sent.", "Ce bisou ne peut pas être envoyé.");
        s.kisses.removeIf(k -> k.from == r.me.id && k.to == u.id);
        Kiss k = new Kiss();
        k.from = r.me.id;
        k.to = u.id;
        k.type = type;
        s.kisses.add(k);
        s.notice(u.id, r.me, 0, "notify_type_kiss");
        return ok(r.t("Your kiss has been sent.", "Votre bisou a été envoyé."));
    }

    Object kisses(Req r) {
        User u = r.any("profile_id", "user_id") == null ? r.me : other(r, "profile_id", "user_id");
        Set<Integer> hidden = s.hidden(r.me, r.s("block_list"));
        Map<String, Object> data = new LinkedHashMap<>();
        for (int type = 1; type <= 4; type++) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = s.kisses.size() - 1; i >= 0; i--) {
                Kiss k = s.kisses.get(i);
                User from = s.live(k.from);
                if (k.to != u.id || k.type != type || from == null || hidden.contains(from.id)) continue;
                Map<String, Object> row = s.user(from, r.me);
                row.put("created", State.iso(k.created));
                rows.add(row);
            }
            data.put(String.valueOf(type), rows);
        }
        return m("message", "", "data", data);
    }

    Object notifications(Req r) {
        Set<Integer> hidden = s.hidden(r.me, r.s("block_list"));
        List<Notice> all = new ArrayList<>();
        for (int i = s.notices.size() - 1; i >= 0; i--) {
            Notice n = s.notices.get(i);
            if (n.to == r.me.id && s.live(n.from) != null && !hidden.contains(n.from) && (n.postId == 0 || s.post(n.postId) != null)) {
                all.add(n);
            }
        }
        long unread = all.stream().filter(n -> !n.read).count();
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        List<Notice> shown = page(all, r.i("offset", 0), r.i("limit", 20));
        for (Notice n : shown) {
            User from = s.users.get(n.from);
            String date = State.iso(n.created);
            days.computeIfAbsent(date.substring(0, 10), d -> new ArrayList<>()).add(m("id", n.id, "user_id", n.from,
                    "post_id", n.postId, "notify_type", n.type, "title", from.phantomId, "description", text(r, n.type),
                    "is_read", n.read, "date", date, "created", date, "user_image", s.profilePic(from),
                    "profile_thumb_pic", s.profilePic(from), "phantom_id", from.phantomId, "first_name", from.firstName));
        }
        shown.forEach(n -> n.read = true);
        List<Map<String, Object>> groups = new ArrayList<>();
        days.forEach((date, rows) -> groups.add(m("date", date, "data", rows)));
        return m("message", "", "data", groups, "total", all.size(), "total_count", all.size(),
                "unread_count", unread, "total_unread_count", unread);
    }

    private static String text(Req r, String type) {
        switch (type) {
            case "post_like": return r.t("liked your post", "a aimé votre publication");
            case "post_image_like": return r.t("liked a photo of your post", "a aimé une photo de votre publication");
            case "post_comment": return r.t("commented on your post", "a commenté votre publication");
            case "notify_type_postTagComment": return r.t("mentioned you in a comment", "vous a mentionné dans un commentaire");
            case "notify_type_postFollow": return r.t("commented on a post you follow", "a commenté une publication que vous suivez");
            case "post_on_userWall": return r.t("posted on your wall", "a publié sur votre mur");
            case "UserFollowers": return r.t("added you", "vous a ajouté");
            case "notify_type_kiss": return r.t("sent you a kiss", "vous a envoyé un bisou");
            default: return r.t("joined Phantom near you", "a rejoint Phantom près de chez vous");
        }
    }

    Object followers(Req r) {
        Set<Integer> hidden = s.hidden(r.me, r.s("block_list"));
        List<User> list = s.live().stream().filter(u -> u.following.containsKey(r.me.id) && !hidden.contains(u.id))
                .sorted(Comparator.comparing((User u) -> u.following.get(r.me.id)).reversed()).collect(Collectors.toList());
        return userList(list, r, r.i("offset", 0), r.i("limit", 10));
    }

    /** followingfollower: the users who follow user_id (type "follower") or whom it follows ("following"). */
    Object followList(Req r) {
        User u = other(r, "user_id", "profile_id");
        Set<Integer> hidden = s.hidden(r.me, r.s("block_list"));
        List<User> list = "following".equals(r.s("type"))
                ? u.following.keySet().stream().map(s::live).filter(x -> x != null && !hidden.contains(x.id)).collect(Collectors.toList())
                : s.live().stream().filter(x -> x.following.containsKey(u.id) && !hidden.contains(x.id)).collect(Collectors.toList());
        return userList(list, r, r.i("offset", 0), r.i("limit", 0));
    }

    /** Marks read: a partner's chat messages, one notification, or (with neither) all notifications. */
    Object read(Req r) {
        String partner = r.any("user_id", "sender_id", "receiver_id", "profile_id");
        if (partner != null) {
            int id = LocalBackend.toInt(partner);
            s.messages.stream().filter(x -> x.from == id && x.to == r.me.id).forEach(x -> x.read = true);
        } else {
            int one = r.i("notification_id", 0);
            s.notices.stream().filter(n -> n.to == r.me.id && (one == 0 || n.id == one)).forEach(n -> n.read = true);
        }
        return ok("", "total_unread_count", s.messages.stream().filter(x -> x.to == r.me.id && !x.read).count());
    }

    Object radar(Req r) {
        Set<Integer> hidden = s.hidden(r.me, r.s("block_list"));
        Double lat = r.d("lat") != null ? r.d("lat") : r.me.lat, lng = r.d("lang") != null ? r.d("lang") : r.me.lng;
        int min = r.i("min_age", 0), max = r.i("max_age", 200), marital = r.i("marital_status", 0);
        String gender = r.s("gender", "");
        List<User> list = s.live().stream().filter(u -> u != r.me && u.active && !hidden.contains(u.id)
                && (State.age(u) < 0 || State.age(u) >= min && State.age(u) <= max)
                && (gender.isEmpty() || gender.equalsIgnoreCase(u.gender))
                && (marital == 0 || u.marital == marital)
                && (!r.b("profile_photo") || !u.images.isEmpty()))
                .sorted(Comparator.comparingDouble(u -> {
                    Double d = State.km(lat, lng, u.lat, u.lng);
                    return d == null ? Double.MAX_VALUE : d;
                })).collect(Collectors.toList());
        // offset is the page number: the first page has 17 users, the next ones 18.
        int pageNo = r.i("offset", 0);
        return userList(list, r, pageNo == 0 ? 0 : 17 + (pageNo - 1) * 18, r.i("limit", 17));
    }

    /** User search (getPostSearch: name contains the key) and mentions (usersList: starts with it). */
    Object search(Req r) {
        String key = r.s("key", "").trim().replaceFirst("^@", "").toLowerCase();
        boolean prefix = r.path.endsWith("usersList");
        Set<Integer> hidden = s.hidden(r.me, r.s("block_list"));
        List<User> list = s.live().stream().filter(u -> u != r.me && !hidden.contains(u.id) && List.of(u.phantomId,
                u.firstName, u.lastName).stream().map(String::toLowerCase).anyMatch(n -> prefix ? n.startsWith(key) : n.contains(key)))
                .collect(Collectors.toList());
        Map<String, Object> found = userList(list, r, r.i("offset", 0), r.i("limit", 20));
        if (list.isEmpty()) found.put("message", r.t("No user found.", "Aucun utilisateur trouvé."));
        return found;
    }

    Object contacts(Req r) {
        Set<Integer> hidden = s.hidden(r.me, r.s("block_list"));
        Set<User> found = new LinkedHashSet<>();
        for (String number : Objects.toString(r.any("contacts", "mobile", "numbers"), "").split("[,;\\[\\]\"]+")) {
            User u = s.byPhone(null, number, r.me);
            if (u != null && !hidden.contains(u.id)) found.add(u);
        }
        return userList(new ArrayList<>(found), r, 0, 0);
    }

    Object recent(Req r) {
        Set<Integer> hidden = s.hidden(r.me, r.s("block_list"));
        List<User> list = s.live().stream().filter(u -> u != r.me && !hidden.contains(u.id))
                .sorted(Comparator.comparingLong((User u) -> u.created).thenComparingInt(u -> u.id).reversed())
                .collect(Collectors.toList());
        return userList(list, r, 0, 20);
    }

    Object announce(Req r) {
        if (r.me.lat != null) {
            for (User u : s.live()) {
                Double d = State.km(r.me.lat, r.me.lng, u.lat, u.lng);
                if (d != null && d < 500) s.notice(u.id, r.me, 0, "notify_type_newUserLessThanFiveHundread");
            }
        }
        return ok("");
    }

    // ---------------------------------------------------------------- chat

    Object chatPartners(Req r) {
        Map<Integer, Message> last = new LinkedHashMap<>();
        for (int i = s.messages.size() - 1; i >= 0; i--) {
            Message x = s.messages.get(i);
            if ((x.from == r.me.id || x.to == r.me.id) && !x.hiddenFor.contains(r.me.id)) last.putIfAbsent(x.from == r.me.id ? x.to : x.from, x);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        last.forEach((id, x) -> {
            User u = s.live(id);
            if (u == null) return;
            Map<String, Object> row = s.user(u, r.me);
            row.putAll(m("chat_id", Math.min(id, r.me.id) + "_" + Math.max(id, r.me.id), "last_message", x.text,
                    "content_type", x.type, "timestamp", x.created, "blocked_me", u.blocked.contains(r.me.id),
                    "unread_count", s.messages.stream().filter(y -> y.from == id && y.to == r.me.id && !y.read).count()));
            rows.add(row);
        });
        return m("message", "", "data", rows, "total", rows.size());
    }

    Object onlineStatus(Req r) {
        String ids = r.any("user_ids", "user_id", "ids");
        if (ids == null) return chatPartners(r);
        List<User> list = new ArrayList<>();
        for (String id : ids.split("[,\\s\\[\\]]+")) {
            User u = s.live(LocalBackend.toInt(id));
            if (u != null) list.add(u);
        }
        return userList(list, r, 0, 0);
    }

    Object chatMessages(Req r) {
        int id = other(r, "user_id", "receiver_id", "profile_id").id;
        List<Map<String, Object>> list = s.messages.stream().filter(x -> (x.from == r.me.id && x.to == id
                || x.from == id && x.to == r.me.id) && !x.hiddenFor.contains(r.me.id)).map(s::message).collect(Collectors.toList());
        // Oldest first; limit/offset count back from the newest message.
        int limit = r.i("limit", 0), end = Math.max(list.size() - r.i("offset", 0), 0);
        return m("message", "", "data", limit <= 0 ? list : list.subList(Math.max(end - limit, 0), end));
    }

    /** Stores a chat message (text, or an image from chatUploadPic) to the receiver. */
    Object sendMessage(Req r) {
        User u = other(r, "receiver_id", "user_id", "profile_id", "to_id");
        if (u == r.me || r.me.blocked.contains(u.id)) {
            throw refused(r, "You cannot send messages to this user.", "Vous ne pouvez pas envoyer de message à cet utilisateur.");
        }
        String image = r.any("image_url", "image_name", "image");
        Message x = new Message();
        x.text = r.s("message", "");
        if (image != null && !image.isBlank()) {
            x.image = image.substring(image.lastIndexOf('/') + 1);
            x.type = "image";
        }
        if (x.text.isBlank() && x.image == null) return ok("");
        x.id = s.nextId();
        x.from = r.me.id;
        x.to = u.id;
        s.messages.add(x);
        return ok("", "data", m("id", x.id));
    }

    /** Hides a conversation (chat_id "smallerId_largerId", user_id the partner) for the caller only. */
    Object deleteChat(Req r) {
        int id = LocalBackend.toInt(r.s("user_id"));
        s.messages.stream().filter(x -> x.from == r.me.id && x.to == id || x.from == id && x.to == r.me.id)
                .forEach(x -> x.hiddenFor.add(r.me.id));
        return ok(r.t("Conversation deleted.", "Conversation supprimée."));
    }

    Object chatPhoto(Req r) {
        LocalBackend.Upload f = r.file("image");
        if (f == null) throw refused(r, "No image received.", "Aucune image reçue.");
        return ok("", "image_name", s.fileUrl(b.store(f)));
    }

    // ---------------------------------------------------------------- records, ads

    Object record(Req r, List<State.Record> list, String message) {
        Map<String, String> fields = new HashMap<>(r.p);
        fields.remove("lc");
        list.add(new State.Record(r.me.id, fields));
        return ok(message);
    }

    Object rating(Req r) {
        try {
            float rating = Float.parseFloat(r.s("rating", ""));
            if (rating < 0 || rating > 5) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            throw refused(r, "Invalid rating.", "Note invalide.");
        }
        return record(r, s.ratings, r.t("Thank you for your rating!", "Merci pour votre note !"));
    }

    Object subscription(Req r) {
        String kind = r.s("subscription", "");
        if (kind.equals("one_time")) {
            if (r.has("post_id")) s.reveal(r.me, r.s("post_id"));
        } else {
            r.me.premiumUntil = State.parseTime(r.s("end_date", ""), System.currentTimeMillis() + 7 * 86_400_000L);
            r.me.revealed = 0;
        }
        return record(r, s.subscriptions, r.t("Thank you for your purchase!", "Merci pour votre achat !"));
    }

    Object ads(Req r) {
        List<Map<String, Object>> ads = new ArrayList<>();
        if (r.me.showAds || !s.premium(r.me)) {
            for (int i = 1; i <= 2; i++) {
                String image = s.fileUrl("ad" + i + ".png");
                ads.add(m("id", i, "image", image, "ad_image", image, "url", b.url() + "page/ad" + i, "title", "Phantom"));
            }
        }
        return m("message", "", "active", true, "data", ads);
    }
}
