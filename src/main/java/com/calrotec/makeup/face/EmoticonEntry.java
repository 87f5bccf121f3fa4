/*
 * Builds a list of emoticon entries from a static table and exposes each one as a FaceItem. Each
 * table row pairs a bracketed code with a text and a drawable resource. loadEmoticons is the only
 * way to create entries: it stores the given Context in a static field, then wraps each table row
 * in order. getIcon later resolves its drawable through that shared Context, so every entry
 * depends on the Context from the most recent load call.
 */
package com.calrotec.makeup.face;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calrotec.makeup.R;

import java.util.LinkedList;
import java.util.List;

public final class EmoticonEntry implements FaceItem {

	/**
	 * Each row holds three values in fixed positions: index 0 is the code that getLabel returns,
	 * index 1 is the text stored in label, and index 2 is an autoboxed drawable resource id.
	 * loadEmoticons casts these values by position, so a row with another order or type fails with
	 * a ClassCastException. A row with fewer than three values fails with an
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Object emoticonTable[][] = {
			{ "[兔子]", "兔子", R.drawable.emoticon_rabbit },
			{ "[熊猫]", "熊猫", R.drawable.emoticon_b },
			{ "[给力]", "给力", R.drawable.emoticon_c },
			{ "[神马]", "神马", R.drawable.emoticon_d },
			{ "[浮云]", "浮云", R.drawable.emoticon_e },
			{ "[织]", "织", R.drawable.emoticon_f },
			{ "[围观]", "围观", R.drawable.emoticon_g },
			{ "[威武]", "威武", R.drawable.emoticon_h },
			{ "[嘻嘻]", "嘻嘻", R.drawable.emoticon_i },

			{ "[哈哈]", "哈哈", R.drawable.emoticon_jia },
			{ "[爱你]", "爱你", R.drawable.emoticon_k },
			{ "[晕]", "晕", R.drawable.emoticon_l },
			{ "[泪]", "泪", R.drawable.emoticon_m },
			{ "[馋嘴]", "馋嘴", R.drawable.emoticon_n },
			{ "[抓狂]", "抓狂", R.drawable.emoticon_o },
			{ "[哼]", "哼", R.drawable.emoticon_p },
			{ "[可爱]", "可爱", R.drawable.emoticon_q },
			{ "[怒]", "怒", R.drawable.emoticon_r },
			{ "[汗]", "汗", R.drawable.emoticon_s },
			{ "[呵呵]", "呵呵", R.drawable.emoticon_t },
			{ "[睡觉]", "睡觉", R.drawable.emoticon_u },
			{ "[钱]", "钱", R.drawable.emoticon_v },
			{ "[偷笑]", "偷笑", R.drawable.emoticon_w },
			{ "[酷]", "酷", R.drawable.emoticon_x },
			{ "[衰]", "衰", R.drawable.emoticon_y },
			{ "[吃惊]", "吃惊", R.drawable.emoticon_z },
			{ "[闭嘴]", "闭嘴", R.drawable.emoticon_shenme },
			{ "[鄙视]", "鄙视", R.drawable.emoticon_bishi },
			{ "[挖鼻屎]", "挖鼻屎", R.drawable.emoticon_chijing },
			{ "[花心]", "花心", R.drawable.emoticon_fangmianli },
			{ "[鼓掌]", "鼓掌", R.drawable.emoticon_henkemo },
			{ "[失望]", "失望", R.drawable.emoticon_huishou },
			{ "[帅]", "帅", R.drawable.emoticon_jiaoshaonian },
			{ "[照相机]", "照相机", R.drawable.emoticon_jiayou },
			{ "[落叶]", "落叶", R.drawable.emoticon_kanfan },
			{ "[汽车]", "汽车", R.drawable.emoticon_piaopiaoba_willsmith },
			{ "[飞机]", "飞机", R.drawable.emoticon_qingwa },
			{ "[爱心传递]", "爱心传递", R.drawable.emoticon_shenme_homophonic },
			{ "[奥特曼]", "奥特曼", R.drawable.emoticon_simiao },
			{ "[实习]", "实习", R.drawable.emoticon_tianshi },
			{ "[思考]", "思考", R.drawable.emoticon_tiao },
			{ "[生病]", "生病", R.drawable.emoticon_tiaopi },
			{ "[亲亲]", "亲亲", R.drawable.emoticon_xianwen },
			{ "[怒骂]", "怒骂", R.drawable.emoticon_xiaobing },
			{ "[太开心]", "太开心", R.drawable.emoticon_xiaochuzi },
			{ "[懒得理你]", "懒得理你", R.drawable.emoticon_xiaochouchou },
			{ "[左哼哼]", "左哼哼", R.drawable.emoticon_zuohengheng },
			{ "[右哼哼]", "右哼哼", R.drawable.emoticon_youhengheng },
			{ "[嘘]", "嘘", R.drawable.emoticon_xu },
			{ "[委屈]", "委屈", R.drawable.emoticon_weiqu },
			{ "[吐]", "吐", R.drawable.emoticon_tu },
			{ "[可怜]", "可怜", R.drawable.emoticon_keling },
			{ "[打哈气]", "打哈气", R.drawable.emoticon_dahaqi },
			{ "[顶]", "顶", R.drawable.emoticon_ding },
			{ "[疑问]", "疑问", R.drawable.emoticon_yiwen },
			{ "[做鬼脸]", "做鬼脸", R.drawable.emoticon_guilian },
			{ "[害羞]", "害羞", R.drawable.emoticon_haixiu },
			{ "[书呆子]", "书呆子", R.drawable.emoticon_shudazi },
			{ "[困]", "困", R.drawable.emoticon_kun },
			{ "[悲伤]", "悲伤", R.drawable.emoticon_a },
			{ "[感冒]", "感冒", R.drawable.emoticon_ganmao },
			{ "[拜拜]", "拜拜", R.drawable.emoticon_baibai },
			{ "[黑线]", "黑线", R.drawable.emoticon_heixian },
			{ "[不要]", "不要", R.drawable.emoticon_buyao },
			{ "[good]", "good", R.drawable.emoticon_good },
			{ "[弱]", "[弱]", R.drawable.emoticon_ruo },

			{ "[ok]", "ok", R.drawable.emoticon_ok },
			{ "[赞]", "赞", R.drawable.emoticon_zan },
			{ "[来]", "来", R.drawable.emoticon_lai },
			{ "[耶]", "耶", R.drawable.emoticon_ye },
			{ "[haha]", "haha", R.drawable.emoticon_haha },
			{ "[拳头]", "拳头", R.drawable.emoticon_quantou },
			{ "[最差]", "最差", R.drawable.emoticon_zuicha },
			{ "[握手]", "握手", R.drawable.emoticon_woshou },
			{ "[心]", "心", R.drawable.emoticon_xin },
			{ "[伤心]", "伤心", R.drawable.emoticon_shanxin },
			{ "[猪头]", "猪头", R.drawable.emoticon_zhutou },
			{ "[咖啡]", "咖啡", R.drawable.emoticon_kafei },
			{ "[话筒]", "话筒", R.drawable.emoticon_huatong },
			{ "[月亮]", "月亮", R.drawable.emoticon_yueliang },
			{ "[太阳]", "太阳", R.drawable.emoticon_taiyang },
			{ "[干杯]", "干杯", R.drawable.emoticon_ganbei },
			{ "[萌]", "萌", R.drawable.emoticon_meng },
			{ "[礼物]", "礼物", R.drawable.emoticon_liwu },
			{ "[互粉]", "互粉", R.drawable.emoticon_hufen },
			{ "[蜡烛]", "蜡烛", R.drawable.emoticon_lazhu },
			{ "[绿丝带]", "绿丝带", R.drawable.emoticon_lvsidai },
			{ "[沙尘暴]", "沙尘暴", R.drawable.emoticon_shachenbao },
			{ "[钟]", "钟", R.drawable.emoticon_zhong },
			{ "[自行车]", "自行车", R.drawable.emoticon_bicycle },
			{ "[蛋糕]", "蛋糕", R.drawable.emoticon_cake },
			{ "[围脖]", "围脖", R.drawable.emoticon_bowtie },
			{ "[手套]", "手套", R.drawable.emoticon_gloves },
			{ "[雪]", "雪", R.drawable.emoticon_snow },
			{ "[雪人]", "雪人", R.drawable.emoticon_snowman },
			{ "[温暖帽子]", "温暖帽子", R.drawable.emoticon_nuanhat },
			{ "[微风]", "微风", R.drawable.emoticon_frost },
			{ "[足球]", "足球", R.drawable.emoticon_football },
			{ "[电影]", "电影", R.drawable.emotion_cinema },

			{ "[风扇]", "风扇", R.drawable.emoticon_fengshan },
			{ "[玫瑰]", "玫瑰", R.drawable.emoticon_meiguihua },
			{ "[喜]", "喜", R.drawable.emoticon_xi },
			{ "[手机]", "手机", R.drawable.emoticon_shouji },
			{ "[音乐]", "音乐", R.drawable.emoticon_yinyue }

	};

	/**
	 * The constructor sets these once from one table row: code from index 0, label from index 1
	 * and resId from index 2.
	 */
	private String code, label;
	private int resId;

	/**
	 * All entries share this Context, and each loadEmoticons call replaces it, so entries from an
	 * earlier load use the newest Context.
	 */
	private static Context appContext;

	private EmoticonEntry(String code, String label, int resId) {
		this.code = code;
		this.label = label;
		this.resId = resId;
	}

	/**
	 * Returns the bracketed code rather than the label field, such as "[ok]" for the row { "[ok]",
	 * "ok", ... }.
	 */
	@Override
	public final String getLabel() {
		return code;
	}

	/**
	 * Loads a new Drawable from resId through the shared static Context on each call. appContext
	 * is always set by then, because entries only come from loadEmoticons.
	 */
	@Override
	public final Drawable getIcon() {
		return appContext.getResources().getDrawable(resId);
	}

	/**
	 * Builds a new LinkedList with one entry per table row, in table order, so the first item is
	 * the "[兔子]" row. Calling it again makes fresh entries, but they share the one static Context.
	 */
	public static List loadEmoticons(Context context) {
		// Set before the loop so that getIcon works on any returned entry.
		appContext = context;
		List list = new LinkedList();
		for (int i = 0; i < emoticonTable.length; i++) {
			Object rule[] = emoticonTable[i];
			// rule[2] is cast to Integer and unboxed, matching the autoboxed ints written into the
			// table.
			list.add(new EmoticonEntry((String) rule[0], (String) rule[1],
					((Integer) rule[2]).intValue()));
		}

		return list;
	}
}
