package com.ixleto.parent.ui.me;

import android.view.View;
import android.widget.Toast;

/** A comment already thanked is thanked once only. */
class ListUnthankListener implements View.OnClickListener {
    ListUnthankListener(GradeCommentListActivity.MessageAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(v.getContext(), "您已经感谢过了", Toast.LENGTH_SHORT).show();
    }
}
