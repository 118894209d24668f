package com.zenmevan.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A fragment that builds its view only when the user first sees it (a page of a pager): until
 * then it shows an empty frame, then onCreateViewLazy fills it. onFragmentStartLazy and
 * onFragmentStopLazy follow the page being shown and left, onResumeLazy the resume of a shown
 * page. The argument "intent_boolean_lazyLoad" = false builds the view at once.
 */
public class LazyFragment extends BaseFragment {

    private static final String LAZY_LOAD = "intent_boolean_lazyLoad";

    private boolean isInit;
    private boolean isStarted;
    private Bundle savedState;
    private FrameLayout lazyLayout;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        savedState = savedInstanceState;
        boolean lazyLoad = getArguments() == null || getArguments().getBoolean(LAZY_LOAD, true);
        if (!lazyLoad || getUserVisibleHint()) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        } else {
            lazyLayout = new FrameLayout(getActivity());
            super.setContentView(lazyLayout);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isInit && getContentView() != null) {
            isInit = true;
            onCreateViewLazy(savedState);
            onResumeLazy();
        }
        if (isInit && getContentView() != null) {
            if (isVisibleToUser) {
                isStarted = true;
                onFragmentStartLazy();
            } else if (isStarted) {
                isStarted = false;
                onFragmentStopLazy();
            }
        }
    }

    /** Inside the frame when the view is built late, else as the fragment's view. */
    @Override
    public void setContentView(int layoutResID) {
        if (lazyLayout != null) {
            lazyLayout.removeAllViews();
            lazyLayout.addView(inflater.inflate(layoutResID, lazyLayout, false));
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (lazyLayout != null && view != lazyLayout) {
            lazyLayout.removeAllViews();
            lazyLayout.addView(view);
        } else {
            super.setContentView(view);
        }
    }

    /** A page that is shown when it starts (the first page of a pager) starts its lazy part here. */
    @Override
    public void onStart() {
        super.onStart();
        if (isInit && !isStarted && getUserVisibleHint()) {
            isStarted = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isStarted) {
            isStarted = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit && getUserVisibleHint()) {
            onResumeLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isStarted = false;
        lazyLayout = null;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStopLazy() {
    }

    protected void onResumeLazy() {
    }
}
