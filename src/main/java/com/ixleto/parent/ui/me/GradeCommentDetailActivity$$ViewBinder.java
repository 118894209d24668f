/*
 * Wires the grade comment detail screen's fields to views in its inflated layout, and undoes that
 * wiring. bind looks up each required view by id, casts it to the field's type and assigns it to
 * the target; the thank row also gets a DetailThankBindListener built from this binder and the
 * target. unbind sets every field that bind filled back to null, so the activity no longer holds
 * those views.
 */
package com.ixleto.parent.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class GradeCommentDetailActivity$$ViewBinder<T extends GradeCommentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.portrait = finder.castView((View) finder.findRequiredView(source, R.id.im_portrait, "field 'portrait'"), R.id.im_portrait, "field 'portrait'");
    target.commentTeacher = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_teacher, "field 'commentTeacher'"), R.id.tv_comment_teacher, "field 'commentTeacher'");
    target.commentTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_time, "field 'commentTime'"), R.id.tv_comment_time, "field 'commentTime'");
    target.commentExam = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_exam, "field 'commentExam'"), R.id.tv_comment_exam, "field 'commentExam'");
    target.content = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'content'"), R.id.tv_content, "field 'content'");
    target.mReplycount = finder.castView((View) finder.findRequiredView(source, R.id.tv_replycount, "field 'mReplycount'"), R.id.tv_replycount, "field 'mReplycount'");
    target.goodcount = finder.castView((View) finder.findRequiredView(source, R.id.tv_goodcount, "field 'goodcount'"), R.id.tv_goodcount, "field 'goodcount'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_grade_comment_detail, "field 'mListView'"), R.id.lv_grade_comment_detail, "field 'mListView'");
    target.myReply = finder.castView((View) finder.findRequiredView(source, R.id.et_answer, "field 'myReply'"), R.id.et_answer, "field 'myReply'");
    target.send = finder.castView((View) finder.findRequiredView(source, R.id.tv_send, "field 'send'"), R.id.tv_send, "field 'send'");
    // The thank row is fetched once into a local so that one view both fills linearLayout_thank
    // and receives the click listener; its description names both the field and the clickThank
    // method.
    View view = finder.findRequiredView(source, R.id.linearLayout_thank, "field 'linearLayout_thank' and method 'clickThank'");
    target.linearLayout_thank = finder.castView(view, R.id.linearLayout_thank, "field 'linearLayout_thank'");
    view.setOnClickListener(
      new DetailThankBindListener(this, target)
    );
    target.mComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_course, "field 'mComment'"), R.id.tv_comment_course, "field 'mComment'");
  }

  /**
   * unbind nulls the same twelve fields that bind assigns, one for one.
   */
  @Override
  public void unbind(T target) {
    target.portrait = null;
    target.commentTeacher = null;
    target.commentTime = null;
    target.commentExam = null;
    target.content = null;
    target.mReplycount = null;
    target.goodcount = null;
    target.mListView = null;
    target.myReply = null;
    target.send = null;
    target.linearLayout_thank = null;
    target.mComment = null;
  }
}
