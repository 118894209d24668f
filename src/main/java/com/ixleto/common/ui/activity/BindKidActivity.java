/*
 * Collects a name and ID number for binding and asks the injected presenter for matching bind info
 * when the confirm button is pressed. The presenter reads the input through getName and getNumber
 * and answers through one of two callbacks. Student info is shown in a confirmation dialog whose
 * confirm button calls mPresenter.bind(). Teacher info is forwarded to a separate screen.
 * bindSuccess then either returns a result code to the caller or restarts at the login screen, and
 * closes this screen.
 */
package com.ixleto.common.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerBindKidComponent;
import com.ixleto.common.di.module.BindKidModule;
import com.ixleto.common.mvp.model.bean.bind.StudentBindInfoBean;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;
import com.ixleto.common.mvp.presenter.BindKidPresenter;
import com.ixleto.common.mvp.view.IBindKidView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.ui.activity.bind.BindTeacherInfoActivity_;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_bind_kind")
public class BindKidActivity extends BaseNewActivity<BindKidPresenter> implements IBindKidView {

    /** 绑定孩子 */
    public static final int TYPE_BIND_KID = 3;
    /** 绑定学生 -- 1 */
    public static final int TYPE_BIND_STUDENT = 1;
    /** 绑定老师 -- 2 */
    public static final int TYPE_BIND_TEACHER = 2;
    /**
     * The three arrays are indexed by mBindType - 1, so type 1 (student) uses index 0, type 2
     * (teacher) uses index 1 and type 3 (kid) uses index 2; any other type value would throw
     * ArrayIndexOutOfBoundsException in init.
     */
    private static final String[] BIND_TITLES = {"绑定信息", "绑定基础信息", "关联孩子信息"};
    private static final String[] HINT_NAME = {"请输入你的姓名", "请输入您的姓名", "请输入您孩子的姓名"};
    private static final String[] HINT_NUMBER = {"请输入你的身份证号", "请输入您的身份证号", "请输入您孩子的身份证号"};

    @ViewById(resName = "et_name")
    EditText et_name;
    @ViewById(resName = "et_num")
    EditText et_num;
    @ViewById(resName = "bt_sure")
    Button bt_sure;

    /**
     * Holds the open confirmation dialog. It is cleared to null when either dialog button is
     * pressed, so each new set of student info builds a fresh dialog.
     */
    NiftyDialogBuilder confirmDialogBuilder;

    /**
     * Filled from the "BIND_TYPE" intent extra, defaulting to TYPE_BIND_STUDENT, but init
     * overwrites it with the current role type before it is used.
     */
    @Extra(value = "BIND_TYPE")
    int mBindType = TYPE_BIND_STUDENT;

    /**
     * When true, a finished bind returns result code 1005 to the calling screen instead of sending
     * the user to login.
     */
    @Extra(value = "IS_CENTER")
    boolean isCenter;

    @AfterViews
    void init() {
        // The role type replaces whatever BIND_TYPE extra was passed, and it picks the title and
        // both hints below; for example, role type 3 selects the child-related texts at index 2.
        mBindType = RoleUtils.getRoleType();
        initToolbar();
        setTitle(BIND_TITLES[mBindType - 1], true, false);
        et_name.setHint(HINT_NAME[mBindType - 1]);
        et_num.setHint(HINT_NUMBER[mBindType - 1]);
        bt_sure.setOnClickListener(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindKidComponent
                .builder()
                .appComponent(appComponent)
                .bindKidModule(new BindKidModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the confirm button starts a lookup; the base handler runs first for every click.
        if (v.getId() == R.id.bt_sure) {
            mPresenter.getBindInfo();
        }
    }

    /**
     * Shows the inflated student summary as a non-cancelable dialog: button 1 only closes it so
     * the user can correct the input, and button 2 closes it and asks the presenter to perform the
     * bind.
     */
    private void kidInfosure(View view) {
        confirmDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        confirmDialogBuilder
                .withTitle(null)
                .withMessage(null)
                .isCancelableOnTouchOutside(false)
                .withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .setCustomView(view, mContext)
                .withButton1Text("信息不正确")
                .withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .withButton2Text("确认")
                .withButton2TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialogBuilder.dismiss();
                        // Dropping the reference lets the next kidInfosure call build a new
                        // dialog.
                        confirmDialogBuilder = null;
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialogBuilder.dismiss();
                        confirmDialogBuilder = null;
                        mPresenter.bind();
                    }
                })
                .show(true, 2);
    }

    @Override
    public String getName() {
        return et_name.getText().toString().trim();
    }

    @Override
    public String getNumber() {
        return et_num.getText().toString().trim();
    }

    @Override
    public void processStudentBindInfo(StudentBindInfoBean studentBindInfoBean) {
        // The summary view is inflated without a parent because it is handed to the dialog builder
        // as its custom content.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bind_kind_sure, null, false);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_school = (TextView) view.findViewById(R.id.tv_school);
        tv_name.setText("姓名：" + studentBindInfoBean.getName());
        tv_school.setText("学校：" + studentBindInfoBean.getSchoolName());
        kidInfosure(view);
    }

    @Override
    public void processTeacherBindInfo(TeacherBindInfoBean teacherBindInfoBean) {
        // The teacher bean goes under the key "bean", so the receiving screen must read it with
        // that key; it must be Serializable to fit in the Bundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", teacherBindInfoBean);
        ActTo.toAct(mContext, BindTeacherInfoActivity_.class, bundle);
    }

    @Override
    public void bindSuccess() {
        // Either branch ends with finish(), so this screen never stays open after a successful
        // bind.
        if (isCenter) {
            setResult(1005);
        } else {
            ActTo.toActClearTop(mContext, LoginActivity_.class);
        }
        finish();
    }
}
