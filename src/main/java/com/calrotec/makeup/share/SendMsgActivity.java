/*
 * Compose screen for sharing an image with text through one of several providers, chosen by the
 * "categoryId" intent extra. onCreate wires the views, picks a ShareProvider and registers a
 * ShareStatusHandler on it. It also starts loading the image from the intent data and fills the
 * emoticon grid and the topic list. countText starts at "140" and is updated through
 * CountDisplayListener as the text changes. The top bar's right button checks that count and the
 * text, then uploads either through the provider or, for the album path, through Albums. A picked
 * mention comes back in onActivityResult, and finish hands any draft text back to the caller.
 */
package com.calrotec.makeup.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calrotec.lib.Logger;
import com.calrotec.lib.ThrottleGate;
import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;
import com.calrotec.makeup.dialog.LoadingDialog;
import com.calrotec.makeup.activity.BaseMakeupActivity;
import com.calrotec.makeup.face.AutoSpanEditText;
import com.calrotec.makeup.face.FaceAdapter;
import com.calrotec.makeup.face.FaceManager;
import com.calrotec.makeup.view.TopBarClickListener;
import com.calrotec.makeup.view.TopBarLayout;
import com.tencent.connect.auth.QQToken;
import com.tencent.qzone.Albums;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendMsgActivity extends BaseMakeupActivity implements View.OnClickListener, TopBarClickListener {
    CheckBox topicCheckBox;
    CheckBox faceCheckBox;
    AutoSpanEditText contentInput;
    private Button atButton;
    private RelativeLayout toolbarLayout;
    ImageView previewImage;
    private final int maxLength = 140;
    TextView countText;
    GridView faceGrid;
    /**
     * Emoticons read from FaceManager, shown in faceGrid through FaceAdapter.
     */
    List faces;
    ShareImageHolder imageLoader;
    private TextLengthWatcher wordCounter;
    ShareProvider shareProvider;
    private int categoryId;
    /**
     * Album choice for the album upload. rightOperation takes the album path only while this
     * spinner is visible, and HideSpinnerRunnable removes it when no topics arrive.
     */
    Spinner categorySpinner = null;
    private InputMethodManager inputMethodManager;
    ListView topicList;
    private TopBarLayout topBar = null;
    private Albums albums = null;
    /**
     * Read by SendMsgHandler when it receives message 1 and passed to QZoneShare.parseTopics.
     */
    JSONObject topicJson = null;
    /**
     * A Handler built with no Looper argument binds to the thread that constructs the activity,
     * the UI thread. Runnables posted to it, such as the draft reset, therefore run there.
     */
    Handler handler = new SendMsgHandler(this);
    LinearLayout topicContainer;
    /**
     * Set by TopicsCallback with the same array the spinner shows. rightOperation maps the
     * spinner's selected position into it, so the two must keep the same order.
     */
    ShareOption topics[];
    LoadingDialog progressDialog;
    /**
     * The intent's data URI. The preview load and both upload paths read it, and the provider path
     * turns it into a File, which java.io.File accepts only for absolute file: URIs.
     */
    Uri imageUri;

    /**
     * Creates the loading dialog lazily on first use: non-cancelable, with no background and no
     * label. It then shows or dismisses the dialog only when its current state differs, so
     * repeated calls with the same flag do nothing.
     */
    final void showProgress(boolean show) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.clearBackground();
            progressDialog.hideLabel();
        }
        if ((show) && (!progressDialog.isShowing())) {
            progressDialog.show();
        } else if ((!show) && (progressDialog.isShowing()))
            progressDialog.dismiss();
    }

    /** May be called off the UI thread: the reset is posted to it. */
    static void resetAfterShare(SendMsgActivity activity) {
        activity.handler.post(new DraftResetRunnable(activity));
    }

    /**
     * Removes the mention, emoticon and topic controls from layout, for the providers that do not
     * use them.
     */
    private void hideButtons() {
        atButton.setVisibility(View.GONE);
        faceCheckBox.setVisibility(View.GONE);
        topicCheckBox.setVisibility(View.GONE);
    }

    public final void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(contentInput.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Leaving through leftOperation or the out-of-memory path in rightOperation hands the current
     * text back as EXTRA_TEXT with RESULT_OK. With empty text no result is set here.
     */
    @Override
    public void finish() {
        String draft = contentInput.getText().toString();
        if (!TextUtils.isEmpty(draft)) {
            Intent intent = new Intent();
            intent.putExtra("android.intent.extra.TEXT", draft);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void leftOperation() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 is the one onClick uses to start SearchAtActivity. Its "at" extra already
        // has the leading @, and a trailing space is added so typing continues after the mention.
        if ((requestCode == 4) && (resultCode == RESULT_OK)) {
            String at = data.getStringExtra("at");
            contentInput.append(at + " ");
        }
    }

    /**
     * Acts only when ThrottleGate.tryAcquire() returns false. The face button flips the grid
     * between GONE and VISIBLE, leaves INVISIBLE as it is, and hides the topic list and the
     * keyboard. The topic button shows the list and hides the grid.
     */
    @Override
    public void onClick(View v) {
        if (!ThrottleGate.tryAcquire()) {
            if (v.getId() == atButton.getId()) {
                startActivityForResult(new Intent(this, SearchAtActivity.class), 4);
                return;
            }
            if (v.getId() == faceCheckBox.getId()) {
                if (faceGrid.getVisibility() == View.GONE) {
                    faceGrid.setVisibility(View.VISIBLE);
                } else if (faceGrid.getVisibility() == View.VISIBLE) {
                    faceGrid.setVisibility(View.GONE);
                }
                topicList.setVisibility(View.GONE);
                hideKeyboard();
            } else if (v.getId() == topicCheckBox.getId()) {
                topicList.setVisibility(View.VISIBLE);
                faceGrid.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.send_msg);

        contentInput = (AutoSpanEditText) findViewById(R.id.input_edit_box);
        atButton = (Button) findViewById(R.id.at_btn);
        topicCheckBox = (CheckBox) findViewById(R.id.topic_btn);
        toolbarLayout = (RelativeLayout) findViewById(R.id.send_bottom_bar);
        previewImage = (ImageView) findViewById(R.id.send_thumb);
        topBar = (TopBarLayout) findViewById(R.id.topMenu);
        countText = (TextView) findViewById(R.id.text_count);
        faceGrid = (GridView) findViewById(R.id.face_grid);
        faceCheckBox = (CheckBox) findViewById(R.id.face_btn);
        topicList = (ListView) findViewById(R.id.topicList);
        topicContainer = (LinearLayout) findViewById(R.id.topic_zone);
        categorySpinner = (Spinner) findViewById(R.id.send_qzone_albums);

        inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        // Toggling the soft keyboard when the screen opens shows it if it starts hidden, so the
        // input box can be typed into at once.
        inputMethodManager.toggleSoftInput(0, 0);

        wordCounter = new TextLengthWatcher(contentInput);
        // Starts at the limit. rightOperation parses this text back as the number of characters
        // left, so it must always hold a plain integer.
        countText.setText("140");
        wordCounter.setListener(new CountDisplayListener(this));
        contentInput.addTextChangedListener(wordCounter);

        imageUri = getIntent().getData();
        categoryId = getIntent().getIntExtra("categoryId", 0);
        // An id not listed here leaves shareProvider null, and no status callback is registered
        // below.
        switch (categoryId) {
            case 1:
                Logger.log("sina", "share sina");
                shareProvider = new WeiboShareProvider(this);
                topBar.setTitle(getString(R.string.share_sina));
                break;
            case 5:
                shareProvider = new QZoneShare(this);
                topBar.setTitle(getString(R.string.share_qzone));
                hideButtons();
                faceGrid.setVisibility(View.GONE);
                // TopicsCallback stores the parsed topics in topics and fills or hides
                // categorySpinner on the UI thread.
                TopicsCallback callback = new TopicsCallback(this);
                ((QZoneShare) shareProvider).setTopicsListener(callback);
                // Album listing needs the QQ token held statically by QZoneShare. The
                // topic spinner is filled from the result.
                QQToken token = QZoneShare.tencent.getQQToken();
                albums = new Albums(this, token);
                // This listener, tagged "list_album", receives the album list. The album upload in
                // rightOperation uses a second listener tagged "upload_pic".
                AlbumRequestListener listener = new AlbumRequestListener(this, "list_album", false, this);
                albums.listAlbum(listener);
                break;
            case 6:
                shareProvider = new QWeiboShare(getApplicationContext());
                topBar.setTitle(getString(R.string.share_QWeibo));
                hideButtons();
                break;
            case 7:
                shareProvider = new RenrenShare(getApplicationContext());
                topBar.setTitle(getString(R.string.share_more));
                hideButtons();
                break;
            case 9:
                shareProvider = new TwitterShare(getApplicationContext());
                topBar.setTitle(getString(R.string.share_twitter));
                hideButtons();
                break;
            case 8:
                shareProvider = new FacebookShare(this);
                topBar.setTitle(getString(R.string.share_facebook));
                hideButtons();
                break;
        }
        if (shareProvider != null) {
            ShareStatusHandler statusCallback = new ShareStatusHandler(this);
            shareProvider.setStatusCallback(statusCallback);
        }

        atButton.setOnClickListener(this);
        topBar.setOnTopBarClickLinster(this);
        topicCheckBox.setOnCheckedChangeListener(new ChineseLocaleToggleListener(this));
        faceCheckBox.setOnCheckedChangeListener(new ToggleVisibilityListener(this));

        imageLoader = new ShareImageHolder(getApplicationContext());
        // The listener is set before load starts, so even a load that completes at once reaches
        // BitmapLoadListener.
        imageLoader.setListener(new BitmapLoadListener(this));
        imageLoader.load(imageUri);

        // FaceManager is given the application context only while it has no instance, before the
        // face list is read.
        if (FaceManager.getInstance() == null)
            FaceManager.setContext(getApplicationContext());
        FaceManager.getInstance();
        faces = FaceManager.getFaceList();
        faceGrid.setAdapter(new FaceAdapter(this, faces));
        faceGrid.setOnItemClickListener(new EmoticonClickListener(this));

        String weiboText = getIntent().getStringExtra("android.intent.extra.TEXT");
        if (!TextUtils.isEmpty(weiboText)) {
            contentInput.append(weiboText);
        }

        String topicString = "";
        Logger.log("sina", "topic:" + topicString);
        ArrayList topicArray = new ArrayList();
        if (!"".equals(topicString)) {
            try {
                JSONArray topicJsonArray = new JSONArray(topicString);
                for (int i = 0; i < topicJsonArray.length(); i++) {
                    JSONObject topicObject = topicJsonArray.getJSONObject(i);
                    long startTime = topicObject.getLong("start_time");
                    long endTime = topicObject.getLong("end_time");
                    long currentTime = System.currentTimeMillis() / 1000L;
                    int isDefault = topicObject.getInt("is_default") == 0 ? 0 : 1;
                    if ((currentTime <= startTime) || (currentTime >= endTime))
                        continue;
                    Logger.log("sina", "time");
                    String topicName = topicObject.getString("topic_name");
                    if (isDefault != 0)
                        contentInput.append(" " + topicName);
                    topicArray.add(topicName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        topicList.setAdapter(new PairedListAdapter(this, topicArray));
        topicList.setOnItemClickListener(new ItemCountCheckListener(this));
        // If the box starts unchecked, this call fires the ChineseLocaleToggleListener registered
        // above.
        topicCheckBox.setChecked(true);
        contentInput.setOnTouchListener(new TouchDismissListener(this));

        String text = getIntent().getStringExtra("android.intent.extra.TEXT");
        if (!TextUtils.isEmpty(text))
            contentInput.setText(getIntent().getStringExtra("android.intent.extra.TEXT"));
    }


    /**
     * While the progress dialog is showing, back returns false without reaching the default
     * handler. Otherwise, with the emoticon grid visible, back unchecks the face box and consumes
     * the key instead of leaving. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean progress = (progressDialog != null) && (progressDialog.isShowing());
            if (!progress) {
                if (faceGrid.getVisibility() == View.VISIBLE) {
                    faceCheckBox.setChecked(false);
                    return true;
                } else return super.onKeyDown(keyCode, event);
            }
        } else return super.onKeyDown(keyCode, event);
        return false;
    }

    /**
     * Send action. A negative count means the text is over the limit: countText "-3" shows the
     * limit toast and nothing is sent. "0" with non-empty text goes ahead.
     */
    @Override
    public void rightOperation() {
        try {
            int remaining = Integer.parseInt(countText.getText().toString());
            if (0 > remaining) {
                ToastUtil.showLong(R.string.exceed_character_limit);
            } else if (0 >= contentInput.getText().toString().length()) {
                ToastUtil.showLong(R.string.share_text_empty);
            } else {
                // A URI string that fails to parse throws URISyntaxException, which is only
                // logged, before the progress dialog is shown.
                File file = new File(new URI(imageUri.toString()));
                showProgress(true);
                // The album upload is chosen only for QZoneShare while categorySpinner exists and
                // is visible. Otherwise the provider uploads the File.
                boolean albumUpload = (shareProvider instanceof QZoneShare) &&
                        (categorySpinner != null) && (categorySpinner.getVisibility() == View.VISIBLE);
                if (albumUpload) {
                    String topicValue = null;
                    // A selection at or past the end of topics leaves the album id null. topics
                    // must already hold the options the spinner shows.
                    if (categorySpinner.getSelectedItemPosition() < topics.length)
                        topicValue = topics[categorySpinner.getSelectedItemPosition()].getAlbumId() + "";
                    albums.uploadPicture(imageUri.getPath(), contentInput.getText().toString(),
                            topicValue, "0-360", "0-360", new AlbumRequestListener(this, "upload_pic", true, this));
                    // Reports status (0, 0) to the provider's status callback as soon as the album
                    // upload starts, without waiting for its result.
                    if (shareProvider.statusCallback != null)
                        shareProvider.statusCallback.onShareStatus(0, 0);
                } else {
                    shareProvider.upload(file, contentInput.getText().toString());
                }
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            ToastUtil.showShort(R.string.oom_retry);
            finish();
        }
    }
}
