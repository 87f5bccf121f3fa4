/*
 * A title bar that inflates a fixed layout of left and right text or icon buttons, a title and a
 * progress bar. The tb_* attributes decide which side views show, their text or icon, the title
 * and whether the bar starts visible. Clicks on either left view or either right view go to a
 * single TopBarClickListener as leftOperation or rightOperation, after a ThrottleGate check.
 * Callers switch the title and the loading bar at run time.
 */
package com.calrotec.makeup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrotec.lib.ThrottleGate;
import com.calrotec.makeup.R;
import com.calrotec.makeup.view.borderview.BorderRelativeLayout;
import com.calrotec.makeup.view.smoothprogressbar.SmoothProgressBar;

public class TopBarLayout extends BorderRelativeLayout implements View.OnClickListener {

    /**
     * These three codes must match the integer values used by the tb_leftType and tb_rightType
     * attributes; any other value leaves both views on that side as the layout inflates them.
     */
    private final int TYPE_NONE = 0;

    private final int TYPE_TEXT = 1;

    private final int TYPE_ICON = 2;

    private TextView mTitleView;

    // progress bar
    private SmoothProgressBar mSpbar;

    // left view
    private TextView mTvLeft;

    private ImageView mIvLeft;

    // right view
    private TextView mTvRight;

    private ImageView mIvRight;

    // click linster
    private TopBarClickListener mLinster;

    /**
     * In the layout editor nothing is inflated, so every child field stays null. The null checks
     * in the listener setup, the loading methods and setRightViewVisible cover that case.
     */
    public TopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initViews(context, attrs);
            initListeners();
        }
    }

    private void initListeners() {
        if (mTvLeft != null) {
            mTvLeft.setOnClickListener(this);
        }
        if (mTvRight != null) {
            mTvRight.setOnClickListener(this);
        }
        if (mIvLeft != null) {
            mIvLeft.setOnClickListener(this);
        }
        if (mIvRight != null) {
            mIvRight.setOnClickListener(this);
        }
    }

    /**
     * inflate attaches the layout's children to this view, so the findViewById calls below depend
     * on the layout holding these ids.
     */
    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.top_bar_layout, this);
        // inflate view
        mTvLeft = (TextView) findViewById(R.id.tv_top_left);
        mTvRight = (TextView) findViewById(R.id.tv_top_right);
        mIvLeft = (ImageView) findViewById(R.id.iv_top_left);
        mIvRight = (ImageView) findViewById(R.id.iv_top_right);
        mTitleView = (TextView) findViewById(R.id.tv_top_title);
        // progress bar
        mSpbar = (SmoothProgressBar) findViewById(R.id.spbar_googlenow);
        // read attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        boolean loading = typedArray.getBoolean(R.styleable.TopBar_tb_showLoading, false);
        // This sets only the starting visibility; showLoading and hideLoading control the
        // animation later.
        mSpbar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // left view
        int leftType = typedArray.getInteger(R.styleable.TopBar_tb_leftType, TYPE_NONE);
        if (leftType == TYPE_NONE) {
            mTvLeft.setVisibility(View.GONE);
            mIvLeft.setVisibility(View.GONE);
        } else if (leftType == TYPE_TEXT) {
            mIvLeft.setVisibility(View.GONE);
            mTvLeft.setVisibility(View.VISIBLE);
            String leftString = typedArray.getString(R.styleable.TopBar_tb_leftText);
            mTvLeft.setText(leftString);
        } else if (leftType == TYPE_ICON) {
            mTvLeft.setVisibility(View.GONE);
            // If no icon resource is given, the icon view keeps whatever visibility the inflated
            // layout gives it.
            int leftResource = typedArray.getResourceId(R.styleable.TopBar_tb_leftIcon, 0);
            if (leftResource != 0) {
                mIvLeft.setVisibility(View.VISIBLE);
                mIvLeft.setImageResource(leftResource);
            }
        }
        // right view
        int rightType = typedArray.getInteger(R.styleable.TopBar_tb_rightType, TYPE_NONE);
        if (rightType == TYPE_NONE) {
            mTvRight.setVisibility(View.GONE);
            mIvRight.setVisibility(View.GONE);
        } else if (rightType == TYPE_TEXT) {
            mIvRight.setVisibility(View.GONE);
            mTvRight.setVisibility(View.VISIBLE);
            String rightString = typedArray.getString(R.styleable.TopBar_tb_rightText);
            mTvRight.setText(rightString);
        } else if (rightType == TYPE_ICON) {
            mTvRight.setVisibility(View.GONE);
            int rightResource = typedArray.getResourceId(R.styleable.TopBar_tb_rightIcon, 0);
            if (rightResource != 0) {
                mIvRight.setVisibility(View.VISIBLE);
                mIvRight.setImageResource(rightResource);
            }
        }
        // top title
        String topTitle = typedArray.getString(R.styleable.TopBar_tb_titleText);
        mTitleView.setText(topTitle);
        typedArray.recycle();
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * This only calls progressiveStop; this method does not change the bar's visibility.
     */
    public void hideLoading() {
        if (mSpbar != null) {
            mSpbar.progressiveStop();
        }
    }

    @Override
    public void onClick(View v) {
        // When tryAcquire returns true the click is dropped before the listener is checked.
        if (ThrottleGate.tryAcquire()) {
            return;
        }
        if (mLinster == null) {
            return;
        }
        // The text view and the icon view on one side share a callback, so either one triggers the
        // same operation.
        int id = v.getId();
        switch (id) {
        case R.id.tv_top_left:
        case R.id.iv_top_left:
            mLinster.leftOperation();
            break;
        case R.id.tv_top_right:
        case R.id.iv_top_right:
            mLinster.rightOperation();
            break;
        }
    }

    public void setOnTopBarClickLinster(TopBarClickListener linster) {
        this.mLinster = linster;
    }

    /**
     * Only the right text view changes; the right icon view keeps its current visibility.
     */
    public void setRightViewVisible(boolean visible) {
        if (mTvRight != null) {
            mTvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A resource id of 0 hides the title instead of setting text; any other id shows the view
     * again.
     */
    public void setTitle(int resId) {
        if (0 == resId) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(resId);
        }
    }

    public void setTitle(String title) {
        // A null title hides the view; a later non-null string shows it again.
        if (null != title) {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(title);
        } else {
            mTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * The bar is made visible before progressiveStart, since hideLoading does not restore
     * visibility.
     */
    public void showLoading() {
        if (mSpbar != null) {
            mSpbar.setVisibility(View.VISIBLE);
            mSpbar.progressiveStart();
        }
    }

}
