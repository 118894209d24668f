/*
 * A minimal MVP screen that also works as a copyable template. setupActivityComponent builds a
 * Dagger component from the app-wide component and a BlankModule that wraps this activity as the
 * view, then injects the activity. Once views are bound, init sets up the toolbar, the title, the
 * right-hand title text and the tip text. Taps on the test button and on the title's right area
 * each show a toast.
 */
package com.ixleto.common.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerBlankComponent;
import com.ixleto.common.di.module.BlankModule;
import com.ixleto.common.mvp.presenter.BlankPresenter;
import com.ixleto.common.mvp.view.IBlankView;
import com.ixleto.common.ui.BaseNewActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_blank")
public class BlankActivity extends BaseNewActivity<BlankPresenter> implements IBlankView {
    private static final String TAG = "BlankActivity";
    private static final String CURR_TITLE = "空白MVP模板";

    @ViewById(resName = "id_tv_blk_test")
    TextView mTvTips;
    private PreferencesHelper mPreferencesHelper;
    private ImageLoader mImageLoader;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module is given this activity, so it can serve as the IBlankView the presenter talks
        // to; inject must run before the presenter is used.
        DaggerBlankComponent
                .builder()
                .appComponent(appComponent)
                .blankModule(new BlankModule(this))
                .build()
                .inject(this);

        // Both helpers come straight from the app-wide component rather than from this screen's
        // own component.
        mPreferencesHelper = appComponent.preferencesHelper();
        mImageLoader = appComponent.imageLoader();
    }

    @AfterViews
    void init() {
        initToolbar();
        setTitle(CURR_TITLE, true, false);
        setTitleRight("测试");
        mTvTips.setText("这是MVP空白模板，请复制后按需修改!");
    }

    /**
     * 点击事件处理
     * <p>只需要使用{@link Click @Click}注解在自定义的方法上即可，
     * {@link android.view.View view}注意是继承了{@link android.view.View View}的控件</p>
     *
     * @param view 点击的View
     */
    @Click(resName = "id_btn_blk_test")
    void customOnClick(View view) {
        // The @Click binding already routes only this button here; the id check keeps the branch
        // explicit.
        if (view.getId() == R.id.id_btn_blk_test) {
            showToast("点击按钮");
        }
    }

    /**
     * 重写父类的点击方法
     */
    @Override
    public void onClick(View view) {
        // Calls super first so the base activity's own handling of toolbar clicks still happens
        // before the right-area check.
        super.onClick(view);
        //按需处理,不需要可以删除
        if (view.getId() == R.id.ll_right) {
            showToast("点击Title右侧按钮");
        }
    }
}
