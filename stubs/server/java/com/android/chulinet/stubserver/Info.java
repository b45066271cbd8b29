// Stand-in for the app's backend, which cannot be had here: start data, categories, the info list,
// promotions, detail, favourites and the user's own posts.
package com.android.chulinet.stubserver;

import com.android.chulinet.stubserver.Store.Post;
import com.android.chulinet.stubserver.Util.Ctx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.android.chulinet.stubserver.Util.fail;
import static com.android.chulinet.stubserver.Util.map;

final class Info {

    static void register(Map<String, Util.Api> r) {
        r.put("start", Info::start);
        r.put("category", Info::category);
        r.put("list", Info::list);
        r.put("attribute", Info::attribute);
        r.put("promotion", Info::promotion);
        r.put("detail", Info::detail);
        r.put("collect", Info::collect);
        r.put("collect/list", Info::collectList);
        r.put("my/tie", Info::myPosts);
        r.put("location", Info::location);
    }

    /** The request's coordinates {latitude, longitude}, or null when either is missing. */
    static double[] coordinates(Ctx c) {
        if (c.empty("latitude") || c.empty("longitude")) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(c.str("latitude")), Double.parseDouble(c.str("longitude"))};
        } catch (NumberFormatException e) {
            throw fail("参数错误");
        }
    }

    /** The seeded city nearest to the coordinates (latitude, longitude) as LocationCity. */
    static Object location(Ctx c) {
        double[] at = coordinates(c);
        if (at == null) {
            throw fail("参数错误：latitude, longitude");
        }
        double lat = at[0], lng = at[1];
        Store.Area best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Store.Area p : c.s.seed.provinces) {
            for (Store.Area city : p.cities) {
                double dx = (city.lng - lng) * Math.cos(Math.toRadians(lat)), dy = city.lat - lat;
                if (dx * dx + dy * dy < bestDistance) {
                    bestDistance = dx * dx + dy * dy;
                    best = city;
                }
            }
        }
        if (best == null) {
            throw fail("参数错误"); // NaN, Infinity or too large: no distance compares
        }
        return map("cityid", best.id, "cityname", best.name);
    }

    /** Compares dotted version numbers ("1.2.10" > "1.2.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, v = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (u != v) {
                return Long.compare(u, v);
            }
        }
        return 0;
    }

    static Object start(Ctx c) {
        Map<String, String> app = c.s.seed.app;
        String v = c.str("appversion"), update = "";
        if (v != null && v.matches(".*\\d.*")) {
            update = compare(v, app.get("minimum")) < 0 ? "force" : compare(v, app.get("latest")) < 0 ? "normal" : "";
        }
        Object findnew = update.isEmpty() ? map("update", "", "title", "", "content", "")
                : map("update", update, "title", app.get("title"), "content", app.get("content"));
        return map("homeversion", c.s.seed.homeversion, "baseversion", c.s.seed.baseversion,
                "homedata", c.s.homeData(c.base), "basedata", c.s.baseData(), "findnew", findnew);
    }

    static Object category(Ctx c) {
        for (Store.Big b : c.s.seed.bigcate) {
            if (b.id == c.num("bigid")) {
                List<Object> out = new ArrayList<>();
                for (Store.Group g : b.groups) {
                    List<Object> list = new ArrayList<>();
                    for (Store.Small s : g.list) {
                        list.add(map("id", s.id, "name", s.name));
                    }
                    out.add(map("groupname", g.groupname, "list", list));
                }
                return out;
            }
        }
        throw fail("分类不存在");
    }

    static Object attribute(Ctx c) {
        Store.Small s = c.s.smalls.get(c.num("smallid"));
        if (s == null) {
            throw fail("分类不存在");
        }
        List<Object> type = new ArrayList<>();
        for (int i = 0; i < s.types.size(); i++) {
            type.add(map("name", s.types.get(i), "id", i + 1));
        }
        return map("type", type);
    }

    static Object list(Ctx c) {
        Store s = c.s;
        String kw = c.empty("keyword") ? null : c.str("keyword");
        int smallid = c.num("smallid"), inferred = 0;
        if (kw != null && s.matchSmalls(kw).size() == 1) {
            inferred = s.matchSmalls(kw).get(0).id;
        }
        int area = c.num("areatype") == 1 ? c.num("areaid") : 0;
        // 附近: the areaid of a distance entry is kilometres from the sent coordinates, if any.
        double[] at = c.num("areatype") == 2 ? coordinates(c) : null;
        int km = at == null ? 0 : c.num("areaid");
        int type = c.num("type"), infotype = c.num("infotype"), usertype = c.num("usertype"), oldnew = c.num("oldnew");
        List<Post> all = new ArrayList<>();
        for (Post p : s.posts.values()) {
            if (!s.live(p) || smallid > 0 && p.smallid != smallid
                    || kw != null && !mentions(p, kw) && p.smallid != inferred
                    || area > 0 && !s.inArea(p.cityid, area) || km > 0 && s.kmFrom(p.cityid, at) > km
                    || type > 0 && p.type != type
                    || infotype > 0 && p.infotype != infotype || oldnew > 0 && p.oldnew != oldnew
                    || usertype > 0 && s.userType(p.owner) != usertype
                    || c.num("ispic") == 1 && p.pics.isEmpty() || c.num("isauth") == 1 && !s.isAuth(p.owner)) {
                continue;
            }
            all.add(p);
        }
        int cate = smallid > 0 ? smallid : inferred;
        Map<String, Object> out = c.page(all, p -> p.id, p -> s.listItem(p, c.base));
        out.put("smallid", cate);
        if (!c.up()) {
            List<Post> promoted = s.promoted(cate, area);
            // A keyword that names no category promotes only posts that mention it, as the rows do.
            String mention = kw != null && cate == 0 ? kw : null;
            if (mention != null) {
                promoted.removeIf(p -> !mentions(p, mention));
            }
            List<Object> promotion = new ArrayList<>();
            for (Post p : promoted.subList(0, Math.min(promoted.size(), s.seed.promotions))) {
                promotion.add(promotion(s, p, c.base));
            }
            boolean more = promoted.size() > s.seed.promotions;
            out.put("promotion", promotion);
            out.put("more", more ? "1" : "0");
            out.put("morekey", more ? "top-" + cate + "-" + area + (mention != null ? "-" + mention : "") : "");
        }
        return out;
    }

    static boolean mentions(Post p, String keyword) {
        return p.title.contains(keyword) || p.intro.contains(keyword);
    }

    static Object promotion(Store s, Post p, String base) {
        Map<String, Object> m = s.listItem(p, base);
        m.keySet().retainAll(java.util.Arrays.asList("infoid", "title", "price", "cover", "place"));
        return m;
    }

    /**
     * Topped posts behind a list's "more" row, of the category and area in its morekey and
     * mentioning its keyword if it has one, paged by lastid (infoid).
     */
    static Object promotion(Ctx c) {
        String key = c.str("morekey");
        if (key == null || !key.matches("top-\\d{1,9}-\\d{1,9}(-.+)?")) {
            throw fail("参数错误：morekey");
        }
        String[] k = key.split("-", 4);
        List<Post> all = c.s.promoted(Integer.parseInt(k[1]), Integer.parseInt(k[2]));
        if (k.length == 4) {
            all.removeIf(p -> !mentions(p, k[3]));
        }
        int start = 0;
        if (c.up()) {
            start = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (String.valueOf(all.get(i).id).equals(c.str("lastid"))) {
                    start = i + 1;
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (Post p : all.subList(start, Math.min(all.size(), start + c.s.seed.pagesize))) {
            out.add(promotion(c.s, p, c.base));
        }
        return out;
    }

    static Object detail(Ctx c) {
        Store s = c.s;
        Post p = s.post(c.id);
        if (!s.live(p)) {
            throw fail("信息不存在或已过期");
        }
        p.views++;
        Store.User owner = s.users.get(p.owner);
        List<Object> pics = new ArrayList<>(), recommend = new ArrayList<>(), tags = new ArrayList<>();
        for (String id : p.pics) {
            pics.add(s.url(c.base, id));
        }
        for (Post o : s.posts.values()) {
            if (o != p && o.smallid == p.smallid && s.live(o) && recommend.size() < 5) {
                recommend.add(s.listItem(o, c.base));
            }
        }
        Store.Small small = s.smalls.get(p.smallid);
        tags.add(Store.name(s.seed.infotype, p.infotype));
        tags.add(small.name);
        if (p.type > 0) {
            tags.add(small.types.get(p.type - 1));
        }
        tags.add(s.seed.dealarea.get(p.dealarea));
        boolean company = owner.authstate == 3 && owner.company != null;
        return map("infoid", String.valueOf(p.id), "title", p.title, "price", Store.price(p.price), "pics", pics,
                "scantimes", p.views, "place", s.placeName(p.provid) + " " + s.placeName(p.cityid),
                "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(p.created)),
                "oldnew", Store.name(s.seed.oldnew, p.oldnew), "dealarea", c.base + "files/dealarea" + p.dealarea + ".png",
                "intro", p.intro, "tags", tags, "linkman", p.linkman == null ? "" : p.linkman, "mobile", p.mobile,
                "avatar", Users.avatar(c, owner),
                "companyname", company ? owner.company.companyname : "", "scope", company && owner.scope != null ? owner.scope : "",
                "isrealname", s.isAuth(p.owner), "iscompany", company, "recommend", recommend,
                "isCollect", c.user != null && c.user.favs.contains(p.id));
    }

    static Object collect(Ctx c) {
        Store.User u = c.login();
        Post p = c.s.post(c.id);
        if (!c.s.live(p)) {
            throw fail("信息不存在或已过期");
        }
        boolean on = !u.favs.remove(p.id);
        if (on) {
            u.favs.add(0, p.id);
        }
        return map("isCollect", on);
    }

    static Object collectList(Ctx c) {
        Store.User u = c.login();
        List<Post> all = new ArrayList<>();
        for (long id : u.favs) {
            if (c.s.live(c.s.posts.get(id))) {
                all.add(c.s.posts.get(id));
            }
        }
        return c.page(all, p -> p.id, p -> c.s.listItem(p, c.base));
    }

    static Object myPosts(Ctx c) {
        Store.User u = c.login();
        List<Post> all = new ArrayList<>();
        for (Post p : c.s.posts.values()) {
            if (p.owner.equals(u.mobile)) {
                all.add(p);
            }
        }
        return c.page(all, p -> p.id, p -> c.s.listItem(p, c.base));
    }
}
