package com.calrotec.makeup.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.calrotec.lib.BuildConfig;
import com.calrotec.lib.Logger;

/**
 * Image view that keeps its own click and long-press state and runs the listeners through posted
 * runnables instead of the framework's click handling.
 */
public class TwoStateImageView extends ImageView {
	/**
	 * Alpha applied when disabled; 102 of 255 is 40% opacity.
	 */
	private static final int DISABLED_ALPHA = 102;
	private static final long TAP_TIMEOUT = 1500L;
	private static final int ENABLED_ALPHA = 255;
	private static final int TOUCH_SLOP = 50;
	static final long DEFAULT_SHORT_PRESS_TIMEOUT = 300;
	static final long DEFAULT_LONG_PRESS_TIMEOUT = 1200;

	boolean mEnableLongPress;
	View.OnClickListener mOnClickListener;
	OnLongPressListener mOnLongPressListener;
	private boolean mFilterEnabled = true;
	private Runnable mOnClickRunnable;
	private LongPressRunnable mLongPressRunnable;
	private boolean mIsClickable;
	private boolean mIsLongClickable;
	private boolean mIsMoved;
	private int mLastMotionY;
	private int mLastMotionX;
	private OnSelectedListener mOnSelectedListener;

	public TwoStateImageView(final Context context) {
		this(context, null);
	}

	/**
	 * Constructor used when the view is inflated from XML.
	 * 
	 * @param context
	 *            The <code>Context</code> the view is running in, through which
	 *            it can access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 */
	public TwoStateImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// Goes to the superclass directly, because the override below only sets this class's own
		// flag.
		super.setLongClickable(false);
	}

	/**
	 * Returns true while the touch has not left the slop area around the
	 * point where it started; once it leaves, the touch is marked as moved.
	 */
	private boolean pointInSlop(final float localX, final float localY,
			final float slop) {
		boolean ret = false;
		if (!this.mIsMoved) {
			if (Math.abs(this.mLastMotionX - localX) > slop
					|| Math.abs(this.mLastMotionY - localY) > slop)
				this.mIsMoved = true;
			else
				ret = true;
		}
		return ret;
	}

	/**
	 * Disable long press, but if you call enableLongPress function, it works
	 * again.
	 */
	public void disableLongPress() {
		this.mEnableLongPress = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		// A disabled view consumes nothing, so press state and the runnables are left as they
		// were.
		if (!this.isEnabled()) {
			return false;
		}

		final int x = (int) ev.getX();
		final int y = (int) ev.getY();
		boolean ret = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.mLastMotionX = x;
			this.mLastMotionY = y;
			// Each gesture starts out unmoved. The long-press runnable is reset first so that
			// flags from an earlier press cannot carry over.
			this.mIsMoved = false;
			if (this.mIsLongClickable && null != this.mLongPressRunnable) {
				this.mLongPressRunnable.reset();
				post(this.mLongPressRunnable);
			}
			setPressed(true);
			break;

		case MotionEvent.ACTION_MOVE:
			if (!pointInSlop(x, y, TOUCH_SLOP)) {
				if (null != this.mLongPressRunnable)
					if (this.mIsLongClickable
							&& this.mLongPressRunnable.isLongPressed()) {
						Logger.verbose("PhotoModule",
								"ACTION_MOVE--cancelPressType");
						this.mLongPressRunnable.setCancelPressType();
						post(this.mLongPressRunnable);
					} else
						this.mLongPressRunnable.cancel();
				setPressed(false);
			}
			break;

		case MotionEvent.ACTION_UP:
			boolean tryLongPress = false;
			// An unmoved release after a long press does not fire a click. Any other unmoved
			// release posts the click runnable.
			if (null != this.mLongPressRunnable && !this.mIsMoved)
				if (!this.mIsMoved && this.mIsLongClickable
						&& this.mLongPressRunnable.isLongPressed()) {
					Logger.verbose("PhotoModule", "ACTION_UP--cancelPressType");
					this.mLongPressRunnable.setCancelPressType();
					post(this.mLongPressRunnable);
					tryLongPress = true;
				} else {
					Logger.verbose("PhotoModule", "ACTION_UP--cancel");
					this.mLongPressRunnable.cancel();
				}
			// mOnClickRunnable exists only after setOnClickListener has been given a non-null
			// listener.
			if (!this.mIsMoved && !tryLongPress) {
				post(this.mOnClickRunnable);
			}
			setPressed(false);
			break;

		case MotionEvent.ACTION_CANCEL: {
			// Without long-click support, a cancel only clears the pressed state.
			if (!this.mIsLongClickable) {
				setPressed(false);
				break;
			}
			// A cancel ends the gesture wherever the finger is, moved or not.
			if (this.mLongPressRunnable != null)
				if (this.mLongPressRunnable.isLongPressed()) {
					Logger.verbose("PhotoModule",
							"ACTION_CANCEL--cancelPressType");
					this.mLongPressRunnable.setCancelPressType();
					post(this.mLongPressRunnable);
				} else
					this.mLongPressRunnable.cancel();
			setPressed(false);
		}
		default:
			break;
		}
		// Every event is reported as consumed while the view is enabled.
		ret = true;
		return ret;
	}

	/**
	 * Enable or disable the alpha filter applied in setEnabled.
	 * 
	 * @param value
	 *            true to enable the filter
	 */
	public void enableFilter(final boolean value) {
		this.mFilterEnabled = value;
	}

	/**
	 * Enable long press, if it was disabled.
	 */
	public void enableLongPress() {
		// Long press can only be turned back on if the view is long-clickable.
		this.mEnableLongPress = this.mIsLongClickable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isClickable() {
		return this.mIsClickable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isLongClickable() {
		return this.mIsLongClickable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setClickable(final boolean clickable) {
		this.mIsClickable = clickable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setEnabled(final boolean enabled) {
		super.setEnabled(enabled);
		// The alpha changes only when both this view's filter and the build flag are on.
		if (this.mFilterEnabled && BuildConfig.ALPHA_FILTER_ENABLED) {
			if (enabled) {
				setAlpha(ENABLED_ALPHA);
			} else {
				setAlpha(DISABLED_ALPHA);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setLongClickable(final boolean longClickable) {
		this.mIsLongClickable = longClickable;
		// Setting long-clickable also sets the long-press enable flag to the same value.
		this.mEnableLongPress = this.mIsLongClickable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setOnClickListener(final View.OnClickListener listener) {
		// Marks the view clickable even when the listener is null. The click runnable is created
		// once and then reused.
		setClickable(true);
		this.mOnClickListener = listener;
		if (null != this.mOnClickListener && null == this.mOnClickRunnable) {
			this.mOnClickRunnable = new ClickRunnable(this);
		}
	}

	/**
	 * Set OnLongPressListener.
	 * 
	 * @param listener
	 *            the long press listener
	 */
	public void setOnLongPressListener(final OnLongPressListener listener) {
		// The long-press runnable is created once, and only when the listener is not null.
		setLongClickable(true);
		this.mOnLongPressListener = listener;
		if (null != this.mOnLongPressListener && null == this.mLongPressRunnable) {
			this.mLongPressRunnable = new LongPressRunnable(this);
		}
	}

	/**
	 * Sets the selection listener.
	 * 
	 * @param listener
	 *            the selection listener
	 */
	public void setOnSelectedListener(final OnSelectedListener listener) {
		this.mOnSelectedListener = listener;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSelected(final boolean selected) {
		super.setSelected(selected);
		if (null != this.mOnSelectedListener) {
		}
	}
}
