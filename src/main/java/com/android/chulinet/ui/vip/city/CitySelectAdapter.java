/*
 * Shows a city picker built from a header row at position 0, title rows and city rows, and keeps
 * the cities the user picks. Each CityListItem's type chooses its holder; the header holds a
 * nested three-column grid (HeaderAdapter) that reuses the city-row holder, so taps in the grid
 * and in the main list both go through selectItem and unSelectItem. Those methods change
 * selectedData, pass the whole list to OnSelectedListener and redraw every row. setType and the
 * two count setters refresh nothing, so they affect only later binds and picks.
 */
package com.android.chulinet.ui.vip.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.CommonIdName;
import com.android.chulinet.entity.resp.vip.CycleUsePlace;
import com.android.chulinet.utils.ScreenUtils;
import com.android.chulinet.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CitySelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<CityListItem> datas = new ArrayList<>();

    /**
     * Starts folded. Only the header reads it, so setFold refreshes just position 0, which relies
     * on the header being the first row.
     */
    private boolean isFold = true;

    /**
     * Places already used as cycle cities; isHasCycle matches each placeid against a city's id.
     */
    private List<CycleUsePlace.Place> usePlace = new ArrayList<>();
    /**
     * With type 1 this is added to maxCount to give the selection limit, e.g. homeCount 1 and
     * maxCount 2 allow three cities.
     */
    private int homeCount = 0;
    private int maxCount = 0;
    /**
     * Mode read by isHasCycle and selectItem; only the values 1 and 2 change behaviour there.
     */
    private int type = 0;
    /**
     * getSelectedData hands out this same list, not a copy, so the caller sees every later pick.
     */
    private List<CommonIdName> selectedData = new ArrayList<>();

    private OnSelectedListener onSelectedListener;

    public CitySelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty list is ignored and the old rows stay, so this method cannot clear the list.
     */
    public void setData(List<CityListItem> cities) {
        if (cities == null || cities.isEmpty()) return;
        datas.clear();
        datas.addAll(cities);
        notifyDataSetChanged();
    }

    public void setFold(boolean isFold) {
        this.isFold = isFold;
        notifyItemChanged(0);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setHomeMaxCount(int count) {
        this.homeCount = count;
    }

    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CommonIdName> getSelectedData() {
        return selectedData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_city_header, parent, false));
            case TYPE_TITLE:
                return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.item_city_title, parent, false));
            case TYPE_ITEM:
                return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_city, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the row's own type, so each cast matches the holder onCreateViewHolder built
        // for that type.
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((HeaderHolder) holder).bind(datas.get(position));
                break;
            case TYPE_TITLE:
                ((TitleHolder) holder).bind(datas.get(position));
                break;
            case TYPE_ITEM:
                ((ItemHolder) holder).bind(position, datas.get(position).city);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is used directly as the view type, so it must be TYPE_HEADER, TYPE_TITLE
        // or TYPE_ITEM for onCreateViewHolder to build a holder.
        return datas == null ? TYPE_ITEM : datas.get(position).type;
    }

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_ITEM = 2;

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fold)
        ImageView ivFold;
        @BindView(R.id.tv_home)
        TextView tvHome;
        @BindView(R.id.tv_cycle)
        TextView tvCycle;
        @BindView(R.id.header_rv)
        RecyclerView rvHeader;

        HeaderAdapter adapter;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested adapter and grid are set up once per holder; bind only swaps their data.
            adapter = new HeaderAdapter();

            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

            rvHeader.setHasFixedSize(true);
            rvHeader.setLayoutManager(layoutManager);
            rvHeader.setAdapter(adapter);
            // Added here, once per holder; adding it in bind would stack another divider on each
            // rebind.
            rvHeader.addItemDecoration(new CityItemDivider(context));
        }

        public void bind(CityListItem cityListItem) {
            tvHome.setText(cityListItem.city.name);

            // A city already used as a cycle city is shown disabled with the marker; with type 1
            // isHasCycle returns false, so nothing is disabled.
            boolean hasCycle = isHasCycle(cityListItem.city);

            if (hasCycle) {
                tvHome.setEnabled(false);
                tvCycle.setVisibility(View.VISIBLE);
            } else {
                tvHome.setEnabled(true);
                tvCycle.setVisibility(View.GONE);
            }

            // The index is captured at bind time, but every select or unselect calls
            // notifyDataSetChanged, so the row is rebound and the value refreshed before the next
            // tap.
            int index = indexInSelectedData(cityListItem.city);

            tvHome.setSelected(index >= 0);

            tvHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index >= 0) {
                        unSelectItem(cityListItem.city);
                    } else {
                        selectItem(cityListItem.city);
                    }
                }
            });

            // A null child list keeps the grid's previous cities while still redrawing them.
            adapter.setData(cityListItem.list);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvHeader.getLayoutParams();

            // Folded, the grid is clipped to 150dp with the arrow at 0 degrees; unfolded, it wraps
            // all its rows and the arrow turns 180 degrees.
            if (isFold) {
                ivFold.setRotation(0);
                layoutParams.height = ScreenUtils.dpToPxInt(context, 150);
            } else {
                ivFold.setRotation(180);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // Setting the params again makes the view lay itself out anew, so the height change
            // shows.
            rvHeader.setLayoutParams(layoutParams);

            ivFold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling rebinds only position 0, which reruns this bind with the new
                    // isFold.
                    setFold(!isFold);
                }
            });
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(CityListItem cityListItem) {
            // The item's first field is shown as the section heading.
            tvTitle.setText(cityListItem.first);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_cycle)
        TextView tvCycle;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final CommonIdName city) {
            tvTitle.setText(city.name);

            // Same rule as the header's home city: a city in usePlace is disabled and marked,
            // unless type is 1.
            boolean hasCycle = isHasCycle(city);

            if (hasCycle) {
                tvTitle.setEnabled(false);
                tvCycle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setEnabled(true);
                tvCycle.setVisibility(View.GONE);
            }

            int index = indexInSelectedData(city);

            tvTitle.setSelected(index >= 0);

            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index >= 0) {
                        unSelectItem(city);
                    } else {
                        selectItem(city);
                    }
                }
            });
        }
    }

    public void setUsePlace(List<CycleUsePlace.Place> datas) {
        if (datas == null || datas.isEmpty()) return;
        usePlace.clear();
        usePlace.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Compares ids rather than using equals, so a different CommonIdName object with the same id
     * counts as selected; returns the first match or -1.
     */
    private int indexInSelectedData(CommonIdName city) {

        if (selectedData == null || selectedData.isEmpty()) return -1;

        for (int i = 0; i < selectedData.size(); i ++) {
            if (selectedData.get(i).id == city.id) {
                return i;
            }
        }
        return -1;
    }

    // 地区列表中的城市是否已经被选择为循环城市
    private boolean isHasCycle(CommonIdName city) {
        // Type 1 ignores cycle use, so no city is disabled.
        if (type == 1) {
            return false;
        }

        if (usePlace == null || usePlace.isEmpty()) return false;

        for (int i = 0; i < usePlace.size(); i++) {
            if (usePlace.get(i).placeid == city.id) {
                return true;
            }
        }

        return false;
    }

    /**
     * remove(Object) relies on equals; when it finds nothing, e.g. because the tapped city is a
     * different object with the same id, removeById drops the first entry with that id.
     */
    public void unSelectItem(CommonIdName city) {
        if (!selectedData.remove(city)) {
            removeById(city);
        }

        if (onSelectedListener != null) {
            // The listener receives the live selectedData list, not a copy.
            onSelectedListener.onMultiSelect(selectedData);
        }

        // Refreshes every row, the header and its grid included, so each row's selected state and
        // captured index match selectedData.
        notifyDataSetChanged();
    }

    public void selectItem(CommonIdName city) {
        // For type 2 a maxCount of 0 blocks every pick; any other value lets this call add without
        // counting the selection.
        if (type == 2 && maxCount == 0) {
            Utils.showShortToast("已达最大轮展数量");
            return;
        }

        // Type 1 caps the selection at homeCount + maxCount: with 1 and 2, three picks succeed and
        // the fourth shows the toast and is refused.
        if (type == 1 && selectedData.size() >= homeCount + maxCount) {
            Utils.showShortToast("无剩余置顶次数");
            return;
        }

        // No duplicate check here; the row click handlers call this only when no selected city has
        // the same id.
        selectedData.add(city);

        if (onSelectedListener != null) {
            onSelectedListener.onMultiSelect(selectedData);
        }

        notifyDataSetChanged();
    }

    public interface OnSelectedListener {
        void onMultiSelect(List<CommonIdName> data);
    }

    private void removeById(CommonIdName city) {
        Iterator<CommonIdName> iterator = selectedData.iterator();

        while (iterator.hasNext()) {
            // Stops after the first match, so one call removes at most one entry even if the id
            // occurs twice.
            if (iterator.next().id == city.id) {
                iterator.remove();
                break;
            }
        }
    }

    // header 下的 RecyclerView adapter
    public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Cities of the header grid, kept separate from the outer adapter's rows.
         */
        private List<CommonIdName> mDatas = new ArrayList<>();

        public void setData(List<CommonIdName> datas) {
            if (datas != null) {
                mDatas.clear();
                mDatas.addAll(datas);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the outer ItemHolder and item_city layout, so grid cities get the same cycle
            // marking, selection state and click handling as the main list.
            return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_city, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ItemHolder) holder).bind(position, mDatas.get(position));
        }

        @Override
        public int getItemCount() {
            return mDatas == null ? 0 : mDatas.size();
        }
    }
}
