/*
 * Gives subclasses a lazy-load hook: onFragmentFirstVisible runs once, the first time the fragment
 * is user-visible and has inflated its root view, and onFragmentVisible runs on each later visible
 * hint. Visibility arrives through setUserVisibleHint, which may come before or after
 * onCreateView. Both places check isHasLoad, so whichever one sees the view and the visible state
 * together does the first load. The layout comes from getLayoutId, and the host Activity is kept
 * from onAttach for subclasses.
 */
package com.android.chulinet.ui.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseLazyLoadFragment extends Fragment {
    /**
     * Fragment中的根view
     */
    public View rootView;

    /**
     * 当前fragment是否可见，isFragmentVisible=true 表示可见，反之不可见
     */
    protected boolean isFragmentVisible;

    /**
     * 获取布局的id
     *
     * @return 返回布局layout的id
     */
    public abstract int getLayoutId();

    /**
     * fragment第一次可见
     */
    public abstract void onFragmentFirstVisible();


    /**
     * 若是初始化了，但是非第一次可见，则回调该方法
     */
    public void onFragmentVisible() {
    }

    protected Activity mActivity;

    // 是否已经执行过第一次可见的加载
    protected boolean isHasLoad;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the fragment to be attached to an Activity host.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Covers a visible hint that came before the view existed. The hook runs here, before
        // onViewCreated, so only rootView exists at this point.
        if (!isHasLoad && isFragmentVisible) {// 判断是否在Fragment可见的情况下才可以进行视图加载
            onFragmentFirstVisible();
            isHasLoad = true;
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        this.isFragmentVisible = isFragmentVisible;
        // Before inflation only the flag is stored, and onCreateView acts on it later.
        if (rootView == null) {
            return;
        }
        if (!isHasLoad && isFragmentVisible) {// 可见时并且未加载
            onFragmentFirstVisible();
            isHasLoad = true;
        } else if(isHasLoad && isFragmentVisible){
            onFragmentVisible();
        }
    }
}
