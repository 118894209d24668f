/*
 * Shows the analysis of one exam for one course as a paged, pull-to-refresh list. The exam and
 * course ids come from the launching intent, and if either is missing the activity shows a toast
 * and finishes. onInitView requests the first page of questions and attaches an adapter over the
 * questions list, which is the same list instance the adapter reads. Each row is rendered by
 * question type. The stem goes into a WebView as HTML, knowledge points and the ratio go into text
 * views, and a click listener is bound to the row's question.
 */
package com.ixleto.parent.ui.workbook;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.base.BaseListAdapter;
import com.zenmevan.util.ImageUtils;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.ixleto.parent.R;
import com.ixleto.parent.base.BaseActivity;
import com.ixleto.parent.api.ApiUrls;
import com.ixleto.parent.entity.response.ExamQuestionResponse;
import com.ixleto.parent.entity.response.ExamQuestions;

import java.util.ArrayList;
import java.util.List;

/**
 * 真题解析
 */
public class ExamAnalysisActivity extends BaseActivity {

	/**
	 * “真题id” 的 argument
	 */
	public static final String EXTRA_EXAM_ID = "exam_id";
	/***
	 * "课程id" 的argument
	 */
	public static final String EXTRA_COURSE_ID = "course_id";

	// Answer type
	private static final Integer TYPE_CHOICE = 1;
	/**
	 * Type codes are compared with Integer.parseInt(question.getType()), so getType() must be a
	 * numeric string. Any code other than 1 or 2, not only TYPE_ESSAY, is drawn as an essay row.
	 */
	private static final Integer TYPE_FILL_BLANK = 2;
	private static final Integer TYPE_ESSAY = 3;

	private View contentView;
	int currentPage = 0;
	int firstPage = 1;

	/*** Ui ***/

	ExamAnalysisActivity.ExamQuestionAdapter adapter;

	@Bind(R.id.lv_work_analysis) PullToRefreshListView mListView;

	/*** Data ***/

	// exam id
	String examId;
	// course id
	String courseId;
	// list data
	List<ExamQuestions> questions;

	@Override
	protected View onCreateContentView() {
		contentView = getLayoutInflater().inflate(R.layout.activity_exam_analysis, null);
		ButterKnife.bind(this, contentView);
		return contentView;
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		ImageUtils.initImageLoader(this);
		if (getIntent() != null) {
			examId = getIntent().getStringExtra(EXTRA_EXAM_ID);
			courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
			// finish() does not stop the code that follows it, which is why onInitView checks the
			// ids again before using them.
			if (TextUtils.isEmpty(examId) || TextUtils.isEmpty(courseId)) {
				showToast("无真题数据");
				finish();
			}
		} else {
			showToast("无真题数据");
			finish();
		}
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		setTitleText("真题解析");
		// Returning here keeps loadQuestions and the list setup from running with missing ids
		// while the activity closes.
		if (TextUtils.isEmpty(examId) || TextUtils.isEmpty(courseId)) {
			showToast("无真题数据");
			finish();
			return;
		}
		// Created before the first request and before the adapter, and the adapter is given this
		// same list instance.
		questions = new ArrayList<>();

		// Load data
		loadQuestions(examId, courseId, 1, 10);

		// Setup lisview.
		mListView.getRefreshableView().setDivider(null);

		mListView.setPullLoadEnabled(true);
		mListView.setPullRefreshEnabled(true);
		mListView.setHasMoreData(true);
		// 下拉刷新
		mListView.setOnRefreshListener(new ExamAnalysisRefreshListener(ExamAnalysisActivity.this));

		// Setup adapter
		adapter = new ExamAnalysisActivity.ExamQuestionAdapter(questions, ExamAnalysisActivity.this);
		mListView.getRefreshableView().setAdapter(adapter);
	}

	void loadQuestions(String examId, String courseId, int page, int pageSize) {
		RequestParams params = new RequestParams();
		params.put("exam_id", examId);
		params.put("courseid", courseId);
		// The server's paging keys are pageNumber and pageSize, and onInitView asks for page 1
		// with 10 items.
		params.put("pageNumber", page);
		params.put("pageSize", pageSize);
		// The response is parsed as ExamQuestionResponse and handed to ExamQuestionCallback
		// together with this activity.
		requestApi(ApiUrls.EXAM_QUESTIONS, params, new ExamQuestionCallback(ExamAnalysisActivity.this,
				ExamQuestionResponse.class, ExamAnalysisActivity.this));
	}

	// ListView Adapter
	class ExamQuestionAdapter extends BaseListAdapter<ExamQuestions> {

		protected ExamQuestionAdapter(List<ExamQuestions> data, Context context) {
			super(data, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 当前对象
			ExamQuestions question = getItem(position);

			// Rows are recycled, and a non-null convertView is reused. Every view below is
			// therefore set again for this position rather than assumed blank.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.item_exam_analysis_list_content, parent, false);
			}
			// Message
			TextView tv_messgae = (TextView) findView(convertView, R.id.tv_messgae);
			// Question
			WebView tv_question = (WebView) findView(convertView, R.id.tv_question);
			// 知识点
			TextView tv_knowledge_point = (TextView) findView(convertView, R.id.tv_knowledge_point);
			// Ratio
			TextView tv_ratio = (TextView) findView(convertView, R.id.tv_ratio);
			// The click listener on this box is replaced at the end of every bind, so a recycled
			// row always acts on its current question.
			LinearLayout linearLayout_check = (LinearLayout) findView(convertView,
					R.id.linearLayout_check);

			// 设置WebView支持
			WebSettings ws = tv_question.getSettings();
			// These WebView settings are applied again on every bind, including to recycled rows.
			ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			ws.setAppCacheEnabled(true);
			ws.setSupportMultipleWindows(true);
			ws.setBuiltInZoomControls(true);
			ws.setUseWideViewPort(true);
			ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			ws.setLoadWithOverviewMode(true);
			ws.setSupportZoom(false);

			// 是否为选择
			if (Integer.parseInt(question.getType()) == TYPE_CHOICE) {
				tv_messgae.setText("下题图号为" + question.getQuestion_no() + "的选择题");
				// 设置题干信息(选择支)
				if (!TextUtils.isEmpty(question.getTrunkName())) {
					if (question.getQuestionOptions().size() > 0) {

						// Builds the stem followed by one line per option. For example, stem T
						// with options A: x and B: y gives T<br>A: x<br>B: y<br>.
						String temp = question.getTrunkName() + "<br>";
						int startPosition = 0;
						int size = question.getQuestionOptions().size();
						for (int i = startPosition; i < size; i++) {
							temp = temp + question.getQuestionOptions().get(i).getAnswerOption()
									+ ": " + question.getQuestionOptions().get(i).getContent()
									+ "<br>";
							// The WebView is reloaded on each pass, so the call made for the last
							// option shows the complete text.
							tv_question
									.loadDataWithBaseURL(null, temp, "text/html", "utf-8", null);
						}

					} else {
						tv_question.loadDataWithBaseURL(null, question.getTrunkName(), "text/html",
								"utf-8", null);
					}

				} else {
					// Reached for a null or empty stem, whereas the fill-blank and essay branches
					// fall back only when the stem is null.
					tv_question.loadDataWithBaseURL(null, "题干为空", "text/html", "utf-8", null);
				}

				if (question.getQuestionPoints() != null) {
					if (question.getQuestionPoints().size() > 0) {
						String temp = "";
						int startPosition = 0;
						int size = question.getQuestionPoints().size();
						for (int i = startPosition; i < size; i++) {
							// Each point name is followed by >；, so points P and Q show P>；Q>；,
							// and a null or empty list shows 未关联.
							temp = temp + question.getQuestionPoints().get(i).getPointName() + ">；";
						}
						tv_knowledge_point.setText(temp);
					} else {
						tv_knowledge_point.setText("未关联");
					}
				} else {
					tv_knowledge_point.setText("未关联");
				}

				if (TextUtils.isEmpty(question.getRatio())) {
					tv_ratio.setText("未公布");
				} else {
					// The ratio is read as a fraction and shown as a truncated percentage; for
					// example, 0.756 gives 75%. A non-numeric value makes parseDouble throw.
					tv_ratio.setText(
							((int) (Double.parseDouble(question.getRatio()) * 100)) + "%");
				}

			} else if (Integer.parseInt(question.getType()) == TYPE_FILL_BLANK) {
				tv_messgae.setText("下题图号为" + question.getQuestion_no() + "的填空题");
				// 设置题干信息
				if (question.getTrunkName() != null) {
					tv_question.loadDataWithBaseURL(null, question.getTrunkName(), "text/html",
							"utf-8", null);
				} else {
					tv_question.loadDataWithBaseURL(null, "题干为空", "text/html", "utf-8", null);
				}

				if (question.getQuestionPoints() != null) {
					if (question.getQuestionPoints().size() > 0) {
						String temp = "";
						int startPosition = 0;
						int size = question.getQuestionPoints().size();
						for (int i = startPosition; i < size; i++) {
							temp = temp + question.getQuestionPoints().get(i).getPointName() + ">；";
						}
						tv_knowledge_point.setText(temp);
					} else {
						tv_knowledge_point.setText("未关联");
					}
				} else {
					tv_knowledge_point.setText("未关联");
				}

				if (TextUtils.isEmpty(question.getRatio())) {
					tv_ratio.setText("未公布");
				} else {
					tv_ratio.setText(
							((int) (Double.parseDouble(question.getRatio()) * 100)) + "%");
				}

			} else {
				tv_messgae.setText("下题图号为" + question.getQuestion_no() + "的问答题");

				// Question message
				if (question.getTrunkName() != null) {
					tv_question.loadDataWithBaseURL(null, question.getTrunkName(), "text/html",
							"utf-8", null);
				} else {
					tv_question.loadDataWithBaseURL(null, "题干为空", "text/html", "utf-8", null);
				}

				// 知识点
				if (question.getQuestionPoints() != null) {
					if (question.getQuestionPoints().size() > 0) {
						String temp = "";
						int startPosition = 0;
						int size = question.getQuestionPoints().size();
						for (int i = startPosition; i < size; i++) {
							temp = temp + question.getQuestionPoints().get(i).getPointName() + ">；";
						}
						tv_knowledge_point.setText(temp);
					} else {
						tv_knowledge_point.setText("未关联");
					}

				} else {
					tv_knowledge_point.setText("未关联");
				}
				// 比例
				if (TextUtils.isEmpty(question.getRatio())) {
					tv_ratio.setText("未公布");
				} else {
					// Unlike the other two types, the ratio is shown as the raw string without any
					// conversion.
					tv_ratio.setText(question.getRatio());
				}
			}

			// 对框的点击事件
			linearLayout_check.setOnClickListener(
					new QuestionItemClickListener(this, question));
			return convertView;
		}

	}

}
