package com.zenmevan.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sxw.common.R;

/**
 * Base of the old screens with a title bar: a back text on the left, the title, and on the right
 * a text and two images that a screen shows when it sets them. The screen's own view
 * (setMyContentView) fills the rest; a loading mark and an error view with a retry button can
 * take its place.
 */
public class BaseActionBarActivity extends BaseActivity {

    private View actionBar;
    private TextView titleView;
    private TextView rightTextView;
    private ImageView rightImageView1;
    private ImageView rightImageView2;
    private ViewGroup rootView;
    private View loadingView;
    private View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bar and the screen's view are in place before BaseActivity runs initParam and
        // initContentView, which look up and fill them.
        setContentView(R.layout.activity_base_action_bar);
        actionBar = findViewById(R.id.base_action_bar);
        titleView = (TextView) findViewById(R.id.base_title);
        rightTextView = (TextView) findViewById(R.id.base_right_text);
        rightImageView1 = (ImageView) findViewById(R.id.base_right_image1);
        rightImageView2 = (ImageView) findViewById(R.id.base_right_image2);
        rootView = (ViewGroup) findViewById(R.id.base_content);
        loadingView = findViewById(R.id.base_loading);
        errorView = findViewById(R.id.base_error);
        findViewById(R.id.base_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMyLeftView();
            }
        });
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMyRightTextView();
            }
        });
        rightImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMyRightImageView1();
            }
        });
        rightImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMyRightImageView2();
            }
        });
        findViewById(R.id.base_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButtonRetry();
            }
        });
        View content = setMyContentView();
        if (content != null) {
            rootView.addView(content);
        }
        super.onCreate(savedInstanceState);
    }

    /** The screen's own view, put under the bar. */
    protected View setMyContentView() {
        return null;
    }

    /** The container of the screen's view. */
    public ViewGroup getMyRootView() {
        return rootView;
    }

    public void setMyActionBarTitle(String title) {
        titleView.setText(title);
    }

    public void setMyRightTextView(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(View.VISIBLE);
    }

    public void setMyRightImageView2(int resId) {
        rightImageView2.setImageResource(resId);
        rightImageView2.setVisibility(View.VISIBLE);
    }

    public void hideActionBar() {
        actionBar.setVisibility(View.GONE);
    }

    public void showActionBar() {
        actionBar.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /** Puts the error view with its retry button in the place of the screen's view. */
    public void showErrorView() {
        hideLoading();
        rootView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /** The back text closes the screen. */
    public void clickMyLeftView() {
        finish();
    }

    public void clickMyRightTextView() {
    }

    public void clickMyRightImageView1() {
    }

    public void clickMyRightImageView2() {
    }

    /** Shows the screen's view again; screens reload their data after calling this. */
    protected void clickButtonRetry() {
        errorView.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);
    }
}
