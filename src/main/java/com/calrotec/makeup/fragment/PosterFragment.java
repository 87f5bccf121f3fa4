/*
 * Hosts a pager of makeup brand profiles and a lazily created panel for choosing a photo from the
 * camera or the album. The try button shows the panel with a slide-in animation. Touching the
 * panel, pressing back or choosing a source slides it out, and separate listener classes set its
 * visibility when an animation starts or ends. A result for either request code carries an image
 * URI, which is sent to MakeupBeautifyActivity together with the encoded profile from the current
 * page. The same profile is then applied to the lipstick layer of MakeupLayerManager.
 */
package com.calrotec.makeup.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.calrotec.lib.Logger;
import com.calrotec.lib.StatsTracker;
import com.calrotec.lib.StoragePaths;
import com.calrotec.lib.ToastUtil;
import com.calrotec.lib.UmengTracker;
import com.calrotec.makeup.R;
import com.calrotec.makeup.activity.BaseMakeupFragment;
import com.calrotec.makeup.activity.MakeupBeautifyActivity;
import com.calrotec.makeup.activity.MakeupCameraActivity;
import com.calrotec.makeup.data.MakeupBrandProfile;
import com.calrotec.makeup.data.MakeupBrandProfilePagerAdapter;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.data.MakeupLayerManager.LayerType;
import com.calrotec.makeup.utils.BrandProfileCodec;
import com.calrotec.makeup.utils.MakeupUtils;
import com.calrotec.makeup.dialog.OptionDialog;
import com.calrotec.makeup.view.viewflow.PageIndicator;

import java.util.HashMap;
import java.util.Map;

public class PosterFragment extends BaseMakeupFragment implements View.OnClickListener {

    private Button tryButton;
    private Animation showAnimation, hideAnimation;

    /**
     * These fields are package-private so the listener classes in this package can reach them;
     * panel stays null until the try button first inflates it.
     */
    View panel;
    PageIndicator indicator;
    private ViewPager viewPager;
    private ViewStub panelStub;
    private MakeupBrandProfilePagerAdapter adapter;

    private static final int REQUEST_CODE_GALLERY = 292;
    private static final int REQUEST_CODE_CAMERA = 291;

    /**
     * Returns true whenever the panel exists and is visible, even when a hide is already running
     * and no new animation starts. Back presses are therefore consumed until HideAnimationListener
     * sets the panel to GONE.
     */
    final boolean hidePanel() {
        if (panel != null && panel.getVisibility() == View.VISIBLE) {
            Animation animation = panel.getAnimation();
            // A hide already in progress is not restarted; only an idle panel or one still sliding
            // in switches to the hide animation.
            if (animation == null || animation == showAnimation) {
                panel.clearAnimation();
                panel.startAnimation(hideAnimation);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleBackPressed() {
        return hidePanel();
    }

    /**
     * Handles only OK results for the two request codes. The image is paired with the profile on
     * the pager's current page at the moment the result arrives.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_GALLERY || requestCode == REQUEST_CODE_CAMERA) {
            if (data != null && data.getData() != null) {
                int page = viewPager.getCurrentItem();
                MakeupBrandProfile profile = adapter.getProfile(page);
                // A profile whose previewResId is 0 is treated like a missing one and ends with an
                // error toast.
                if (profile == null || profile.previewResId == 0) {
                    ToastUtil.showLong(R.string.err_processing);
                    return;
                }

                boolean fromCamera = requestCode == REQUEST_CODE_CAMERA;
                // Results without this extra, such as gallery results, default to false.
                boolean isFrontCamera = data.getBooleanExtra("is_front", false);
                final Intent intent = new Intent(getActivity(), MakeupBeautifyActivity.class);
                intent.setData(data.getData());
                intent.putExtra("from_camera", fromCamera);
                intent.putExtra("from_front_camera", isFrontCamera);
                intent.putExtra("brand_profile", BrandProfileCodec.encode(profile.copy()));
                startActivity(intent);

                Map<String, String> eventMap = new HashMap<String, String>();
                eventMap.put("series", profile.label);
                UmengTracker.onEventMap(getActivity(), "lip_series", eventMap);
                StatsTracker.onEventLabel(getActivity(), "唇彩系列", profile.label);

                // 美容唇彩使用
                MakeupLayerManager.applyProfile(getActivity(), LayerType.LIPSTICK, profile);
                MakeupLayerManager.setScale(LayerType.LIPSTICK, profile.scaleX, profile.scaleY);

            } else {
                ToastUtil.showLong(R.string.err_file_load_failed);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_try_makeup:
                UmengTracker.onEvent(getActivity(), "try_btn_clicked");
                StatsTracker.onEvent(getActivity(), "我要试妆按钮点击");
                // Without mounted external storage the panel is never shown. The dialog is skipped
                // when the activity is gone or finishing.
                if (!StoragePaths.isExternalStorageMounted()) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        new OptionDialog(getActivity()).setDefaultMessage().setDefaultTitle().setMessage(getString(R.string.err_no_sdcard)).setPositiveButton(R.string.err_no_sdcard_ok, null).show();
                    }

                } else {
                    // A ViewStub can be inflated only once, so the panel is created and wired on
                    // the first click and reused afterwards.
                    if (panel == null) {
                        panel = panelStub.inflate();
                        panel.findViewById(R.id.iv_pickphoto_menu_camera).setOnClickListener(this);
                        panel.findViewById(R.id.iv_pickphoto_menu_album).setOnClickListener(this);
                        panel.setOnTouchListener(new PanelTouchListener(this));
                    }
                    Animation animation = panel.getAnimation();
                    // A show animation already attached to the panel is not restarted; an idle
                    // panel or one sliding out starts sliding in.
                    if (animation == null || animation == hideAnimation) {
                        panel.clearAnimation();
                        panel.startAnimation(showAnimation);
                    }
                }
                break;

            case R.id.iv_pickphoto_menu_camera:
                UmengTracker.onEvent(getActivity(), "from_camera");
                StatsTracker.onEvent(getActivity(), "相机选图");
                Intent intent=new Intent();
                intent.setClass(getActivity(), MakeupCameraActivity.class);
                // The result comes back to onActivityResult with REQUEST_CODE_CAMERA.
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                hidePanel();
                break;

            case R.id.iv_pickphoto_menu_album:
                UmengTracker.onEvent(getActivity(), "from_gallery");
                StatsTracker.onEvent(getActivity(), "相册选图");
                MakeupUtils.pickImageFromFragment(PosterFragment.this);
                hidePanel();
                break;

            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main, container, false);

        panelStub = (ViewStub) view.findViewById(R.id.viewstub_pickphoto_menu);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager_poster);
        indicator = (PageIndicator) view.findViewById(R.id.indicator_poster);
        tryButton = (Button) view.findViewById(R.id.btn_try_makeup);

        // Keeps two pages on each side of the current one alive, so nearby profile pages are not
        // recreated on every swipe.
        viewPager.setOffscreenPageLimit(2);
        adapter = new MakeupBrandProfilePagerAdapter(getActivity());
        viewPager.setAdapter(adapter);

        // 在加载View后再绑定
        indicator.setViewGroup(viewPager);

        // 初始化动画
        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);

        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        tryButton.setOnClickListener(this);
        // These listeners handle the panel's visibility: they make it VISIBLE when the show starts
        // and GONE when the hide ends.
        showAnimation.setAnimationListener(new ShowAnimationListener(this));
        hideAnimation.setAnimationListener(new HideAnimationListener(this));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger.e("MakeupMainActivity", "MakeupMainActivity onDestroy");
        // The adapter is detached before its profiles are cleared, so the pager no longer draws
        // from it.
        viewPager.setAdapter(null);
        adapter.clearProfiles();
        super.onDestroy();
    }
}
