/*
 * Edits a teacher's binding details: a fixed name, ID number and school, plus a term, subject,
 * period and set of classes. Each of term, subject and period first shows as a tappable text row
 * holding the bean's current name. Tapping the row asks the presenter for options, which come back
 * through the process*ListData callbacks and replace the text row with a spinner preselected on
 * the stored name. Every choice is written straight into the shared teacherBindInfoBean and clears
 * the chosen classes, and a subject change also clears the period. Classes are picked in
 * BindClassListActivity, and confirming hands the bean to the presenter, whose bindSuccess
 * callback leads back to login.
 */
package com.ixleto.common.ui.activity.bind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.integration.ActivityStackManager;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerBindTeacherInfoComponent;
import com.ixleto.common.di.module.BindTeacherInfoModule;
import com.ixleto.common.event.UserLogoutEvent;
import com.ixleto.common.mvp.model.bean.SubjectListBean;
import com.ixleto.common.mvp.model.bean.bind.ClassListBean;
import com.ixleto.common.mvp.model.bean.bind.PeriodListBean;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;
import com.ixleto.common.mvp.model.bean.bind.TermListBean;
import com.ixleto.common.mvp.presenter.BindTeacherInfoPresenter;
import com.ixleto.common.mvp.view.IBindTeacherInfoView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.widget.nicespinner.NiceSpinnerBlack;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 变更信息页面
 */
@EActivity(resName = "activity_teacher_bind")
public class BindTeacherInfoActivity extends BaseNewActivity<BindTeacherInfoPresenter> implements IBindTeacherInfoView {


    @ViewById(resName = "et_name")
    TextView et_name;//姓名
    @ViewById(resName = "et_num")
    TextView et_num;//身份证号码
    @ViewById(resName = "et_schoolname")
    TextView et_schoolname;//学校名称
    @ViewById(resName = "et_xueqi")
    NiceSpinnerBlack et_xueqi;//学期

    @ViewById(resName = "et_subject")
    NiceSpinnerBlack et_subject;//学科
    @ViewById(resName = "et_peroid")
    NiceSpinnerBlack et_peroid;//时段

    @ViewById(resName = "et_class")
    TextView et_class;//班级

    @ViewById(resName = "tv_p_error")
    TextView tv_p_error;
    @ViewById(resName = "tv_t_error")
    TextView tv_t_error;
    @ViewById(resName = "tv_s_error")
    TextView tv_s_error;


    @ViewById(resName = "bt_sure")
    Button bt_sure;//确认变更
    /**
     * The single working copy of the binding: the spinner listeners mutate it, the presenter reads
     * it through getTeacherBindInfoBean, and it is replaced wholesale when the class picker
     * returns.
     */
    @Extra("bean")
    TeacherBindInfoBean teacherBindInfoBean;

    /**
     * When true, the screen edits an existing binding: the title changes, isUpdate reports true, a
     * subject that is already set cannot be picked again, and a successful bind logs the user out.
     */
    @Extra("IS_CENTER")
    boolean isCenter;

    /**
     * Selected indices into the option list last passed to each spinner; each init*Data resets its
     * index to 0 before searching.
     */
    int termPos = 0;
    int subjectPos = 0;
    int periodPos = 0;

    @AfterViews
    void init() {
        initToolbar();
        setTitle(isCenter ? "修改绑定信息" : "填写基本信息", true, false);
        initViewData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindTeacherInfoComponent
                .builder()
                .appComponent(appComponent)
                .bindTeacherInfoModule(new BindTeacherInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * Fills the fixed fields and makes this activity the click listener for the confirm button,
     * the class row and the three text rows; onClick then routes by view id.
     */
    void initViewData() {
        et_name.setText(teacherBindInfoBean.getName());
        et_num.setText(teacherBindInfoBean.getIdnumber());
        et_schoolname.setText(teacherBindInfoBean.getSchoolName());
        bt_sure.setOnClickListener(this);
        et_class.setOnClickListener(this);
        tv_t_error.setOnClickListener(this);
        tv_p_error.setOnClickListener(this);
        tv_s_error.setOnClickListener(this);

        // Term, subject and period start as text rows and the class row shows the bean's classes,
        // so no option list is loaded until the user taps a row.
        setTermData(false, null);
        setSubjectData(false, null);
        setPeriodData(false, null);
        setClassData(false);
    }

    //region term
    private void setTermData(boolean isShowSpinner, List<TermListBean> terms) {
        // When isShowSpinner is false, the stored term name, or blank if there is none, goes into
        // the tappable text row. When it is true, the spinner is shown and filled from terms.
        if (!isShowSpinner) {
            et_xueqi.setVisibility(View.GONE);
            tv_t_error.setVisibility(View.VISIBLE);
            tv_t_error.setText(TextUtils.isEmpty(teacherBindInfoBean.getTermName()) ? "" : teacherBindInfoBean.getTermName());
        } else {
            et_xueqi.setVisibility(View.VISIBLE);
            tv_t_error.setVisibility(View.GONE);
            initTermData(terms);
        }
    }

    private void initTermData(List<TermListBean> terms) {
        termPos = 0;
        List<String> strList = new ArrayList<>();
        // A stored name takes priority: e.g. names [Spring, Autumn] with stored name Autumn give
        // termPos 1. With no stored name, the entry flagged current is used, and with no match
        // termPos stays 0. The loop does not break, so the last match wins.
        for (int i = 0; i < terms.size(); i++) {
            if (!TextUtils.isEmpty(teacherBindInfoBean.getTermName())) {
                //从上个页面传过来的学期
                if (teacherBindInfoBean.getTermName().equals(terms.get(i).getName())) {
                    termPos = i;
                }
            } else {
                //默认选择当前学期
                if (terms.get(i).isIsCurrent()) {
                    termPos = i;
                }
            }
            strList.add(terms.get(i).getName());
        }

        ArrayAdapter<String> arrangeAdapter = new ArrayAdapter<>(mContext, R.layout.spinnper_item, strList);
        et_xueqi.setAdapter(arrangeAdapter);
        // A user's choice stores the new term in the bean and clears the chosen classes, so
        // classes picked under another term are dropped.
        et_xueqi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                termPos = position;
                setSelectTerm(terms);
                setClassData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // Writes the preselected term into the bean at once, so the bean holds a term even if the
        // user never touches the spinner; this indexes terms, so the list needs at least one
        // entry.
        et_xueqi.setSelectedIndex(termPos);
        setSelectTerm(terms);
    }

    private void setSelectTerm(List<TermListBean> terms) {
        teacherBindInfoBean.setTermId(terms.get(termPos).getId());
        teacherBindInfoBean.setTermName(terms.get(termPos).getName());
    }
    //endregion

    //region subject
    private void setSubjectData(boolean isShowSpinner, List<SubjectListBean> subjects) {
        if (!isShowSpinner) {
            et_subject.setVisibility(View.GONE);
            tv_s_error.setVisibility(View.VISIBLE);
            // In edit mode, a subject that is already set is shown greyed, matching onClick, which
            // ignores taps on that row in that case.
            if (isCenter && !TextUtils.isEmpty(teacherBindInfoBean.getSubjectName())){
                tv_s_error.setTextColor(getResources().getColor(R.color.color_bdbdbd));
            }
            tv_s_error.setText(TextUtils.isEmpty(teacherBindInfoBean.getSubjectName()) ? "" : teacherBindInfoBean.getSubjectName());
        } else {
            et_subject.setVisibility(View.VISIBLE);
            tv_s_error.setVisibility(View.GONE);
            initSubjectData(subjects);
        }
    }

    private void initSubjectData(List<SubjectListBean> subjects) {
        subjectPos = 0;
        List<String> strList = new ArrayList<>();
        // Same matching as for terms, but with no stored subject there is no current flag to fall
        // back on, so index 0 is chosen.
        for (int i = 0; i < subjects.size(); i++) {
            if (!TextUtils.isEmpty(teacherBindInfoBean.getSubjectName())) {
                if (teacherBindInfoBean.getSubjectName().equals(subjects.get(i).getSubjectName())) {
                    subjectPos = i;
                }
            }
            strList.add(subjects.get(i).getSubjectName());
        }

        ArrayAdapter<String> arrangeAdapter = new ArrayAdapter<>(mContext, R.layout.spinnper_item, strList);
        et_subject.setAdapter(arrangeAdapter);
        et_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                subjectPos = position;
                setSelectSubject(subjects);
                //换了学科,清空已选的学时
                teacherBindInfoBean.setPeriodId("");
                teacherBindInfoBean.setPeriodName("");
                setPeriodData(false, null);
                setClassData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // Like the term spinner, this needs at least one subject, because setSelectSubject indexes
        // the list.
        et_subject.setSelectedIndex(subjectPos);
        setSelectSubject(subjects);
    }

    private void setSelectSubject(List<SubjectListBean> subjects) {
        teacherBindInfoBean.setSubjectId(subjects.get(subjectPos).getSubjectId());
        teacherBindInfoBean.setSubjectName(subjects.get(subjectPos).getSubjectName());
    }
    //endregion

    //region period

    private void setPeriodData(boolean isShowSpinner, List<PeriodListBean> periods) {
        // Same switch as for terms: a text row holding the stored period name, or a spinner filled
        // from periods.
        if (!isShowSpinner) {
            et_peroid.setVisibility(View.GONE);
            tv_p_error.setVisibility(View.VISIBLE);
            tv_p_error.setText(TextUtils.isEmpty(teacherBindInfoBean.getPeriodName()) ? "" : teacherBindInfoBean.getPeriodName());
        } else {
            et_peroid.setVisibility(View.VISIBLE);
            tv_p_error.setVisibility(View.GONE);
            initPeriodData(periods);
        }
    }

    private void initPeriodData(List<PeriodListBean> periods) {
        periodPos = 0;
        List<String> strList = new ArrayList<>();
        // Picks the index whose name equals the stored period name, else index 0.
        for (int i = 0; i < periods.size(); i++) {
            if (!TextUtils.isEmpty(teacherBindInfoBean.getPeriodName())) {
                if (teacherBindInfoBean.getPeriodName().equals(periods.get(i).getName())) {
                    periodPos = i;
                }
            }
            strList.add(periods.get(i).getName());
        }

        ArrayAdapter<String> arrangeAdapter = new ArrayAdapter<>(mContext, R.layout.spinnper_item, strList);
        et_peroid.setAdapter(arrangeAdapter);
        et_peroid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                periodPos = position;
                setSelectPeriod(periods);
                // A new period also clears the chosen classes.
                setClassData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        et_peroid.setSelectedIndex(periodPos);
        setSelectPeriod(periods);
    }

    private void setSelectPeriod(List<PeriodListBean> periods) {
        teacherBindInfoBean.setPeriodId(periods.get(periodPos).getId());
        teacherBindInfoBean.setPeriodName(periods.get(periodPos).getName());
    }
    //endregion

    //region class data

    private void setClassData(boolean isClear) {
        // When isClear is true, the class row is blanked and the bean's teaching list is emptied
        // in place. When it is false, each class name is written followed by two spaces, e.g. "A1
        // B2  ".
        if (isClear) {
            et_class.setText("");
            if (!JListKit.isEmpty(teacherBindInfoBean.getTechClasses())) {
                teacherBindInfoBean.getTechClasses().clear();
            }
        } else {
            StringBuilder builder = new StringBuilder();
            if (!JListKit.isEmpty(teacherBindInfoBean.getTechClasses())) {
                for (TeacherBindInfoBean.ClassesBean classesBean : teacherBindInfoBean.getTechClasses()) {
                    builder.append(classesBean.getName());
                    builder.append("  ");
                }
            }
            et_class.setText(builder.toString());
        }
    }

    //endregion

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The values 0, 1 and 2 open the term, subject and period drop-downs; they are posted
            // with a 100 ms delay by the process*ListData callbacks, right after each spinner has
            // been made visible and filled.
            switch (msg.what) {
                case 0:
                    et_xueqi.showDropDown(et_xueqi);
                    break;
                case 1:
                    et_subject.showDropDown(et_subject);
                    break;
                case 2:
                    et_peroid.showDropDown(et_peroid);
                    break;
            }
        }
    };

    @Override
    public void processTermListData(List<TermListBean> terms) {
        //初始化学期Spinner list数据
        setTermData(true, terms);
        // The list opens by itself only when there is a real choice; a single term is already
        // written into the bean by setSelectTerm.
        if (terms.size() > 1) {
            //自动弹出spinner
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    @Override
    public void processSubjectListData(List<SubjectListBean> subjects) {
        //初始化学科Spinner list 数据
        setSubjectData(true, subjects);
        if (subjects.size() > 1) {
            //自动弹出spinner
            handler.sendEmptyMessageDelayed(1, 100);
        }
    }

    @Override
    public void processPeriodListData(List<PeriodListBean> periods) {
        //初始化学时Spinner list 数据
        setPeriodData(true, periods);
        if (periods.size() > 1) {
            //自动弹出spinner
            handler.sendEmptyMessageDelayed(2, 100);
        }
    }

    @Override
    public void processClassListData(List<ClassListBean> classs) {
        // Stores the fetched classes in the bean and opens the picker with request code 1005,
        // passing the same bean under "bean".
        teacherBindInfoBean.setClasss(classs);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", teacherBindInfoBean);
        ActTo.toActWithResult(BindTeacherInfoActivity.this, BindClassListActivity_.class, bundle,1005);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each tap on a row asks the presenter for that row's options, passing the bean's area id
        // for classes, subjects and periods; the answers arrive through the process*ListData
        // callbacks.
        if (view.getId() == R.id.bt_sure) {
            //确认变更
            mPresenter.checkBind();
        } else if (view.getId() == R.id.et_class) {
            //班级
            mPresenter.readClassData(teacherBindInfoBean.getAreaId());
        } else if (view.getId() == R.id.tv_t_error) {
            //学期
            mPresenter.readTermData();
        } else if (view.getId() == R.id.tv_s_error) {
            //学科
            if (!isCenter || TextUtils.isEmpty(teacherBindInfoBean.getSubjectName()))
                mPresenter.readSubjectData(teacherBindInfoBean.getAreaId());
        } else if (view.getId() == R.id.tv_p_error) {
            //时段
            mPresenter.readPeriodData(teacherBindInfoBean.getAreaId());
        }
    }

    @Override
    public void bindSuccess() {
        //如果绑定成功,且是在个人中心修改的,直接退出登陆
        if (isCenter) {
            // In edit mode, the stored account is cleared, a logout event is posted, every
            // activity on the stack is finished, and login is opened.
            AccountInfoUtil.logout(mContext);
            EventBus.getDefault().post(new UserLogoutEvent());
            ActivityStackManager.getInstance().finishAllActivity();
            launchActivity(LoginActivity_.class);
        } else {
            //如果绑定成功,且是在登录页面修改的,直接返回登录界面
            ActTo.toActClearTop(mContext, LoginActivity_.class);
            // From the first-time flow, login is opened through ActTo.toActClearTop and this
            // screen is closed.
            finish();
        }
    }

    /**
     * @return 是否是修改信息
     */
    @Override
    public boolean isUpdate() {
        // Lets the presenter tell an edit of an existing binding from first-time entry.
        return isCenter;
    }

    /**
     * 获取当前的绑定model
     */
    @Override
    public TeacherBindInfoBean getTeacherBindInfoBean() {
        return teacherBindInfoBean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code 1005 is handled, whatever the requestCode is. The returned
        // bean replaces the field, so later presenter reads see the new classes, and the class row
        // is redrawn from it.
        if (resultCode == 1005) {
            teacherBindInfoBean = (TeacherBindInfoBean) data.getSerializableExtra("bean");
            setClassData(false);
        }
    }
}
