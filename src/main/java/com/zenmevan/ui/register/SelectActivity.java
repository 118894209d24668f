/*
 * Lists a school's classes as toggle buttons in a grid and returns the chosen classes to the
 * caller as an activity result. initParam reads the school id and requests the class list.
 * onSuccess fills the list shared with GradeAdatper, resets the selection arrays to the new size
 * and refreshes the grid. Each button tap records or clears its position in Greadints, the state
 * that both the adapter and onClick read. The confirm button turns the selected slots into name
 * and id extras and finishes; the other button just finishes.
 */
package com.zenmevan.ui.register;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.zenmevan.BizInterface;
import com.zenmevan.Constants;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.entity.register.SchoolClassName;
import com.zenmevan.entity.register.SchoolClassesResponse;
import com.zenmevan.net.HttpXUtilsManager;
import com.sxw.common.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class SelectActivity extends BaseActionBarActivity implements View.OnClickListener{

    private String SchoolID;
    private GridView gradeinfo_gv;

    /**
     * Per-class selection state, indexed like mGradeDatas: null until that class button is first
     * tapped, the position itself when selected, -1 when deselected. The array stays null until
     * the class list arrives, and each successful load replaces it, clearing every selection.
     */
    private Integer[] Greadints;//点击标志位数组

    private Button gradeinfo_alter;
    private Button gradeinfo_sure;
    private LinearLayout linearLayout_button;

    private List<SchoolClassName> mGradeDatas;
    private GradeAdatper myAdaptet;

    private View mRootView;

    /**
     * Result code 2000 passed to setResult when classes are confirmed.
     */
    public static final int RESULTS_CODE = 0x7d0;

    /**
     * Sized with Greadints and given the same values in the button handler.
     */
    private Integer[] GreadintIds;

    /**
     * Phase of the last selected class in grid order, sent back as the "phase" extra.
     */
    private String mPhase;

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.dialog_gradeinfo, null);

        initView(mRootView);

        return mRootView;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getString(R.string.grade_choosing));

        // Only ROLE_TYPE "2" changes the title, for both DUAN_TYPE "1" and "2"; every other
        // combination keeps the grade-choosing title set above.
        if ("1".equals(Constants.DUAN_TYPE)) {
            if ("1".equals(Constants.ROLE_TYPE)) {

            } else if ("2".equals(Constants.ROLE_TYPE)) {
                setMyActionBarTitle(getString(R.string.class_choosing));
            } else if ("3".equals(Constants.ROLE_TYPE)) {

            }
        } else if ("2".equals(Constants.DUAN_TYPE)) {
            if ("1".equals(Constants.ROLE_TYPE)) {

            } else if ("2".equals(Constants.ROLE_TYPE)) {
                setMyActionBarTitle(getString(R.string.class_choosing));
            } else if ("3".equals(Constants.ROLE_TYPE)) {

            }
        }

        // The adapter holds this same list object, so onSuccess refreshes the grid by changing its
        // contents and calling notifyDataSetChanged.
        mGradeDatas = new ArrayList<>();
        myAdaptet = new GradeAdatper(mGradeDatas);

        gradeinfo_gv.setAdapter(myAdaptet);
    }

    private void initView(View view) {
        gradeinfo_gv = (GridView) view.findViewById(R.id.gradeinfo_gv);

        gradeinfo_alter = (Button) view.findViewById(R.id.gradeinfo_alter);
        gradeinfo_sure = (Button) view.findViewById(R.id.gradeinfo_sure);
        linearLayout_button = (LinearLayout) view.findViewById(R.id.linearLayout_button);

        gradeinfo_alter.setOnClickListener(this);
        gradeinfo_sure.setOnClickListener(this);
    }

    @Override
    protected void initParam() {
        super.initParam();
        // The school id comes from the "schoolid" extra of the starting intent, and the class
        // request is sent right after.
        SchoolID = getIntent().getStringExtra("schoolid");
        getSchoolData();
    }

    @Override
    public void clickMyRightImageView1() {
        super.clickMyRightImageView1();
        finish();
    }

    @Override
    public void onClick(View v) {
        // The alter button closes the screen without calling setResult.
        if (v == gradeinfo_alter) {
            finish();
        }
        // 班级数据尚未加载时不处理
        if (v == gradeinfo_sure && Greadints != null) {
            // The loop checks whether any slot holds a position rather than null or -1; with no
            // selection the tap does nothing and the screen stays open.
            boolean mflag = false;//判断一下用户是否点到了班级
            for (int x = 0; x < Greadints.length; x++) {
                if (Greadints[x] != null) {
                    if (Greadints[x] != -1) {
                        mflag = true;
                    }
                }
            }

            if (mflag) {
                // Slots are visited in grid order, so names and ids come out in that order.
                // Example: selecting classes A (id 12) and B (id 15) gives sb "A_B_", ints
                // "12_15_" and classIdStr "12,15,".
                StringBuffer sb = new StringBuffer();//班级名称拼接
                StringBuffer ints = new StringBuffer();//班级ID拼接
                StringBuffer classIdStr = new StringBuffer();//逗号分隔的班级ID

                //把班级名称和班级ID拼接起来
                for (int x = 0; x < Greadints.length; x++) {
                    if (Greadints[x] != null) {
                        int num = Greadints[x];
                        if (num != -1) {
                            String sbu = mGradeDatas.get(num).getClassname();
                            String ids = String.valueOf(mGradeDatas.get(num).getId());
                            mPhase = mGradeDatas.get(num).getPhase();
                            sb.append(sbu + "_");
                            ints.append(ids + "_");
                            classIdStr.append(ids + ",");
                        }
                    }
                }

                //处理拼接字符串
                String s = sb.toString();
                String classIds = ints.toString();

                // String.split drops trailing empty strings, so the final "_" leaves no empty
                // entry: "A_B_" becomes ["A", "B"] and "12_15_" becomes ["12", "15"].
                String[] str = s.split("_");
                String[] strids = classIds.split("_");

                StringBuffer idSb = new StringBuffer();
                // The ids are rejoined with commas and no trailing comma, so "12_15_" yields
                // "12,15", while the classids extra keeps its trailing comma as "12,15,".
                for (int x = 0; x < strids.length; x++) {
                    if (x == strids.length - 1) {
                        idSb.append(strids[x]);
                    } else {
                        idSb.append(strids[x] + ",");
                    }
                }

                String gradeidS = idSb.toString().trim();

                Intent intent = new Intent();
                intent.putExtra("grades", str);
                intent.putExtra("gradesids", gradeidS);
                intent.putExtra("classids", classIdStr.toString());
                intent.putExtra("phase", mPhase);
                setResult(RESULTS_CODE, intent);
                // The strings are already in the intent, so emptying the buffers does not change
                // the result.
                sb.delete(0, sb.length());
                ints.delete(0, ints.length());
                idSb.delete(0, idSb.length());
                finish();
            }
        }
    }

    public void getSchoolData() {
        RequestParams params = new RequestParams(BizInterface.QUERY_CLASSES_URL);
        // If the intent had no "schoolid" extra, the concatenation sends the text "null".
        params.addQueryStringParameter("schoolId", ""+SchoolID);

        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                SchoolClassesResponse schoolClassesResponse = JSON.parseObject(result,SchoolClassesResponse.class);
                // A response with null rows leaves the list and selection arrays as they were.
                // Otherwise both arrays are recreated at the new size with every slot null, so all
                // earlier selections are dropped.
                if (schoolClassesResponse.getRows() != null ) {
                    mGradeDatas.clear();
                    mGradeDatas.addAll(schoolClassesResponse.getRows());
                    Greadints = new Integer[mGradeDatas.size()];
                    GreadintIds = new Integer[mGradeDatas.size()];
                    myAdaptet.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(TResult mTResult, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private class GradeAdatper extends BaseAdapter {
        private List<SchoolClassName> mData;

        public GradeAdatper(List data) {
            this.mData = data;
        }

        @Override
        public int getCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mData != null ? mData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            // A fresh view is inflated on every call and convertView is not reused, so each button
            // gets its own listener and flag.
            view = View.inflate(SelectActivity.this, R.layout.classinfo_glist, null);

            Button bt = (Button) view.findViewById(R.id.classinfo_list_button);
            bt.setText(mData.get(position).getClassname());

            // Slots that are still null keep the layout's default background.
            if (Greadints[position] != null) {
                if (Greadints[position] == position) {
                    bt.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
                } else if (Greadints[position] == -1) {
                    bt.setBackground(getResources().getDrawable(R.drawable.login_button_mormal_bg));
                }
            }

            bt.setOnClickListener(new View.OnClickListener() {
                // flag starts from the stored state, so a button rebuilt after scrolling toggles
                // correctly: 1 when the slot holds its position, 0 when it is null or -1.
                int flag = (Greadints[position] != null && Greadints[position] == position) ? 1 : 0;
                @Override
                public void onClick(View v) {
                    // Each tap flips the state: flag 0 selects (slot = position), flag 1 deselects
                    // (slot = -1), then (flag + 1) % 2 turns 0 into 1 and 1 into 0.
                    if (flag == 0) {
                        bt.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
                        Greadints[position] = position;
                        GreadintIds[position] = position;
                    }
                    if (flag == 1) {
                        bt.setBackground(getResources().getDrawable(R.drawable.login_button_mormal_bg));
                        Greadints[position] = -1;
                        GreadintIds[position] = -1;
                    }
                    flag = (flag + 1) % 2;
                }
            });
            return view;
        }
    }
}
