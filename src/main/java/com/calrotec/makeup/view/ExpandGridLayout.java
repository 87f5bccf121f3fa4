/*
 * Builds a grid of views made by the adapter, as a vertical stack of horizontal LinearLayout rows
 * inside the inflated expand_grid container, and passes item clicks to the listener with their
 * position. Configuration goes through setAdapter, setColumnNum, setAutoCompleteRow and
 * setOnGridItemClickListener, and init then builds the rows from those settings. Later changes to
 * the settings show only when init runs again, which first removes all existing rows.
 */
package com.calrotec.makeup.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calrotec.lib.ThrottleGate;
import com.calrotec.makeup.R;

public class ExpandGridLayout extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLUMNS = 10;
    private static final int MAX_ROWS = 10;
    /**
     * Key for the position tag. View.setTag(int, Object) needs an app resource id as its key, so
     * the constructor assigns the layout's id. The field is static, so all instances share it.
     */
    private static int KEY_TAG;

    private Context mContext;
    private int mColumnNum = 0;
    private LinearLayout mContainer = null;
    private GridAdapter mAdapter = null;
    private OnGridItemClickListener mListener = null;
    private boolean mAutoCompleteRow = false;

    public ExpandGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.expand_grid, this);
        mContainer = (LinearLayout) view.findViewById(R.id.expand_grid_container);

        KEY_TAG = R.layout.expand_grid;
    }

    /**
     * 初始化
     * 
     * @param activity
     */
    public void init(Activity activity) {
        // Without an adapter nothing is built and the existing rows are kept.
        if (null == mAdapter) {
            return;
        }

        mContainer.removeAllViews();

        int itemCount = mAdapter.getCount();
        int count = itemCount;

        // Pads the count up to whole rows, e.g. 7 items in 3 columns gives ceil(7/3) * 3 = 9
        // views, the last two being fillers. This step and the row breaking below rely on
        // setColumnNum having set a positive count before init.
        if (mAutoCompleteRow) {
            count = (int) Math.ceil((double) itemCount / (double) mColumnNum) * mColumnNum;
        }

        LayoutInflater inflater = LayoutInflater.from(mContext);

        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER_HORIZONTAL;

        LinearLayout rowContainer = new LinearLayout(mContext);
        rowContainer.setOrientation(LinearLayout.HORIZONTAL);
        rowContainer.setLayoutParams(param);
        mContainer.addView(rowContainer);

        for (int i = 0; i < count; i++) {

            View view = mAdapter.createView();

            // Filler views get no click listener, so only real items reach onClick.
            if (i < itemCount) {

                view.setOnClickListener(this);
            }

            view.setTag(KEY_TAG, i);

            // Opens a new row once the current one holds mColumnNum views; with 3 columns, indexes
            // 0 to 2 fill the first row and index 3 opens the second. Every row shares the same
            // LayoutParams object.
            if (rowContainer.getChildCount() >= mColumnNum) {

                rowContainer = new LinearLayout(mContext);
                rowContainer.setOrientation(LinearLayout.HORIZONTAL);
                rowContainer.setLayoutParams(param);

                mContainer.addView(rowContainer);
            }

            rowContainer.addView(view);
        }
    }

    @Override
    public void onClick(View view) {
        // When ThrottleGate.tryAcquire() returns true, the click is dropped before it reaches the
        // listener.
        if (ThrottleGate.tryAcquire()) {
            return;
        }
        // The position comes from the tag set in init, which equals the adapter index for real
        // items.
        int position = (Integer) view.getTag(KEY_TAG);
        if (mListener != null) {
            mListener.onGridItemClick(view, position);
        }
    }

    /**
     * 设置adapter
     * 
     * @param adapter
     */
    public void setAdapter(GridAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * 是否需要默认补齐行数，如果最后一行的元素个数不足一行则会自动添加空的view至其为一行，默认为false
     * 
     * @param autoComplete
     */
    public void setAutoCompleteRow(boolean autoComplete) {

        mAutoCompleteRow = autoComplete;
    }

    /**
     * 设置要显示的列数，取值范围[1，10]，默认返回0，数越大，显示越多
     * 
     * @param number
     */
    public void setColumnNum(int number) {

        // Values outside 1 to 10 are ignored and the previous count, initially 0, is kept.
        if (number > 0 && number <= MAX_COLUMNS) {
            mColumnNum = number;
        }
    }

    /**
     * @param listener
     * @see OnGridItemClickListener
     */
    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        mListener = listener;
    }
}
