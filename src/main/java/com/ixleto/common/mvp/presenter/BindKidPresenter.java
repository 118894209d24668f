/*
 * Drives binding between an IBindKidView and an IBindKidModel: getBindInfo validates the entered
 * name and ID number, then asks the model for student or teacher bind info by
 * RoleUtils.getRoleType(), and bind later submits the binding. The name and number fields are
 * shared state: only check fills them and every request builder reads them, so bind relies on an
 * earlier getBindInfo that passed validation. Each request is preceded by a progress dialog, which
 * every success and fail callback dismisses before reporting to the view.
 */
package com.ixleto.common.mvp.presenter;

import android.text.TextUtils;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.IBindKidModel;
import com.ixleto.common.mvp.model.bean.bind.StudentBindInfoBean;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;
import com.ixleto.common.mvp.view.IBindKidView;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.StringUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class BindKidPresenter extends BaseNewPresenter<IBindKidModel, IBindKidView> {
    private String name;
    private String number;

    @Inject
    public BindKidPresenter(IBindKidModel model, IBindKidView rootView) {
        super(model, rootView);

    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Copies the current name and number from the view into the fields, then returns the message
     * for the first failed rule, an empty name or a number rejected by
     * StringUtils.checkAccountNumber; it returns an empty string when both pass. The name is
     * tested first, so a blank form reports only the name.
     */
    private String check() {
        name = mRootView.getName();
        number = mRootView.getNumber();
        if (TextUtils.isEmpty(name)) {
            return "请输入姓名";
        }
        if (!StringUtils.checkAccountNumber(number)) {
            return "您输入的身份证号有误";
        }
        return "";
    }

    /**
     * A validation message is toasted and the method returns before any dialog is shown or request
     * sent.
     */
    public void getBindInfo() {
        String message = check();
        if (!TextUtils.isEmpty(message)) {
            mRootView.showToast(message);
            return;
        }
        // Shown before dispatch; getStudentInfo and getTeacherInfo dismiss it in both their
        // success and fail callbacks.
        mRootView.showProgressDialog("信息获取中");
        // role types 1 and 3 bind a student, everyone else is treated as a teacher
        if (RoleUtils.getRoleType() == RoleUtils.STUDENT
                || RoleUtils.getRoleType() == RoleUtils.PARENT) {
            getStudentInfo();
        } else {
            getTeacherInfo();
        }
    }

    private void getStudentInfo() {
        mModel.getStudentBindInfo(getStudentBindInfoParms(), new IModel.DataCallbackToUi<StudentBindInfoBean>() {
            @Override
            public void onSuccess(StudentBindInfoBean info) {
                mRootView.dismissProgressDialog();
                mRootView.processStudentBindInfo(info);
            }

            @Override
            public void onFail(int code, String e) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(e);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * The student role targets get_student_binding; any other caller, which getBindInfo limits to
     * the parent role, targets get_parent_binding. Both send the captured name as "name" and the
     * number as "idnumber".
     */
    private RequestParams getStudentBindInfoParms() {
        RequestParams params = new RequestParams(RoleUtils.getRoleType() == RoleUtils.STUDENT ?
                IBindKidModel.get_student_binding : IBindKidModel.get_parent_binding);
        params.addParameter("name", name);
        params.addParameter("idnumber", number);
        return params;
    }

    /**
     * Does not run check again, so it sends the name and number captured by the last getBindInfo;
     * a request is issued only for the student and parent roles.
     */
    public void bind() {
        mRootView.showProgressDialog("正在绑定，请稍后");
        if (RoleUtils.getRoleType() == RoleUtils.STUDENT
                || RoleUtils.getRoleType() == RoleUtils.PARENT) {
            bindStudent();
        }
    }

    /**
     * On success the view gets a confirmation toast and then bindSuccess; on failure it gets the
     * model's message as a toast.
     */
    private void bindStudent() {
        mModel.bindStudent(getBindStudentParms(), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("绑定成功");
                mRootView.bindSuccess();
            }

            @Override
            public void onFail(int code, String e) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(e);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * Same role split as getStudentBindInfoParms, but with the student_binding and parent_binding
     * endpoints.
     */
    private RequestParams getBindStudentParms() {
        RequestParams params = new RequestParams(RoleUtils.getRoleType() == RoleUtils.STUDENT ?
                IBindKidModel.student_binding : IBindKidModel.parent_binding);
        params.addParameter("name", name);
        params.addParameter("idnumber", number);
        return params;
    }

    private void getTeacherInfo() {
        mModel.getTeacherBindInfo(getTeacherBindInfoParms(), new IModel.DataCallbackToUi<TeacherBindInfoBean>() {
            @Override
            public void onSuccess(TeacherBindInfoBean info) {
                mRootView.dismissProgressDialog();
                mRootView.processTeacherBindInfo(info);
            }

            @Override
            public void onFail(int code, String e) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(e);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * Teacher lookups always use get_teacher_binding with the same two parameters.
     */
    private RequestParams getTeacherBindInfoParms() {
        RequestParams params = new RequestParams(IBindKidModel.get_teacher_binding);
        params.addParameter("name", name);
        params.addParameter("idnumber", number);
        return params;
    }
}
