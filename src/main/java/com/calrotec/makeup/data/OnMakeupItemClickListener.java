package com.calrotec.makeup.data;

/**
 * Fired only for a new selection, not for re-taps on the current item.
 */
public interface OnMakeupItemClickListener {
	/**
	 * 当妆容项被点击时触发
	 * 
	 * @param position 被点击项的适配器位置（0-based）
	 * @param makeup   对应的妆容配置对象
	 */
    void onItemClick(int position, MakeupMaterial makeup);
}
