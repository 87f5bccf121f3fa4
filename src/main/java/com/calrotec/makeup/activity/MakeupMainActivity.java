/*
 * Shows brand profiles in a swipeable pager with a page indicator, and lets the user pick a photo
 * from the camera or the album through a bottom panel that slides in and out. A picked photo is
 * sent on with the profile on screen: it is serialized into an intent for MakeupBeautifyActivity
 * and applied to the lipstick layer of MakeupLayerManager. The panel is inflated from a ViewStub
 * on the first click and then reused. Its two animations are single shared instances, and the code
 * compares them by identity to tell which slide is running. The back key first hides the panel,
 * then needs two presses within 2000 ms to finish. onDestroy clears the adapter, the layers and
 * the temp directory, then ends the process.
 */
package com.calrotec.makeup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.calrotec.lib.Logger;
import com.calrotec.lib.StatsTracker;
import com.calrotec.lib.StoragePaths;
import com.calrotec.lib.ToastUtil;
import com.calrotec.lib.UmengTracker;
import com.calrotec.lib.UpdateStore;
import com.calrotec.makeup.R;
import com.calrotec.makeup.dialog.OptionDialog;
import com.calrotec.makeup.data.MakeupBrandProfile;
import com.calrotec.makeup.data.MakeupBrandProfilePagerAdapter;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.data.MakeupLayerManager.LayerType;
import com.calrotec.makeup.utils.BrandProfileCodec;
import com.calrotec.makeup.utils.MakeupUtils;
import com.calrotec.makeup.view.viewflow.PageIndicator;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MakeupMainActivity extends BaseMakeupActivity implements
		View.OnClickListener {
	/**
	 * Stays null until the first try-button click inflates the stub, so hidePickerPanel checks for
	 * null before touching it.
	 */
	View pickerPanel;
	/**
	 * The listeners that react to these animations are attached once in onCreate, so later starts
	 * of the same instances reuse them.
	 */
	private Animation showPanelAnimation, hidePanelAnimation;
	private MakeupBrandProfilePagerAdapter profileAdapter;
	private ViewPager viewPager;
	PageIndicator indicator;
	private Button tryButton;
	/**
	 * Starts at 0, so the first back press always falls outside the 2000 ms window and only shows
	 * the toast.
	 */
	private long lastBackPressTime ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		viewPager = (ViewPager) findViewById(R.id.viewpager_poster);
		indicator = (PageIndicator) findViewById(R.id.indicator_poster);
		tryButton = (Button) findViewById(R.id.btn_try_makeup);

		viewPager.setOffscreenPageLimit(2);

		profileAdapter = new MakeupBrandProfilePagerAdapter(
				getApplicationContext());
		viewPager.setAdapter(profileAdapter);
		indicator.setViewGroup(viewPager);

		showPanelAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_bottom);
		hidePanelAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_out_bottom);

		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		tryButton.setOnClickListener(this);

		showPanelAnimation
				.setAnimationListener(new ShowAnimationStartListener(this));
		hidePanelAnimation
				.setAnimationListener(new HideAnimationEndListener(this));

		// A missing key or malformed stored content throws JSONException, and then no dialog is
		// shown at all.
		if (getIntent().getBooleanExtra("show_update", false)) {
			JSONObject json;
			try {
				json = new JSONObject(UpdateStore.getContent());
				String version = json.getString("ver");
				String desc = json.getString("desc");
				String downloadUrl = json.getString("download_url");

				OptionDialog dialog = new OptionDialog(this);
				dialog.setMessage(version)
						.setTitle(desc)
						.setPositiveButton(R.string.ok, new MainUpdateListener(this, downloadUrl))
						.setCancelButton().show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		Logger.e("MakeupMainActivity", "MakeupMainActivity onDestroy");
		viewPager.setAdapter(null);
		profileAdapter.clearProfiles();
		super.onDestroy();
		MakeupLayerManager.clearAll();
		StoragePaths.clearTempDir();
		MobclickAgent.onKillProcess(this);
		// Cleanup and the analytics kill notice must run before this call, because System.exit(0)
		// ends the whole process.
		System.exit(0);
	}

	/**
	 * Returns true whenever the panel is visible, even while a hide is already running, so the
	 * back key counts as consumed. A new hide starts only when the panel has no animation or is
	 * showing, so repeated calls never restart a hide in progress.
	 */
	final boolean hidePickerPanel() {
		if (pickerPanel != null && pickerPanel.getVisibility() == View.VISIBLE) {
			Animation rootAnimation = pickerPanel.getAnimation();
			if (rootAnimation == null || rootAnimation == showPanelAnimation) {
				pickerPanel.clearAnimation();
				pickerPanel.startAnimation(hidePanelAnimation);
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_try_makeup:
			UmengTracker.onEvent(getApplicationContext(), "try_btn_clicked");
			StatsTracker.onEvent(getApplicationContext(), "我要试妆按钮点击");
			// Without mounted external storage the panel never opens; the dialog's button has no
			// listener and only dismisses it.
			if(!StoragePaths.isExternalStorageMounted()){
				new OptionDialog(this).setDefaultMessage().setDefaultTitle().setPositiveButton(R.string.err_no_sdcard_ok,null).show();
				break;
			}
			if (pickerPanel == null) {
				ViewStub stub = (ViewStub) findViewById(R.id.viewstub_pickphoto_menu);
				pickerPanel = stub.inflate();

				pickerPanel.findViewById(R.id.iv_pickphoto_menu_camera)
						.setOnClickListener(this);
				pickerPanel.findViewById(R.id.iv_pickphoto_menu_album)
						.setOnClickListener(this);
				pickerPanel.setOnTouchListener(new PickerPanelTouchListener(this));
			}

			{
				Animation rootAnimation = pickerPanel.getAnimation();
				// This mirrors hidePickerPanel: the slide-in starts only when the panel is idle or
				// hiding, so a second click during the show does not restart it.
				if (rootAnimation == null || rootAnimation == hidePanelAnimation) {
					pickerPanel.clearAnimation();
					pickerPanel.startAnimation(showPanelAnimation);
				}
			}

			break;

		case R.id.iv_pickphoto_menu_camera:
			UmengTracker.onEvent(getApplicationContext(), "from_camera");
			StatsTracker.onEvent(getApplicationContext(), "相机选图");
			MakeupUtils.startMakeupCamera(this);
			hidePickerPanel();
			break;

		case R.id.iv_pickphoto_menu_album:
			UmengTracker.onEvent(getApplicationContext(), "from_gallery");
			StatsTracker.onEvent(getApplicationContext(), "相册选图");
			MakeupUtils.pickImageFromActivity(this);
			hidePickerPanel();
			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 291: image taken with the camera, 292: image picked from the gallery
		if (resultCode == RESULT_OK && (requestCode == 291 || requestCode == 292)) {
			if (data != null && data.getData() != null) {
				// The pager's current index picks the profile. A null profile, or one with a
				// previewResId of 0, gets the processing-error toast and nothing is launched.
				int currentProfile = viewPager.getCurrentItem();
				MakeupBrandProfile model = profileAdapter
						.getProfile(currentProfile);
				if (model != null && model.previewResId != 0) {
					Intent intent = new Intent(this,
							MakeupBeautifyActivity.class);
					intent.setData(data.getData());
					intent.putExtra("from_camera",
							requestCode == 291);
					intent.putExtra("from_front_camera", data.getBooleanExtra(
							"is_front", false));
					// The profile is serialized by BrandProfileCodec so it can travel as a string
					// extra.
					intent.putExtra("brand_profile", BrandProfileCodec.encode(model.copy()));
					startActivity(intent);

					HashMap<String, String> params = new HashMap<String, String>();
					params.put("series", model.label);
					UmengTracker.onEventMap(getApplicationContext(),
							"lip_series", params);
					StatsTracker.onEventLabel(getApplicationContext(), "唇彩系列",
							model.label);

					// The same profile and its scaleX/scaleY are written into the static lipstick
					// layer right after the next screen is launched.
					MakeupLayerManager.applyProfile(getApplicationContext(),
							LayerType.LIPSTICK, model);
					MakeupLayerManager.setScale(LayerType.LIPSTICK,
							model.scaleX, model.scaleY);
				} else {
					ToastUtil.showLong(R.string.err_processing);
				}
			} else {
				ToastUtil.showLong(R.string.err_file_load_failed);
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A press that only closes the panel returns here, before lastBackPressTime is
			// updated, so it does not count toward the double press.
			if (hidePickerPanel()) {
				return false;
			}
			// For example, a press at t=0 shows the toast, and a press at t=1500 gives 1500 < 2000
			// and finishes. A press at t=2500 instead shows the toast again and restarts the
			// window.
			if (System.currentTimeMillis() - lastBackPressTime < 2000) {
				finish();
			} else {
				ToastUtil.showCentered(R.string.another_click_quit);
			}
			lastBackPressTime = System.currentTimeMillis();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
