// Stand-in for the app's backend, which cannot be had here: the VIP overview, tops (置顶), carousel
// entries (轮展) and the city picker data. Every user is not VIP unless test code calls Store.setVip.
package com.android.chulinet.stubserver;

import com.android.chulinet.stubserver.Store.Cycle;
import com.android.chulinet.stubserver.Store.Entry;
import com.android.chulinet.stubserver.Store.Post;
import com.android.chulinet.stubserver.Store.Top;
import com.android.chulinet.stubserver.Store.Vip;
import com.android.chulinet.stubserver.Util.Ctx;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.android.chulinet.stubserver.Util.fail;
import static com.android.chulinet.stubserver.Util.map;

final class Vips {

    static void register(Map<String, Util.Api> r) {
        r.put("vip/overview", Vips::overview);
        r.put("top", Vips::tops);
        r.put("top/delete", c -> {
            c.vip();
            c.s.tops.remove(owned(c, c.s.tops, "置顶不存在").id);
            return Util.message("删除成功");
        });
        r.put("top/update", Vips::update);
        r.put("top/add", Vips::addTops);
        r.put("top/plan", Vips::plan);
        r.put("cycle", Vips::cycles);
        r.put("cycle/delete", c -> {
            c.vip();
            c.s.cycles.remove(owned(c, c.s.cycles, "轮展不存在").id);
            return Util.message("删除成功");
        });
        r.put("cycle/add", Vips::addCycles);
        r.put("city/select", Vips::citySelect);
    }

    static Object overview(Ctx c) {
        Vip v = c.s.vipOf(c.login());
        if (v == null) {
            return map("cycle", 0, "amount", 0, "isday", false, "days", 0, "vyear", 0, "vgrade", 0, "cyclenoused", 0);
        }
        long days = ChronoUnit.DAYS.between(LocalDate.now(), v.expire);
        return map("cycle", v.cycle, "amount", v.home + v.city, "isday", days <= 30, "days", days, "expire", v.expire.toString(),
                "vyear", v.years, "vgrade", v.grade, "cyclenoused", v.cycle - used(c), "consultant", c.s.seed.consultant);
    }

    static int used(Ctx c) {
        int n = 0;
        for (Cycle y : c.s.cycles.values()) {
            n += y.owner.equals(c.user.mobile) ? 1 : 0;
        }
        return n;
    }

    /** The caller's top or carousel entry named by the path id, else fail(missing). */
    static <T extends Entry> T owned(Ctx c, Map<Long, T> all, String missing) {
        T t = all.get(Store.parse(c.id));
        if (t == null || !t.owner.equals(c.user.mobile)) {
            throw fail(missing);
        }
        return t;
    }

    /** The places where a post already has an entry. */
    static List<Integer> placed(Collection<? extends Entry> all, Post p) {
        List<Integer> out = new ArrayList<>();
        for (Entry e : all) {
            if (e.post == p.id) {
                out.add(e.placeid);
            }
        }
        return out;
    }

    /** A live post of the caller, named by the "infoid" key. */
    static Post own(Ctx c) {
        Post p = c.own(c.str("infoid"), "信息不存在");
        if (!c.s.live(p)) {
            throw fail("信息已过期");
        }
        return p;
    }

    /** The chosen places: the home page (1) or cities. */
    static List<Integer> places(Ctx c) {
        List<Integer> ids = c.ids("places");
        if (ids.isEmpty()) {
            throw fail("请选择城市");
        }
        for (int id : ids) {
            Store.Area a = c.s.areas.get(id);
            if (id != Store.HOME && (a == null || a.prov == 0)) {
                throw fail("城市不存在");
            }
        }
        return ids;
    }

    static List<Object> options(TreeMap<Integer, String> found) {
        List<Object> out = new ArrayList<>();
        out.add(map("name", "全部", "id", 0));
        for (Map.Entry<Integer, String> e : found.entrySet()) {
            out.add(map("name", e.getValue(), "id", e.getKey()));
        }
        return out;
    }

    static Object tops(Ctx c) {
        Vip v = c.vip();
        Store s = c.s;
        int smallid = c.num("smallid"), rank = c.num("rank"), area = c.num("area"), iscron = c.num("iscron");
        TreeMap<Integer, String> cates = new TreeMap<>(), ranks = new TreeMap<>(), areas = new TreeMap<>();
        List<Top> all = new ArrayList<>();
        for (Top t : s.tops.values()) {
            if (!t.owner.equals(c.user.mobile)) {
                continue;
            }
            Post p = s.posts.get(t.post);
            int r = s.rankOf(t);
            cates.put(p.smallid, s.smalls.get(p.smallid).name);
            ranks.put(r, "第" + r + "位");
            areas.put(t.placeid, s.placeName(t.placeid));
            if ((smallid == 0 || p.smallid == smallid) && (rank == 0 || r == rank) && (area == 0 || t.placeid == area)
                    && (iscron == 0 || (iscron == 1) == (t.plan != null))) {
                all.add(t);
            }
        }
        Map<String, Object> out = c.page(all, t -> t.id, t -> map("id", String.valueOf(t.id),
                "title", s.posts.get(t.post).title, "places", s.placeName(t.placeid), "rank", s.rankOf(t), "plan", t.plan));
        out.put("amount", map("home", v.home, "city", v.city));
        out.put("conditions", map("category", options(cates), "rank", options(ranks), "area", options(areas),
                "plan", Arrays.asList(map("name", "全部", "id", 0), map("name", "已设置计划", "id", 1), map("name", "未设置计划", "id", 2))));
        return out;
    }

    /** 顶一下: the top ranks first again; a home-page top costs a home count, others a city count (or home). */
    static Object update(Ctx c) {
        Vip v = c.vip();
        Top t = owned(c, c.s.tops, "置顶不存在");
        if (!c.s.live(c.s.posts.get(t.post))) {
            throw fail("信息已过期");
        }
        int type = t.placeid == Store.HOME ? 1 : 2;
        if (type == 1 ? v.home == 0 : v.city + v.home == 0) {
            throw fail("无剩余置顶次数");
        }
        if (type == 2 && v.city > 0) {
            v.city--;
        } else {
            v.home--;
        }
        t.ranked = c.s.tick();
        return map("deducttype", type, "deductmoney", -1);
    }

    static Object addTops(Ctx c) {
        Vip v = c.vip();
        Post p = own(c);
        List<Integer> places = places(c);
        List<Integer> placed = placed(c.s.tops.values(), p);
        int home = 0;
        for (int id : places) {
            if (placed.contains(id)) {
                throw fail(c.s.placeName(id) + "已置顶");
            }
            home += id == Store.HOME ? 1 : 0;
        }
        int city = places.size() - home;
        if (home > v.home || home + city > v.home + v.city) {
            throw fail("无剩余置顶次数");
        }
        int fromCity = Math.min(city, v.city);
        v.city -= fromCity;
        v.home -= home + city - fromCity;
        for (int id : places) {
            c.s.addTop(p, id);
        }
        return Util.message("置顶成功");
    }

    static Object plan(Ctx c) {
        c.vip();
        Top t = owned(c, c.s.tops, "置顶不存在");
        String time = c.str("time");
        int days = c.num("days");
        if (time == null || !time.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
            throw fail("请选择置顶时间");
        }
        if (days < 1 || days > 30) {
            throw fail("置顶天数限1-30天");
        }
        t.plan = new Store.Plan();
        t.plan.time = time;
        t.plan.days = days;
        return t.plan;
    }

    static Object cycles(Ctx c) {
        c.vip();
        Store s = c.s;
        int smallid = c.num("smallid"), cityid = c.num("cityid");
        TreeMap<Integer, String> cates = new TreeMap<>(), areas = new TreeMap<>();
        List<Cycle> all = new ArrayList<>();
        for (Cycle y : s.cycles.values()) {
            if (y.owner.equals(c.user.mobile)) {
                Post p = s.posts.get(y.post);
                cates.put(p.smallid, s.smalls.get(p.smallid).name);
                areas.put(y.placeid, s.placeName(y.placeid));
                if ((smallid == 0 || p.smallid == smallid) && (cityid == 0 || y.placeid == cityid)) {
                    all.add(y);
                }
            }
        }
        Map<String, Object> out = c.page(all, y -> y.id, y -> map("id", String.valueOf(y.id),
                "title", s.posts.get(y.post).title, "city", s.placeName(y.placeid)));
        out.put("usedtotal", used(c));
        out.put("conditions", map("category", options(cates), "area", options(areas)));
        return out;
    }

    static Object addCycles(Ctx c) {
        Vip v = c.vip();
        Post p = own(c);
        List<Integer> places = places(c);
        List<Integer> placed = placed(c.s.cycles.values(), p);
        for (int id : places) {
            if (placed.contains(id)) {
                throw fail(c.s.placeName(id) + "已在轮展");
            }
        }
        if (places.size() > v.cycle - used(c)) {
            throw fail("已达最大轮展数量");
        }
        for (int id : places) {
            Cycle y = new Cycle();
            y.id = c.s.nextId();
            y.post = p.id;
            y.placeid = id;
            y.owner = p.owner;
            c.s.cycles.put(y.id, y);
        }
        return Util.message("轮展设置成功");
    }

    /** Rows for the city picker (header, letter titles, cities), the post's used places and the limits. */
    static Object citySelect(Ctx c) {
        Vip v = c.vip();
        Post p = own(c);
        boolean top = c.num("from") == 1;
        List<Store.Area> cities = new ArrayList<>();
        List<Object> hot = new ArrayList<>(), rows = new ArrayList<>(), used = new ArrayList<>();
        for (Store.Area prov : c.s.seed.provinces) {
            cities.addAll(prov.cities);
        }
        cities.sort((a, b) -> a.first.compareTo(b.first));
        for (Store.Area a : cities) {
            if (a.hot) {
                hot.add(map("name", a.name, "id", a.id));
            }
        }
        rows.add(map("type", 0, "city", map("name", "首页", "id", Store.HOME), "list", hot));
        String letter = "";
        for (Store.Area a : cities) {
            if (!a.first.equals(letter)) {
                letter = a.first;
                rows.add(map("type", 1, "first", letter));
            }
            rows.add(map("type", 2, "city", map("name", a.name, "id", a.id)));
        }
        for (int place : placed(top ? c.s.tops.values() : c.s.cycles.values(), p)) {
            used.add(map("placeid", place));
        }
        return map("rows", rows, "list", used, "home", top ? v.home : 0, "max", top ? v.city : v.cycle - used(c));
    }
}
