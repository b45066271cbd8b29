// Stand-in for the app's backend, which cannot be had here: the in-memory store, seeded from
// stubserver-seed.json on the class path.
package com.android.chulinet.stubserver;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

public class Store {
    static final int HOME = 1;
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    static class IdName {
        int id;
        String name;
    }

    static class Area {
        int id, prov;
        String name, first;
        boolean hot;
        double lat, lng;
        List<Area> cities;
    }

    static class Small {
        int id, big;
        String name;
        List<String> words = new ArrayList<>(), types = new ArrayList<>();
    }

    static class Group {
        String groupname;
        List<Small> list;
    }

    static class Big {
        int id;
        String name;
        List<Group> groups;
    }

    static class Company {
        String name, idcard, idcardexpire, companyname, licensenum, licenseexpire, licenseimg1, idcardimg1, idcardimg2;
    }

    static class Vip {
        int grade, years, home, city, cycle;
        LocalDate expire;
    }

    static class Msg {
        long time;
        String title, content;
        boolean read;
    }

    static class User {
        String mobile, name, idcard, scope, avatar;
        int authstate;
        Company company;
        transient Vip vip;
        List<Long> favs = new ArrayList<>();
        List<Msg> msgs = new ArrayList<>();
    }

    static class Post {
        long id, created, expires;
        String owner, title, intro, linkman, mobile;
        int smallid, type, infotype, price, dealarea, oldnew, provid, cityid, expire, views, piccount, age;
        List<String> pics = new ArrayList<>();
    }

    static class Plan {
        String time;
        int days;
    }

    /** A post's place in a VIP list: a top (置顶) or a carousel entry (轮展). */
    static class Entry {
        long id, post;
        int placeid;
        String owner;
    }

    static class Cycle extends Entry {
    }

    static class Top extends Entry {
        long ranked;
        Plan plan;
    }

    static class Img {
        String name;
        int type;
    }

    static class Seed {
        int homeversion, baseversion, pagesize, promotions, dailylimit;
        Map<String, String> app;
        String consultant;
        List<String> bannedwords, dealarea;
        List<Area> provinces;
        List<Big> bigcate;
        List<Integer> hotbigcate, hotsmallcate;
        List<IdName> infotype, usertype, oldnew, expire, distance;
        List<Map<String, String>> banners;
        String screenad;
        List<User> users;
        List<Post> posts;
        List<Map<String, Integer>> tops;
        Map<String, List<String>> pages;
    }

    final Seed seed;
    final Map<Integer, Area> areas = new HashMap<>();
    final Map<Integer, Small> smalls = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    final TreeMap<Long, Post> posts = new TreeMap<>(Collections.<Long>reverseOrder());
    final Map<String, Img> images = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final TreeMap<Long, Top> tops = new TreeMap<>(Collections.<Long>reverseOrder());
    final TreeMap<Long, Cycle> cycles = new TreeMap<>(Collections.<Long>reverseOrder());
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1001, lastTick;

    public Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/stubserver-seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Area p : seed.provinces) {
            areas.put(p.id, p);
            for (Area c : p.cities) {
                c.prov = p.id;
                areas.put(c.id, c);
            }
        }
        for (Big b : seed.bigcate) {
            for (Group g : b.groups) {
                for (Small s : g.list) {
                    s.big = b.id;
                    smalls.put(s.id, s);
                }
            }
        }
        for (int i = 0; i < seed.banners.size(); i++) {
            files.put("banner" + i + ".png", png(seed.banners.get(i).get("color"), 300, 120));
        }
        files.put("screenad.png", png(seed.screenad, 180, 320));
        for (Big b : seed.bigcate) {
            files.put("bigcate" + b.id + ".png", png(Color.getHSBColor(b.id / 5f, 0.6f, 0.85f), 48, 48));
        }
        files.put("rejected.png", png("#BBBBBB", 60, 60));
        files.put("dealarea1.png", png("#3B82C7", 48, 20));
        files.put("dealarea2.png", png("#2FA864", 48, 20));
        for (User u : seed.users) {
            users.put(u.mobile, u);
        }
        List<Post> seeded = new ArrayList<>(seed.posts);
        seeded.sort((a, b) -> b.age - a.age);
        long now = System.currentTimeMillis();
        for (Post p : seeded) {
            p.id = nextId++;
            p.created = now - p.age * HOUR;
            p.expires = p.created + p.expire * DAY;
            p.provid = areas.get(p.cityid).prov;
            p.mobile = p.owner;
            p.type = typeOf(p.smallid, p.title + p.intro);
            for (int i = 0; i < p.piccount; i++) {
                p.pics.add(addImage(png(Color.getHSBColor((p.id * 7 + i * 3) % 20 / 20f, 0.5f, 0.9f), 120, 90), "png", 1));
            }
            posts.put(p.id, p);
        }
        for (Map<String, Integer> t : seed.tops) {
            Post p = seed.posts.get(t.get("post"));
            addTop(p, t.get("place"));
        }
    }

    static byte[] png(String color, int w, int h) {
        return png(Color.decode(color), w, h);
    }

    static byte[] png(Color color, int w, int h) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    String hex() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    long nextId() {
        return nextId++;
    }

    /** A strictly rising time stamp, so a top ranked later always ranks higher. */
    long tick() {
        lastTick = Math.max(System.currentTimeMillis(), lastTick + 1);
        return lastTick;
    }

    String addImage(byte[] bytes, String ext, int type) {
        Img img = new Img();
        String id = hex();
        img.name = id + "." + ext;
        img.type = type;
        images.put(id, img);
        files.put(img.name, bytes);
        return id;
    }

    String url(String base, String imageId) {
        Img img = images.get(imageId);
        return img == null ? "" : base + "files/" + img.name;
    }

    Top addTop(Post p, int placeid) {
        Top t = new Top();
        t.id = nextId++;
        t.post = p.id;
        t.placeid = placeid;
        t.owner = p.owner;
        t.ranked = tick();
        tops.put(t.id, t);
        return t;
    }

    // ---- users ----

    User user(String mobile) {
        User u = users.get(mobile);
        if (u == null) {
            u = new User();
            u.mobile = mobile;
            users.put(mobile, u);
        }
        return u;
    }

    /** The login code issued last for a mobile (what login/code printed), for tests. */
    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /**
     * Makes a user VIP. Only test code calls this: no endpoint or setting does, as VIP membership is
     * a paid product.
     */
    public synchronized void setVip(String mobile, int vgrade, int vyear, int days, int home, int city, int cycle) {
        Vip v = new Vip();
        v.grade = vgrade;
        v.years = vyear;
        v.expire = LocalDate.now().plusDays(days);
        v.home = home;
        v.city = city;
        v.cycle = cycle;
        user(mobile).vip = v;
    }

    Vip vipOf(User u) {
        return u.vip != null && !u.vip.expire.isBefore(LocalDate.now()) ? u.vip : null;
    }

    boolean isAuth(String mobile) {
        User u = users.get(mobile);
        return u != null && (u.name != null || u.authstate == 3);
    }

    int userType(String mobile) {
        User u = users.get(mobile);
        return u != null && u.authstate == 3 ? 2 : 1;
    }

    void message(User u, String title, String content) {
        Msg m = new Msg();
        m.time = System.currentTimeMillis();
        m.title = title;
        m.content = content;
        u.msgs.add(0, m);
    }

    // ---- posts, areas, categories ----

    boolean live(Post p) {
        return p != null && p.expires > System.currentTimeMillis();
    }

    /** A path id as a number; 0 (no entry has it) when missing or not a number. */
    static long parse(String id) {
        try {
            return id == null ? 0 : Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    Post post(String id) {
        return posts.get(parse(id));
    }

    /** Whether a city (or top place) lies in an area: the same id, or a city of that province. */
    boolean inArea(int place, int area) {
        Area a = areas.get(place);
        return place == area || a != null && a.prov == area;
    }

    /** Kilometres from {latitude, longitude} to the place's centre (haversine). */
    double kmFrom(int place, double[] at) {
        Area a = areas.get(place);
        double dLat = Math.toRadians(a.lat - at[0]), dLng = Math.toRadians(a.lng - at[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(at[0])) * Math.cos(Math.toRadians(a.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    String placeName(int placeid) {
        return placeid == HOME ? "首页" : areas.containsKey(placeid) ? areas.get(placeid).name : "";
    }

    static String name(List<IdName> list, int id) {
        for (IdName x : list) {
            if (x.id == id) {
                return x.name;
            }
        }
        return null;
    }

    /** Small categories named in a text: an exact name first, else every name or alias it contains. */
    List<Small> matchSmalls(String text) {
        List<Small> found = new ArrayList<>();
        for (Small s : smalls.values()) {
            if (s.name.equals(text)) {
                return Collections.singletonList(s);
            }
        }
        for (Small s : smalls.values()) {
            boolean hit = text.contains(s.name);
            for (String w : s.words) {
                hit |= text.contains(w);
            }
            if (hit) {
                found.add(s);
            }
        }
        return found;
    }

    /** The attribute type of a post: the first type of its category named in the text, else 0. */
    int typeOf(int smallid, String text) {
        List<String> types = smalls.get(smallid).types;
        for (int i = 0; i < types.size(); i++) {
            if (text.contains(types.get(i))) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Live posts topped at a place matching the area (0 = the home page), best rank first. */
    List<Post> promoted(int smallid, int area) {
        List<Top> list = new ArrayList<>(tops.values());
        list.sort((a, b) -> Long.compare(b.ranked, a.ranked));
        List<Post> out = new ArrayList<>();
        for (Top t : list) {
            Post p = posts.get(t.post);
            boolean place = area == 0 ? t.placeid == HOME : t.placeid != HOME && inArea(t.placeid, area);
            if (live(p) && place && (smallid == 0 || p.smallid == smallid) && !out.contains(p)) {
                out.add(p);
            }
        }
        return out;
    }

    /** 1-based position of a top among the tops of its place and category. */
    int rankOf(Top t) {
        int smallid = posts.get(t.post).smallid, rank = 1;
        for (Top o : tops.values()) {
            if (o.placeid == t.placeid && o.ranked > t.ranked && posts.get(o.post).smallid == smallid) {
                rank++;
            }
        }
        return rank;
    }

    // ---- answer shapes ----

    static String price(int price) {
        return price == 0 ? "面议" : price + "元";
    }

    static String time(long t) {
        long ago = System.currentTimeMillis() - t;
        return ago < HOUR ? Math.max(1, ago / 60000) + "分钟前" : ago < DAY ? ago / HOUR + "小时前"
                : ago < 30 * DAY ? ago / DAY + "天前" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    Map<String, Object> listItem(Post p, String base) {
        return Util.map("infoid", String.valueOf(p.id), "title", p.title, "price", price(p.price),
                "cover", p.pics.isEmpty() ? "" : url(base, p.pics.get(0)), "place", placeName(p.cityid),
                "time", time(p.created), "smallname", smalls.get(p.smallid).name);
    }

    Map<String, Object> homeData(String base) {
        List<Object> banners = new ArrayList<>();
        for (int i = 0; i < seed.banners.size(); i++) {
            banners.add(Util.map("image", base + "files/banner" + i + ".png", "url", base + "page/" + seed.banners.get(i).get("page")));
        }
        List<Object> big = new ArrayList<>(), small = new ArrayList<>();
        for (int id : seed.hotbigcate) {
            for (Big b : seed.bigcate) {
                if (b.id == id) {
                    big.add(Util.map("id", id, "name", b.name, "icon", base + "files/bigcate" + id + ".png"));
                }
            }
        }
        for (int id : seed.hotsmallcate) {
            small.add(Util.map("id", id, "name", smalls.get(id).name));
        }
        return Util.map("hotbigcate", big, "hotsmallcate", small, "banner", banners,
                "screenad", Util.map("image", base + "files/screenad.png"));
    }

    Map<String, Object> baseData() {
        List<Object> big = new ArrayList<>(), province = new ArrayList<>();
        Map<String, Object> city = new LinkedHashMap<>();
        for (Big b : seed.bigcate) {
            big.add(Util.map("id", b.id, "name", b.name));
        }
        for (Area p : seed.provinces) {
            province.add(Util.map("name", p.name, "id", p.id));
            List<Object> cities = new ArrayList<>();
            for (Area c : p.cities) {
                cities.add(Util.map("name", c.name, "id", c.id));
            }
            city.put(String.valueOf(p.id), cities);
        }
        return Util.map("bigcate", big, "province", province, "city", city, "distance", seed.distance,
                "infotype", seed.infotype, "usertype", seed.usertype, "oldnew", seed.oldnew, "expire", seed.expire);
    }
}
