/*
 * Fetches one post by the "infoId" intent extra, keeps it in mModel and turns it into an ordered
 * list of plain row objects in mItems. DetailAdapter picks a data-binding layout for each row from
 * that row's class. Binding the header, static info and tags rows reads mModel directly, which
 * works because rows exist only after a successful fetch has set it. Click handling comes from
 * DetailEventHandler: call, share and collect do nothing while mModel is null, and collect sends a
 * user who is not logged in to LoginActivity. Each successful load is also saved to browse
 * history.
 */
package com.android.chulinet.ui.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.Account;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.databinding.ActivityDetailBinding;
import com.android.chulinet.databinding.DetailItemContactBinding;
import com.android.chulinet.databinding.DetailItemHeaderBinding;
import com.android.chulinet.databinding.DetailItemImageBinding;
import com.android.chulinet.databinding.DetailItemIntroBinding;
import com.android.chulinet.databinding.DetailItemRecommendBinding;
import com.android.chulinet.databinding.DetailItemShowMoreBinding;
import com.android.chulinet.databinding.DetailItemStaticInfoBinding;
import com.android.chulinet.databinding.DetailItemTagsBinding;
import com.android.chulinet.entity.resp.category.carddetail.CardDetailModel;
import com.android.chulinet.entity.resp.category.cardlist.Lists;
import com.android.chulinet.ui.BaseActivity;
import com.android.chulinet.ui.detail.viewmodel.DetailContactItem;
import com.android.chulinet.ui.detail.viewmodel.DetailHeaderItem;
import com.android.chulinet.ui.detail.viewmodel.DetailImageItem;
import com.android.chulinet.ui.detail.viewmodel.DetailIntroItem;
import com.android.chulinet.ui.detail.viewmodel.DetailRecommendItem;
import com.android.chulinet.ui.detail.viewmodel.DetailShowMoreItem;
import com.android.chulinet.ui.detail.viewmodel.DetailStaticInfoItem;
import com.android.chulinet.ui.detail.viewmodel.DetailTagsItem;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.ui.login.LoginActivity;
import com.android.chulinet.ui.webview.WebviewActivity;
import com.android.chulinet.utils.BindUtil;
import com.android.chulinet.utils.ScreenUtils;
import com.android.chulinet.utils.UrlConst;
import com.android.chulinet.utils.Utils;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 信息详情页面: one list of rows built from the detail answer; a missing post shows ll_404.
 */
public class DetailActivity extends BaseActivity implements DetailEventHandler {

    private ActivityDetailBinding mBinding;
    /**
     * Read once from the "infoId" extra in onCreate and reused for both the detail and the collect
     * request.
     */
    private String mInfoId;
    /**
     * Set only by a successful fetch; it stays null after a failure, which the click handlers
     * check.
     */
    private CardDetailModel mModel;
    /**
     * Rows in display order; each object's class decides its layout in DetailAdapter.
     */
    private final List<Object> mItems = new ArrayList<>();
    /**
     * A single instance, so toggleShowMore flips the same ObservableBoolean that the intro and
     * show-more rows are bound to.
     */
    private final DetailIntroItem mIntroItem = new DetailIntroItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.setHandler(this);
        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty mItems, so the list shows nothing until getData
        // succeeds.
        mBinding.rvContent.setAdapter(new DetailAdapter());
        mInfoId = getIntent().getStringExtra("infoId");
        getData();
    }

    private void getData() {
        // The loading dialog opens before the request and is hidden in both callbacks.
        showLoading();
        RetrofitClient.getInstance(this).requestData(API.detail, mInfoId, new BaseCallback<CardDetailModel>(this) {
            @Override
            public void onSuccess(CardDetailModel data) {
                hideLoading();
                mModel = data;
                mBinding.setModel(data);
                buildItems(data);
                // A single full refresh, after buildItems has appended every row.
                mBinding.rvContent.getAdapter().notifyDataSetChanged();
                // Saves a reduced Lists copy, built by toBrowse, into the browse history.
                HistoryUtils.saveBrowse(DetailActivity.this, toBrowse(data));
            }

            @Override
            public void onFailure(String msg) {
                // Any failure, not only a missing post, reveals the 404 block and the title bar;
                // mItems stays empty and mModel stays null.
                super.onFailure(msg);
                hideLoading();
                mBinding.ll404.setVisibility(View.VISIBLE);
                mBinding.flTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Appends rows in a fixed order: header, static info, intro, show-more, optional tags, one
     * image row per picture, contact, then one row per recommendation. For example, a post with 3
     * pictures, some tags and 2 recommendations gives 1+1+1+1+1+3+1+2 = 11 rows.
     */
    private void buildItems(CardDetailModel model) {
        boolean hasPics = model.pics != null && !model.pics.isEmpty();
        DetailHeaderItem header = new DetailHeaderItem();
        header.isShow = hasPics;
        // Starts at the first picture, so three pictures read "1/3"; the text is empty when there
        // are none.
        header.indicator.set(hasPics ? "1/" + model.pics.size() : "");
        mItems.add(header);
        DetailStaticInfoItem staticInfo = new DetailStaticInfoItem();
        staticInfo.price = model.price;
        mItems.add(staticInfo);
        mIntroItem.intro = model.intro;
        mItems.add(mIntroItem);
        DetailShowMoreItem showMore = new DetailShowMoreItem();
        // Shares the intro row's ObservableBoolean object rather than copying its value, so a
        // single toggle updates both rows.
        showMore.showMore = mIntroItem.showMore;
        mItems.add(showMore);
        if (model.tags != null && !model.tags.isEmpty()) {
            // The tags row carries no data of its own; bindTags reads the tags from mModel.
            mItems.add(new DetailTagsItem());
        }
        if (hasPics) {
            for (String pic : model.pics) {
                DetailImageItem image = new DetailImageItem();
                image.url = pic;
                mItems.add(image);
            }
        }
        DetailContactItem contact = new DetailContactItem();
        contact.linkman = model.linkman;
        contact.avatar = model.avatar;
        contact.companyname = model.companyname;
        // The company and scope lines are hidden when their text is null or empty.
        contact.showCompany = !TextUtils.isEmpty(model.companyname);
        contact.scope = model.scope;
        contact.showScope = !TextUtils.isEmpty(model.scope);
        // A null or empty recommendation list adds no recommend rows and clears this flag on the
        // contact row.
        contact.isShowRecommend = model.recommend != null && !model.recommend.isEmpty();
        mItems.add(contact);
        if (contact.isShowRecommend) {
            for (Lists item : model.recommend) {
                DetailRecommendItem recommend = new DetailRecommendItem();
                recommend.infoid = item.infoid;
                recommend.cover = item.cover;
                recommend.title = item.title;
                recommend.price = item.price;
                // Two spaces separate place and time, so place "A" and time "B" give "A  B".
                recommend.placeTime = item.place + "  " + item.time;
                mItems.add(recommend);
            }
        }
    }

    /**
     * Copies only the fields a history entry needs; the cover is the first picture, or an empty
     * string when there are no pictures.
     */
    private Lists toBrowse(CardDetailModel model) {
        Lists browse = new Lists();
        browse.infoid = model.infoid;
        browse.title = model.title;
        browse.price = model.price;
        browse.cover = model.pics != null && !model.pics.isEmpty() ? model.pics.get(0) : "";
        browse.place = model.place;
        browse.time = model.time;
        return browse;
    }

    @Override
    public void onCall(View view) {
        if (mModel != null) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mModel.mobile)));
        }
    }

    @Override
    public void onShare(View view) {
        if (mModel != null) {
            OnekeyShare share = new OnekeyShare();
            share.setTitle(mModel.title);
            // The share text is the title and the price joined by one space.
            share.setText(mModel.title + " " + mModel.price);
            share.show(this);
        }
    }

    @Override
    public void onCollect(View view) {
        if (mModel == null) {
            return;
        }
        // A user who is not logged in is sent to login and no request is made; nothing retries
        // afterwards, so the user must tap again.
        if (!Account.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        RetrofitClient.getInstance(this).requestData(API.collect, mInfoId, new BaseCallback<CardDetailModel>(this) {
            @Override
            public void onSuccess(CardDetailModel data) {
                // Only the isCollect flag is taken from the answer; rebinding mModel refreshes
                // whatever views show it.
                mModel.isCollect = data.isCollect;
                mBinding.setModel(mModel);
                // The toast follows the new state: added on true, removed on false.
                Utils.showShortToast(data.isCollect ? "收藏成功" : "已取消收藏");
            }
        });
    }

    @Override
    public void onBack(View view) {
        finish();
    }

    @Override
    public void toNoticePage(View view) {
        startActivity(new Intent(this, WebviewActivity.class).putExtra("url", UrlConst.URL_NOTICE));
    }

    @Override
    public void toReportPage(View view) {
        startActivity(new Intent(this, WebviewActivity.class).putExtra("url", UrlConst.URL_REPORT));
    }

    @Override
    public void toDetailPage(DetailRecommendItem item) {
        // Opens a new DetailActivity for the recommended post on top of this one, which stays on
        // the back stack.
        startActivity(new Intent(this, DetailActivity.class).putExtra("infoId", item.infoid));
    }

    @Override
    public void toggleShowMore(View view) {
        // Flipping the shared ObservableBoolean updates the intro and show-more rows through data
        // binding, without notifying the adapter.
        mIntroItem.showMore.set(!mIntroItem.showMore.get());
    }

    /**
     * Reads mModel.pics directly; it is only reached after a successful fetch has set mModel.
     */
    private void bindHeader(DetailItemHeaderBinding binding, final DetailHeaderItem item) {
        binding.setHeaderItem(item);
        // With no pictures, the empty text shows in place of the banner.
        binding.tvEmpty.setVisibility(item.isShow ? View.GONE : View.VISIBLE);
        binding.banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new Holder<String>(itemView) {
                    @Override
                    public void updateUI(String url) {
                        // Each banner page is a single ImageView loaded from its url.
                        BindUtil.imageLoader((ImageView) itemView, url);
                    }
                };
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner_image;
            }
        }, mModel.pics);
        binding.banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Banner pages count from 0, so page index 2 of 5 pictures reads "3/5".
                item.indicator.set((index + 1) + "/" + mModel.pics.size());
            }
        });
    }

    private void bindStaticInfo(DetailItemStaticInfoBinding binding, DetailStaticInfoItem item) {
        binding.setStaticInfo(item);
        // The display strings are built here from mModel rather than from the row object, which
        // carries only the price.
        binding.setShowInfoId("信息编号：" + mModel.infoid);
        binding.setShowTitle(new SpannableString(mModel.title));
        binding.setShowScanTimes("浏览" + mModel.scantimes + "次");
        // Place and time are again joined by two spaces, matching the recommendation rows.
        binding.setShowPlace(mModel.place + "  " + mModel.time);
        binding.setShowOldNew(mModel.oldnew);
        binding.setDealArea(mModel.dealarea);
    }

    private void bindTags(DetailItemTagsBinding binding, DetailTagsItem item) {
        binding.setTagItem(item);
        // Clears first because a recycled row may still hold the tag views of an earlier bind.
        binding.llTags.removeAllViews();
        // 6dp sets the horizontal padding and the gap between tags, and the vertical padding is a
        // third of it; on a 3x screen that is 18px and 6px.
        int space = ScreenUtils.dpToPxInt(this, 6);
        // tags is non-empty here, because buildItems adds this row only in that case.
        for (String tag : mModel.tags) {
            TextView tv = new TextView(this);
            tv.setText(tag);
            tv.setTextSize(12);
            tv.setTextColor(getResources().getColor(R.color.color_686868));
            tv.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            tv.setPadding(space, space / 3, space, space / 3);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = space;
            binding.llTags.addView(tv, params);
        }
    }

    /**
     * Keeps the inflated binding so that onBindViewHolder can set variables on it.
     */
    private static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class DetailAdapter extends RecyclerView.Adapter<BindingHolder> {

        @Override
        public int getItemViewType(int position) {
            Object item = mItems.get(position);
            if (item instanceof DetailHeaderItem) {
                return R.layout.detail_item_header;
            } else if (item instanceof DetailStaticInfoItem) {
                return R.layout.detail_item_static_info;
            } else if (item instanceof DetailIntroItem) {
                return R.layout.detail_item_intro;
            } else if (item instanceof DetailShowMoreItem) {
                return R.layout.detail_item_show_more;
            } else if (item instanceof DetailTagsItem) {
                return R.layout.detail_item_tags;
            } else if (item instanceof DetailImageItem) {
                return R.layout.detail_item_image;
            } else if (item instanceof DetailContactItem) {
                return R.layout.detail_item_contact;
            }
            // Any row not matched above is treated as a recommendation row.
            return R.layout.detail_item_recommend;
        }

        @Override
        public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the layout whose id arrived as viewType; attachToRoot is false because
            // RecyclerView adds the view itself.
            ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), viewType, parent, false);
            return new BindingHolder(binding);
        }

        @Override
        public void onBindViewHolder(BindingHolder holder, int position) {
            Object item = mItems.get(position);
            ViewDataBinding binding = holder.binding;
            // Dispatches on the binding's generated class, which matches the row's class because
            // both come from the same layout id.
            if (binding instanceof DetailItemHeaderBinding) {
                bindHeader((DetailItemHeaderBinding) binding, (DetailHeaderItem) item);
            } else if (binding instanceof DetailItemStaticInfoBinding) {
                bindStaticInfo((DetailItemStaticInfoBinding) binding, (DetailStaticInfoItem) item);
            } else if (binding instanceof DetailItemIntroBinding) {
                ((DetailItemIntroBinding) binding).setIntroItem((DetailIntroItem) item);
            } else if (binding instanceof DetailItemShowMoreBinding) {
                ((DetailItemShowMoreBinding) binding).setShowMoreItem((DetailShowMoreItem) item);
                ((DetailItemShowMoreBinding) binding).setHandler(DetailActivity.this);
            } else if (binding instanceof DetailItemTagsBinding) {
                // Tags are rebuilt as TextViews on every bind, not held in the binding.
                bindTags((DetailItemTagsBinding) binding, (DetailTagsItem) item);
            } else if (binding instanceof DetailItemImageBinding) {
                ((DetailItemImageBinding) binding).setImageItem((DetailImageItem) item);
            } else if (binding instanceof DetailItemContactBinding) {
                ((DetailItemContactBinding) binding).setContactItem((DetailContactItem) item);
                ((DetailItemContactBinding) binding).setHandler(DetailActivity.this);
            } else {
                ((DetailItemRecommendBinding) binding).setRecommend((DetailRecommendItem) item);
                ((DetailItemRecommendBinding) binding).setHandler(DetailActivity.this);
            }
            // Applies the new variables immediately instead of on the next frame, so a recycled
            // row does not show the old data for a frame.
            binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
