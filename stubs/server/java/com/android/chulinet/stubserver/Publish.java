// Stand-in for the app's backend, which cannot be had here: posting, editing, field checks and
// picture uploads.
package com.android.chulinet.stubserver;

import com.android.chulinet.stubserver.Store.Post;
import com.android.chulinet.stubserver.Store.User;
import com.android.chulinet.stubserver.Util.Ctx;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.android.chulinet.stubserver.Util.error;
import static com.android.chulinet.stubserver.Util.fail;
import static com.android.chulinet.stubserver.Util.map;

final class Publish {
    static final String REJECTED = "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx";

    static void register(Map<String, Util.Api> r) {
        r.put("tie", c -> save(c, false));
        r.put("tie/modify", c -> save(c, true));
        r.put("tie/get", Publish::get);
        r.put("tie/verify", c -> {
            String message = check(c.id, c.str("value"));
            if (message != null) {
                throw error("N", message, map());
            }
            return Util.message("");
        });
    }

    /** The rule each field's hint states; null when the value passes. */
    static String check(String field, String v) {
        v = v == null ? "" : v.trim();
        int n = v.codePointCount(0, v.length());
        switch (field) {
            case "title":
                return n < 5 || n > 35 ? "标题限5-35个字" : text(v);
            case "intro":
                return n < 10 || n > 500 ? "描述限10-500个字" : text(v);
            case "price":
                return v.matches("\\d{1,8}") ? null : "请输入正确的价格";
            case "linkman":
                return v.matches(Users.NAME) ? null : "联系人只能填写中文字，限2-5字";
            case "mobile":
                return v.matches(Users.MOBILE) ? null : "请输入正确的手机号，格式：13900000000";
            default:
                return "未知字段";
        }
    }

    private static String text(String v) {
        if (v.matches("(?is).*(https?://|www\\.|\\.(com|cn|net|org)\\b).*")) {
            return "禁止填写网址";
        }
        if (v.matches("(?is).*(qq|扣扣)\\D{0,3}\\d{5,}.*")) {
            return "禁止填写QQ号码";
        }
        if (v.matches("(?s).*(\\d{7,}|1\\d{2}[- ]\\d{4}[- ]\\d{4}).*")) {
            return "禁止填写电话号码";
        }
        return v.matches("(?s).*[#$%^&*<>{}\\[\\]|\\\\~`@].*") ? "禁止填写特殊符号" : null;
    }

    static Object get(Ctx c) {
        Store s = c.s;
        Post p = c.own(c.id, "无权修改此信息");
        List<Object> pics = new ArrayList<>();
        for (String id : p.pics) {
            pics.add(map("id", id, "url", s.url(c.base, id)));
        }
        return map("infoid", String.valueOf(p.id), "pics", pics, "infotype", p.infotype, "title", p.title, "intro", p.intro,
                "price", p.price, "dealarea", p.dealarea, "oldnew", map("name", Store.name(s.seed.oldnew, p.oldnew), "id", p.oldnew),
                "place", map("name", s.placeName(p.cityid), "provid", p.provid, "cityid", p.cityid),
                "expire", map("name", Store.name(s.seed.expire, p.expire), "id", p.expire),
                "linkman", p.linkman == null ? "" : p.linkman, "mobile", p.mobile, "smallid", p.smallid);
    }

    /** tie and tie/modify: validation, policy, category, then the stored post. */
    static Object save(Ctx c, boolean modify) {
        Store s = c.s;
        if (c.user == null) {
            throw error("LOGIN", "请先登录", map());
        }
        User u = c.user;
        Post old = modify ? c.own(c.id, "无权修改此信息") : null;
        int infotype = c.num("infotype");
        String word = infotype > 0 ? Store.name(s.seed.infotype, infotype) : null;
        if (word == null) {
            throw fail("请选择供求类型");
        }
        String title = c.str("title"), intro = c.str("intro");
        for (String f : new String[]{"title", "intro"}) {
            if (check(f, c.str(f)) != null) {
                throw fail(check(f, c.str(f)));
            }
        }
        String price = c.empty("price") ? "" : c.str("price").replaceAll("\\.0+$", "");
        if (check("price", price) != null) {
            throw fail(check("price", price));
        }
        int dealarea = c.num("dealarea"), oldnew = c.num("oldnew"), expire = c.num("expire");
        if (dealarea != 1 && dealarea != 2) {
            throw fail("请选择交易地点");
        }
        if (Store.name(s.seed.oldnew, oldnew) == null) {
            throw fail("请选择成色");
        }
        if (Store.name(s.seed.expire, expire) == null) {
            throw fail("请选择信息有效期");
        }
        Store.Area city = s.areas.get(c.num("cityid")), prov = s.areas.get(c.num("provid"));
        if ((city == null || city.prov == 0) && prov != null) {
            city = prov.prov != 0 ? prov : prov.cities.size() == 1 ? prov.cities.get(0) : null;
        }
        if (city == null || city.prov == 0 || prov == null || prov != city && prov.id != city.prov) {
            throw fail("请选择所在地");
        }
        String linkman = c.empty("linkman") ? null : c.str("linkman");
        if (linkman != null && check("linkman", linkman) != null) {
            throw fail(check("linkman", linkman));
        }
        String mobile = old != null ? old.mobile : c.str("mobile");
        if (check("mobile", mobile) != null) {
            throw fail(check("mobile", mobile));
        }
        List<String> pics = new ArrayList<>();
        for (String id : c.empty("pics") ? new String[0] : c.str("pics").split(",")) {
            Store.Img img = s.images.get(id.trim());
            if (img == null || img.type != 1) {
                throw fail("图片不存在，请重新上传");
            }
            pics.add(id.trim());
        }
        for (String w : s.seed.bannedwords) {
            if (title.contains(w) || intro.contains(w)) {
                throw error("ALERT", "标题或描述含有违禁词“" + w + "”，请修改后重新发布", map());
            }
        }
        if (u.name == null) {
            throw error("REALNAME", "发布信息需要先完成实名认证", map());
        }
        if (old == null) {
            int today = 0;
            for (Post p : s.posts.values()) {
                LocalDate day = java.time.Instant.ofEpochMilli(p.created).atZone(ZoneId.systemDefault()).toLocalDate();
                today += p.owner.equals(u.mobile) && day.equals(LocalDate.now()) ? 1 : 0;
            }
            if (today >= s.seed.dailylimit) {
                throw error("ALERT", "每天最多发布" + s.seed.dailylimit + "条信息，请明天再发", map());
            }
        }
        String autocate = c.empty("autocate") ? null : c.str("autocate");
        Store.Small small = old != null && autocate == null ? s.smalls.get(c.num("smallid")) : null;
        if (small == null) {
            List<Store.Small> found = s.matchSmalls(autocate != null ? autocate : title);
            if (found.isEmpty() && autocate == null) {
                throw error("CATEGORY", "请填写产品名", map("type", "fill", "infotype", word));
            }
            if (found.size() != 1) {
                List<Object> cates = new ArrayList<>();
                for (Store.Small x : found.isEmpty() ? s.smalls.values() : found) {
                    cates.add(map("name", x.name, "id", x.id));
                }
                throw error("CATEGORY", "请选择信息类别", map("type", "choose", "infotype", word, "cates", cates));
            }
            small = found.get(0);
        }
        Post p = old != null ? old : new Post();
        p.smallid = small.id;
        p.type = s.typeOf(small.id, title + intro);
        p.infotype = infotype;
        p.title = title;
        p.intro = intro;
        p.price = Integer.parseInt(price);
        p.dealarea = dealarea;
        p.oldnew = oldnew;
        p.provid = prov.id;
        p.cityid = city.id;
        p.expire = expire;
        p.expires = System.currentTimeMillis() + expire * Store.DAY;
        p.linkman = linkman;
        p.mobile = mobile;
        p.pics = pics;
        Map<String, Object> category = map("smallname", small.name);
        if (old != null) {
            return map("message", "修改成功", "infoid", String.valueOf(p.id), "category", category);
        }
        p.id = s.nextId();
        p.owner = u.mobile;
        p.created = System.currentTimeMillis();
        s.posts.put(p.id, p);
        s.message(u, "信息发布成功", "您的信息“" + title + "”已发布到“" + small.name + "”分类。");
        String big = "";
        for (Store.Big b : s.seed.bigcate) {
            big = b.id == small.big ? b.name : big;
        }
        return map("message", "发布成功", "infoid", String.valueOf(p.id), "category", category,
                "moveto", autocate != null ? "根据您填写的产品名，信息已发布到“" + big + " - " + small.name + "”" : "",
                "isvip", s.vipOf(u) != null ? 1 : 0);
    }

    /** upload/image?type=1|2 and upload/avatar: the raw body is the picture. */
    static Object upload(Ctx c) {
        byte[] b = c.body;
        if (b.length == 0) {
            throw fail("文件为空");
        }
        if (b.length > 10 << 20) {
            throw fail("图片不能超过10M");
        }
        String ext = b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 ? "jpg"
                : b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G' ? "png"
                : b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' ? "gif"
                : b.length > 12 && b[0] == 'R' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P' ? "webp"
                : b.length > 2 && b[0] == 'B' && b[1] == 'M' ? "bmp" : null;
        if (c.id.equals("avatar")) {
            User u = c.login();
            if (ext == null) {
                throw fail("图片格式不支持");
            }
            u.avatar = c.s.images.get(c.s.addImage(b, ext, 3)).name;
            return Util.message("头像上传成功");
        }
        int type = c.num("type");
        if (!c.id.equals("image") || type != 1 && type != 2) {
            throw fail("参数错误：type");
        }
        if (ext == null) {
            return map("imageid", REJECTED, "url", c.base + "files/rejected.png");
        }
        String id = c.s.addImage(b, ext, type);
        return map("imageid", id, "url", c.s.url(c.base, id));
    }
}
