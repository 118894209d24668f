/*
 * Runs a question-by-question test screen backed by QuestListDb. It resumes at the stored last
 * position and renders each question's options through a list adapter. The previous and next
 * buttons write the current answer back to QuestListDb before loading the neighbouring question,
 * and moving forward is refused until an answer exists. On question "228" a contact form is also
 * shown, pre-filled from the last five stored questions, and its edits are saved straight back as
 * answers. The title-right action validates everything and, after confirmation, asks the injected
 * presenter to submit; submitSuccess then opens the report page.
 */
package com.ixleto.common.ui.activity.volunteer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.R;
import com.ixleto.common.db.QuestListDb;
import com.ixleto.common.di.component.DaggerTfTestComponent;
import com.ixleto.common.di.module.TfTestModule;
import com.ixleto.common.mvp.model.bean.volunteer.ChoiceBean;
import com.ixleto.common.mvp.model.bean.volunteer.TFQuesBean;
import com.ixleto.common.mvp.presenter.volunteer.TfTestPresenter;
import com.ixleto.common.mvp.view.volunteer.ITfTestView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.adapter.volunteer.ChoiceListViewAdapter;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.utils.HtmlUtils;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.widget.NoScrollListView;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;
import com.ixleto.common.widget.nicespinner.VolunteerSpinnerBlack;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

/**
 * desc:开始答题
 */
@EActivity(resName = "activity_tf_start_test")
public class TfTestActivity extends BaseNewActivity<TfTestPresenter> implements ITfTestView {
    @ViewById(resName = "tv_ques_contet")
    TextView tv_ques_contet;
    @ViewById(resName = "tv_intro")
    TextView tv_intro;
    @ViewById(resName = "tv_num")
    TextView tv_num;
    @Extra("orderId")
    String orderId;
    @ViewById(resName = "bt_pre")
    Button bt_pre;
    @ViewById(resName = "bt_next")
    Button bt_next;
    @ViewById(resName = "rv_choice")
    NoScrollListView rv_choice;

    @ViewById(resName = "ll_user_info")
    LinearLayout ll_user_info;
    @ViewById(resName = "iv_man")
    ImageView iv_man;
    @ViewById(resName = "iv_woman")
    ImageView iv_woman;
    @ViewById(resName = "ll_man")
    LinearLayout ll_man;
    @ViewById(resName = "ll_woman")
    LinearLayout ll_woman;
    @ViewById(resName = "et_name")
    EditText et_name;
    @ViewById(resName = "et_phone")
    EditText et_phone;
    @ViewById(resName = "et_email")
    EditText et_email;
    /**
     * Set from the stored answer in setSextData and by the two gender layout clicks; check()
     * refuses submission while it is still 0.
     */
    private int sex;//0:未选择 1：男 2：女
    @ViewById(resName = "nb_age")
    VolunteerSpinnerBlack nb_age;

    /**
     * Rebuilt by every successful setItemData; preNext and check read the current selection from
     * it, so it is only usable once a question has loaded.
     */
    ChoiceListViewAdapter adapter;
    /**
     * Current question; it is stored even when null, so preNext can detect a failed load and show
     * the error toast instead of navigating.
     */
    private TFQuesBean quesBean;

    @ColorRes(resName = "color_333333")
    int color_333;
    @ColorRes(resName = "color_gray")
    int color_gray;
    /**
     * Shared by the submit and back-press dialogs; each button handler dismisses it and then
     * clears the reference.
     */
    NiftyDialogBuilder confirmDialogBuilder;
    NiftyDialogBuilder submitDialogBuilder;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("专业潜力测评", true, false);
        bt_pre.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        // Resumes at the question QuestListDb reports as the last position, so a test left earlier
        // continues where it stopped.
        setItemData(QuestListDb.getLastPosQues());
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component with a module bound to this view and injecting it fills
        // mPresenter through TfTestActivity_MembersInjector.
        DaggerTfTestComponent.builder()
                .appComponent(appComponent)
                .tfTestModule(new TfTestModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; afterwards the id picks navigation or
        // submission, and ll_right is the title-right action.
        super.onClick(view);
        if (view.getId() == R.id.bt_pre) {
            preNext(false);
        } else if (view.getId() == R.id.bt_next) {
            preNext(true);
        } else if (view.getId() == R.id.ll_right) {
            submit();
        }
    }

    /**
     * Validation runs first and only the first failing message is toasted; the presenter is called
     * only from the dialog's second button.
     */
    private void submit() {
        String msg = check();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        } else {
            confirmDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
            confirmDialogBuilder.withTitle("温馨提示")
                    .withMessage("确定提交吗?")
                    .isCancelableOnTouchOutside(false)
                    .withDuration(400)
                    .withEffect(Effectstype.RotateBottom)
                    .withButton1Text("取消")
                    .withButton2Text("确定")
                    .withButton2TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialogBuilder.dismiss();
                            confirmDialogBuilder = null;
                        }
                    })
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialogBuilder.dismiss();
                            confirmDialogBuilder = null;
                            // The dialog is dismissed and its reference cleared before the request
                            // starts, so submitSuccess only has to navigate.
                            mPresenter.submitAnswer(orderId);
                        }
                    }).show(true, 2);
        }

    }

    /**
     * Resets the shared widgets (title-right text, form, intro, button colours) on every call,
     * then applies the cases keyed by question number: "1" greys the previous button and shows the
     * first hint, "41" shows another hint, and "228" greys next and opens the contact form.
     */
    private void setItemData(TFQuesBean quesBean) {
        this.quesBean = quesBean;
        if (quesBean == null) {
            showToast("数据出错");
        } else {
            setTitleRight("");
            ll_user_info.setVisibility(View.GONE);
            tv_intro.setVisibility(View.GONE);
            bt_pre.setTextColor(color_333);
            bt_next.setTextColor(color_333);
            if (quesBean.getQuestionno().equals("1")) {
                bt_pre.setTextColor(color_gray);
                tv_intro.setVisibility(View.VISIBLE);
                tv_intro.setText(getResources().getString(R.string.test_1_hint));
            } else {
                if (quesBean.getQuestionno().equals("41")) {
                    tv_intro.setVisibility(View.VISIBLE);
                    tv_intro.setText(getResources().getString(R.string.test_41_hint));
                }
                if (quesBean.getQuestionno().equals("228")) {
                    bt_next.setTextColor(color_gray);
                    showInputUserInfoView();
                }
            }
            HtmlUtils.loadHtml(tv_ques_contet, quesBean.getQuestionno() + ". " + quesBean.getQuestionname());
            // The total is fixed in the counter text, e.g. question "57" shows "57/228".
            tv_num.setText(quesBean.getQuestionno() + "/" + "228");
            // Selection state lives in the question's ChoiceBean objects, which is what
            // QuestListDb.getAnswer later reads through adapter.getList().
            adapter = new ChoiceListViewAdapter(this, quesBean.getOptionresultList());
            rv_choice.setAdapter(adapter);
        }
    }

    /**
     * Going forward does nothing on "228" and needs a non-empty answer before it saves and loads
     * the next question. Going back does nothing on "1" but saves whatever answer exists, even an
     * empty one, so an unanswered question never blocks the way back.
     */
    private void preNext(boolean isNext) {
        if (quesBean == null) {
            showToast("数据出错");
        } else {
            if (isNext) {
                if (!quesBean.getQuestionno().equals("228")) {
                    if (TextUtils.isEmpty(QuestListDb.getAnswer(adapter.getList()))) {
                        showToast("此题你还未作答，不能进入下一题");
                    } else {
                        QuestListDb.updateQuesAnswer(quesBean.getQuestionno(), QuestListDb.getAnswer(adapter.getList()));
                        setItemData(QuestListDb.queryPreNext(quesBean.getQuestionno(), isNext));
                    }
                }
            } else {
                if (!quesBean.getQuestionno().equals("1")) {
                    QuestListDb.updateQuesAnswer(quesBean.getQuestionno(), QuestListDb.getAnswer(adapter.getList()));
                    setItemData(QuestListDb.queryPreNext(quesBean.getQuestionno(), isNext));
                }
            }
        }
    }

    /**
     * Positions follow the form's use of them: 0 name, 1 gender, 2 age options, 3 phone, 4 email.
     */
    List<TFQuesBean> lastlist;

    /**
     * The form only appears when exactly five records come back; otherwise the title-right text
     * keeps the empty value set in setItemData, and the submit label is not shown.
     */
    private void showInputUserInfoView() {
        lastlist = QuestListDb.queryLastFiveList();
        if (lastlist != null && lastlist.size() == 5) {
            setTitleRight("提交评测");
            ll_user_info.setVisibility(View.VISIBLE);
            setSextData(lastlist.get(1));
            setEdittextData(lastlist);
            // The last checked option wins and 0 is the default, e.g. if no option is checked the
            // spinner starts on the first label.
            int checkPos = 0;
            List<String> strs = new ArrayList<>();
            for (int i = 0; i < lastlist.get(2).getOptionresultList().size(); i++) {
                ChoiceBean bean = lastlist.get(2).getOptionresultList().get(i);
                strs.add(bean.getOptionname());
                if (bean.isChecked()) {
                    checkPos = i;
                }
            }
            ArrayAdapter<String> arrangeAdapter = new ArrayAdapter<String>(this, R.layout.spinnper_item, strs);
            nb_age.setAdapter(arrangeAdapter);
            nb_age.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    QuestListDb.updateQuesAnswer(lastlist.get(2).getQuestionno(), lastlist.get(2).getOptionresultList().get(i).getOptionkey());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            nb_age.setSelectedIndex(checkPos);
            // Writes the starting key explicitly so the age question has an answer as soon as the
            // form is shown, even if the selection listener does not fire for setSelectedIndex.
            QuestListDb.updateQuesAnswer(lastlist.get(2).getQuestionno(), lastlist.get(2).getOptionresultList().get(checkPos).getOptionkey());
        }
    }

    /**
     * Each field's text is set before its watcher is attached, so filling in the stored answers
     * causes no write-back.
     */
    private void setEdittextData(List<TFQuesBean> list) {
        et_name.setText(list.get(0).getAnswer());
        et_name.addTextChangedListener(new MyTextWatcher(list.get(0).getQuestionno()));
        et_phone.setText(list.get(3).getAnswer());
        et_phone.addTextChangedListener(new MyTextWatcher(list.get(3).getQuestionno()));
        et_email.setText(list.get(4).getAnswer());
        et_email.addTextChangedListener(new MyTextWatcher(list.get(4).getQuestionno()));
    }

    /**
     * Option 0 maps to sex 1 and option 1 to sex 2; if both are checked 2 wins, and if neither is
     * checked sex keeps its current value.
     */
    private void setSextData(final TFQuesBean quesBean) {
        if (quesBean.getOptionresultList().get(0).isChecked()) {
            sex = 1;
        }
        if (quesBean.getOptionresultList().get(1).isChecked()) {
            sex = 2;
        }
        setSexCheck(iv_man, quesBean.getOptionresultList().get(0).isChecked());
        setSexCheck(iv_woman, quesBean.getOptionresultList().get(1).isChecked());
        ll_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 1;
                setSexCheck(iv_man, true);
                setSexCheck(iv_woman, false);
                // Every click saves the chosen option's key at once, so leaving the screen keeps
                // the selection.
                QuestListDb.updateQuesAnswer(quesBean.getQuestionno(), quesBean.getOptionresultList().get(0).getOptionkey());
            }
        });
        ll_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 2;
                setSexCheck(iv_man, false);
                setSexCheck(iv_woman, true);
                QuestListDb.updateQuesAnswer(quesBean.getQuestionno(), quesBean.getOptionresultList().get(1).getOptionkey());
            }
        });

    }

    private void setSexCheck(ImageView img, boolean isCheck) {
        // The selected state uses the normal choice background and the unselected state uses the
        // grey one.
        img.setBackgroundResource(isCheck ? R.drawable.bg_test_choice : R.drawable.bg_test_gray_choice);
    }

    /**
     * The report address is ApiConstants.REPORT_INFO_URL with reportId appended; it is passed as
     * "banner_url" to BannerActivity_, and this screen then closes.
     */
    @Override
    public void submitSuccess(String reportId) {
        Bundle bundle = new Bundle();
        bundle.putString("banner_url", ApiConstants.REPORT_INFO_URL + reportId);
        ActTo.toAct(mContext, BannerActivity_.class, bundle);
        finish();
    }

    /**
     * The back key never closes the screen directly; only the dialog's second button calls
     * finish(). Answers already saved in QuestListDb stay.
     */
    @Override
    public void onBackPressed() {
        showSureDialog();
    }

    private void showSureDialog() {
        confirmDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        confirmDialogBuilder.withTitle("温馨提示")
                .withMessage("一次性完成全部答题，测试结果更准确哦！现在退出答题，系统会记住已选答案，是否继续退出？")
                .isCancelableOnTouchOutside(false)
                .withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text("取消")
                .withButton2Text("确定")
                .withButton2TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialogBuilder.dismiss();
                        confirmDialogBuilder = null;
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialogBuilder.dismiss();
                        confirmDialogBuilder = null;
                        finish();
                    }
                }).show(true, 2);
    }

    /**
     * Returns the first failing message in this order: current question answered, name, gender,
     * phone present and accepted by isMobileNO, email present and accepted by isValidEmail. An
     * empty string means everything passed. As a side effect, it saves the current question's
     * answer once that answer is non-empty.
     */
    private String check() {
        String msg = "";
        if (TextUtils.isEmpty(QuestListDb.getAnswer(adapter.getList()))) {
            msg = "作答未完成，不能进行提交";
        } else {
            QuestListDb.updateQuesAnswer(quesBean.getQuestionno(), QuestListDb.getAnswer(adapter.getList()));
            String name = et_name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                msg = "请填写您的名字";
            } else {
                if (sex == 0) {
                    msg = "请选择您的性别";
                } else {
                    String phone = et_phone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        msg = "请填写您的电话号码";
                    } else if (!StringUtils.isMobileNO(phone)) {
                        msg = "您填写的电话号码有误";
                    } else {
                        String email = et_email.getText().toString().trim();
                        if (TextUtils.isEmpty(email)) {
                            msg = "请填写您的邮箱";
                        } else if (!StringUtils.isValidEmail(email)) {
                            msg = "您填写的邮箱有误";
                        }
                    }
                }
            }
        }

        return msg;
    }

    /**
     * Saves the trimmed text as the answer to its question after every edit, e.g. typing " a "
     * stores "a"; the other two callbacks do nothing.
     */
    public class MyTextWatcher implements TextWatcher {
        private String quesNo;

        public MyTextWatcher(String quesNo) {
            this.quesNo = quesNo;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String content = editable.toString().trim();
            QuestListDb.updateQuesAnswer(quesNo, content);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }
}
