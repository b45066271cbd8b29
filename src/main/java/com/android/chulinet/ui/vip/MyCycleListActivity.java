/*
 * Shows a paged list of the user's rotating-display (轮展) entries, with a slot-usage line and
 * category and area filters. Each load goes through getData, which sends the shared params map.
 * The touch field tells the callback how to finish. A first load (-1) shows a blocking loader and
 * rereads slot usage and filter options. A refresh (1) or load-more (0) only ends the matching
 * refresh-layout indicator. Choosing a filter or receiving a new intent resets the paging state
 * and reloads as a first load. A delete updates the adapter and the usage line locally, and
 * reloads only when the list becomes empty.
 */
package com.android.chulinet.ui.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.CommonIdName;
import com.android.chulinet.entity.resp.CommonResp;
import com.android.chulinet.entity.resp.vip.CycleListItem;
import com.android.chulinet.entity.resp.vip.CycleListModel;
import com.android.chulinet.entity.resp.vip.FilterCondition;
import com.android.chulinet.entity.resp.vip.VipOverviewModel;
import com.android.chulinet.ui.BaseActivity;
import com.android.chulinet.ui.common.CommonPopupWindow;
import com.android.chulinet.ui.common.PromptDialog;
import com.android.chulinet.ui.list.view.TypeSelectRecycleView;
import com.android.chulinet.ui.mine.MyInfoListActivity;
import com.android.chulinet.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyCycleListActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.view_anchor)
    View viewAnchor;
    @BindView(R.id.tv_list_cate)
    TextView tvCate;
    @BindView(R.id.iv_list_cate)
    ImageView ivCate;
    @BindView(R.id.tv_list_area)
    TextView tvArea;
    @BindView(R.id.iv_list_area)
    ImageView ivArea;

    private MyCycleListAdapter mAdapter;
    /**
     * Request map shared by every load: it holds the filter keys smallid and cityid, plus the
     * paging keys touch and lastid, which only a load-more adds.
     */
    private Map<String, Object> params = new HashMap<>();
    private int touch = -1;//0-加载更多，1-刷新，-1-首次加载
    /**
     * Paging cursor from the last response; 0 makes a load-more stop at once with no more data.
     */
    private long upid;
    /**
     * Slots in use; a delete lowers it by one without asking the server again.
     */
    private int usedtotal;
    /**
     * Slot total from the last overview request; local usage updates reuse it as is.
     */
    private int totalCycle;
    /**
     * Null until a first load returns conditions; the filter popups do nothing until then.
     */
    private FilterCondition filterCondition;

    /**
     * Each popup is built on its first open and reused, with its option list refreshed on every
     * later open.
     */
    private CommonPopupWindow catePopup;
    private CommonPopupWindow areaPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_cycle_list);
        ButterKnife.bind(this);
        initList();
        getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the paging keys are dropped, so any chosen smallid or cityid filter stays in the
        // reloaded request.
        touch = -1;
        params.remove("touch");
        params.remove("lastid");
        getData();
    }

    //初始化列表
    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCycleListAdapter(this);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The server cursor is 0 when there is no further page, so no request is sent.
                if (upid == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // touch is set before getData so the callback appends the page and ends the
                // load-more indicator.
                touch = 0;
                params.put("touch", "up");
                params.put("lastid", upid);
                getData();
            }
        });
        mAdapter.setListener(new MyCycleListAdapter.OnClickItemListener() {

            @Override
            public void delete(String id) {
                deleteInfo(id);
            }
        });
        // The empty view's text and link are set once here; updateList only toggles its
        // visibility.
        setEmptyView();
    }

    //请求数据
    private void getData() {
        // Refresh and load-more show their own indicators, so only a first load uses the blocking
        // loader.
        if (touch == -1) {
            showLoading();
        }
        RetrofitClient.getInstance(this).requestData(API.cycle, params, new BaseCallback<CycleListModel>(this) {
            @Override
            public void onSuccess(CycleListModel info) {
                // The slot count and filter options are read only on a first load. A
                // pull-to-refresh keeps the earlier values.
                if (touch == -1) {
                    hideLoading();
                    //设置使用数量
                    setUsedTotal(true, info.usedtotal);
                    if (info.conditions != null) {
                        filterCondition = info.conditions;
                    }
                }
                // Every load takes the cursor of the page it received.
                upid = info.upid;
                // A first load (touch -1) has no refresh-layout indicator to end.
                if (touch == 0) {
                    refreshLayout.finishLoadMore(true);
                } else if (touch == 1) {
                    refreshLayout.finishRefresh(true);
                }
                // Only load-more (touch 0) appends; both first loads and refreshes replace the
                // list.
                updateList(info.lists, touch == 0);
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                if (touch == -1) {
                    hideLoading();
                }
                if (touch == 0) {
                    refreshLayout.finishLoadMore(false);
                } else if (touch == 1) {
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onVipError(String errorMsg, boolean isContinue) {
                super.onVipError(errorMsg, isContinue);
                if (touch == -1) {
                    hideLoading();
                }
                // Only an error with isContinue true and the exact message "within" closes the
                // screen; other errors leave it open.
                if (isContinue && errorMsg.equals("within")) {
                    finish();
                }
            }
        });
    }

    //更新数据
    private void updateList(List<CycleListItem> lists, boolean isAdd) {
        // The empty state is judged only on a replacing load, because an empty appended page still
        // leaves earlier rows.
        if (!isAdd) {
            if (lists.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            recyclerView.scrollToPosition(0);
        }
        // Passes touch == 0 rather than isAdd, which is the same value here.
        mAdapter.setData(lists, touch == 0);
    }

    //设置点击添加
    private void setEmptyView() {
        SpannableString ss = new SpannableString("您还没有轮展信息 添加轮展");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                addCycle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_FF6000));
            }
        }, 9, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvEmpty.setText(ss);
        tvEmpty.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvEmpty.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //删除操作
    private void deleteInfo(String id) {
        PromptDialog dialog = new PromptDialog(this);
        dialog.setPrompt("确定要删除吗？");
        dialog.setListener(new PromptDialog.OnClickListener() {
            @Override
            public void confirm() {
                // The delete request carries only the item id; nothing changes locally unless it
                // succeeds.
                RetrofitClient.getInstance(MyCycleListActivity.this).requestData(API.cycleDelete, id, new BaseCallback<CommonResp>(MyCycleListActivity.this) {

                    @Override
                    public void onSuccess(CommonResp info) {
                        if (!TextUtils.isEmpty(info.message)) {
                            Utils.showShortToast(info.message);
                        }
                        // The row is removed locally instead of reloading, so other rows and the
                        // scroll position stay.
                        mAdapter.deleteItem(id);
                        // Reuses the cached totalCycle. For example, with 10 slots and 3 used, the
                        // line becomes 2 used and 8 left.
                        setUsedTotal(false, usedtotal - 1);
                        // When the last row goes, a refresh reloads the list so the empty view
                        // appears if the server also has none.
                        if (mAdapter.getItemCount() == 0) {
                            refresh();
                        }
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    //设置使用数量
    private void setUsedTotal(boolean hasTotal, int total) {
        // Stored before any request so a later delete can count down from it.
        usedtotal = total;
        if (hasTotal) {
            // A first load also fetches the overview to learn the slot total. The text uses the
            // total passed in here, not usedtotal at reply time.
            RetrofitClient.getInstance(this).requestData(API.vipoverview, "sid", new BaseCallback<VipOverviewModel>(this) {
                @Override
                public void onSuccess(VipOverviewModel info) {
                    totalCycle = info.cycle;
                    // For example, totalCycle 10 and total 3 give rest 7, shown as "共10个轮展位：已使用3个
                    // / 还剩7个".
                    int rest = totalCycle - total;
                    tvUsed.setText("共" + totalCycle + "个轮展位：已使用" + total + "个 / 还剩" + rest + "个");

                    // The event is posted on the default EventBus each time the usage line is
                    // rewritten.
                    EventBus.getDefault().post(new VipInfoChangedEvent());
                }
            });
        } else {
            // No request here: the last known totalCycle is used, which stays 0 until an overview
            // has succeeded.
            int rest = totalCycle - total;
            tvUsed.setText("共" + totalCycle + "个轮展位：已使用" + total + "个 / 还剩" + rest + "个");
            EventBus.getDefault().post(new VipInfoChangedEvent());
        }
    }

    //刷新
    private void refresh() {
        // touch 1 keeps the current usage line and filter options, and clears any cursor so the
        // first page is fetched.
        touch = 1;
        params.remove("touch");
        params.remove("lastid");
        getData();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    //添加轮展
    @OnClick(R.id.tv_add)
    void addCycle() {
        // Open popups are closed first so none stays over the list after returning.
        hideAllPopupWindow();
        Intent intent = new Intent(this, MyInfoListActivity.class);
        // MyInfoListActivity receives the extra "from" with value 2.
        intent.putExtra("from", 2);
        startActivity(intent);
    }

    //分类
    @OnClick(R.id.rl_list_cate)
    void showCatePopupWindow() {
        // Filter options arrive with the first successful load; until then the tap is ignored.
        if (filterCondition == null || filterCondition.category == null) {
            return;
        }

        ArrayList<CommonIdName> nameList = new ArrayList<>();
        //类型
        if (filterCondition != null && filterCondition.category != null && !filterCondition.category.isEmpty()) {
            nameList.addAll(filterCondition.category);
        }

        // The view and popup are built once; the dismiss and selection listeners are attached only
        // at creation.
        if (catePopup == null) {
            TypeSelectRecycleView typeSelectView = new TypeSelectRecycleView(this);
            typeSelectView.setData(nameList);
            catePopup = new CommonPopupWindow.Builder(this)
                    .setView(typeSelectView)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutsideTouchable(false)
                    .create();

            catePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvCate.setHintTextColor(getResources().getColor(R.color.color_2f2f2f));
                    tvCate.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                    ivCate.setImageResource(R.drawable.icon_list_down);
                }
            });

            typeSelectView.setOnTypeChangedListener(new TypeSelectRecycleView.OnTypeChangedListener() {
                @Override
                public void onTypeChanged(CommonIdName item) {
                    // The popup is closed before the reload so the selection returns the screen to
                    // the list.
                    if (catePopup != null && catePopup.isShowing()) {
                        catePopup.dismiss();
                    }
                    if (item != null) {
                        setCateItem(item);
                    }
                }
            });
        } else if (catePopup.getView() != null) {
            ((TypeSelectRecycleView) catePopup.getView()).setData(nameList);
        }

        // A tap toggles the popup: it opens when hidden and closes when shown. The dismiss
        // listener restores the grey text and down arrow.
        if (!catePopup.isShowing()) {
            // Closes the area popup so only one filter drop-down is open at a time.
            hideAllPopupWindow();
            tvCate.setHintTextColor(getResources().getColor(R.color.color_FF6000));
            tvCate.setTextColor(getResources().getColor(R.color.color_FF6000));
            ivCate.setImageResource(R.drawable.icon_list_up);
            catePopup.showAsDropDown(viewAnchor);
        } else {
            catePopup.dismiss();
        }
    }

    private void setCateItem(CommonIdName cate) {
        if (cate == null) {
            return;
        }
        tvCate.setText(cate.name);
        resetTouchInfo();
        // An id of 0 removes smallid, so the request carries no category filter.
        if (cate.id != 0) {
            params.put("smallid", cate.id);
        } else {
            params.remove("smallid");
        }
        // With touch reset to -1, this reload shows the loader and rereads usage and filter
        // options.
        getData();
    }

    /**
     * Used before a filter reload so the new first page is not fetched from the old cursor.
     */
    private void resetTouchInfo() {
        params.remove("touch");
        params.remove("lastid");
        touch = -1;
        upid = 0;
        // Re-enables load-more after an earlier no-more-data state from a different filter.
        refreshLayout.setNoMoreData(false);
    }

    //地区
    @OnClick(R.id.rl_list_area)
    void showAreaPopupWindow() {
        if (filterCondition == null || filterCondition.area == null) {
            return;
        }

        ArrayList<CommonIdName> nameList = new ArrayList<>();
        //地区
        if (filterCondition != null && filterCondition.area != null && !filterCondition.area.isEmpty()) {
            nameList.addAll(filterCondition.area);
        }

        // Same lazy build-then-reuse pattern as the category popup, with its own listeners.
        if (areaPopup == null) {
            TypeSelectRecycleView cityView = new TypeSelectRecycleView(this);
            cityView.setData(nameList);

            areaPopup = new CommonPopupWindow.Builder(this)
                    .setView(cityView)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutsideTouchable(false)
                    .create();

            areaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvArea.setHintTextColor(getResources().getColor(R.color.color_2f2f2f));
                    tvArea.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                    ivArea.setImageResource(R.drawable.icon_list_down);
                }
            });

            cityView.setOnTypeChangedListener(new TypeSelectRecycleView.OnTypeChangedListener() {
                @Override
                public void onTypeChanged(CommonIdName item) {
                    if (areaPopup != null && areaPopup.isShowing()) {
                        areaPopup.dismiss();
                    }
                    if (item != null) {
                        setAreaItem(item);
                    }
                }
            });
        } else if (areaPopup.getView() != null) {
            ((TypeSelectRecycleView) areaPopup.getView()).setData(nameList);
        }

        // hideAllPopupWindow here can only close the category popup, since this one is not
        // showing.
        if (!areaPopup.isShowing()) {
            hideAllPopupWindow();
            tvArea.setHintTextColor(getResources().getColor(R.color.color_FF6000));
            tvArea.setTextColor(getResources().getColor(R.color.color_FF6000));
            ivArea.setImageResource(R.drawable.icon_list_up);
            areaPopup.showAsDropDown(viewAnchor);
        } else {
            areaPopup.dismiss();
        }
    }

    private void setAreaItem(CommonIdName area) {
        if (area == null) {
            return;
        }
        tvArea.setText(area.name);
        resetTouchInfo();
        // An id of 0 removes cityid, so the request is sent without an area filter.
        if (area.id != 0) {
            params.put("cityid", area.id);
        } else {
            params.remove("cityid");
        }
        getData();
    }

    /**
     * Each popup is checked for null because neither exists until its button is first tapped.
     */
    private void hideAllPopupWindow() {
        if (catePopup != null && catePopup.isShowing()) {
            catePopup.dismiss();
        }
        if (areaPopup != null && areaPopup.isShowing()) {
            areaPopup.dismiss();
        }
    }
}
