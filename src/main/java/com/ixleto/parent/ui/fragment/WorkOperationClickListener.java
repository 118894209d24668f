package com.ixleto.parent.ui.fragment;

import android.content.Intent;
import android.view.View;

/** The "看解析" of an assignment row opens the screen its state set on the intent; a row without one opens nothing. */
class WorkOperationClickListener implements View.OnClickListener {
    private final SearchWorkFragment.AssignmentAdapter adapter;
    private final Intent intent;

    WorkOperationClickListener(SearchWorkFragment.AssignmentAdapter adapter, Intent intent) {
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        if (intent.getComponent() != null) {
            adapter.getLayoutInflater().getContext().startActivity(intent);
        }
    }
}
