/*
 * Lets the user choose a start and an end admission percentage, each from a wheel limited to the
 * base ratio plus or minus five and clamped to the range 0 to 100. The user then saves the choice
 * to the server and returns it to the caller. gotoScaleActivity starts the screen for a result.
 * initParam builds the percent labels, and initWheelView preselects values two steps either side
 * of the base and tracks later choices. The confirm text checks that start is less than end before
 * netSaveScale posts the values. On success the screen returns integer percent extras with
 * RESULT_OK and finishes.
 */
package com.ixleto.parent.ui.volunteer_reference;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.ixleto.parent.R;
import com.ixleto.common.widget.WheelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 设置录取比例的界面
 */
public class ScaleActivity extends BaseActionBarActivity {
    /**
     * Request code that RankActivity.onActivityResult compares against.
     */
    public static final int REQUEST_SCALE=0;

    public static final String ARG_EXAM_ID="arg_exam_id";
    public static final String ARG_BASE_RADIO="arg_base_radio";

    private View mRootView;

    // 跳转到本界面传来的参数
    private String mExamId;
    /**
     * Base ratio as a rounded whole percent. It is the centre of the selectable range.
     */
    private int mBaseRadio;

    // wheelview的数据集合
    private List<String> mScales=new ArrayList<>();

    // 所需要的设置的数据
    private float mScaleStart;
    /**
     * Both values are fractions from 0 to 1. mScaleStart keeps its default of 0 when initWheelView
     * skips the start preselection.
     */
    private float mScaleEnd;

    @Bind(R.id.wv_scale_start)
    WheelView wv_scale_start;
    @Bind(R.id.wv_scale_end)
    WheelView wv_scale_end;

    /**
     * 跳转到该界面
     * @param context               上下文--需要Activity的
     * @param examId                考试的唯一标识
     * @param baseRadio             基准比例--可选范围为该比例正负五
     */
    public static void gotoScaleActivity(Activity context,String examId,String baseRadio){
        Intent intent=new Intent(context,ScaleActivity.class);
        intent.putExtra(ARG_EXAM_ID,examId);
        intent.putExtra(ARG_BASE_RADIO,baseRadio);
        // startActivityForResult is why the caller must be an Activity.
        context.startActivityForResult(intent, REQUEST_SCALE);
    }

    @Override
    protected View setMyContentView() {
        mRootView=getLayoutInflater().inflate(R.layout.activity_scale,null);
        ButterKnife.bind(this,mRootView);
        return mRootView;
    }

    @Override
    protected void initParam() {
        super.initParam();
        mScales=new ArrayList<>();

        mExamId=getIntent().getStringExtra(ARG_EXAM_ID);
        // For example, "0.2345" gives 23.45, which rounds to 23. A missing or non-numeric extra
        // throws here.
        double radio=Double.parseDouble(getIntent().getStringExtra(ARG_BASE_RADIO))*100;
        // 四舍五入
        mBaseRadio=(int) Math.round(radio);
        // 需注意闭边界
        for(int i=(mBaseRadio-5<0)?0:(mBaseRadio-5);i<=((mBaseRadio+5<100)?(mBaseRadio+5):100);i++){
            mScales.add(i+"%");
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle("设置录取比例");
        setMyRightTextView(getResources().getString(R.string.confirm));
        initWheelView();
    }
    /**
     * 初始化wheelview
     */
    private void initWheelView() {
        wv_scale_start.setOffset(2);
        wv_scale_start.setItems(mScales);
        // The condition is strictly greater than 0. With a base of 23 the base label is at index
        // 5, so index 3 ("21%") is selected and mScaleStart becomes 0.21. With a base of 2 or
        // below the index is 0 or less, so nothing is preselected and mScaleStart stays 0.
        if (mScales.indexOf(mBaseRadio + "%") - 2 > 0) {
            wv_scale_start.setSeletion(mScales.indexOf(mBaseRadio + "%") - 2);
            // The trailing "%" is stripped from the label and the number is divided by 100, so
            // "21%" becomes 0.21.
            mScaleStart = Float.valueOf(mScales.get(mScales.indexOf(mBaseRadio + "%") - 2).substring(0, mScales.get(mScales.indexOf(mBaseRadio + "%") - 2).length() - 1)) / 100;
        }

        wv_scale_end.setOffset(2);
        wv_scale_end.setItems(mScales);
        // This falls back to the last label when two steps above the base runs past the list. With
        // a base of 99 the list is "94%" through "100%", index 5 plus 2 equals the size 7, so
        // "100%" and 1.0 are used.
        if (mScales.indexOf(mBaseRadio + "%") + 2 < mScales.size()) {
            wv_scale_end.setSeletion(mScales.indexOf(mBaseRadio + "%") + 2);
            mScaleEnd = Float.valueOf(mScales.get(mScales.indexOf(mBaseRadio + "%") + 2).substring(0, mScales.get(mScales.indexOf(mBaseRadio + "%") + 2).length() - 1)) / 100;
        } else {
            wv_scale_end.setSeletion(mScales.size() - 1);
            mScaleEnd = Float.valueOf(mScales.get(mScales.size() - 1).substring(0, mScales.get(mScales.size() - 1).length() - 1)) / 100;
        }
        // Each selection overwrites the stored fraction, using the same strip-and-divide parsing
        // as above.
        wv_scale_start.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                mScaleStart = Float.valueOf(item.substring(0, item.length() - 1)) / 100;
            }
        });
        wv_scale_end.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                mScaleEnd = Float.valueOf(item.substring(0, item.length() - 1)) / 100;
            }
        });
    }

    @Override
    public void clickMyRightTextView() {
        // Equal values are also rejected. For example, start 0.25 and end 0.25 shows the toast and
        // sends no request.
        if(mScaleStart>=mScaleEnd){
            showToast("起始比例应该小于结束比例");
            return;
        }
        netSaveScale(mExamId, mScaleStart, mScaleEnd);
    }

    /**
     * 与服务器交互，设置比例
     * @param examId                考试的唯一标识符
     * @param floorRatio            最低比例
     * @param topRatio              最高比例
     */
    private void netSaveScale(String examId,float floorRatio,float topRatio){
        // Both ratios are sent as the string form of the float fractions, for example "0.21".
        RequestParams params=new RequestParams(BizInterface.SAVE_SCALE);
        params.addQueryStringParameter("examId", examId);
        params.addQueryStringParameter("floorRatio", floorRatio + "");
        params.addQueryStringParameter("topRatio", topRatio + "");
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                showToast(getResources().getString(R.string.set_successfully));
                DecimalFormat dm = new DecimalFormat("0.00");
                Intent intent=new Intent();
                // Fractions are returned as truncated whole percent strings, for example 0.25
                // becomes "25". These are the values RankActivity puts into its right title.
                intent.putExtra(RankActivity.ARG_START_SCALE,""+(int)(mScaleStart*100));
                intent.putExtra(RankActivity.ARG_END_SCALE,""+(int)(mScaleEnd*100));
                // RESULT_OK is set only here, so backing out or a failed save returns to
                // RankActivity without a refresh.
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(TResult mTResult, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
