/*
 * Lets the signed-in account change its bound classes and subject, and submit that as a change
 * request. On start it fetches the current term id and the currently bound classes. The class
 * response fills the class text, the class id list and the phase, and then triggers the subject
 * fetch for the school and phase. Choosing classes opens another screen for a result, which clears
 * the subject and fetches subjects again; choosing a subject opens a grid dialog. The finish
 * button validates the choices, asks for confirmation, posts account, term, class ids and subject
 * id, and on success asks the user to log in again.
 */
package com.telrolor.teacher.me;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenmevan.BizInterface;
import com.zenmevan.Constants;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.ui.register.SelectActivity;
import com.zenmevan.util.LoginHelper;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.widgets.custom_dialog.NewDialogOneButtons;
import com.zenmevan.widgets.custom_dialog.NewDialogTwoButtons;
import com.telrolor.R;
import com.telrolor.teacher.evaluate.entity.ClassNameBean;
import com.telrolor.teacher.me.adapter.SubjectAdatper;
import com.telrolor.teacher.me.entity.SubjectName;
import com.telrolor.teacher.me.entity.SubjectResponse;
import com.telrolor.teacher.me.entity.TermResponse;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class ChangeBindInfoActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * Static, so the value outlives this instance. It is only overwritten when the stored school
     * id is non-empty, and is sent to the class picker and the subject query.
     */
    public static String mSchoolId;
    private EditText et_password;
    private TextView change_class;
    private TextView change_subject;


    private View mRootView;
    private TextView alterSubjectButton;
    private TextView sureSubjectButton;
    private GridView mSubjectGv;
    /**
     * The adapter below is built on this same list instance, so clearing and refilling it, then
     * calling notifyDataSetChanged, refreshes the grid. This field must stay declared before
     * subjectAdatper so it is non-null when the adapter is constructed.
     */
    private List<SubjectName> mSubjectDatas = new ArrayList<>();
    Integer[] Subjectints; //储存ID、
    private View mSubjectDialogView;
    private Dialog mSubjectDialog;
    /**
     * Starts at 0 and is set to -1 after a class change; submission rejects anything at or below
     * 0. It gets a real id only from a tap in the subject dialog.
     */
    public int mSubjextId;
    SubjectAdatper subjectAdatper = new SubjectAdatper(ChangeBindInfoActivity.this, mSubjectDatas);
    /**
     * Request code used by selectClass; onActivityResult switches on the result code, not on this
     * value.
     */
    private final int GRADE = 100;
    private final int SCHOOL = 120;
    private String school;
    private String[] grades = null;
    public String mGreadids = "";
    /**
     * Sent as the phase of the subject query. It holds the last loaded class's phase, or the phase
     * returned by the class picker.
     */
    public String mPhase = "";
    private List<ClassNameBean.ClassNameID> ClassData = new ArrayList<>();
    StringBuffer stringBufferClassNames;
    /**
     * Comma-joined class ids sent on submit. The initial load leaves a trailing comma (ids 3 and 7
     * give "3,7,"); after picking classes it is the picker's "classids" extra as returned.
     */
    String classIds;
    /**
     * Stays null until the term request succeeds with a term, and updateBindInfo sends whatever it
     * holds at that moment.
     */
    String termId;

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.activity_change_bind_info, null);
        initView(mRootView);
        return mRootView;
    }

    private void initView(View view) {
        et_password = (EditText) view.findViewById(R.id.et_password);
        change_class = (TextView) view.findViewById(R.id.change_class);
        change_class.setOnClickListener(this);
        change_subject = (TextView) view.findViewById(R.id.change_subject);
        change_subject.setOnClickListener(this);
    }

    /**
     * Posts to the term endpoint and stores the term id as a string. On error it shows the server
     * message, or a generic failure text when the message is empty.
     */
    private void searchThisTerm() {

        RequestParams loginParams = new RequestParams(BizInterface.SEARCH_THIS_TERM);

        HttpXUtilsManager.postHttpRequest(this, loginParams, new HttpXUtilsManager.XUtils3Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                TermResponse termResponse = JSON.parseObject(result, TermResponse.class);
                if (termResponse.getTerms() != null) {
                    termId = String.valueOf(termResponse.getTerms().getId());
                }
            }

            @Override
            public void onError(TResult mTResult, String message) {
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                } else {
                    showToast(getResources().getString(R.string.modified_bind_info_failed));
                }
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Builds a new dialog on every call and binds it to the shared subject adapter. The grid shows
     * whatever mSubjectDatas holds at that moment, which is empty until the subject fetch has
     * returned.
     */
    private void initSubjectDialog() {
        mSubjectDialog = new Dialog(this, R.style.loading_dialog);
        mSubjectDialog.setCancelable(false);
        mSubjectDialog.setCanceledOnTouchOutside(true);
        mSubjectDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_classinfo, null);
        mSubjectDialog.setContentView(mSubjectDialogView);
        alterSubjectButton = (TextView) mSubjectDialogView.findViewById(R.id.classinfo_alter);
        sureSubjectButton = (TextView) mSubjectDialogView.findViewById(R.id.classinfo_sure);
        mSubjectGv = (GridView) mSubjectDialogView.findViewById(R.id.classinfo_gv);
        alterSubjectButton.setOnClickListener(this);
        sureSubjectButton.setOnClickListener(this);
        Subjectints = new Integer[mSubjectDatas.size()];

        // The listener is reinstalled on the shared adapter each time. A tap shows the subject's
        // name, closes the dialog and records its id, which is what lets submission pass.
        subjectAdatper.setOnClickExtendListener(new SubjectAdatper.OnClickExtendListener() {
            @Override
            public void click(int pos) {
                change_subject.setText(mSubjectDatas.get(pos).name);
                mSubjectDialog.dismiss();
                mSubjextId = mSubjectDatas.get(pos).id;
            }
        });
        mSubjectGv.setAdapter(subjectAdatper);
        mSubjectDialog.show();
    }

    /**
     * Starts with the generic title and switches to the class-info title only when ROLE_TYPE is
     * "2" and DUAN_TYPE is "1" or "2". The term and class requests then run independently; the
     * subject fetch is chained inside the class request's success handler.
     */
    @Override
    protected void initContentView() {
        super.initContentView();

        setMyActionBarTitle(getResources().getString(R.string.modify_info));

        if ("1".equals(Constants.DUAN_TYPE)) {
            if ("1".equals(Constants.ROLE_TYPE)) {
            } else if ("2".equals(Constants.ROLE_TYPE)) {
                setMyActionBarTitle(getResources().getString(R.string.modify_class_info));
            } else if ("3".equals(Constants.ROLE_TYPE)) {
            }
        } else if ("2".equals(Constants.DUAN_TYPE)) {
            if ("1".equals(Constants.ROLE_TYPE)) {
            } else if ("2".equals(Constants.ROLE_TYPE)) {
                setMyActionBarTitle(getResources().getString(R.string.modify_class_info));
            } else if ("3".equals(Constants.ROLE_TYPE)) {
            }
        }

        setMyRightTextView(getResources().getString(R.string.accomplish));
        if (!TextUtils.isEmpty(PrefUtils.getString(ChangeBindInfoActivity.this, "school_id"))) {
            mSchoolId = PrefUtils.getString(ChangeBindInfoActivity.this, "school_id");
        }
        searchThisTerm();
        getEvaluateClassData();
    }

    /**
     * The order of checks is class text first, then subject text together with an id above 0. The
     * initial class load fills the subject text but leaves mSubjextId at 0, so a subject must
     * still be picked from the dialog before submission.
     */
    @Override
    public void clickMyRightTextView() {
        // The shown texts and mSubjextId are checked, not classIds.
        if (TextUtils.isEmpty(change_class.getText().toString())) {
            showToast(getResources().getString(R.string.plz_choose_class));
            return;
        }

        if (TextUtils.isEmpty(change_subject.getText().toString()) || mSubjextId <= 0) {
            showToast(getResources().getString(R.string.plz_choose_subjects));
            return;
        }
        final NewDialogTwoButtons dialog = new NewDialogTwoButtons(this);
        dialog.setContent(getString(R.string.sure_to_modify_info));
        dialog.setTitle(getString(R.string.prompt));
        dialog.setPositiveButtonName(getString(R.string.confirm));
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes; the result is handled
                // asynchronously in updateBindInfo's callback.
                updateBindInfo();
                dialog.dismiss();
            }
        });
        dialog.setNegativeButtonName(getString(R.string.cancel));
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 展示退出dialog
     */
    public void showQuitDialog() {
        final NewDialogOneButtons dialogOneButton = new NewDialogOneButtons(this);
        dialogOneButton.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOneButton.dismiss();
                LoginHelper.clearLoginPasswordInfo();
                sendBroadcast(new Intent("com.ixleto.action.LOGIN_AGAIN")); //再次登录
            }
        });
        dialogOneButton.setTitle(getResources().getString(R.string.sure_to_quit_login));
        dialogOneButton.setPositiveButtonName(getResources().getString(R.string.confirm));
        dialogOneButton.setCanceledOnTouchOutside(false);
        dialogOneButton.show();
    }

    /**
     * Sends every value as a query string parameter; the subject id is turned into text, so 12
     * becomes "12".
     */
    private void updateBindInfo() {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(BizInterface.COURSE_CHANGE_APPLY);
        params.addQueryStringParameter("accountId", PrefUtils.getString(ChangeBindInfoActivity.this, "account_id"));
        params.addQueryStringParameter("termId", termId);
        params.addQueryStringParameter("classesIds", classIds);
        params.addQueryStringParameter("schoolSubjectId", mSubjextId + "");
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            // Success does not close this screen; it only opens the dialog that asks the user to
            // log in again.
            @Override
            public void onSuccess(String result) {
                //"重新登录"
                showQuitDialog();
            }

            @Override
            public void onError(TResult mTResult, String message) {
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                } else {
                    showToast(getResources().getString(R.string.modified_bind_info_failed));
                }
                // Any failure closes the screen after the toast, so the user has to reopen it to
                // try again.
                finish();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Loads the account's current classes once from initContentView.
     */
    public void getEvaluateClassData() {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(BizInterface.EVALUATE_CLASS_ID);
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                ClassNameBean classNameBean = JSON.parseObject(result, ClassNameBean.class);
                stringBufferClassNames = new StringBuffer();
                // Appends to ClassData without clearing it, so a second call would add every class
                // again.
                ClassData.addAll(classNameBean.getClasses());
                if (ClassData != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    String stringSubject = "";
                    // Classes 3 "A" and 7 "B" give ids "3,7," and names "A,B". The subject text is
                    // the first non-empty subject name found, and mPhase ends as the last class's
                    // phase.
                    for (int x = 0, len = ClassData.size(); x < len; x++) {
                        stringBuffer.append(ClassData.get(x).getClassId() + ",");
                        if (x == len - 1) {
                            stringBufferClassNames.append(ClassData.get(x).getClassname());
                        } else {
                            stringBufferClassNames.append(ClassData.get(x).getClassname() + ",");
                        }
                        if (TextUtils.isEmpty(stringSubject)) {
                            stringSubject = ClassData.get(x).getSubjectName();
                        }
                        mPhase = ClassData.get(x).getPhase();
                    }
                    classIds = stringBuffer.toString();
                    change_class.setText(stringBufferClassNames.toString());
                    change_subject.setText(stringSubject);
                }
                // Runs only after a successful class load, so the subject query uses the phase
                // just set; a failed load shows a toast and fetches no subjects.
                getSubjectData();

            }

            @Override
            public void onError(TResult mTResult, String message) {
                showToast(getResources().getString(R.string.evaluate_no_class));
            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts on result code 2000 whatever the request code, and expects a non-null "grades"
        // array in data.
        switch (resultCode) {
            case 2000:
                grades = data.getStringArrayExtra("grades");
                mGreadids = data.getStringExtra("gradesids");
                mPhase = data.getStringExtra("phase");
                classIds = data.getStringExtra("classids");
                StringBuffer sb = new StringBuffer();
                // Joins names with a full-width comma, unlike the ASCII comma of the initial load:
                // ["A","B"] gives "A，B".
                for (int x = 0; x < grades.length; x++) {
                    if (x == grades.length - 1) {
                        String s = grades[x];
                        sb.append(s);
                    } else {
                        String s = grades[x];
                        sb.append(s + "，");
                    }
                }
                // 班级变更后清空已选科目并重新获取科目列表
                change_class.setText(sb);
                change_subject.setText("");
                change_subject.setHint(getResources().getString(R.string.choose_your_subject));
                // Back at -1, so submission is refused until a subject for the new classes is
                // picked.
                mSubjextId = -1;
                getSubjectData();
                break;

        }
    }

    public void getSubjectData() {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(BizInterface.QUERY_SUBJECT_URL);
        // Concatenating with "" turns both values into text for the request.
        params.addQueryStringParameter("schoolId", "" + mSchoolId);
        params.addQueryStringParameter("phase", "" + mPhase);
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                SubjectResponse subjectResponse = JSON.parseObject(result, SubjectResponse.class);
                // Replaces the whole list instead of appending, so repeated fetches leave no
                // duplicates. On error, a failure with no message shows nothing.
                mSubjectDatas.clear();
                mSubjectDatas.addAll(subjectResponse.getRows());
                subjectAdatper.notifyDataSetChanged();
            }

            @Override
            public void onError(TResult mTResult, String message) {
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * One handler serves the two page fields and the two dialog buttons, matched by view id; both
     * dialog buttons only close the dialog.
     */
    @Override
    public void onClick(View v) {
        if (R.id.change_class == v.getId()) {
            //选择班级
            selectClass();
        } else if (R.id.change_subject == v.getId()) {
            //选择科目
            selectSubject();
        } else if (R.id.classinfo_alter == v.getId() || R.id.classinfo_sure == v.getId()) {
            if (mSubjectDialog != null) {
                mSubjectDialog.dismiss();
            }
        }
    }


    /**
     * Each tap builds and shows a fresh dialog.
     */
    void selectSubject() {
        initSubjectDialog();
    }

    /**
     * Sends the school id to the picker, whose result arrives in onActivityResult.
     */
    void selectClass() {
        Intent intent = new Intent(ChangeBindInfoActivity.this, SelectActivity.class);
        intent.putExtra("schoolid", mSchoolId);
        startActivityForResult(intent, GRADE);
    }


}
