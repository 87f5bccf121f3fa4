package com.calrotec.makeup.share;

import android.app.Activity;
import android.content.Context;

public final class ShareTarget {
    public ShareProvider provider;
    public int iconRes;
    public int titleRes;
    public int type;

    /**
     * Fills icon and title resources per type; unlisted types, including 14, keep both at 0.
     */
    private ShareTarget(int type) {
        this.type = type;
        // Drawable and string resources for each share type
        switch (this.type) {
            case 1:
                this.iconRes = 2130837765;
                this.titleRes = 2131165509;
                return;
            case 2:
                this.iconRes = 2130837774;
                this.titleRes = 2131165510;
                return;
            case 3:
                this.iconRes = 2130837768;
                this.titleRes = 2131165511;
                return;
            case 4:
                this.iconRes = 2130837759;
                this.titleRes = 2131165515;
                return;
            case 5:
                this.iconRes = 2130837762;
                this.titleRes = 2131165512;
                return;
            case 6:
                this.iconRes = 2130837774;
                this.titleRes = 2131165582;
                return;
            case 7:
                this.iconRes = 2130837774;
                this.titleRes = 2131165508;
                return;
            case 8:
                this.iconRes = 2130837747;
                this.titleRes = 2131165504;
                return;
            case 9:
                this.iconRes = 2130837771;
                this.titleRes = 2131165505;
                return;
            case 10:
                this.iconRes = 2130837750;
                this.titleRes = 2131165506;
                return;
            case 11:
                this.iconRes = 2130837777;
                this.titleRes = 2131165507;
                return;
            case 12:
                this.iconRes = 2130837753;
                this.titleRes = 2131165603;
                return;
            case 13:
                this.iconRes = 2130837756;
                this.titleRes = 2131165604;
                return;
            case 15:
                this.iconRes = 2130837774;
                this.titleRes = 2131165513;
                return;
            case 16:
                this.iconRes = 2130837774;
                this.titleRes = 2131165514;
                return;
            default:
                return;
        }
    }

    /**
     * The byte argument is ignored; it only exposes the private constructor.
     */
    public ShareTarget(int type, byte marker) {
        this(type);
    }

    // The provider is created lazily on first request
    public final ShareProvider getProvider(Context context) {
        if (this.provider == null) {
            switch (this.type) {
                case 1:
                    this.provider = new WeiboShareProvider(context);
                    break;
                case 2:
                    this.provider = new WeChatShare(context);
                    break;
                case 3:
                    this.provider = new WeChatShare(context);
                    break;
                case 4:
                    this.provider = new QQShare(context);
                    break;
                case 5:
                    // Type 5 casts the context to Activity, so a non-Activity context throws
                    // ClassCastException.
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
                // Types 10 to 16 and unknown types create no provider, so null is returned.
                default:
                    break;
            }
        }
        return this.provider;
    }
}
