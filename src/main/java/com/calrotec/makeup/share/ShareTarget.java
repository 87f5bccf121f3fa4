/*
 * Describes one share destination chosen by an integer type. The constructor fixes iconRes and
 * titleRes for that type. getProvider builds the matching ShareProvider on first use and returns
 * the same instance afterwards. Types with resources and types with providers differ: only types 1
 * to 9 get a provider.
 */
package com.calrotec.makeup.share;

import android.app.Activity;
import android.content.Context;

import com.calrotec.makeup.R;

public final class ShareTarget {
    /**
     * Cached by getProvider; stays null for types without a provider case.
     */
    public ShareProvider provider;
    public int iconRes;
    public int titleRes;
    public int type;

    /**
     * Private, so instances come from the public constructor that takes the extra byte.
     */
    private ShareTarget(int type) {
        this.type = type;
        // Drawable and string resources for each share type
        switch (this.type) {
            case 1:
                this.iconRes = R.drawable.ic_share_sina;
                this.titleRes = R.string.share_sina;
                return;
            case 2:
                this.iconRes = R.drawable.ic_share_wechat;
                this.titleRes = R.string.share_wechat;
                return;
            case 3:
                this.iconRes = R.drawable.ic_share_timeline;
                this.titleRes = R.string.share_timeline;
                return;
            case 4:
                this.iconRes = R.drawable.ic_share_qq;
                this.titleRes = R.string.share_qq;
                return;
            case 5:
                this.iconRes = R.drawable.ic_share_qzone;
                this.titleRes = R.string.share_qzone;
                return;
            case 6:
                // Types 6, 7, 15 and 16 reuse the WeChat icon with their own titles.
                this.iconRes = R.drawable.ic_share_wechat;
                this.titleRes = R.string.share_QWeibo;
                return;
            case 7:
                this.iconRes = R.drawable.ic_share_wechat;
                this.titleRes = R.string.share_renren;
                return;
            case 8:
                this.iconRes = R.drawable.ic_share_facebook;
                this.titleRes = R.string.share_facebook;
                return;
            case 9:
                this.iconRes = R.drawable.ic_share_twitter;
                this.titleRes = R.string.share_twitter;
                return;
            case 10:
                this.iconRes = R.drawable.ic_share_instagram;
                this.titleRes = R.string.share_instagram;
                return;
            case 11:
                this.iconRes = R.drawable.ic_share_whatsapp;
                this.titleRes = R.string.share_whatsapp;
                return;
            case 12:
                this.iconRes = R.drawable.ic_share_mail;
                this.titleRes = R.string.share_mail;
                return;
            case 13:
                this.iconRes = R.drawable.ic_share_more;
                this.titleRes = R.string.share_more;
                return;
            case 15:
                this.iconRes = R.drawable.ic_share_wechat;
                this.titleRes = R.string.share_kakao_talk;
                return;
            case 16:
                this.iconRes = R.drawable.ic_share_wechat;
                this.titleRes = R.string.share_kakao_story;
                return;
            // Unmatched types, including 14, keep both resource fields at 0.
            default:
                return;
        }
    }

    /**
     * The byte argument is ignored; the call only delegates to the private constructor.
     */
    public ShareTarget(int type, byte marker) {
        this(type);
    }

    // The provider is created lazily on first request
    public final ShareProvider getProvider(Context context) {
        // The context is used only on the first call; later calls return the cached provider even
        // when given another context.
        if (this.provider == null) {
            switch (this.type) {
                case 1:
                    this.provider = new WeiboShareProvider(context);
                    break;
                case 2:
                    // Types 2 and 3 both build a WeChatShare from the context alone, so nothing
                    // passed here separates them.
                    this.provider = new WeChatShare(context);
                    break;
                case 3:
                    this.provider = new WeChatShare(context);
                    break;
                case 4:
                    this.provider = new QQShare(context);
                    break;
                case 5:
                    // QZoneShare needs an Activity; any other Context throws ClassCastException
                    // for type 5.
                    this.provider = new QZoneShare((Activity) context);
                    break;
                case 6:
                    this.provider = new QWeiboShare(context);
                    break;
                case 7:
                    this.provider = new RenrenShare(context);
                    break;
                case 8:
                    this.provider = new FacebookShare(context);
                    break;
                case 9:
                    this.provider = new TwitterShare(context);
                    break;
                // Types 10 and above have no case here, so getProvider returns null for them.
                default:
                    break;
            }
        }
        return this.provider;
    }
}
