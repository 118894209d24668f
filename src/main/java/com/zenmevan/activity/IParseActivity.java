package com.zenmevan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixleto.common.ui.activity.analysis.PublishAnalysisActivity_;

/**
 * "I analyse it" of the old H5 pages (extra arg_question_id): opens the program's
 * PublishAnalysisActivity for that question, which answers the caller in its place.
 */
public class IParseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, PublishAnalysisActivity_.class)
                .putExtra("questionId", getIntent().getStringExtra("arg_question_id"))
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
