/*
 * Shows the notes page for the potential assessment and drives one button through the payment,
 * test and report steps. init registers on EventBus and asks the presenter for trade data. The
 * presenter answers through setTradeData, which stores the TradeStatusBean, labels the button and,
 * on the first answer only, loads the web page. A click branches on that bean's status: open
 * payment, start the test after a one-time notes dialog and question load, or open the report.
 * Payment results arrive as SxPayEvent and rewrite the bean's status in place, so the next click
 * follows the new branch.
 */
package com.ixleto.common.ui.activity.volunteer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiConstants;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.MyApplication;
import com.ixleto.common.R;
import com.ixleto.common.db.QuestListDb;
import com.ixleto.common.di.component.DaggerTfTestNoteComponent;
import com.ixleto.common.di.module.TfTestNoteModule;
import com.ixleto.common.mvp.presenter.volunteer.TfTestNotePresenter;
import com.ixleto.common.mvp.view.volunteer.ITfTestNoteView;
import com.ixleto.common.pay.bean.OrderItemBean;
import com.ixleto.common.pay.bean.TradeStatusBean;
import com.ixleto.common.pay.event.SxPayEvent;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.ProcessUtils;
import com.ixleto.common.utils.WebviewHandler;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;
import com.ixleto.common.widget.webview.ProgressWebView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(resName = "activity_tf_test_note")
public class TfTestNoteActivity extends BaseLoadDataActivity<TfTestNotePresenter> implements ITfTestNoteView
{
    @ViewById(resName = "bt_start")
    Button bt_start;

    @ViewById(resName = "tv_bottom")
    TextView tv_bottom;
    @ViewById(resName = "wv_note")
    ProgressWebView wv_note;
    @ColorRes(resName = "color_333333")
    int color_333;
    @ColorRes(resName = "color_F69E06")
    int color_F69E06;
    @ColorRes(resName = "color_fa404b")
    int color_fa404b;

    WebviewHandler handler;

    /**
     * Latest trade state; processBtnClick, toTest and checkReportId read it, so they rely on
     * setTradeData having run first.
     */
    TradeStatusBean tradeStatusBean;

    /**
     * Kept in a field so the dialog's button listeners can dismiss it; both buttons set it back to
     * null.
     */
    NiftyDialogBuilder noteDialogBuilder;

    @AfterViews
    void init()
    {
        // Paired with the unregister in onDestroy; without it onSxPayEvent is never delivered.
        EventBus.getDefault().register(this);
        initToolbar();
        initStatusLayout();
        setTitle("大学专业潜力测评", true, false);
        setTitleRightRes(R.mipmap.icon_share_white);
        Typeface font = Typeface.createFromAsset(getAssets(), "font/volunteertestnote.otf");
        tv_bottom.setTypeface(font);
        bt_start.setOnClickListener(this);
        // Starts with the unpaid wording; setTradeData replaces it once the presenter reports the
        // trade.
        setBottomTvHint(false);
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
        // Builds the Dagger component with a module wrapping this activity as the view, then
        // injects mPresenter.
        DaggerTfTestNoteComponent.builder().appComponent(appComponent)
                .tfTestNoteModule(new TfTestNoteModule(this)).build().inject(this);
    }

    @Override
    public void readData()
    {
        // True marks the initial load; onSxPayEvent passes false when it reloads after a pay
        // result of 0.
        mPresenter.readData(true);
    }

    private void initWebviewData()
    {
        // Called only when setTradeData reports the first answer, so later trade updates do not
        // reload the page.
        handler = new WebviewHandler(this, wv_note, ApiConstants.REPORT_URL, this);
        wv_note.setChromeClient();
        handler.load();
    }

    @Override
    public void onClick(View view)
    {
        super.onClick(view);
        if (view.getId() == R.id.bt_start)
        {
            processBtnClick();
        }
        else if (view.getId() == R.id.ll_right)
        {
            // The shared link is REPORT_URL with "?share=1" appended.
            MyApplication.getInstance().shareWebLink(this, "", "2", ApiConstants.REPORT_URL + "?share=1",
                    "大学专业潜力测评分析", "帮你清晰认识自身潜能优势，发现专业潜力", "", R.mipmap.icon_share_tf, null);
        }
    }

    /**
     * isPay picks the orange encouragement text; otherwise the dark prompt text is shown.
     */
    private void setBottomTvHint(boolean isPay)
    {
        if (isPay)
        {
            tv_bottom.setTextColor(color_F69E06);
            tv_bottom.setText("发挥才干优势，激发最佳潜能！");
        }
        else
        {
            tv_bottom.setTextColor(color_333);
            tv_bottom.setText("发现我的专业潜力");
        }
    }

    /**
     * isRed gives red text on a red outline; otherwise white text on a solid blue background.
     */
    private void seBtStartHint(boolean isRed)
    {
        if (isRed)
        {
            bt_start.setTextColor(color_fa404b);
            bt_start.setBackgroundResource(R.drawable.rounded_rectangle1dp_red_hollow);
        }
        else
        {
            bt_start.setTextColor(Color.WHITE);
            bt_start.setBackgroundResource(R.drawable.rounded_rectangle_blue_solid);
        }
    }

    @Override
    public void setTradeData(String actionName, TradeStatusBean bean, boolean isPay, boolean isRed, boolean isFrist)
    {
        // Makes the button visible again after onSxPayEvent hid it while reloading for pay result
        // 0.
        bt_start.setVisibility(View.VISIBLE);
        bt_start.setText(actionName);
        if (isFrist)
        {
            initWebviewData();
        }
        this.tradeStatusBean = bean;
        setBottomTvHint(isPay);
        seBtStartHint(isRed);
    }

    private void startTest()
    {
        // If the questions are already stored, the test opens at once; otherwise the presenter
        // loads them and calls back readTestQuesSuccess.
        if (ProcessUtils.isSaveTfQues(mContext))
        {
            toTest();
        }
        else
        {
            mPresenter.readTfTestQues();
        }
    }

    @Override
    public void readTestQuesSuccess()
    {
        toTest();
    }

    @Override
    public void processReadReportId(String reportId)
    {
        toSeeReport(reportId);
    }

    private void toTest()
    {
        Bundle bundle = new Bundle();
        // The trade id is handed to the test screen as "orderId".
        bundle.putString("orderId", tradeStatusBean.getId());
        ActTo.toAct(mContext, TfTestActivity_.class, bundle);
        // Relabels the button so that, on return, it reads as resuming the test.
        bt_start.setText("继续测评");
    }

    private void processBtnClick()
    {
        // Statuses 0, 1, 7 and 8 open payment; 2, 3, 4 and 6 start the test; 5 opens the report; 9
        // shows a toast; any other value does nothing.
        switch (tradeStatusBean.getStatus())
        {
            case 0:
            case 1:
            case 7:
            case 8:
                Intent intent = new Intent(TfTestNoteActivity.this, PayActivity_.class);
                intent.putExtra("EXTRA_KEY_TRADE_STATUS", tradeStatusBean.getStatus());
                // The order list holds one fixed item with quantity 1 and is sent as fastjson
                // JSON.
                List<OrderItemBean> list = new ArrayList<>();
                list.add(new OrderItemBean("2018032214", 1));
                intent.putExtra("EXTRA_KEY_TRADE_JSON", JSON.toJSONString(list));
                if (tradeStatusBean != null)
                {
                    intent.putExtra("EXTRA_KEY_TRADE_INFO_JSON", JSON.toJSONString(tradeStatusBean));
                }
                startActivity(intent);
                break;
            case 2://已支付
            case 3:
            case 4:
            case 6:
                // The notes dialog keeps appearing until its confirm button saves the read flag.
                if (ProcessUtils.isReadTestNote(mContext))
                {
                    startTest();
                }
                else
                {
                    showTestNoteDialog();
                }
                break;
            case 5://获取了报告id
                checkReportId();
                break;
            case 9://支付异常
                showToast("订单异常，请联系客服处理。");
                break;
        }
    }

    private void showTestNoteDialog()
    {
        View layout = getLayoutInflater().inflate(R.layout.dialog_show_test_note, null);

        Button bt_cancle = layout.findViewById(R.id.bt_cancle);
        Button bt_sure = layout.findViewById(R.id.bt_sure);

        bt_cancle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancel only closes the dialog; no flag is saved, so the next click shows it
                // again.
                noteDialogBuilder.dismiss();
                noteDialogBuilder = null;
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                noteDialogBuilder.dismiss();
                noteDialogBuilder = null;
                // The flag is saved before starting, so later clicks skip the dialog.
                ProcessUtils.saveReadTestNote(mContext, true);
                startTest();
            }
        });
        noteDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        // Touching outside does not close it, so the user must press one of the two buttons.
        noteDialogBuilder.withTitle("测评须知")
                .withMessage(null)
                .isCancelableOnTouchOutside(false)
                .withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .setCustomView(layout, mContext).show();
    }

    private void checkReportId()
    {
        // A stored report id is used directly; otherwise the presenter fetches one by trade id and
        // answers through processReadReportId.
        String reportId = ProcessUtils.getStr(this, QuestListDb.getReportIdKey());
        if (!TextUtils.isEmpty(reportId))
        {
            toSeeReport(reportId);
        }
        else
        {
            mPresenter.readReportId(tradeStatusBean.getId());
        }
    }

    private void toSeeReport(String reportId)
    {
        Bundle bundle = new Bundle();
        // The report page URL is REPORT_INFO_URL with the id appended.
        bundle.putString("banner_url", ApiConstants.REPORT_INFO_URL + reportId);
        ActTo.toAct(mContext, BannerActivity_.class, bundle);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSxPayEvent(SxPayEvent event)
    {
        // Result -1 sets status 9, so the next click shows the toast. 0 hides the button and
        // reloads with false. 1 sets status 2, so the next click starts the test. 2 sets status 5,
        // so it opens the report. Other values are ignored.
        switch (event.getPayResult())
        {
            case -1:
                bt_start.setText("支付异常");
                tradeStatusBean.setStatus(9);
                break;
            case 0:
                bt_start.setVisibility(View.INVISIBLE);
                mPresenter.readData(false);
                break;
            case 1:
                setBottomTvHint(true);
                bt_start.setText("开始评测");
                tradeStatusBean.setStatus(2);
                seBtStartHint(false);
                break;
            case 2:
                setBottomTvHint(true);
                bt_start.setText("查看报告");
                tradeStatusBean.setStatus(5);
                seBtStartHint(false);
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregisters after super.onDestroy so no more pay events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
