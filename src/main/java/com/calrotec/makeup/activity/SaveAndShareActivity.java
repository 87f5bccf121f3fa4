/*
 * Shows a finished makeup image with the brand's details and a grid of share channels, then sends
 * the image to the channel the user taps. onCreate reads the image URI, an optional watermarked
 * URI, a material icon id and encoded brand profile bytes from the intent. It then builds the
 * views, the listeners and the ShareTarget list, in that order. A tap records tracking events and
 * routes the ShareTarget by its type number: a direct send intent, a channel SDK call, or a
 * provider login followed by SendMsgActivity. Login results come back through onLoginFinish and
 * onActivityResult, and every target's provider is given each result.
 */
package com.calrotec.makeup.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrotec.lib.ImageSaver;
import com.calrotec.lib.StatsTracker;
import com.calrotec.lib.ThrottleGate;
import com.calrotec.lib.ToastUtil;
import com.calrotec.lib.UmengTracker;
import com.calrotec.makeup.R;
import com.calrotec.makeup.data.MakeupBrandProfile;
import com.calrotec.makeup.share.QQShare;
import com.calrotec.makeup.share.LoginFinishListener;
import com.calrotec.makeup.share.SendMsgActivity;
import com.calrotec.makeup.share.ShareProvider;
import com.calrotec.makeup.share.ShareTarget;
import com.calrotec.makeup.share.WeChatShare;
import com.calrotec.makeup.utils.BrandProfileCodec;
import com.calrotec.makeup.utils.MakeupUtils;
import com.calrotec.makeup.view.TopBarClickListener;
import com.calrotec.makeup.view.TopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SaveAndShareActivity extends BaseMakeupActivity implements View.OnClickListener, AdapterView.OnItemClickListener, LoginFinishListener,
        TopBarClickListener {
    private static final String TAG = "SaveAndShareActivity";

    /**
     * Column count for the share grid, applied in initShareItems.
     */
    private static final int SHARE_CHANNEL_COLUMN = 4;
    public static final String EXTRA_BRAND_MATERIAL_RESID = "brand_material_resid";
    public static final String EXTRA_URI_WATERMARK = "uri_watermark";

    public static final int PAGE_TYPE_NOTHING = 0;
    public static final int PAGE_TYPE_MATIAL_DETIAL = 1;
    public static final int PAGE_TYPE_MATIAL_LIST = 2;
    public static final int PAGE_TYPE_INSIDE_BROSWER = 3;
    public static final int PAGE_TYPE_MATIAL_AUTHOR = 4;
    public static final int PAGE_TYPE_OUTSIDE_BROSWER = 5;

    public static final String sActivtyEnter = "ActivtyEnter";
    public static final int sActivtyEnter_MAIN = 1;
    public static final int sActivtyEnter_CAMERA = 2;
    public static final int sActivtyEnter_GALLERY = 3;
    public static final int sActivtyEnter_MORE = 5;

    /**
     * The request code checked in onActivityResult. An OK result with non-empty text replaces the
     * share caption.
     */
    public static final int REQUEST_CODE_EDIT_MSG = 16755200;

    /**
     * Raw list of ShareTarget built in initShareItems. finish releases each provider and then sets
     * the list to null.
     */
    List mShareList;
    /**
     * Type of the most recently tapped share target, stored in onItemClick.
     */
    int mCategoryId;
    ImageView mIvBackground;
    ImageView mIvSharePic;

    private ImageView mIvMaterialIcon;
    private ImageView mIvBrandLogo;
    private TextView mTvBrandName;
    private TopBarLayout mTopBarLayout;
    private TextView mTvShareText;
    private GridView mGridView;
    RelativeLayout mMarkerLayout;
    private CheckBox mChkShowBrand;
    MakeupBrandProfile mBrandProfile;
    /**
     * Starts true and is reported as the hasMarker value of the add_marker events on every share
     * tap.
     */
    boolean hasMarker = true;

    private int mMaterialResId;
    /**
     * See {@link android.content.Intent#setData}.
     */
    Uri mUri = null;
    /**
     * Optional watermarked copy of the image, read from EXTRA_URI_WATERMARK. It is shared instead
     * of mUri only when the brand checkbox is checked.
     */
    private Uri mUriWithWatermark = null;

    /**
     * Passed as the second URI to sendImage for types 2 and 3; starts null.
     */
    Uri mThumbUri = null;

    /**
     * With true, returns RESULT_OK to the caller with both exit and edit_next set to true, then
     * finishes. With false, starts the main activity with FLAG_ACTIVITY_CLEAR_TOP. If the main
     * activity is already in the task, that flag removes the activities above it, including this
     * one.
     */
    private void exit(boolean needExit) {
        if (needExit) {
            Intent intent = new Intent();
            intent.putExtra("exit", true);
            intent.putExtra("edit_next", needExit);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, MakeupMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void finish() {
        if (mShareList != null) {
            for (int i = 0; i < mShareList.size(); i++) {
                if (((ShareTarget) mShareList.get(i)).provider != null) {
                    ((ShareTarget) mShareList.get(i)).provider.release();
                }
            }
            mShareList.removeAll(mShareList);
            mShareList = null;
        }
        super.finish();
    }

    /**
     * Checks two fixed package names in array order and returns the first one that is installed,
     * or null when neither is.
     */
    private static String getPackageNameOfInstagram(Context context) {
        String[] apps = {"com.instagram.android", "com.instagramjoy.android",};
        for (int i = 0; i < apps.length; i++) {
            if (isPackageInstalled(context, apps[i])) {
                return apps[i];
            }
        }

        return null;
    }

    /**
     * Hands the share to SendMsgActivity with the target type as categoryId, the image URI as
     * data, and the brand display name as text when it is non-empty. Used when a provider is
     * already logged in.
     */
    private void gotoShare(ShareTarget shareTarget, Uri uri) {
        Intent sendMsgIntent = new Intent(SaveAndShareActivity.this, SendMsgActivity.class);
        if (!TextUtils.isEmpty(mBrandProfile.getDisplayName())) {
            sendMsgIntent.putExtra(Intent.EXTRA_TEXT, mBrandProfile.getDisplayName());
        }
        sendMsgIntent.putExtra("categoryId", shareTarget.type);
        sendMsgIntent.setData(uri);
        startActivity(sendMsgIntent);
    }

    private void initListeners() {
        mTopBarLayout.setOnTopBarClickLinster(this);
        mChkShowBrand.setOnCheckedChangeListener(new MarkerCheckListener(this));
        findViewById(R.id.btn_edit_next).setOnClickListener(this);
    }

    /**
     * The language_code resource chooses the set: zh-CN gives types 2, 3, 4 and 5, and anything
     * else gives 10 and 11. Type 12 is always appended, and type 13 follows when show_more_share
     * equals true, ignoring case. So a zh-CN build with that flag lists 2, 3, 4, 5, 12 and 13,
     * which fill two rows of the four-column grid.
     */
    private void initShareItems() {
        mShareList = new ArrayList();

        boolean isChinese = false;
        if (this != null) {
            String language = getResources().getString(R.string.language_code);
            if ("zh-CN".equals(language)) {
                isChinese = true;
            }
        }

        if (isChinese) { // cn
            mShareList.add(new ShareTarget(2, (byte) 0));
            mShareList.add(new ShareTarget(3, (byte) 0));
            mShareList.add(new ShareTarget(4, (byte) 0));
            mShareList.add(new ShareTarget(5, (byte) 0));
        } else {// global
            mShareList.add(new ShareTarget(10, (byte) 0));
            mShareList.add(new ShareTarget(11, (byte) 0));
        }
        mShareList.add(new ShareTarget(12, (byte) 0));

        boolean testEnabled = false;
        if (this != null) {
            String showMoreShare = getResources().getString(R.string.show_more_share);
            if ("true".equalsIgnoreCase(showMoreShare)) {
                testEnabled = true;
            }
        }

        if (testEnabled) {
            mShareList.add(new ShareTarget(13, (byte) 0));
        }

        // Without a grid view in the layout, the list is still built but nothing displays it.
        if (mGridView != null) {
            mGridView.setNumColumns(SHARE_CHANNEL_COLUMN);
            mGridView.setOnItemClickListener(this);
            mGridView.setAdapter(new ShareListAdapter(this, this));
        }
    }

    /**
     * Any exception from the package manager, including one for a package that is not installed,
     * leaves pi null and returns false.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }

        return pi != null;
    }

    @SuppressWarnings("deprecation")
    private void setupViews() {
        mTopBarLayout = (TopBarLayout) findViewById(R.id.topMenu);
        mIvBackground = (ImageView) findViewById(R.id.iv_background);
        mIvSharePic = (ImageView) findViewById(R.id.iv_share_pic);
        mTvShareText = (TextView) findViewById(R.id.tv_share_text);
        mChkShowBrand = (CheckBox) findViewById(R.id.chk_show_brand);
        mIvMaterialIcon = (ImageView) findViewById(R.id.iv_material_icon);
        mIvBrandLogo = (ImageView) findViewById(R.id.iv_brand_logo);
        mTvBrandName = (TextView) findViewById(R.id.tv_brand_name);
        mGridView = (GridView) findViewById(R.id.gridview_share_items);

        mMarkerLayout = (RelativeLayout) findViewById(R.id.marker_layout);

        String brandName = mBrandProfile.label;

        mTvShareText.setText(getString(R.string.tip_share_text, brandName));

        if (mMaterialResId != 0) {
            mIvMaterialIcon.setImageResource(mMaterialResId);
        }
        if (mBrandProfile.thumbResId != 0) {
            mIvBrandLogo.setImageResource(mBrandProfile.overlayResId);
        }
        mTvBrandName.setText(mBrandProfile.label);
    }

    /**
     * Picks a route by type. 12 is a generic send with the image attached as an octet-stream, and
     * 13 is an image send with no fixed app. 2 and 3 use the chat SDK, 4 uses its provider's
     * shareImage, and 14 is a view intent on a custom scheme. 10 and 11 send to a fixed package,
     * and every other type takes the provider path, which may require login.
     */
    private void shareToChanel(ShareTarget shareTarget, Uri uri) {
        if (shareTarget.type == 12) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("application/octet-stream");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            if (!TextUtils.isEmpty(mBrandProfile.getDisplayName())) {
                emailIntent.putExtra(Intent.EXTRA_TEXT, mBrandProfile.getDisplayName());
            } else {
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            }

            startActivity(emailIntent);
        } else if (shareTarget.type == 13) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/jpg");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            if (!TextUtils.isEmpty(mBrandProfile.getDisplayName())) {
                intent.putExtra(Intent.EXTRA_TEXT, mBrandProfile.getDisplayName());
            }
            intent.putExtra(sActivtyEnter, sActivtyEnter_MORE);
            startActivity(intent);
        } else if (shareTarget.type == 2 || shareTarget.type == 3) {
            WeChatShare weChatShare = new WeChatShare(this);
            weChatShare.checkApiSupport();
            // Support level 2 and level 4 each show their own toast and send nothing; any other
            // level sends, with type 3 passing true and type 2 passing false.
            if (weChatShare.getSupportLevel() == 2) {
                ToastUtil.showShort(R.string.share_wechat_not_install);
            } else if (weChatShare.getSupportLevel() == 4) {
                ToastUtil.showShort(R.string.wechat_api_support_level_low);
            } else {
                if (shareTarget.type == 2) {
                    weChatShare.sendImage(uri, mThumbUri, false);
                } else {
                    weChatShare.sendImage(uri, mThumbUri, true);
                }
            }
        } else if (shareTarget.type == 4) {
            // getProvider can return null, and in that case the tap does nothing.
            QQShare provider = (QQShare) shareTarget.getProvider(this);
            if (provider != null) {
                provider.shareImage(uri);
            }
        } else if (shareTarget.type == 14) {
            // Built from the URI's local path. If no app handles the scheme, the
            // ActivityNotFoundException is swallowed and nothing happens.
            Uri parsedUri = Uri.parse("line://msg/image/" + uri.getPath());
            Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        } else if (shareTarget.type == 11) {
            startSharedApp(uri, "com.whatsapp", "whatsapp", getString(shareTarget.titleRes));
        } else if (shareTarget.type == 10) {
            // The package comes from the two-name lookup above and is null when neither package is
            // installed.
            startSharedApp(uri, getPackageNameOfInstagram(this), "instagram", getString(shareTarget.titleRes));
        } else {
            ShareProvider provider = shareTarget.getProvider(this);
            if (provider != null) {

                // Only types 8 and 9 get a fixed package and app name; all other types keep empty
                // strings.
                String pkg = "";
                String appName = "";
                if (shareTarget.type == 8) {
                    pkg = "com.facebook.katana";
                    appName = "facebook";
                } else if (shareTarget.type == 9) { // twitter
                    pkg = "com.twitter.android";
                    appName = "twitter";
                }

                // An installed app gets a direct send. Otherwise, a logged-in provider goes to
                // SendMsgActivity, and a logged-out one starts authorization with this activity as
                // the login callback; the result arrives in onLoginFinish.
                if (MakeupUtils.isPackageInstalled(this, pkg)) {
                    startSharedApp(uri, pkg, appName, provider.getName());
                } else {
                    if (provider.isLoggedIn()) {
                        gotoShare(shareTarget, uri);
                    } else {
                        provider.setLoginCallback(this);
                        provider.attachContext(this);
                        // Prepare login
                        provider.authorize();
                    }
                }
            }
        }
    }

    private boolean startSharedApp(Uri uri, String pkg, String appName, String channelName) {
        boolean opened = true;
        Intent wIntent = new Intent(Intent.ACTION_SEND);
        wIntent.setType("image/*");
        wIntent.putExtra(Intent.EXTRA_STREAM, uri);
        wIntent.setPackage(pkg);
        try {
            startActivity(wIntent);
        } catch (Exception e) {
            ToastUtil.showLongText(getString(R.string.application_not_install, appName));
            opened = false;
        }

        return opened;
    }

    @Override
    public void leftOperation() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The soft keyboard is set hidden whenever any result returns.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        switch (requestCode) {
            case REQUEST_CODE_EDIT_MSG:
                if (resultCode == RESULT_OK) {
                    String msg = data.getStringExtra(Intent.EXTRA_TEXT);
                    if (!TextUtils.isEmpty(msg)) {
                        mTvShareText.setText(msg);
                    }
                }
                break;
            default:
                // Any other request code is treated as a login result. With RESULT_OK and login
                // set to true, it opens SendMsgActivity using the request code as categoryId, the
                // current caption, and the unwatermarked mUri.
                if (resultCode == RESULT_OK && data.getBooleanExtra("login", false)) {
                    Intent sendMsgIntent = new Intent(SaveAndShareActivity.this, SendMsgActivity.class);
                    sendMsgIntent.putExtra("categoryId", requestCode);
                    sendMsgIntent.putExtra(Intent.EXTRA_TEXT, mTvShareText.getText());
                    sendMsgIntent.setData(mUri);
                    startActivity(sendMsgIntent);
                }
                break;
        }

        // Every provider also receives the result, including results already handled above.
        for (int i = 0; i < mShareList.size(); i++) {
            ShareTarget smt = (ShareTarget) mShareList.get(i);
            ShareProvider provider = smt.provider;
            if (provider != null) {
                provider.onActivityResult(this, requestCode, resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // A true result from ThrottleGate.tryAcquire drops the click.
        if (ThrottleGate.tryAcquire()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_edit_next:
                exit(true);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout fails to inflate, including with OutOfMemoryError, the activity ends
        // before any intent data is read.
        try {
            setContentView(R.layout.activity_saveandshare);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            finish();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        Intent receivedIntent = getIntent();

        mUri = receivedIntent.getData();
        // The image URI is required; without it the screen closes.
        if (mUri == null) {
            finish();
            return;
        }
        mMaterialResId = receivedIntent.getIntExtra(EXTRA_BRAND_MATERIAL_RESID, 0);
        mUriWithWatermark = receivedIntent.getParcelableExtra(EXTRA_URI_WATERMARK);
        final byte[] brandProfileBytes = receivedIntent.getByteArrayExtra("brand_profile");
        // Decoded before setupViews, because setupViews reads the profile's label.
        mBrandProfile = BrandProfileCodec.decode(MakeupBrandProfile.CREATOR, brandProfileBytes);
        ThumbLoadTask task = new ThumbLoadTask(this, (byte) 0);
        // Runs on the shared thread pool so it does not wait behind other AsyncTasks on the serial
        // executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        setupViews();
        initListeners();
        initShareItems();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No share starts while ImageSaver reports it is busy; a toast tells the user the file is
        // still being saved.
        if (ImageSaver.isBusy()) {
            ToastUtil.showLong(R.string.share_saving_file);
            return;
        }
        try {
            ShareTarget smt = (ShareTarget) mShareList.get(position);

            mCategoryId = smt.type;

            HashMap<String, String> eventMap = new HashMap<String, String>();
            eventMap.put("channel", getString(smt.titleRes));
            UmengTracker.onEventMap(getApplicationContext(), "share_channel", eventMap);

            // The same channel name is sent to both trackers.
            StatsTracker.onEventLabel(getApplicationContext(), "分享渠道", eventMap.get("channel"));

            HashMap<String, String> eventMapMarker = new HashMap<String, String>();
            if (hasMarker) {
                eventMapMarker.put("hasMarker", "true");
            } else {
                eventMapMarker.put("hasMarker", "false");
            }
            UmengTracker.onEventMap(getApplicationContext(), "add_marker", eventMapMarker);
            StatsTracker.onEventLabel(getApplicationContext(), "添加商标", eventMapMarker.get("hasMarker"));
            // The watermarked URI is used only when the checkbox is checked and one was supplied;
            // otherwise the plain image is shared.
            if (mChkShowBrand.isChecked() && mUriWithWatermark != null) {
                shareToChanel(smt, mUriWithWatermark);
            } else {
                shareToChanel(smt, mUri);
            }
        } catch (NullPointerException e) {
            // A NullPointerException anywhere in the tap handling is printed, and the tap ends
            // there.
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginFinish(int resultCode) {
        // Posted through runOnUiThread, so a provider can report from any thread. The runnable
        // receives the result code.
        runOnUiThread(new ShareResultRunnable(this, resultCode));
    }

    @Override
    protected void onPause() {
        // Sets the bottom slide-in and slide-out animations for the transition away from this
        // screen.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        super.onPause();
    }

    @Override
    public void rightOperation() {
        // The right top-bar button goes back to the main activity instead of finishing with a
        // result.
        exit(false);
    }
}
