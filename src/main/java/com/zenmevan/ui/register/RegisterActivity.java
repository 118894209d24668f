/*
 * The fields are plain holders behind getters and setters that live as long as the activity.
 * switchFragment only swaps the fragment in R.id.base_content, so a value set during one step is
 * still there for the next.
 */
package com.zenmevan.ui.register;

import android.support.v4.app.Fragment;

import com.sxw.common.R;
import com.zenmevan.CommonConstants;
import com.zenmevan.Constants;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.ui.fragment.ParentBindRegisterFragment;
import com.zenmevan.ui.fragment.ParentRegisterFragment;
import com.zenmevan.ui.fragment.StudentBindRegisterFragment;
import com.zenmevan.ui.fragment.StudentRegisterFragment;
import com.zenmevan.ui.fragment.TeacherBindRegisterFragment;
import com.zenmevan.ui.fragment.TeacherRegisterFragment;

/**
 * Hosts the register steps and keeps what one step hands to the next. A step is chosen by its
 * index (switchFragment): teacher 1 (identity), 2 and 3 (phone, code, password), 5 (done);
 * student 4 (identity) and 6 (phone, code, password); parent 8 and 9 likewise. The first step is
 * the intent's "index", else the identity step of the app's role (Constants.ROLE_TYPE).
 */
public class RegisterActivity extends BaseActionBarActivity {

    public static final int TEACHER = 1;
    /**
     * switchFragment handles index 2 the same way, so both 2 and 3 open the teacher phone step.
     */
    public static final int TEACHER_BIND = 3;
    /**
     * Not a screen: switchFragment shows a toast and finishes the activity.
     */
    public static final int TEACHER_DONE = 5;
    public static final int STUDENT = 4;
    public static final int STUDENT_BIND = 6;
    public static final int PARENT = 8;
    public static final int PARENT_BIND = 9;

    private String state;
    private String name;
    /** The resident ID number: set as the "number" of the identity step, read as the "card". */
    private String card;
    private String msg;
    private String phonenumber;
    private String password;
    private String schoolId;
    private String classId;
    private String termId;
    private String subjectId;
    /**
     * Starts as "" so that getCameras returns "" rather than null when nothing has set it.
     */
    private String cameras = "";

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getString(R.string.register));
        // Role "1" starts at STUDENT (4), "2" at TEACHER (1) and any other value at PARENT (8); an
        // intent "index" overrides this.
        int first = "1".equals(Constants.ROLE_TYPE) ? STUDENT : "2".equals(Constants.ROLE_TYPE) ? TEACHER : PARENT;
        switchFragment(getIntent().getIntExtra(CommonConstants.INTENT_INT_INDEX, first));
    }

    public void switchFragment(int index) {
        Fragment fragment;
        switch (index) {
            case TEACHER:
                fragment = new TeacherRegisterFragment();
                break;
            case 2:
            case TEACHER_BIND:
                fragment = new TeacherBindRegisterFragment();
                break;
            case STUDENT:
                fragment = new StudentRegisterFragment();
                break;
            case STUDENT_BIND:
                fragment = new StudentBindRegisterFragment();
                break;
            case PARENT:
                fragment = new ParentRegisterFragment();
                break;
            case PARENT_BIND:
                fragment = new ParentBindRegisterFragment();
                break;
            case TEACHER_DONE:
                showToast(getString(R.string.bind_user_success));
                finish();
                // Returns before the transaction, since the activity is finishing and no fragment
                // replaces the current one.
                return;
            default:
                // Any other index, such as 7, throws instead of leaving the old step on screen.
                throw new IllegalArgumentException("no register step " + index);
        }
        // commitAllowingStateLoss lets a step switch after the state was saved, where commit would
        // throw IllegalStateException; such a switch is not restored if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.base_content, fragment).commitAllowingStateLoss();
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.card = number;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getClassId() {
        return classId;
    }

    public String getTermId() {
        return termId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getCameras() {
        return cameras;
    }
}
