/*
 * Runs the makeup editor. onCreate decodes the brand profile, wires the photo, magnifier, tool
 * panel, ad, shade list and arc menu, and then starts loading the photo from the intent's data.
 * The bitmap arrives off the UI thread through BeautifyBitmapLoadCallback, and face results arrive
 * on the detecting thread through onDetected. Message 2 on the handler brings the repaint back to
 * the UI thread, where BeautifyTask runs. The volatile bitmap, size and face fields are shared
 * across these threads. Saving goes through ImageSaver to showResult, which opens
 * SaveAndShareActivity; if that screen returns "exit", this one closes too.
 */
package com.calrotec.makeup.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrotec.lib.BitmapProcessor;
import com.calrotec.lib.FaceDetectListener;
import com.calrotec.lib.FaceDetectManager;
import com.calrotec.lib.ImageSaver;
import com.calrotec.lib.ImageFile;
import com.calrotec.lib.StoragePaths;
import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;
import com.calrotec.makeup.data.FaceLandmarks;
import com.calrotec.makeup.data.MakeupBrandProfile;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.data.MakeupLayerManager.LayerType;
import com.calrotec.makeup.data.MakeupMaterial;
import com.calrotec.makeup.data.MakeupMaterialAdapter;
import com.calrotec.makeup.data.MakeupResource;
import com.calrotec.makeup.data.OnMakeupItemClickListener;
import com.calrotec.makeup.dialog.LoadingDialog;
import com.calrotec.makeup.utils.BrandProfileCodec;
import com.calrotec.makeup.utils.CacheFileNames;
import com.calrotec.makeup.utils.FacePointUtils;
import com.calrotec.makeup.view.MagnifyingView;
import com.calrotec.makeup.view.MaterialListLayout;
import com.calrotec.makeup.view.TopBarClickListener;
import com.calrotec.makeup.view.TopBarLayout;
import com.calrotec.makeup.view.TwoWaysRangeSeekBar;
import com.calrotec.makeup.view.photoview.CorrectPhotoView;
import com.calrotec.makeup.view.photoview.OnViewTapListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The makeup editor: shows the photo it is started with (data Uri, extra "brand_profile"), finds
 * the face, smooths the skin and paints the brand's lipstick. The shade strip, the strength bar,
 * the compare button and the lip-point correction change the result; the top bar saves it and
 * opens the share screen.
 */
public class MakeupBeautifyActivity extends BaseMakeupActivity implements FaceDetectListener,
        OnMakeupItemClickListener, TopBarClickListener, OnViewTapListener, View.OnClickListener {

    /**
     * onActivityResult finishes this screen when the share screen comes back with RESULT_OK and
     * extra "exit" set to true; the value differs from 291 and 292, which are the camera and album
     * codes.
     */
    private static final int REQUEST_CODE_SHARE = 293;
    /** Longest side of the share screen's thumbnail. */
    private static final int SHARE_THUMB_SIZE = 480;

    // Written on the loading, detecting and beautifying threads, read on the UI thread.
    volatile Bitmap originalBitmap;
    /**
     * Holds the painted result; rightOperation and cacheShareImages fall back to originalBitmap
     * while this is null.
     */
    volatile Bitmap correctedBitmap;
    volatile int[] pixels;
    /**
     * applyFaceData uses width and height to scale the stored face data, so both must be set
     * before face data is applied.
     */
    volatile int width;
    volatile int height;
    /**
     * This is a file path resolved from the loaded Uri, and initFaceData derives the detection
     * cache name from it.
     */
    volatile String imagePath;
    /**
     * When this is null or has no landmarks, the screen treats the photo as faceless: strength
     * changes and lip correction are refused.
     */
    volatile FaceLandmarks faceEngine;

    CorrectPhotoView photoView;
    ImageView backgroundImage;
    MagnifyingView magnifyingView;
    /**
     * onDetected and refreshFaceTask post message 2 here from other threads; message 0 carries a
     * string resource id in arg1.
     */
    MainHandler handler;
    View toolPanel;
    View bottomContainer;
    MakeupBrandProfile brandProfile;

    private TextView correctButton;
    private MaterialListLayout materialList;
    private Animation showPanelAnimation;
    private Animation hidePanelAnimation;
    /**
     * Created on first use by setProgressDialogVisible.
     */
    private LoadingDialog progressDialog;
    /**
     * Serves both the photo load in loadImage and the save in rightOperation.
     */
    private final ImageSaver imageSaver = new ImageSaver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makeup);
        handler = new MainHandler(this);
        // The profile arrives as a byte extra and is rebuilt with MakeupBrandProfile.CREATOR;
        // showResult sends it on with the matching encode.
        brandProfile = BrandProfileCodec.decode(MakeupBrandProfile.CREATOR, getIntent().getByteArrayExtra("brand_profile"));

        backgroundImage = (ImageView) findViewById(R.id.iv_makeup_bkg);
        photoView = (CorrectPhotoView) findViewById(R.id.iv_makeup);
        magnifyingView = (MagnifyingView) findViewById(R.id.magnify);
        // The magnifier copies the photo view, so it must know it before its first layout.
        magnifyingView.attachView(photoView);
        photoView.setOnViewTapListener(this);
        // Corrections made on the photo go to MagnifyTouchListener.
        photoView.setOnCorrectListener(new MagnifyTouchListener(this));

        toolPanel = findViewById(R.id.rlyt_bottombar);
        showPanelAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_fadein);
        // onViewTap picks one of these two fades, and their listeners react to the panel's
        // animation.
        showPanelAnimation.setAnimationListener(new BeautifyShowAnimationListener(this));
        hidePanelAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_fadeout);
        hidePanelAnimation.setAnimationListener(new BeautifyHideAnimationListener(this));

        ((TopBarLayout) findViewById(R.id.tblyt_topbar)).setOnTopBarClickLinster(this);

        AdView adView = (AdView) findViewById(R.id.adView);
        // The ad view also serves as bottomContainer.
        bottomContainer = adView;
        adView.setAdListener(new BeautifyAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());

        // The shade list lives in a ViewStub, so its view is looked up inside the inflated layout
        // rather than the activity.
        View stub = ((ViewStub) findViewById(R.id.stub_material_list)).inflate();
        materialList = (MaterialListLayout) stub.findViewById(R.id.llyt_material_list);
        // Shades come from the brand's materialResId, and clicks are reported to onItemClick.
        materialList.setAdapter(new MakeupMaterialAdapter(this, brandProfile.materialResId, this));

        // All four arc-menu buttons share this single listener.
        ArcMenuClickListener arcMenuListener = new ArcMenuClickListener(this);
        findViewById(R.id.album).setOnClickListener(arcMenuListener);
        findViewById(R.id.camera).setOnClickListener(arcMenuListener);
        findViewById(R.id.recommend).setOnClickListener(arcMenuListener);
        findViewById(R.id.purchase).setOnClickListener(arcMenuListener);

        correctButton = (TextView) findViewById(R.id.tv_correct);
        correctButton.setOnClickListener(this);
        // This uses a touch listener rather than a click listener, so both press and release reach
        // the compare handling.
        findViewById(R.id.iv_compare).setOnTouchListener(new CompareTouchListener(this));
        ((TwoWaysRangeSeekBar) findViewById(R.id.seekbar_alpha))
                .setOnSelectedValueChangeListener(new LipstickSeekBarListener(this));

        loadImage(getIntent().getData());
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before super.onDestroy keeps it from outliving the activity's
        // window.
        setProgressDialogVisible(false);
        super.onDestroy();
    }

    /** Loads the photo off the UI thread; BeautifyBitmapLoadCallback takes it from there. */
    private void loadImage(Uri uri) {
        // Without a Uri, only the message is shown; neither the dialog nor the load is started.
        if (uri == null) {
            showMessage(R.string.err_file_load_failed);
            return;
        }
        // The path is resolved before loading starts, so initFaceData can build its cache name
        // from it later.
        imagePath = ImageFile.getRealPathFromUri(getApplicationContext(), uri);
        setProgressDialogVisible(true);
        // Any non-zero return is treated as a load that did not start, so the dialog shown just
        // above is taken down again.
        if (imageSaver.loadBitmapAsync(getApplicationContext(), uri, new BeautifyBitmapLoadCallback(this, getApplicationContext())) != 0) {
            setProgressDialogVisible(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // 291: a photo from the camera, 292: one from the album.
        if (requestCode == 291 || requestCode == 292) {
            loadImage(data.getData());
        } else if (requestCode == REQUEST_CODE_SHARE && data.getBooleanExtra("exit", false)) {
            // Only the share code is checked for "exit"; other codes are ignored.
            finish();
        }
    }

    void setProgressDialogVisible(boolean visible) {
        if (visible) {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(this);
                // The dialog cannot be cancelled, so it stays up until code dismisses it.
                progressDialog.setCancelable(false);
            }
            // The dialog is never shown on a finishing activity, and never shown a second time
            // while already visible.
            if (!progressDialog.isShowing() && !isFinishing()) {
                progressDialog.show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    void dismissProgress() {
        setProgressDialogVisible(false);
    }

    void showMessage(int resId) {
        ToastUtil.showCentered(resId);
    }

    /** A new photo is on screen: the tools start over. */
    void onImageLoaded() {
        setProgressDialogVisible(false);
        // The landmark overlay and the button label are reset so that correction mode does not
        // carry over to the new photo.
        if (photoView.isLandmarkShown()) {
            photoView.showLandmark(false);
        }
        correctButton.setText(R.string.lip_correct);
    }

    /**
     * Face data as FaceDatabase keeps it: landmarks in percent of the photo and the face box in
     * fractions of it, turned into pixels of the photo on screen.
     */
    void applyFaceData(MakeupResource faceData) {
        // For example, with width 800 a landmark x of 25 (percent) and a box left of 0.25
        // (fraction) both become 200 px. faceEngine must be non-null by this point.
        int[] landmarks = FacePointUtils.parseFacePoints(faceData.getLandmarks(), width, height);
        int[] faceRect = FacePointUtils.parseFaceRect(faceData.getFaceRect(), width, height);
        faceEngine.setLandmarks(landmarks, faceRect);
    }

    /** Without a network there is no detection service: the face is looked for on the device. */
    void initFaceData() {
        // imagePath and originalBitmap must already be set; results arrive through onDetected,
        // onTimeout or onCancelled.
        FaceDetectManager.getInstance(getApplicationContext()).detectAsync(
                CacheFileNames.forImagePath(imagePath), originalBitmap, this);
    }

    /** Paints the makeup with the face data in place; from another thread it goes through the handler. */
    public void refreshFaceTask() {
        // Off the main thread, only message 2 is posted and the task is not started here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.sendEmptyMessage(2);
            return;
        }
        // The three flags differ by caller: here they are (true, false, true), the strength change
        // passes (true, true, true), and a new shade passes (false, false, true).
        new BeautifyTask(this, true, false, true).execute();
    }

    /** Repaints the lipstick at the new strength. */
    void refreshMakeupPreview() {
        // Without landmarks, the strength change is refused and only a message is shown.
        if (faceEngine == null || faceEngine.isLandmarksEmpty()) {
            showMessage(R.string.err_noface_cannot_changealpha);
            return;
        }
        new BeautifyTask(this, true, true, true).execute();
    }

    // ---- FaceDetectListener: onDetected and onCancelled come on the detecting thread ----

    @Override
    public void onDetected(FaceDetectManager.Result result, MakeupResource makeupResource, int detectTimeMillis) {
        // The detection time is reported for every result, here and in onCancelled.
        FacePointUtils.reportFaceTime(getApplicationContext(), detectTimeMillis);
        if (result == FaceDetectManager.Result.FACE_FOUND) {
            // Face data is applied here on the detecting thread; only the repaint moves to the UI
            // thread, through message 2.
            applyFaceData(makeupResource);
            handler.sendEmptyMessage(2);
        } else if (result == FaceDetectManager.Result.FACE_NO) {
            // Results other than FACE_FOUND and FACE_NO are only timed.
            handler.obtainMessage(0, R.string.err_noface_changephoto, 0).sendToTarget();
        }
    }

    @Override
    public void onTimeout() {
        // Unlike onDetected, this shows the message directly instead of going through the handler.
        showMessage(R.string.err_noface_cannot_process);
    }

    @Override
    public void onCancelled(FaceDetectManager.Result result, int detectTimeMillis) {
        FacePointUtils.reportFaceTime(getApplicationContext(), detectTimeMillis);
    }

    // ---- the tools ----

    @Override
    public void onItemClick(int position, MakeupMaterial makeup) {
        // The shade becomes the lipstick layer's material, and showResult later reads it back for
        // the share screen.
        MakeupLayerManager.setMaterial(LayerType.LIPSTICK, makeup);
        materialList.adjustScroll(position);
        new BeautifyTask(this, false, false, true).execute();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_correct) {
            // Lip correction needs landmarks; without them only a message is shown.
            if (faceEngine == null || faceEngine.isLandmarksEmpty()) {
                showMessage(R.string.err_lip_cannot_correct);
                return;
            }
            // Each click toggles the landmark overlay, and the button reads "done" while the
            // points are shown.
            boolean show = !photoView.isLandmarkShown();
            photoView.showLandmark(show);
            photoView.invalidate();
            correctButton.setText(show ? R.string.lip_correct_done : R.string.lip_correct);
        }
    }

    /** A tap on the photo shows or hides the tools. */
    @Override
    public void onViewTap(View view, float x, float y) {
        // The choice follows the panel's current visibility, which this method itself leaves
        // unchanged.
        if (toolPanel.getVisibility() == View.VISIBLE) {
            toolPanel.startAnimation(hidePanelAnimation);
        } else {
            toolPanel.startAnimation(showPanelAnimation);
        }
    }

    @Override
    public void leftOperation() {
        finish();
    }

    /** Saves the result; ImageSaveListener takes it from there. */
    @Override
    public void rightOperation() {
        // If both bitmaps are null, nothing has been loaded, so there is nothing to save.
        Bitmap result = correctedBitmap != null ? correctedBitmap : originalBitmap;
        if (result == null) {
            showMessage(R.string.err_save_nophoto);
            return;
        }
        setProgressDialogVisible(true);
        // A false return means the save did not start, so the dialog is dismissed.
        if (!imageSaver.startSaveTask(getApplicationContext(), result, new ImageSaveListener(this))) {
            setProgressDialogVisible(false);
        }
    }

    /** Opens the share screen for the saved photo and its marked copy. */
    void showResult(Uri saved, Uri watermark) {
        // The cache files are written before the share screen starts, so they exist when it looks
        // for them.
        cacheShareImages();
        Intent intent = new Intent(this, SaveAndShareActivity.class);
        intent.setData(saved);
        intent.putExtra(SaveAndShareActivity.EXTRA_URI_WATERMARK, watermark);
        MakeupMaterial material = MakeupLayerManager.getMaterial(LayerType.LIPSTICK);
        // Only the first resource id of the chosen lipstick is sent; if no shade has been chosen,
        // the extra is omitted.
        if (material != null && material.resourceIds != null && material.resourceIds.length > 0) {
            intent.putExtra(SaveAndShareActivity.EXTRA_BRAND_MATERIAL_RESID, material.resourceIds[0]);
        }
        intent.putExtra("brand_profile", BrandProfileCodec.encode(brandProfile));
        startActivityForResult(intent, REQUEST_CODE_SHARE);
    }

    /** The share screen's thumbnail and blurred background, in the cache where it looks for them. */
    private void cacheShareImages() {
        Bitmap result = correctedBitmap != null ? correctedBitmap : originalBitmap;
        // The background is written only if the cached drawable is a BitmapDrawable.
        Drawable background = BitmapProcessor.getCachedDrawable("beautify_bg");
        try {
            if (result != null) {
                // For example, 1920x1080 gives a scale of 480/1920 = 0.25 and a 480x270 thumbnail,
                // while an image whose sides are both 480 or smaller keeps scale 1; Math.max(1,
                // ...) keeps each side at least one pixel.
                float scale = Math.min(1f, (float) SHARE_THUMB_SIZE / Math.max(result.getWidth(), result.getHeight()));
                Bitmap thumb = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(result.getWidth() * scale)),
                        Math.max(1, Math.round(result.getHeight() * scale)), true);
                ImageFile.writeBitmap(thumb, StoragePaths.getCacheDir(), CacheFileNames.getFileName("thumb_share"),
                        Bitmap.CompressFormat.PNG);
                // createScaledBitmap can return the source bitmap itself, so only a separate copy
                // is recycled, never the result still on screen.
                if (thumb != result) {
                    thumb.recycle();
                }
            }
            if (background instanceof BitmapDrawable) {
                ImageFile.writeBitmap(((BitmapDrawable) background).getBitmap(), StoragePaths.getCacheDir(),
                        CacheFileNames.getFileName("thumb_share_blurbkg"), Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            // A failed write is only logged; showResult still opens the share screen.
            e.printStackTrace();
        }
    }

    /** Recommends the app through any app that sends text. */
    void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_realmakeup));
        startActivity(Intent.createChooser(intent, getString(R.string.arcmenu_item_name_recommend)));
    }

    /** The brand's shop page (string brand_recommend_url_<title>) in the app's web view. */
    void openPurchasePage() {
        // The id is looked up by name and is 0 when no such string exists; in that case the url
        // extra is omitted, but the title is still sent.
        int urlId = getResources().getIdentifier("brand_recommend_url_" + brandProfile.title, "string", getPackageName());
        Intent intent = new Intent(this, WebviewActivity.class);
        if (urlId != 0) {
            intent.putExtra("url", getString(urlId));
        }
        intent.putExtra("title", brandProfile.getDisplayName());
        startActivity(intent);
    }
}
