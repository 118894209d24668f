/*
 * Shows one exam's details and a paged list of comments on it, and posts new comments or replies
 * to a comment. setMyContentView reads the exam and the student/parent flag from the intent, then
 * initView fills the header views, wires the send box, the adapter and pull-to-refresh, and starts
 * the first load. getDetailCommentList and uploadComment share queryStartId and parentCommentId. A
 * load made while queryStartId is "-1" replaces listData, and later loads append to it. A
 * successful upload resets both fields and reloads from the start, while isStudent picks the
 * endpoints, title and input hint.
 */
package com.telrolor.student.exam_fucking;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.entity.home.Publish;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.widgets.EditTextWithSendButton;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.telrolor.R;
import com.telrolor.student.exam_fucking.adapter.CommentAdapter;
import com.telrolor.student.exam_fucking.entity.FuckingComment;
import com.telrolor.student.exam_fucking.entity.FuckingCommentResponse;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class ExamFuckingDetailActivity extends BaseActionBarActivity {
	private Publish examInfo;
	private EditTextWithSendButton editWithSend;
	private EditText et_comment_edit;

	private PullToRefreshListView listview;
	/**
	 * Paging cursor: "-1" means first page, so no paging parameters are sent and returned rows
	 * replace the list; any other value is the id the server returned with the previous page.
	 */
	private String queryStartId = "-1";
	private ArrayList<FuckingComment> listData = new ArrayList<FuckingComment>();
	private CommentAdapter adapter;

	/**
	 * Id of the comment being replied to, set by a tap in the adapter; "-1" makes the next upload
	 * a top-level comment, and a successful upload resets it to that.
	 */
	private String parentCommentId = "-1";
	/**
	 * Text of the upload in progress; submit ignores a send whose trimmed text equals it, so
	 * repeated taps don't post twice, and both upload callbacks clear it.
	 */
	private String commentContent = "";

	private boolean isStudent;// 是否是学生的槽点

	@Override
	protected View setMyContentView() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_exam_fucking, null);
		// initView reads examInfo's fields without a null check, so the starting intent must carry
		// this extra.
		examInfo = (Publish) getIntent().getSerializableExtra("exam_info");
		// A missing extra defaults to student mode.
		isStudent = getIntent().getBooleanExtra("is_student", true);

		if (isStudent) {
			setMyActionBarTitle(getString(R.string.exam_fucking));
		} else {
			setMyActionBarTitle(getString(R.string.parent_support));
		}

		initView(view);
		return view;
	}

	private void initView(View view) {

		TextView textview_exam_name = (TextView) view
				.findViewById(R.id.textview_exam_name);
		textview_exam_name.setText(examInfo.getName());

		TextView textview_exam_publish_date = (TextView) view
				.findViewById(R.id.textview_exam_publish_date);

		// In state "7" the date is hidden only when the value ends in "00:00:00"; other states
		// test the shorter suffix "00:00", so a value ending "10:00:00" also matches and is hidden
		// there. An empty value leaves the view as laid out.
		if (examInfo.getState().equals("7")) {
			if (!TextUtils.isEmpty(examInfo.getExpectReleaseTime())) {
				if (examInfo.getExpectReleaseTime().endsWith("00:00:00")) {
					textview_exam_publish_date.setVisibility(View.GONE);
				} else {
					textview_exam_publish_date
							.setText(String.format(
									getString(R.string.complain_release_time),
									examInfo.getExpectReleaseTime()));
				}
			}
		} else {
			if (!TextUtils.isEmpty(examInfo.getExpectReleaseTime())) {
				if (examInfo.getExpectReleaseTime().endsWith("00:00")) {
					textview_exam_publish_date.setVisibility(View.GONE);
				} else {
					textview_exam_publish_date.setText(String.format(getString(
							R.string.complain_expect_release_time),
							examInfo.getExpectReleaseTime()));
				}
			}
		}

		TextView textview_exam_level = (TextView) view
				.findViewById(R.id.textview_exam_level);

		TextView textview_exam_time = (TextView) view
				.findViewById(R.id.textview_exam_time);

		if (!TextUtils.isEmpty(examInfo.getTime())) {
			textview_exam_time.setText(String.format(
					getString(R.string.new_publish_exam_time),
					examInfo.getTime()));
		}

		// Runs after the getTime branch, so when both are set the start time is what stays
		// displayed.
		if (!TextUtils.isEmpty(examInfo.getStartTime())) {
			textview_exam_time.setText(String.format(
					getString(R.string.new_publish_exam_time),
					examInfo.getStartTime()));
		}

		TextView textview_exam_school_count = (TextView) view
				.findViewById(R.id.textview_exam_school_count);

		// Level "0" shows the city label with a school count, "1" the county label with a school
		// count, and any other value the school label with a class count.
		if (!TextUtils.isEmpty(examInfo.getExamLevel())) {
			if (examInfo.getExamlevel().equals("0")) {
				textview_exam_level
						.setText(String.format(
								getString(R.string.complain_exam_tye),
								getString(R.string.complain_exam_city)));
				textview_exam_school_count.setText(String.format(
						getString(R.string.complain_school_count),
						examInfo.getSchoolOrClassCount()));
			} else if (examInfo.getExamlevel().equals("1")) {
				textview_exam_level
						.setText(String.format(
								getString(R.string.complain_exam_tye),
								getString(R.string.complain_exam_county)));
				textview_exam_school_count.setText(String.format(
						getString(R.string.complain_school_count),
						examInfo.getSchoolOrClassCount()));
			} else {
				textview_exam_level
						.setText(String.format(
								getString(R.string.complain_exam_tye),
								getString(R.string.complain_exam_school)));
				textview_exam_school_count.setText(String.format(
						getString(R.string.complain_class_count),
						examInfo.getSchoolOrClassCount()));
			}
		}

		// Same mapping driven by getLevel with separate count getters; it runs second, so when
		// both level fields are set this one's text wins.
		if (!TextUtils.isEmpty(examInfo.getLevel())) {
			if (examInfo.getLevel().equals("0")) {
				textview_exam_level
						.setText(String.format(
								getString(R.string.complain_exam_tye),
								getString(R.string.complain_exam_city)));
				textview_exam_school_count.setText(String.format(
						getString(R.string.complain_school_count),
						examInfo.getSchoolCount()));
			} else if (examInfo.getLevel().equals("1")) {
				textview_exam_level
						.setText(String.format(
								getString(R.string.complain_exam_tye),
								getString(R.string.complain_exam_county)));
				textview_exam_school_count.setText(String.format(
						getString(R.string.complain_school_count),
						examInfo.getSchoolCount()));
			} else {
				textview_exam_level
						.setText(String.format(
								getString(R.string.complain_exam_tye),
								getString(R.string.complain_exam_school)));
				textview_exam_school_count.setText(String.format(
						getString(R.string.complain_class_count),
						examInfo.getClassCount()));
			}
		}

		TextView textview_exam_person_count = (TextView) view
				.findViewById(R.id.textview_exam_person_count);

		// The participant count appears only in state "7", preferring the student count and
		// falling back to the exam count; if both are empty the view keeps its layout text.
		if (examInfo.getState().equals("7")) {
			textview_exam_person_count.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(examInfo.getStudentCount())) {
				textview_exam_person_count.setText(String.format(getString(
						R.string.complain_student_count),
						examInfo.getStudentCount()));
			} else if (!TextUtils.isEmpty(examInfo.getExamCount())) {
				textview_exam_person_count.setText(String.format(getString(
						R.string.complain_student_count),
						examInfo.getExamCount()));
			}
		} else {
			textview_exam_person_count.setVisibility(View.GONE);
		}
		
		listview = (PullToRefreshListView) view.findViewById(R.id.listview);
		editWithSend = (EditTextWithSendButton) view
				.findViewById(R.id.edittext_withbutton_comment);

		editWithSend
				.setOnSendClickListener(new EditTextWithSendButton.OnSendClickListener() {

					@Override
					public void onClick() {
						submit();
					}
				});

		et_comment_edit = editWithSend.getEt_comment_edit();

		if (isStudent) {
			et_comment_edit.setHint(R.string.i_wanna_fuck);
		} else {
			et_comment_edit.setHint(R.string.i_wanna_support);
		}

		listview = (PullToRefreshListView) view.findViewById(R.id.listview);
		listview.setPullLoadEnabled(true);
		listview.setPullRefreshEnabled(true);
		listview.setHasMoreData(true);

		// Tapping a comment focuses the input, forces the soft keyboard open and stores that
		// comment's id so the next upload is sent as a reply to it.
		adapter = new CommentAdapter(ExamFuckingDetailActivity.this, listData) {
			protected void onCommentClick(String id) {
				et_comment_edit.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.showSoftInput(et_comment_edit,
						InputMethodManager.SHOW_FORCED);

				et_comment_edit.requestFocus();
				parentCommentId = id;
			};
		};

		listview.getRefreshableView().setAdapter(adapter);

		// Pull down resets the cursor so the response replaces the list; pull up keeps the cursor
		// so the next page is appended.
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				queryStartId = "-1";
				getDetailCommentList();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getDetailCommentList();
			}
		});

		adapter.notifyDataSetChanged();

		// First load runs with queryStartId still "-1", so it fetches the first page without
		// paging parameters.
		getDetailCommentList();
	}

	private void getDetailCommentList() {

		String url = "";
		if (isStudent) {
			url = BizInterface.FUCKING_GET_STUDENTS_COMMENT;
		} else {
			url = BizInterface.FUCKING_GET_PARENTS_COMMENT;
		}

		RequestParams getParams = new RequestParams(url);
		getParams.addQueryStringParameter("examId", examInfo.getId());
		// Paging parameters are sent only after a page has been received; each later request asks
		// for 10 rows starting from the stored cursor.
		if (!queryStartId.equals("-1")) {
			getParams.addQueryStringParameter("queryStartId", queryStartId);
			getParams.addQueryStringParameter("pageSize", "10");
		}

		if (!TextUtils.isEmpty(examInfo.getExamLevel())) {
			getParams.addQueryStringParameter("examLevel",
					examInfo.getExamlevel());
		}

		// If both level fields are non-empty, examLevel is added twice, once from each getter.
		if (!TextUtils.isEmpty(examInfo.getLevel())) {
			getParams.addQueryStringParameter("examLevel", examInfo.getLevel());
		}

		HttpXUtilsManager.postHttpRequest(this, getParams,
				new HttpXUtilsManager.XUtils3Callback() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(String result) {

						FuckingCommentResponse response = JSON
								.parseObject(
										result,
										com.telrolor.student.exam_fucking.entity.FuckingCommentResponse.class);

						// A null or empty row list changes nothing: the old rows stay and the
						// cursor is not advanced, so another pull up repeats the same request.
						if (response.getRows() != null
								&& response.getRows().size() > 0) {
							// Clearing happens only once rows have arrived, so a failed or empty
							// refresh does not blank the visible list.
							if (queryStartId.equals("-1")) {
								listData.clear();
							}
							listData.addAll(response.getRows());
							adapter.notifyDataSetChanged();

							// The cursor comes from the response, not from the last row, so the
							// next pull up continues wherever the server says.
							queryStartId = response.getQueryStartId();
						}
					}

					@Override
					public void onError(TResult mTResult, String desc) {
						showToast(desc);
					}

					// Both indicators are ended on every finish because this one callback serves
					// pull down, pull up and the load after an upload.
					@Override
					public void onFinished() {
						listview.onPullDownRefreshComplete();
						listview.onPullUpRefreshComplete();
					}
				});
	}

	private void submit() {

		// Surrounding whitespace is trimmed, so input of only spaces counts as empty and is
		// rejected with a toast.
		String content = et_comment_edit.getText().toString().trim();

		if (TextUtils.isEmpty(content)) {
			Toast.makeText(this, getString(R.string.no_empty_content),
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (!commentContent.equals(content)) {
			commentContent = content;
			uploadComment(content);
		} else {
			return;
		}
	}

	private void uploadComment(String comment_content) {

		String url = "";
		if (isStudent) {
			url = BizInterface.FUCKING_UPLOAD_STUDENTS_COMMENT;
		} else {
			url = BizInterface.FUCKING_UPLOAD_PARENTS_COMMENT;
		}

		RequestParams uploadCommentParams = new RequestParams(url);
		uploadCommentParams.addQueryStringParameter("examId", examInfo.getId());
		// A stored parent id turns this request into a reply; without one the comment is
		// top-level.
		if (!parentCommentId.equals("-1")) {
			uploadCommentParams.addQueryStringParameter("parentCommentId",
					parentCommentId);
		}
		uploadCommentParams.addQueryStringParameter("content", comment_content);

		if (!TextUtils.isEmpty(examInfo.getExamlevel())) {
			uploadCommentParams.addQueryStringParameter("examLevel",
					examInfo.getExamlevel());
		}

		if (!TextUtils.isEmpty(examInfo.getLevel())) {
			uploadCommentParams.addQueryStringParameter("examLevel",
					examInfo.getLevel());
		}

		HttpXUtilsManager.postHttpRequest(ExamFuckingDetailActivity.this,
				uploadCommentParams, new HttpXUtilsManager.XUtils3Callback() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(String result) {
						FuckingCommentResponse response = JSON
								.parseObject(
										result,
										com.telrolor.student.exam_fucking.entity.FuckingCommentResponse.class);
						// After a successful post the reply target is cleared so the next comment
						// is top-level unless another comment is tapped.
						parentCommentId = "-1";
						showToast(response.getMsg());

						// Resetting the cursor before reloading makes the refreshed first page
						// replace the list, so the new comment shows at the server's order.
						queryStartId = "-1";
						uploadCommentSuccess(true);
						commentContent = "";
						
					}

					@Override
					public void onError(TResult mTResult, String desc) {
						// On failure the reply target is kept, so resending the same text still
						// goes as a reply; clearing commentContent allows that identical text
						// through submit again.
						showToast(desc);
						uploadCommentSuccess(false);
						commentContent = "";
					}

					@Override
					public void onFinished() {
					}
				});
	}

	/**
	 * Only success acts: the input is cleared, the list reloaded from the first page and the
	 * keyboard hidden. On failure the typed text stays in place for a retry.
	 */
	private void uploadCommentSuccess(boolean isSuccess) {
		if (isSuccess) {
			et_comment_edit.setText("");
			getDetailCommentList();
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(et_comment_edit.getWindowToken(), 0);
		}
	}
}
