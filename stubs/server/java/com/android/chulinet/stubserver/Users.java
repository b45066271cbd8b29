// Stand-in for the app's backend, which cannot be had here: login by code, member info, messages and
// real-name checks.
package com.android.chulinet.stubserver;

import com.android.chulinet.stubserver.Store.User;
import com.android.chulinet.stubserver.Util.Ctx;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.android.chulinet.stubserver.Util.fail;
import static com.android.chulinet.stubserver.Util.map;

final class Users {
    static final String MOBILE = "1\\d{10}", NAME = "[\\u4e00-\\u9fa5]{2,5}";

    static void register(Map<String, Util.Api> r) {
        r.put("login/code", Users::code);
        r.put("login", Users::login);
        r.put("member", c -> {
            User u = c.login();
            return map("avatar", avatar(c, u), "authstate", u.authstate);
        });
        r.put("messageunread", c -> {
            boolean unread = false;
            for (Store.Msg m : c.login().msgs) {
                unread |= !m.read;
            }
            return map("haveUnread", unread);
        });
        r.put("message/list", c -> {
            List<Object> out = new ArrayList<>();
            for (Store.Msg m : c.login().msgs) {
                out.add(map("title", m.title, "content", m.content, "time", Store.time(m.time)));
                m.read = true;
            }
            return out;
        });
        r.put("realname/fast", Users::fast);
        r.put("realname/company", Users::company);
        r.put("realname/status", Users::status);
    }

    static String avatar(Ctx c, User u) {
        return u.avatar == null ? "" : c.base + "files/" + u.avatar;
    }

    static Object code(Ctx c) {
        String mobile = c.str("mobile");
        if (mobile == null || !mobile.matches(MOBILE)) {
            throw fail("请输入正确的手机号");
        }
        String code = String.format("%06d", (int) (Long.parseLong(c.s.hex().substring(0, 8), 16) % 1000000));
        c.s.codes.put(mobile, code);
        System.out.println("[stub-server] code for " + mobile + ": " + code);
        return map();
    }

    static Object login(Ctx c) {
        String mobile = c.str("mobile"), code = c.str("code");
        if (mobile == null || code == null || !code.equals(c.s.codes.get(mobile))) {
            throw fail("验证码错误");
        }
        c.s.codes.remove(mobile);
        User u = c.s.user(mobile);
        String token = c.s.hex();
        c.s.tokens.put(token, mobile);
        return map("token", token, "mobile", mobile, "avatar", avatar(c, u));
    }

    /** An 18-digit resident ID number whose last character is its ISO 7064 MOD 11-2 check digit. */
    static boolean idcard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static void person(String name, String idcard) {
        if (name == null || !name.matches(NAME)) {
            throw fail("请输入2-5个汉字的真实姓名");
        }
        if (!idcard(idcard)) {
            throw fail("请输入正确的18位身份证号");
        }
    }

    static Object fast(Ctx c) {
        User u = c.login();
        if (u.name != null) {
            return Util.message("您已完成实名认证");
        }
        person(c.str("name"), c.str("idcard"));
        u.name = c.str("name");
        u.idcard = c.str("idcard").toUpperCase();
        c.s.message(u, "实名认证成功", "您已通过实名认证：" + u.name + "。");
        return Util.message("实名认证成功");
    }

    /** A unified social credit code (GB 32100): 18 characters, the last its MOD 31 check. */
    static boolean license(String code) {
        String cs = "0123456789ABCDEFGHJKLMNPQRTUWXY";
        if (code == null || !code.matches("[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}")) {
            return false;
        }
        int sum = 0, w = 1;
        for (int i = 0; i < 17; i++, w = w * 3 % 31) {
            sum += cs.indexOf(code.charAt(i)) * w;
        }
        return cs.charAt((31 - sum % 31) % 31) == code.charAt(17);
    }

    static void date(String v, String what) {
        try {
            if (v == null || !v.matches("\\d{4}-\\d{2}-\\d{2}") || LocalDate.parse(v).isBefore(LocalDate.now())) {
                throw fail(what + "不正确或已过期");
            }
        } catch (DateTimeParseException e) {
            throw fail(what + "不正确或已过期");
        }
    }

    static Object company(Ctx c) {
        User u = c.login();
        if (u.authstate == 3) {
            throw fail("企业认证已通过");
        }
        person(c.str("name"), c.str("idcard"));
        date(c.str("idcardexpire"), "身份证有效期");
        String companyname = c.str("companyname");
        if (companyname == null || companyname.length() < 2 || companyname.length() > 50) {
            throw fail("请输入正确的企业名称");
        }
        String licensenum = c.empty("licensenum") ? null : c.str("licensenum").toUpperCase();
        if (!license(licensenum)) {
            throw fail("请输入正确的统一社会信用代码");
        }
        date(c.str("licenseexpire"), "营业有效期");
        Store.Company co = new Store.Company();
        co.licenseimg1 = c.str("licenseimg1");
        co.idcardimg1 = c.str("idcardimg1");
        co.idcardimg2 = c.str("idcardimg2");
        for (String id : new String[]{co.licenseimg1, co.idcardimg1, co.idcardimg2}) {
            Store.Img img = id == null ? null : c.s.images.get(id);
            if (img == null || img.type != 2) {
                throw fail("请上传证件照片");
            }
        }
        co.name = c.str("name");
        co.idcard = c.str("idcard").toUpperCase();
        co.idcardexpire = c.str("idcardexpire");
        co.companyname = companyname;
        co.licensenum = licensenum;
        co.licenseexpire = c.str("licenseexpire");
        u.company = co;
        u.authstate = 2;
        c.s.message(u, "企业认证已提交", "您提交的“" + companyname + "”企业认证正在审核，1-3个工作日内完成。");
        return Util.message("提交成功，1-3个工作日内人工审核");
    }

    static Object status(Ctx c) {
        User u = c.login();
        Store.Company co = u.company;
        Object company = null;
        if (co != null) {
            Object images = co.licenseimg1 == null ? null : map("licenseimg1", image(c, co.licenseimg1),
                    "idcardimg1", image(c, co.idcardimg1), "idcardimg2", image(c, co.idcardimg2));
            company = map("name", co.name, "idcard", co.idcard, "idcardexpire", co.idcardexpire, "companyname", co.companyname,
                    "licensenum", co.licensenum, "licenseexpire", co.licenseexpire, "images", images);
        }
        return map("isrealname", u.name != null, "name", u.name == null ? "" : u.name,
                "idcard", u.idcard == null ? "" : u.idcard.substring(0, 4) + "**********" + u.idcard.substring(14),
                "authstate", u.authstate, "company", company);
    }

    static Object image(Ctx c, String id) {
        return map("id", id, "url", c.s.url(c.base, id));
    }
}
