/*
 * Feedback screen that wires the top bar, send button and add-QQ button to their listener classes
 * and opens the default Umeng feedback conversation. openQqContact launches QQ through a
 * custom-scheme URI and reports whether any app accepted it. The QQ button is hidden whenever
 * MakeupUtils.isChineseLocale returns false.
 */
package com.calrotec.makeup.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.calrotec.makeup.R;
import com.calrotec.makeup.utils.MakeupUtils;
import com.calrotec.makeup.view.TopBarLayout;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

public class FeedbackActivity extends BaseMakeupActivity {
	private TopBarLayout topBar;
	private Button sendButton, addQqButton;
	private FeedbackAgent feedbackAgent;
	EditText feedbackInput;
	Conversation conversation;

	private final String feedbackKey = "YOUR_QQ_GROUP_KEY";

	public FeedbackActivity() {
		super();
	}

	/**
	 * 启动qq客服
	 * 
	 * @return 返回true表示呼起手q成功，返回false表示呼起失败
	 */
	public final boolean openQqContact(String key) {
		Intent intent = new Intent();
		// The key is appended as is after the already percent-encoded prefix, so it becomes the
		// value of the final parameter.
		intent.setData(Uri
				.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
						+ key));

		// startActivity throws when no installed app handles the mqqopensdkapi scheme. The catch
		// turns that into a long toast and a false result instead of a crash.
		try {
			startActivity(intent);
			return true;
		} catch (Exception e) {
			// 启动失败
			Toast.makeText(this, "未安装手Q或安装的版本不支持！", Toast.LENGTH_LONG)
					.show();
			return false;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		topBar = (TopBarLayout) findViewById(R.id.feedback_topbar);
		sendButton = (Button) findViewById(R.id.btn_feedback);
		addQqButton = (Button) findViewById(R.id.btn_addqq);
		feedbackInput = (EditText) findViewById(R.id.edit_feedback);

		feedbackAgent = new FeedbackAgent(this);
		conversation = feedbackAgent.getDefaultConversation();

		topBar.setOnTopBarClickLinster(new FeedbackOperationListener(this));

		sendButton.setOnClickListener(new FeedbackSubmitClickListener(this));

		addQqButton.setOnClickListener(new AddQqClickListener(this));

		if(!MakeupUtils.isChineseLocale(getApplicationContext())){
			addQqButton.setVisibility(View.GONE);
		}

	}

}
