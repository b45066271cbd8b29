/*
 * Lists items from the API.top endpoint in a paged, filterable RecyclerView and lets each row be
 * topped again, deleted or given a top plan. Every list load goes through getData with the shared
 * params map, and the touch field tells the one callback whether to replace or append rows and
 * which refresh indicator to finish. A fresh load also fills the remaining-count banner and the
 * filter options that the four dropdowns (category, rank, area, plan) read. Picking an option
 * writes its key into params, resets paging through resetTouchInfo and reloads. Topping and
 * deleting call their own endpoints after a PromptDialog confirm, then patch the adapter and local
 * counts instead of reloading.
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
import com.android.chulinet.entity.resp.vip.Amount;
import com.android.chulinet.entity.resp.vip.FilterCondition;
import com.android.chulinet.entity.resp.vip.TopDeduct;
import com.android.chulinet.entity.resp.vip.TopListItem;
import com.android.chulinet.entity.resp.vip.TopListModel;
import com.android.chulinet.entity.resp.vip.TopPlanModel;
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

/**
 * The screen's state lives in fields shared by all callbacks: params for the next request, touch
 * and upid for paging, amount for the banner, and filterCondition for the dropdowns.
 */
public class MyTopListActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout ;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView ;

    @BindView(R.id.tv_list_cate)
    TextView tvCate ;
    @BindView(R.id.tv_list_rank)
    TextView tvRank ;
    @BindView(R.id.tv_list_area)
    TextView tvArea ;
    @BindView(R.id.tv_list_plan)
    TextView tvPlan ;

    @BindView(R.id.iv_list_cate)
    ImageView ivCate ;
    @BindView(R.id.iv_list_rank)
    ImageView ivRank ;
    @BindView(R.id.iv_list_area)
    ImageView ivArea ;
    @BindView(R.id.iv_list_plan)
    ImageView ivPlan ;

    @BindView(R.id.empty_view)
    LinearLayout emptyView ;
    @BindView(R.id.tv_empty)
    TextView tvEmpty ;
    @BindView(R.id.view_anchor)
    View viewAnchor ;
    @BindView(R.id.tv_used)
    TextView tvUsed ;

    private MyTopListAdapter mAdapter ;
    /**
     * Request parameters reused by every getData call. Filter keys (smallid, rank, area, iscron)
     * stay until their dropdown clears them, while the paging keys touch and lastid are added for
     * load-more and removed for any first-page load.
     */
    private Map<String , Object> params = new HashMap<>() ;

    /**
     * Request mode. -1 is a fresh load (spinner, amount, filter options, list replaced), 0 is
     * load-more (list appended), 1 is pull-to-refresh (list replaced, amount kept). The
     * callbacks read this field when the response arrives, not when the request was sent.
     */
    private int touch = -1;
    /**
     * Cursor for the next page, sent as lastid on load-more. A value of 0 makes the load-more
     * listener stop with no more data instead of sending a request.
     */
    private long upid ;

    /**
     * Remaining top counts shown in tvUsed. They are replaced on each fresh load and adjusted
     * locally after a successful top so the banner changes without a reload.
     */
    private Amount amount ;
    /**
     * Options for the four dropdowns. They are only replaced on a fresh load whose response
     * carries non-null conditions, so an empty response keeps the previous options.
     */
    private FilterCondition filterCondition ;

    /**
     * The four dropdowns are built on first tap and reused afterwards. hideAllPopupWindow keeps at
     * most one of them open.
     */
    private CommonPopupWindow catePopup ;
    private CommonPopupWindow rankPopup ;
    private CommonPopupWindow areaPopup ;
    private CommonPopupWindow planPopup ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_top_list);
        ButterKnife.bind(this);
        initList();
        // The first load runs with touch at -1, so it shows the spinner and fills the amount and
        // filter options as well as the list.
        getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Relaunching the screen makes the next load a fresh first page. Filter keys stay in
        // params, so the reload keeps the current dropdown choices.
        touch = -1 ;
        params.remove("touch");
        params.remove("lastid");
        getData();
    }

    private void initList(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyTopListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When upid is 0 there is no page cursor, so the footer is told there is nothing
                // more and no request is sent.
                if (upid == 0){
                    MyTopListActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    // touch is set before getData because the callback reads it on arrival to
                    // append rows and finish the footer. For example, upid 57 sends touch=up and
                    // lastid=57.
                    touch = 0 ;
                    params.put("touch" , "up");
                    params.put("lastid" , upid);
                    getData();
                }
            }
        });
        mAdapter.setListener(new MyTopListAdapter.OnClickItemListener() {
            @Override
            public void setTop(String tid) {
                updateTop(tid);
            }

            @Override
            public void delete(String tid) {
                deleteInfo(tid);
            }

            @Override
            public void setPlan(String tid, TopPlanModel plan) {
                Intent intent = new Intent(MyTopListActivity.this , TopPlanActivity.class) ;
                intent.putExtra("info_id" , tid) ;
                intent.putExtra("plan" , plan) ;
                // Request code 100 ties this launch to the check in onActivityResult, which writes
                // the returned plan back into the matching row.
                startActivityForResult(intent , 100);
            }

            @Override
            public void showPlan(TopPlanModel plan) {
                showPlanDialog(plan);
            }
        });
        setEmptyView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from TopPlanActivity with RESULT_OK and extras is applied. The row is
        // found by the info_id extra that the plan screen returns.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null){
            String id = data.getStringExtra("info_id") ;
            TopPlanModel plan = (TopPlanModel) data.getSerializableExtra("plan") ;
            if (plan != null && mAdapter != null){
                mAdapter.updatePlan(id , plan);
            }
        }
    }

    private void showPlanDialog(TopPlanModel plan){
        TopPlanDialog dialog = new TopPlanDialog(MyTopListActivity.this) ;
        dialog.setPlan(plan);
        dialog.show();
    }

    private void getData(){
        // Only a fresh load shows the full-screen spinner. Load-more and pull-to-refresh rely on
        // the refresh layout's own footer or header.
        if (touch == -1){
            showLoading();
        }
        RetrofitClient.getInstance(MyTopListActivity.this).requestData(API.top , params , new BaseCallback<TopListModel>(MyTopListActivity.this) {
            @Override
            public void onSuccess(TopListModel data) {
                // Amount and filter options are reset only on a fresh load, so paging and
                // pull-to-refresh leave the banner and dropdown options as they are.
                if (touch == -1){
                    hideLoading();
                    amount = data.amount ;
                    setAmount();
                    if (data.conditions != null){
                        filterCondition = data.conditions ;
                    }
                }
                // Every load takes the new upid, so it always points after the last page received.
                upid = data.upid ;
                // The matching indicator must be finished, or the header or footer keeps spinning.
                // A fresh load (touch -1) started neither, so none is finished.
                if (touch == 0){
                    refreshLayout.finishLoadMore(true);
                }else if (touch == 1){
                    refreshLayout.finishRefresh(true);
                }
                // touch 0 appends the page. Both -1 and 1 replace the list and re-evaluate the
                // empty view.
                updateList(data.lists , touch == 0);
            }

            @Override
            public void onFailure(String error) {
                // The failure path does not touch the list or upid; it only stops whichever
                // progress indicator this request started.
                super.onFailure(error);
                if (touch == -1){
                    hideLoading();
                }
                if (touch == 0){
                    refreshLayout.finishLoadMore(false);
                }else if (touch == 1){
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onVipError(String errorDesc, boolean vipError) {
                super.onVipError(errorDesc, vipError);
                if (touch == -1){
                    hideLoading();
                }
                // A VIP error whose description is "within" closes the screen. Other VIP errors
                // only drop the spinner after the base handling.
                if (vipError && errorDesc.equals("within")){
                    finish();
                }
            }
        });
    }

    private void updateList(List<TopListItem> list , boolean isAdd){
        // Only a replacing load decides between the empty view and the list and scrolls back to
        // the top. An appended page leaves visibility and scroll position alone, so an empty extra
        // page does not hide rows already shown.
        if (!isAdd){
            if (list.isEmpty()){
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            recyclerView.scrollToPosition(0);
        }
        // The append flag comes from touch rather than isAdd. The only caller passes touch == 0,
        // so the two agree.
        mAdapter.setData(list , touch == 0);
    }

    private void setEmptyView(){
        // The span starts at index 10, just after the nine-character phrase and the space, so only
        // the trailing four characters are tappable and orange. They open the same picker as the
        // add button.
        SpannableString spannableString = new SpannableString("您还没有置顶过信息 立即置顶") ;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                addTop();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_FF6000));
            }
        } , 10 , spannableString.length() , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvEmpty.setText(spannableString);
        // A transparent highlight stops the TextView from tinting the link while it is pressed.
        // LinkMovementMethod is what makes the ClickableSpan receive taps.
        tvEmpty.setHighlightColor(Color.TRANSPARENT);
        tvEmpty.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void deleteInfo(final String tid){
        PromptDialog dialog = new PromptDialog(MyTopListActivity.this) ;
        dialog.setPrompt("确定要删除吗？");
        dialog.setListener(new PromptDialog.OnClickListener() {
            @Override
            public void confirm() {
                // The delete request runs only after the user confirms; cancel does nothing.
                RetrofitClient.getInstance(MyTopListActivity.this).requestData(API.topDelete , tid , new BaseCallback<CommonResp>(MyTopListActivity.this) {
                    @Override
                    public void onSuccess(CommonResp dataModel) {
                        if (!TextUtils.isEmpty(dataModel.message)){
                            Utils.showShortToast(dataModel.message);
                        }
                        // The row is removed locally instead of reloading. When this empties the
                        // adapter, refresh fetches the page again so the empty view or any further
                        // rows can show.
                        mAdapter.deleteItem(tid);
                        if (mAdapter.getItemCount() == 0){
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

    private void updateTop(final String id){
        PromptDialog dialog = new PromptDialog(MyTopListActivity.this) ;
        dialog.setPrompt("确定顶一下吗？" , "成功置顶后，将从您的账户扣除1次");
        dialog.setListener(new PromptDialog.OnClickListener() {
            @Override
            public void confirm() {
                // The top request runs only after confirmation. The local counts and the row's
                // rank change only when a non-null TopDeduct comes back and the amount is already
                // known.
                RetrofitClient.getInstance(MyTopListActivity.this).requestData(API.topUpdate , id , new BaseCallback<TopDeduct>(MyTopListActivity.this) {
                    @Override
                    public void onSuccess(TopDeduct dataModel) {
                        if (amount != null && dataModel != null){
                            // deducttype 1 charges the home count. Any other type charges the city
                            // count first and falls back to home when city would go negative. For
                            // example, with home 3, city 0 and deductmoney -1, city would become
                            // -1, so home drops to 2.
                            if (dataModel.deducttype == 1){
                                amount.home = amount.home + dataModel.deductmoney ;
                            }else {
                                if (amount.city + dataModel.deductmoney >= 0){
                                    amount.city = amount.city + dataModel.deductmoney ;
                                }else {
                                    amount.home = amount.home + dataModel.deductmoney ;
                                }
                            }
                            setAmount();
                            Utils.showShortToast("置顶成功");
                            if (mAdapter != null){
                                mAdapter.updateRank(id);
                            }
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

    /**
     * Negative counts are clamped to 0 before display, so a charge taken past zero shows as 0.
     * Each call also posts VipInfoChangedEvent, so EventBus subscribers hear of every change,
     * including each fresh load.
     */
    private void setAmount(){
        if (amount != null){
            if (amount.home < 0){
                amount.home = 0 ;
            }
            if (amount.city < 0){
                amount.city = 0 ;
            }
            tvUsed.setText("置顶剩余：首页"+amount.home+"次 / 省市页"+amount.city+"次");
            EventBus.getDefault().post(new VipInfoChangedEvent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void refresh(){
        // Pull-to-refresh drops the paging keys to reload the first page with the current filters.
        // touch 1 keeps the banner and filter options and finishes the header.
        touch = 1 ; params.remove("touch") ; params.remove("lastid") ;
        getData();
    }

    @OnClick(R.id.tv_back)
    void back(){
        finish();
    }

    @OnClick(R.id.iv_add)
    void addTop(){
        // Open dropdowns are closed before leaving, because they are shown above this screen and
        // would otherwise stay up on return.
        hideAllPopupWindow();
        Intent intent = new Intent(this , MyInfoListActivity.class) ;
        // from=1 is passed as an extra to MyInfoListActivity.
        intent.putExtra("from" , 1) ;
        startActivity(intent);
    }

    @OnClick(R.id.rl_list_cate)
    void showCatePopupWindow(){
        // The dropdown stays closed until a fresh load has supplied category options, because
        // filterCondition is null before the first success.
        if (filterCondition == null || filterCondition.category == null){
            return;
        }
        ArrayList<CommonIdName> cates = new ArrayList<>() ;
        if (filterCondition != null && filterCondition.category != null && !filterCondition.category.isEmpty()){
            cates.addAll(filterCondition.category);
        }
        // The popup and its list view are created once. Later taps feed the current options into
        // the existing view, because a later fresh load may have replaced filterCondition.
        if (catePopup == null){
            TypeSelectRecycleView view = new TypeSelectRecycleView(MyTopListActivity.this) ;
            view.setData(cates);
            catePopup = new CommonPopupWindow.Builder(this).setView(view).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT).setOutsideTouchable(false).create() ;
            catePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvCate.setHintTextColor(getResources().getColor(R.color.color_2f2f2f));
                    tvCate.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                    ivCate.setImageResource(R.drawable.icon_list_down);
                }
            });
            // Choosing an entry closes the popup before applying it, so the dismiss listener
            // restores the grey label and down arrow.
            view.setOnTypeChangedListener(new TypeSelectRecycleView.OnTypeChangedListener() {
                @Override
                public void onTypeChanged(CommonIdName item) {
                    if (catePopup != null && catePopup.isShowing()){
                        catePopup.dismiss();
                    }
                    if (item == null){
                        return;
                    }
                    setCateItem(item);
                }
            });
        }else {
            if (catePopup.getView() != null){
                TypeSelectRecycleView view = (TypeSelectRecycleView) catePopup.getView() ;
                view.setData(cates);
            }
        }
        // The tab toggles: a tap while this popup is open closes it. Otherwise the other popups
        // are closed first, then the label turns orange and the arrow points up before showing
        // below viewAnchor.
        if (!catePopup.isShowing()){
            hideAllPopupWindow();
            tvCate.setHintTextColor(getResources().getColor(R.color.color_FF6000));
            tvCate.setTextColor(getResources().getColor(R.color.color_FF6000));
            ivCate.setImageResource(R.drawable.icon_list_up);
            catePopup.showAsDropDown(viewAnchor);
        }else {
            catePopup.dismiss();
        }
    }

    private void setCateItem(CommonIdName info){
        if (info == null){
            return;
        }
        tvCate.setText(info.name);
        // Paging is reset before the filter key is written, so the following getData runs as a
        // fresh first page with the new filter. An option with id 0 removes smallid and drops the
        // category filter.
        resetTouchInfo();
        if (info.id != 0){
            params.put("smallid" , info.id);
        }else {
            params.remove("smallid");
        }
        getData();
    }

    /**
     * Makes the next request a fresh first page: touch -1 reloads amounts and options and replaces
     * the list, and upid 0 stops load-more until that response sets a new one; the footer may
     * load more again.
     */
    private void resetTouchInfo(){
        params.remove("touch");
        params.remove("lastid");
        touch = -1 ;
        upid = 0 ;
        refreshLayout.setNoMoreData(false);
    }

    @OnClick(R.id.rl_list_rank)
    void showRankPopupWindow(){
        // Same gating as the category tab: without rank options from a fresh load the tap does
        // nothing.
        if (filterCondition == null || filterCondition.rank == null){
            return;
        }
        ArrayList<CommonIdName> ranks = new ArrayList<>() ;
        if (filterCondition != null && filterCondition.rank != null && !filterCondition.rank.isEmpty()){
            ranks.addAll(filterCondition.rank);
        }
        // Built once and reused, with the current rank options pushed into the existing view on
        // later taps.
        if (rankPopup == null){
            TypeSelectRecycleView view = new TypeSelectRecycleView(MyTopListActivity.this) ;
            view.setData(ranks);
            rankPopup = new CommonPopupWindow.Builder(this).setView(view).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT).setOutsideTouchable(false).create() ;
            rankPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvRank.setHintTextColor(getResources().getColor(R.color.color_2f2f2f));
                    tvRank.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                    ivRank.setImageResource(R.drawable.icon_list_down);
                }
            });
            view.setOnTypeChangedListener(new TypeSelectRecycleView.OnTypeChangedListener() {
                @Override
                public void onTypeChanged(CommonIdName item) {
                    if (rankPopup != null && rankPopup.isShowing()){
                        rankPopup.dismiss();
                    }
                    if (item == null){
                        return;
                    }
                    setRankItem(item);
                }
            });
        }else {
            if (rankPopup.getView() != null){
                TypeSelectRecycleView view = (TypeSelectRecycleView) rankPopup.getView() ;
                view.setData(ranks);
            }
        }
        // Same toggle as the other tabs, so only one dropdown is open and its label shows the open
        // state.
        if (!rankPopup.isShowing()){
            hideAllPopupWindow();
            tvRank.setHintTextColor(getResources().getColor(R.color.color_FF6000));
            tvRank.setTextColor(getResources().getColor(R.color.color_FF6000));
            ivRank.setImageResource(R.drawable.icon_list_up);
            rankPopup.showAsDropDown(viewAnchor);
        }else {
            rankPopup.dismiss();
        }
    }

    private void setRankItem(CommonIdName info){
        if (info == null){
            return;
        }
        tvRank.setText(info.name);
        // A rank of id 0 removes the rank key. Any other id filters by it, starting again from the
        // first page.
        resetTouchInfo();
        if (info.id != 0){
            params.put("rank" , info.id);
        }else {
            params.remove("rank");
        }
        getData();
    }

    @OnClick(R.id.rl_list_area)
    void showAreaPopupWindow(){
        // Area options come only from a fresh load's conditions, so the tab does nothing until one
        // has succeeded.
        if (filterCondition == null || filterCondition.area == null){
            return;
        }
        ArrayList<CommonIdName> areas = new ArrayList<>() ;
        if (filterCondition != null && filterCondition.area != null && !filterCondition.area.isEmpty()){
            areas.addAll(filterCondition.area);
        }
        // Built once and reused, with the current area options pushed into the existing view on
        // later taps.
        if (areaPopup == null){
            TypeSelectRecycleView view = new TypeSelectRecycleView(MyTopListActivity.this) ;
            view.setData(areas);
            areaPopup = new CommonPopupWindow.Builder(this).setView(view).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT).setOutsideTouchable(false).create() ;
            areaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvArea.setHintTextColor(getResources().getColor(R.color.color_2f2f2f));
                    tvArea.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                    ivArea.setImageResource(R.drawable.icon_list_down);
                }
            });
            view.setOnTypeChangedListener(new TypeSelectRecycleView.OnTypeChangedListener() {
                @Override
                public void onTypeChanged(CommonIdName item) {
                    if (areaPopup != null && areaPopup.isShowing()){
                        areaPopup.dismiss();
                    }
                    if (item == null){
                        return;
                    }
                    setAreaItem(item);
                }
            });
        }else {
            if (areaPopup.getView() != null){
                TypeSelectRecycleView view = (TypeSelectRecycleView) areaPopup.getView() ;
                view.setData(areas);
            }
        }
        // Same toggle as the other tabs: an open popup closes, a closed one opens after closing
        // the rest.
        if (!areaPopup.isShowing()){
            hideAllPopupWindow();
            tvArea.setHintTextColor(getResources().getColor(R.color.color_FF6000));
            tvArea.setTextColor(getResources().getColor(R.color.color_FF6000));
            ivArea.setImageResource(R.drawable.icon_list_up);
            areaPopup.showAsDropDown(viewAnchor);
        }else {
            areaPopup.dismiss();
        }
    }

    private void setAreaItem(CommonIdName area){
        if (area == null){
            return;
        }
        tvArea.setText(area.name);
        // The area label always shows the chosen name, but an id of 0 removes the area key from
        // the request.
        resetTouchInfo();
        if (area.id != 0){
            params.put("area" , area.id);
        }else {
            params.remove("area");
        }
        getData();
    }

    @OnClick(R.id.rl_list_plan)
    void showPlanPopupWindow(){
        // Plan options come only from a fresh load's conditions, so the tab does nothing until one
        // has succeeded.
        if (filterCondition == null || filterCondition.plan == null){
            return;
        }
        ArrayList<CommonIdName> plans = new ArrayList<>() ;
        if (filterCondition != null && filterCondition.plan != null && !filterCondition.plan.isEmpty()){
            plans.addAll(filterCondition.plan);
        }
        // Built once and reused, with the current plan options pushed into the existing view on
        // later taps.
        if (planPopup == null){
            TypeSelectRecycleView view = new TypeSelectRecycleView(MyTopListActivity.this) ;
            view.setData(plans);
            planPopup = new CommonPopupWindow.Builder(this).setView(view).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT).setOutsideTouchable(false).create() ;
            planPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvPlan.setHintTextColor(getResources().getColor(R.color.color_2f2f2f));
                    tvPlan.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                    ivPlan.setImageResource(R.drawable.icon_list_down);
                }
            });
            view.setOnTypeChangedListener(new TypeSelectRecycleView.OnTypeChangedListener() {
                @Override
                public void onTypeChanged(CommonIdName item) {
                    if (planPopup != null && planPopup.isShowing()){
                        planPopup.dismiss();
                    }
                    if (item == null){
                        return;
                    }
                    setPlanItem(item);
                }
            });
        }else {
            if (planPopup.getView() != null){
                TypeSelectRecycleView view = (TypeSelectRecycleView) planPopup.getView() ;
                view.setData(plans);
            }
        }
        // Same toggle as the other tabs: an open popup closes, a closed one opens after closing
        // the rest.
        if (!planPopup.isShowing()){
            hideAllPopupWindow();
            tvPlan.setHintTextColor(getResources().getColor(R.color.color_FF6000));
            tvPlan.setTextColor(getResources().getColor(R.color.color_FF6000));
            ivPlan.setImageResource(R.drawable.icon_list_up);
            planPopup.showAsDropDown(viewAnchor);
        }else {
            planPopup.dismiss();
        }
    }

    private void setPlanItem(CommonIdName info){
        if (info == null){
            return;
        }
        tvPlan.setText(info.name);
        // The plan choice is sent as iscron, and id 0 removes it. The reload starts from the first
        // page with the spinner shown.
        resetTouchInfo();
        if (info.id != 0){
            params.put("iscron" , info.id);
        }else {
            params.remove("iscron");
        }
        getData();
    }

    /**
     * Dismissing runs each popup's own listener, so every closed tab goes back to the grey label
     * and down arrow.
     */
    private void hideAllPopupWindow(){
        if (catePopup != null && catePopup.isShowing()){
            catePopup.dismiss();
        }
        if (rankPopup != null && rankPopup.isShowing()){
            rankPopup.dismiss();
        }
        if (areaPopup != null && areaPopup.isShowing()){
            areaPopup.dismiss();
        }
        if (planPopup != null && planPopup.isShowing()){
            planPopup.dismiss();
        }
    }
}
