package com.ixleto.parent.ui.workbook;

import android.content.Intent;
import android.view.View;

import com.ixleto.parent.entity.response.ExamQuestions;

/** Opens the analyses of the question of this row, as the homework analysis list does. */
class QuestionItemClickListener implements View.OnClickListener {
    private final ExamQuestions question;

    QuestionItemClickListener(ExamAnalysisActivity.ExamQuestionAdapter adapter, ExamQuestions question) {
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClassName(v.getContext(), "com.ixleto.parent.ui.workbook.WatchAnalysisActivity");
        intent.putExtra("arg_question_id", question.getId());
        v.getContext().startActivity(intent);
    }
}
