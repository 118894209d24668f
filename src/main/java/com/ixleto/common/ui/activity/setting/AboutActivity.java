/*
 * Shows the app's version on an about screen and turns the logo into a hidden environment switch.
 * Taps on the logo go from onClick to changeEnvironment, which counts quick taps using the shared
 * clickCount and preClickTime fields. When the count is reached, showCurrEnvironmentDialog opens a
 * dialog with six choices. Each choice saves its number through CustomConfig, closes every
 * activity and ends the process. The dialog is kept in chooseDialogBuilder so that each choice's
 * listener can dismiss it.
 */
package com.ixleto.common.ui.activity.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belmeria.android.base.integration.ActivityStackManager;
import cn.belmeria.android.base.net.CustomConfig;
import cn.belmeria.android.base.ui.BaseApplication;

import com.ixleto.common.R;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.VersionUtils;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Description 关于我们
 *
 */
@EActivity(resName = "activity_about")
public class AboutActivity extends BaseNewActivity {

    @ViewById(resName = "tv_version")
    TextView tv_version;
    @ViewById(resName = "iv_logo")
    ImageView iv_logo;

    /**
     * Assigned only in showCurrEnvironmentDialog, after the option listeners are attached but
     * before show(), so it is set by the time any option can be tapped.
     */
    NiftyDialogBuilder chooseDialogBuilder;

    /**
     * Counts consecutive quick logo taps. It runs from 0 to 4 and is reset to 0 after the dialog
     * opens or when a tap comes too late.
     */
    private int clickCount;// 点击次数
    /**
     * Time in milliseconds of the last counted tap. It is compared against the 1000 ms window in
     * changeEnvironment.
     */
    private long preClickTime;// 定义上次点击的时间

    @AfterViews
    void init() {
        initToolbar();
        setTitle(BaseApplication.getContext().getResources().getString(R.string.about_title), true, false);
        // Joins the version name and the version code with four spaces between them, for example
        // "V" + name + "    build" + code.
        tv_version.setText("V" + VersionUtils.getVersionName(this) + "    build" + VersionUtils.getVersionCode(this));
        // The activity itself handles the tap, so the logo's clicks reach the onClick override
        // below.
        iv_logo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. Only the logo's id then leads to the hidden
        // switch.
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.iv_logo) {
            changeEnvironment();
        }
    }

    /**
     * Description 点击事件
     */
    private void changeEnvironment() {
        // Trace: the first tap stores the time and sets the count to 1. Taps two to four must each
        // come within 1000 ms of the previous tap, which raises the count to 4. A slower tap sets
        // the count back to 0, and the next tap starts over at 1. With the count at 4, the fifth
        // tap opens the dialog without checking the time.
        if (clickCount < 4) {
            if (clickCount > 0) {
                long curTime = System.currentTimeMillis();
                if (curTime - preClickTime < 1000) {
                    //连续点击
                    clickCount++;
                } else {
                    clickCount = 0;
                }
                // The time is refreshed on every tap, counted or reset, so each gap is measured
                // from the tap just before it.
                preClickTime = System.currentTimeMillis();
            } else {
                preClickTime = System.currentTimeMillis();
                clickCount++;
            }
        } else if (clickCount == 4) {
            showCurrEnvironmentDialog();
            clickCount = 0;
            preClickTime = 0;
        } else {
            clickCount = 0;
            preClickTime = 0;
        }

    }

    //当前环境
    private void showCurrEnvironmentDialog() {
        // The layout is inflated with no parent because the dialog builder supplies the container
        // through setCustomView.
        View view =
                LayoutInflater.from(mContext).inflate(R.layout.dialog_change_environment, null, false);
        TextView tv_release = (TextView) view.findViewById(R.id.tv_release);
        TextView tv_pre = (TextView) view.findViewById(R.id.tv_pre);
        TextView tv_test = (TextView) view.findViewById(R.id.tv_test);
        TextView tv_dev = (TextView) view.findViewById(R.id.tv_dev);
        TextView tv_h5 = (TextView) view.findViewById(R.id.tv_h5);
        TextView tv_https = (TextView) view.findViewById(R.id.tv_https);

        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The release option saves 3 before dismissing the dialog. The other options
                // dismiss first and then save. The choices map to saved values as follows: dev 0,
                // test 1, pre 2, release 3, h5 4, https 5.
                CustomConfig.saveCurrEnvironment(3);
                chooseDialogBuilder.dismiss();
                chooseDialogBuilder = null;
                ActivityStackManager.getInstance().exitApp();
                // Ends the process after all activities have been finished, so the saved value is
                // read again when the app next starts.
                System.exit(0);
            }
        });

        tv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialogBuilder.dismiss();
                chooseDialogBuilder = null;
                CustomConfig.saveCurrEnvironment(2);
                ActivityStackManager.getInstance().exitApp();
                System.exit(0);
            }
        });
        tv_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialogBuilder.dismiss();
                chooseDialogBuilder = null;
                CustomConfig.saveCurrEnvironment(1);
                ActivityStackManager.getInstance().exitApp();
                System.exit(0);
            }
        });
        tv_dev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialogBuilder.dismiss();
                chooseDialogBuilder = null;
                CustomConfig.saveCurrEnvironment(0);
                ActivityStackManager.getInstance().exitApp();
                System.exit(0);
            }
        });
        tv_h5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialogBuilder.dismiss();
                chooseDialogBuilder = null;
                CustomConfig.saveCurrEnvironment(4);
                ActivityStackManager.getInstance().exitApp();
                System.exit(0);
            }
        });
        tv_https.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialogBuilder.dismiss();
                chooseDialogBuilder = null;
                CustomConfig.saveCurrEnvironment(5);
                ActivityStackManager.getInstance().exitApp();
                System.exit(0);
            }
        });
        chooseDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        chooseDialogBuilder.withTitle(null)
                .withMessage(null)
                .isCancelableOnTouchOutside(true)
                .withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .setCustomView(view, mContext)
                .show();
    }

}
