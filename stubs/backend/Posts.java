/*
 * Part of the local replacement of the app's web service (see LocalBackend): posts with images,
 * tags, anonymous flag and place; feeds and walls; comments with mentions and photos; likes on posts
 * and images; post subscriptions, copies to a profile and revealed anonymous posts.
 */
package backend;

import static backend.LocalBackend.ok;
import static backend.LocalBackend.refused;
import static backend.State.m;

import backend.LocalBackend.Req;
import backend.State.Comment;
import backend.State.Img;
import backend.State.Post;
import backend.State.User;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

final class Posts {
    private final LocalBackend b;
    private final State s;
    /** user id -> newest post id of the last first feed page they loaded */
    private final Map<Integer, Integer> lastSeen = new HashMap<>();

    Posts(LocalBackend b) {
        this.b = b;
        this.s = b.state;
    }

    private Post visible(Req r, int id) {
        Post p = s.post(id);
        if (p == null || s.live(p.userId) == null || s.hidden(r.me, null).contains(p.userId)) {
            throw refused(r, "This post is no longer available.", "Cette publication n'est plus disponible.");
        }
        return p;
    }

    private List<Map<String, Object>> jsonList(String text) {
        try {
            List<Map<String, Object>> list = b.gson.fromJson(text, new TypeToken<List<Map<String, Object>>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    private List<Map<String, Object>> posts(List<Post> list, Req r, boolean withComments) {
        return Accounts.page(list, r.i("offset", 0), r.i("limit", 20)).stream()
                .map(p -> s.post(p, r.me, withComments)).collect(Collectors.toList());
    }

    /** Posts of live, not hidden authors, newest first. */
    private List<Post> listed(Req r, java.util.function.Predicate<Post> filter) {
        Set<Integer> hidden = s.hidden(r.me, r.s("block_list"));
        List<Post> list = new ArrayList<>();
        for (int i = s.posts.size() - 1; i >= 0; i--) {
            Post p = s.posts.get(i);
            if (s.live(p.userId) != null && !hidden.contains(p.userId) && filter.test(p)) list.add(p);
        }
        return list;
    }

    Object upload(Req r) {
        LocalBackend.Upload f = r.file("image");
        if (f == null) throw refused(r, "No image received.", "Aucune image reçue.");
        return ok("", "image_name", b.store(f));
    }

    private void fill(Post p, Req r) {
        p.message = r.s("message", p.message);
        p.keyReplace = r.s("key_replace", p.keyReplace);
        if (r.has("tag_json")) p.tags = jsonList(r.s("tag_json"));
        if (r.has("is_phantom")) p.phantom = r.b("is_phantom");
        if (r.has("profile_id")) {
            User wall = s.live(r.i("profile_id", 0));
            if (r.i("profile_id", 0) != 0 && (wall == null || s.hidden(r.me, null).contains(wall.id))) {
                throw refused(r, "This user is not available.", "Cet utilisateur n'est pas disponible.");
            }
            p.wallId = wall == null || wall.id == p.userId ? 0 : wall.id;
        }
        if (r.d("latitude") != null && r.d("longitude") != null) {
            p.lat = r.d("latitude");
            p.lng = r.d("longitude");
        }
        p.place = Objects.toString(r.any("place", "location", "address"), p.place);
        for (Map<String, Object> row : jsonList(r.s("images"))) {
            String name = String.valueOf(row.get("name"));
            name = name.substring(name.lastIndexOf('/') + 1);
            if (s.files.containsKey(name)) {
                Img i = new Img();
                i.id = s.nextId();
                i.file = name;
                p.images.add(i);
            }
        }
        for (int i = 0; i < p.images.size(); i++) p.images.get(i).position = i + 1;
    }

    Object add(Req r) {
        Post p = new Post();
        p.userId = r.me.id;
        p.lc = r.lc;
        fill(p, r);
        if (p.message.isBlank() && p.images.isEmpty()) throw refused(r, "Your post is empty.", "Votre publication est vide.");
        p.id = s.nextId();
        s.posts.add(p);
        if (p.wallId != 0) s.notice(p.wallId, r.me, p.id, "post_on_userWall");
        return ok(r.t("Your post has been published.", "Votre publication a été publiée."), "data", m("id", p.id));
    }

    Object edit(Req r) {
        Post p = visible(r, r.i("post_id", 0));
        if (p.userId != r.me.id) throw refused(r, "You can only edit your own posts.", "Vous ne pouvez modifier que vos publications.");
        List<String> deleted = Arrays.asList(r.s("delete_img_ids", "").replace(" ", "").split(","));
        p.images.removeIf(i -> deleted.contains(String.valueOf(i.id)));
        fill(p, r);
        p.modified = System.currentTimeMillis();
        return ok(r.t("Your post has been updated.", "Votre publication a été modifiée."), "data", m("id", p.id));
    }

    Object remove(Req r) {
        Post p = visible(r, r.i("post_id", 0));
        if (p.userId != r.me.id && p.wallId != r.me.id && !r.me.moderator) {
            throw refused(r, "You cannot delete this post.", "Vous ne pouvez pas supprimer cette publication.");
        }
        s.posts.remove(p);
        s.comments.removeIf(c -> c.postId == p.id);
        return ok(r.t("The post has been deleted.", "La publication a été supprimée."));
    }

    /**
     * Home feed: every post, newest first, in the languages given by id, else in the user's chosen
     * languages (all when none).
     */
    Object feed(Req r) {
        String ids = Objects.toString(r.any("language_id", "language_ids", "languages"), "");
        List<String> codes = Arrays.stream((ids.trim().isEmpty() ? r.me.language : ids).split(","))
                .map(State::languageCode).filter(Objects::nonNull).collect(Collectors.toList());
        List<Post> list = listed(r, p -> codes.isEmpty() || codes.contains(p.lc));
        if (r.i("offset", 0) == 0 && !list.isEmpty()) lastSeen.put(r.me.id, list.get(0).id);
        return m("message", "", "total_post", list.size(), "data", posts(list, r, false));
    }

    /** Posts by others newer than the given post_id, or than the last feed the user loaded. */
    Object newCount(Req r) {
        int after = Math.max(LocalBackend.toInt(r.any("post_id", "last_post_id")), lastSeen.getOrDefault(r.me.id, 0));
        long count = listed(r, p -> p.id > after && p.userId != r.me.id).size();
        return ok("", "newPostCount", count);
    }

    /** A user's wall: own posts (anonymous ones only for the user), posts on the wall, copied posts. */
    Object wall(Req r) {
        User found = s.live(LocalBackend.toInt(r.any("user_id", "profile_id"))), owner = found == null ? r.me : found;
        if (owner.blocked.contains(r.me.id)) throw refused(r, "This user is not available.", "Cet utilisateur n'est pas disponible.");
        List<Post> list = listed(r, p -> p.userId == owner.id && p.wallId == 0 && (!p.phantom || owner == r.me)
                || p.wallId == owner.id || p.copies.contains(owner.id));
        Map<String, Long> tags = list.stream().flatMap(p -> p.tags.stream()).map(t -> String.valueOf(t.get("tag")))
                .collect(Collectors.groupingBy(t -> t, Collectors.counting()));
        String top = tags.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(5)
                .map(Map.Entry::getKey).collect(Collectors.joining(","));
        Set<Integer> hidden = s.hidden(r.me, r.s("block_list"));
        List<User> followers = s.live().stream().filter(x -> x.following.containsKey(owner.id) && !hidden.contains(x.id))
                .collect(Collectors.toList());
        List<User> following = owner.following.keySet().stream().map(s::live)
                .filter(x -> x != null && !hidden.contains(x.id)).collect(Collectors.toList());
        return m("message", "", "top_tags", top, "data", posts(list, r, false), "total_post", list.size(),
                "follower", s.users(followers, r.me), "following", s.users(following, r.me), "seen_user", new ArrayList<>());
    }

    Object details(Req r) {
        return m("message", "", "data", s.post(visible(r, r.i("post_id", 0)), r.me, true));
    }

    Object like(Req r) {
        Post p = visible(r, r.i("post_id", 0));
        if (!r.b("like_status")) p.likes.remove(r.me.id);
        else if (p.likes.add(r.me.id)) s.notice(p.userId, r.me, p.id, "post_like");
        return ok("", "data", m("id", p.id));
    }

    Object likeImage(Req r) {
        int id = r.i("post_image_id", 0);
        Post p = visible(r, s.posts.stream().filter(x -> x.images.stream().anyMatch(i -> i.id == id)).map(x -> x.id)
                .findFirst().orElse(0));
        Img image = p.images.stream().filter(i -> i.id == id).findFirst().get();
        if (!r.b("like_status")) image.likes.remove(r.me.id);
        else if (image.likes.add(r.me.id)) s.notice(p.userId, r.me, p.id, "post_image_like");
        return ok("", "data", m("id", image.id));
    }

    Object subscribe(Req r) {
        Post p = visible(r, r.i("post_id", 0));
        boolean on = r.b("status");
        if (on) p.subscribers.add(r.me.id);
        else p.subscribers.remove(r.me.id);
        return ok(on ? r.t("You will be notified of this post's comments.", "Vous serez notifié des commentaires de cette publication.")
                : r.t("You will no longer be notified of this post.", "Vous ne serez plus notifié pour cette publication."));
    }

    Object copy(Req r) {
        Post p = visible(r, r.i("post_id", 0));
        boolean on = r.b("status");
        if (on) p.copies.add(r.me.id);
        else p.copies.remove(r.me.id);
        return ok(on ? r.t("The post has been added to your profile.", "La publication a été ajoutée à votre profil.")
                : r.t("The post has been removed from your profile.", "La publication a été retirée de votre profil."));
    }

    Object reveal(Req r) {
        Post p = visible(r, r.i("post_id", 0));
        if (!s.revealed(r.me, p)) s.reveal(r.me, String.valueOf(p.id));
        return ok("", "data", m("id", p.id));
    }

    /** addComment, or editComment (author only) with comment_id. */
    Object comment(Req r, boolean edit) {
        Comment c;
        if (edit) {
            c = s.comment(r.i("comment_id", 0));
            if (c == null || c.userId != r.me.id) {
                throw refused(r, "You can only edit your own comments.", "Vous ne pouvez modifier que vos commentaires.");
            }
        } else {
            c = new Comment();
            c.postId = r.i("post_id", 0);
        }
        Post p = visible(r, c.postId);
        LocalBackend.Upload f = r.files.isEmpty() ? null : r.file("comment_image");
        if ("image".equalsIgnoreCase(r.s("type", c.type))) {
            String image = f != null ? b.store(f) : edit ? c.image : null;
            if (image == null) throw refused(r, "No image received.", "Aucune image reçue.");
            c.type = "Image";
            c.image = image;
            c.text = r.s("comment", "");
        } else {
            if (r.s("comment", "").isBlank()) throw refused(r, "Your comment is empty.", "Votre commentaire est vide.");
            c.type = "Comment";
            c.image = null;
            c.text = r.s("comment");
        }
        c.keyReplace = r.s("key_replace", "");
        c.userJson = jsonList(r.s("user_json"));
        if (edit) {
            c.modified = System.currentTimeMillis();
            return ok(r.t("Your comment has been updated.", "Votre commentaire a été modifié."), "data", m("id", c.id));
        }
        c.id = s.nextId();
        c.userId = r.me.id;
        s.comments.add(c);
        s.notice(p.userId, r.me, p.id, "post_comment");
        List<Integer> mentioned = c.userJson.stream().map(u -> LocalBackend.toInt(u.get("user_id"))).collect(Collectors.toList());
        mentioned.forEach(id -> s.notice(id, r.me, p.id, "notify_type_postTagComment"));
        p.subscribers.stream().filter(id -> id != p.userId && !mentioned.contains(id))
                .forEach(id -> s.notice(id, r.me, p.id, "notify_type_postFollow"));
        return ok(r.t("Your comment has been added.", "Votre commentaire a été ajouté."), "data", m("id", c.id));
    }

    Object deleteComment(Req r) {
        Comment c = s.comment(r.i("comment_id", 0));
        Post p = c == null ? null : s.post(c.postId);
        if (c == null || c.userId != r.me.id && (p == null || p.userId != r.me.id) && !r.me.moderator) {
            throw refused(r, "You cannot delete this comment.", "Vous ne pouvez pas supprimer ce commentaire.");
        }
        s.comments.remove(c);
        return ok(r.t("The comment has been deleted.", "Le commentaire a été supprimé."));
    }
}
