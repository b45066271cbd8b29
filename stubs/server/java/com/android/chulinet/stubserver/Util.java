// Stand-in for the app's backend, which cannot be had here: request context, envelope answers and
// small helpers shared by the endpoint classes.
package com.android.chulinet.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Util {

    interface Api {
        Object call(Ctx c);
    }

    /** A non-ok envelope: status "fail", "error" (with code and data) or "vip". */
    static class Reply extends RuntimeException {
        final String status, code;
        final Object data;

        Reply(String status, String code, String message, Object data) {
            super(message);
            this.status = status;
            this.code = code;
            this.data = data;
        }

        Map<String, Object> envelope() {
            Map<String, Object> m = map("status", status, "message", getMessage());
            if (code != null) {
                m.put("code", code);
                m.put("data", data);
            }
            if (status.equals("vip")) {
                m.put("vip", map("desc", "within", "flag", true));
            }
            return m;
        }
    }

    static Reply fail(String message) {
        return new Reply("fail", null, message, null);
    }

    static Reply error(String code, String message, Map<String, Object> data) {
        data.put("message", message);
        return new Reply("error", code, message, data);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> message(String message) {
        return map("message", message);
    }

    static class Ctx {
        final Store s;
        final String base, id;
        final JsonObject params;
        final Store.User user;
        final byte[] body;

        Ctx(Store s, String base, String id, JsonObject params, Store.User user, byte[] body) {
            this.s = s;
            this.base = base;
            this.id = id;
            this.params = params;
            this.user = user;
            this.body = body;
        }

        Store.User login() {
            if (user == null) {
                throw fail("请先登录");
            }
            return user;
        }

        /** The caller's post with that id; fail(other) when another user owns it. */
        Store.Post own(String id, String other) {
            Store.User u = login();
            Store.Post p = s.post(id);
            if (p == null) {
                throw fail("信息不存在");
            }
            if (!p.owner.equals(u.mobile)) {
                throw fail(other);
            }
            return p;
        }

        /** The caller's VIP package; a user without one gets the "vip" envelope. */
        Store.Vip vip() {
            Store.Vip v = s.vipOf(login());
            if (v == null) {
                throw new Reply("vip", null, "您还不是VIP会员，开通后可使用置顶和轮展", null);
            }
            return v;
        }

        String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        boolean empty(String key) {
            return str(key) == null || str(key).isEmpty();
        }

        long longNum(String key) {
            String v = str(key);
            try {
                return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + key);
            }
        }

        int num(String key) {
            return (int) longNum(key);
        }

        boolean up() {
            return "up".equals(str("touch")) && !empty("lastid");
        }

        /** Ids given as a JSON array or as comma-separated text. */
        List<Integer> ids(String key) {
            List<Integer> out = new ArrayList<>();
            JsonElement e = params.get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : (JsonArray) e) {
                    out.add(x.isJsonObject() ? x.getAsJsonObject().get("id").getAsInt() : x.getAsInt());
                }
            } else if (!empty(key)) {
                for (String x : str(key).split(",")) {
                    try {
                        out.add(Integer.parseInt(x.trim()));
                    } catch (NumberFormatException ex) {
                        throw fail("参数错误：" + key);
                    }
                }
            }
            return out;
        }

        /**
         * One page of a list: after the item whose id is lastid when touch is "up" (or, if that item
         * is gone, from the first smaller id, as lists are newest first).
         * upid is the id of the last item returned when more follow, else 0.
         */
        <T> Map<String, Object> page(List<T> all, java.util.function.ToLongFunction<T> idOf, java.util.function.Function<T, Object> shape) {
            int start = 0;
            if (up()) {
                long last = longNum("lastid");
                start = -1;
                for (int i = 0; i < all.size() && start < 0; i++) {
                    start = idOf.applyAsLong(all.get(i)) == last ? i + 1 : -1;
                }
                for (int i = 0; i < all.size() && start < 0; i++) {
                    start = idOf.applyAsLong(all.get(i)) < last ? i : -1;
                }
                start = start < 0 ? all.size() : start;
            }
            int end = Math.min(all.size(), start + s.seed.pagesize);
            List<Object> lists = new ArrayList<>();
            for (T t : all.subList(start, end)) {
                lists.add(shape.apply(t));
            }
            return map("upid", end < all.size() ? idOf.applyAsLong(all.get(end - 1)) : 0L, "lists", lists);
        }
    }
}
