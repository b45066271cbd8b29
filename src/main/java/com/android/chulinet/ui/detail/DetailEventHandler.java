/*
 * Click callbacks for the detail screen; DetailActivity implements all eight and hands itself as
 * the handler to its own binding and to the show-more, contact and recommend rows.
 */
package com.android.chulinet.ui.detail;

import android.view.View;

import com.android.chulinet.ui.detail.viewmodel.DetailRecommendItem;

public interface DetailEventHandler {

    void onCall(View view);

    void onShare(View view);

    void onCollect(View view);

    void onBack(View view);

    void toNoticePage(View view);

    void toReportPage(View view);

    void toDetailPage(DetailRecommendItem item);

    void toggleShowMore(View view);
}
