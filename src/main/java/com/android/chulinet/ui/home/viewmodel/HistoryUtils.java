/*
 * Stores and reads JSON through PreferencesUtil with Gson: whole objects for the cached home, base
 * and find-new data, and lists for the category and browse histories. Both history writers read
 * the current list, drop entries matching the new one and hand the list to saveFirst, which puts
 * the new entry first and stores only the first max entries.
 */
package com.android.chulinet.ui.home.viewmodel;

import android.content.Context;

import com.android.chulinet.entity.resp.CategoryHistory;
import com.android.chulinet.entity.resp.CategoryItem;
import com.android.chulinet.entity.resp.category.cardlist.Lists;
import com.android.chulinet.entity.resp.home.FindNew;
import com.android.chulinet.entity.resp.home.basedata.BaseData;
import com.android.chulinet.entity.resp.home.homedata.HomeData;
import com.android.chulinet.utils.PreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads back what StartActivity caches: the Gson JSON under "home_data", "base_data" and
 * "find_new"; keeps the category history under "category_history".
 */
public class HistoryUtils {

    private static final String KEY_HISTORY = "category_history";
    private static final String KEY_BROWSE = "browse_history";

    /**
     * Gson returns null for a null string, so this getter and the other two can return null.
     */
    public static HomeData getHomeData(Context context) {
        return read(context, "home_data", HomeData.class);
    }

    public static BaseData getBaseData(Context context) {
        return read(context, "base_data", BaseData.class);
    }

    public static FindNew getFindNew(Context context) {
        return read(context, "find_new", FindNew.class);
    }

    /**
     * The categories opened from a grid, most recent first (at most 8, one per id).
     */
    public static List<CategoryHistory> getHistory(Context context) {
        return readList(context, KEY_HISTORY, new TypeToken<List<CategoryHistory>>() {
        });
    }

    public static void saveHistory(Context context, CategoryItem item) {
        List<CategoryHistory> list = getHistory(context);
        // Walks backwards so that removing an entry does not skip the next one; ids [3, 5, 7] and
        // item 5 give [3, 7], then [5, 3, 7] once saved.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).item.id == item.id) list.remove(i);
        }
        CategoryHistory history = new CategoryHistory();
        history.item = item;
        saveFirst(context, KEY_HISTORY, list, history, 8);
    }

    /** Remembers a viewed post: most recent first, once per infoid, at most 50. */
    public static void saveBrowse(Context context, Lists item) {
        List<Lists> list = getBrowse(context);
        for (int i = list.size() - 1; i >= 0; i--) {
            // Calls equals on the new item's infoid, so that id must not be null.
            if (item.infoid.equals(list.get(i).infoid)) list.remove(i);
        }
        saveFirst(context, KEY_BROWSE, list, item, 50);
    }

    public static List<Lists> getBrowse(Context context) {
        return readList(context, KEY_BROWSE, new TypeToken<List<Lists>>() {
        });
    }

    private static <T> T read(Context context, String key, Class<T> type) {
        return new Gson().fromJson(PreferencesUtil.getInstance(context).getString(key), type);
    }

    private static <T> List<T> readList(Context context, String key, TypeToken<List<T>> type) {
        List<T> list = new Gson().fromJson(PreferencesUtil.getInstance(context).getString(key), type.getType());
        // Missing or null JSON reads as an empty list, so callers can add to it.
        return list == null ? new ArrayList<T>() : list;
    }

    /** Puts the item first and keeps at most max entries. */
    private static <T> void saveFirst(Context context, String key, List<T> list, T item, int max) {
        list.add(0, item);
        // Only the stored JSON is trimmed: with max 8 and 9 entries in the list, the ninth entry
        // is dropped.
        PreferencesUtil.getInstance(context).putString(key, new Gson().toJson(list.subList(0, Math.min(max, list.size()))));
    }
}
