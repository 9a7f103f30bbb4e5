/*
 * Lets the user change four notification switches and saves them to the server when they go back.
 * onCreate wires both presenters to this activity, and setUpUI loads the switches from the stored
 * user info. A back press from the toolbar or the system calls updateNotificationStatus, and the
 * presenter answers through onUpdateNotificationSuccess or onError. A null success response starts
 * a token refresh through callRefreshToken, and onOauthSuccess saves the new token and sends the
 * update again. The flag leaveOnBack, set after an offline alert or an error, lets the next back
 * press leave without sending.
 */
package com.lorvera.phantom.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorvera.phantom.R;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.apiPresenter.SettingsPresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivityNotificationSettingBinding;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.interfaces.ISettingsView;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseLanguageList;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.static_method.StatusBarWork;
import com.lorvera.phantom.storage.SessionManager;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSettingActivity extends BaseActivity implements View.OnClickListener, ISettingsView, IOauthView
{
	private SettingsPresenter settingsPresenter;
	private OauthLoginPresenter oauthLoginPresenter;

	private ActivityNotificationSettingBinding binding;

	/**
	 * Starts false and is set to true in three places, but nothing in this class sets it back to
	 * false. Once it is true, every later back press closes the screen without sending.
	 */
	private boolean leaveOnBack;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this,R.layout.activity_notification_setting);

		settingsPresenter = new SettingsPresenter();
		// Each presenter reports back to this activity, so the ISettingsView and IOauthView
		// callbacks below receive the results.
		settingsPresenter.setView(this);

		oauthLoginPresenter = new OauthLoginPresenter();
		oauthLoginPresenter.setView(this);

		setUpUI();
	}

	private void setUpUI()
	{
		new StatusBarWork(this).setGradientStatusBar();

		binding.includeLayout.toolbarTitle.setText(getString(R.string.title_notifications));

		ModelUserInfo userInfo = SessionManager.getUserInfo(this);

		// The switches start from the stored flags. They are written back to storage only in
		// onUpdateNotificationSuccess, so leaving after an error keeps the old stored values.
		if(userInfo.isAdminNotify())
		{
			binding.switchTeamPhantom.setChecked(true);
		}
		else
		{
			binding.switchTeamPhantom.setChecked(false);
		}

		if(userInfo.isKissNotify())
		{
			binding.switchNewKiss.setChecked(true);
		}
		else
		{
			binding.switchNewKiss.setChecked(false);
		}


		if(userInfo.isNewRequestNotify())
		{
			binding.switchNewRequest.setChecked(true);
		}
		else
		{
			binding.switchNewRequest.setChecked(false);
		}


		if(userInfo.isNewMessageNotify())
		{
			binding.switchNewMessage.setChecked(true);
		}
		else
		{
			binding.switchNewMessage.setChecked(false);
		}


		// The toolbar back label sends its click to onClick, which calls onBackPressed, so both
		// ways of going back send the update.
		binding.includeLayout.tvBack.setOnClickListener(this);
	}

	private void updateNotificationStatus()
	{
		ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);

		// With no stored token nothing is sent, and the screen closes.
		if(oauthLogin != null)
		{
			if (NetworkAlertUtility.isInternetConnection(this))
			{
				HashMap<String, RequestBody> params = new HashMap<>();

				// Each switch maps to one form field, "1" when checked and "0" when not, and all
				// four fields are sent every time. For example, with only new messages on, the
				// request holds new_messages_notify=1 and 0 for the other three.
				if(binding.switchNewMessage.isChecked())
				{
					params.put("new_messages_notify", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
				}
				else
				{
					params.put("new_messages_notify", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
				}

				if(binding.switchNewRequest.isChecked())
				{
					params.put("new_request_notify", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
				}
				else
				{
					params.put("new_request_notify", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
				}

				if(binding.switchNewKiss.isChecked())
				{
					params.put("new_kiss_notify", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
				}
				else
				{
					params.put("new_kiss_notify", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
				}

				if(binding.switchTeamPhantom.isChecked())
				{
					params.put("team_phantom_notify", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
				}
				else
				{
					params.put("team_phantom_notify", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
				}

				HashMap<String,String> header = new HashMap<String,String>();
				// The header is the token type and the access token joined by one space, for
				// example "Bearer abc".
				header.put("Authorization", oauthLogin.getToken_type()+" "+oauthLogin.getAccess_token());

				// The answer comes back in onUpdateNotificationSuccess or onError, and those
				// methods decide whether the screen closes.
				settingsPresenter.updateNotificationStatus(this,params,header);
			}
			else
			{
				// Without this flag, every back press while offline would only show the alert
				// again, and the user could not leave.
				leaveOnBack = true;
				NetworkAlertUtility.showNetworkFailureAlert(this);
			}
		}
		else
		{
			finish();
		}
	}

	/**
	 * Sends a refresh_token grant built from the stored token detail. A successful answer arrives
	 * in onOauthSuccess, which retries the notification update.
	 */
	private void callRefreshToken()
	{
		if(NetworkAlertUtility.isInternetConnection(this))
		{
			ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);

			HashMap<String, RequestBody> params = new HashMap<>();

			params.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));

			params.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"));

			params.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));

			params.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), oauthLogin.getRefresh_token()));

			HashMap<String,String> headers = new HashMap<>();
			headers.put("Authorization",oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());

			oauthLoginPresenter.oauthLogin(this,params,headers);
		}
		else
		{
			NetworkAlertUtility.showNetworkFailureAlert(this);
		}
	}

	@Override
	public void onClick(View view)
	{
		if(view.getId() == R.id.tv_back)//back button clicked
		{
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back sends the switch states, and the screen finishes in onUpdateNotificationSuccess.
		// After an offline alert or an error, the next back press closes the screen.
		if(leaveOnBack)
		{
			super.onBackPressed();
			return;
		}
		updateNotificationStatus();
	}

	@Override
	public void onUpdateNotificationSuccess(ResponseDefault response)
	{
		// A null response is handled as an expired token: the token is refreshed, and the update
		// is sent again afterwards.
		if(response == null)
		{
			callRefreshToken();
		}
		else
		{
			// The switch states are read again at this point, and they match what was sent,
			// because the screen has not changed since back was pressed.
			ModelUserInfo userInfo = SessionManager.getUserInfo(this);

			userInfo.setNewMessageNotify(binding.switchNewMessage.isChecked());
			userInfo.setNewRequestNotify(binding.switchNewRequest.isChecked());
			userInfo.setKissNotify(binding.switchNewKiss.isChecked());
			userInfo.setAdminNotify(binding.switchTeamPhantom.isChecked());

			SessionManager.saveUserInfo(this,userInfo);

			// The screen closes here only after the server has answered, not in onBackPressed.
			finish();
		}
	}

	@Override
	public void enableLoadingBar(boolean isLoading,String message)
	{
		// Shows or hides the progress bar through the helpers of BaseActivity, as the presenters
		// ask.
		if(isLoading)
			loadProgressBar(this, message);
		else
			dismissProgressBar();
	}

	//show the message from the api error response
	@Override
	public void onError(String error)
	{
		leaveOnBack = true;
		try
		{
			JSONObject errorObject = new JSONObject(error);

			if(errorObject.has("title"))
			{
				String title = errorObject.getString("title");
			}
			// Shows an empty message when the JSON has no "message". Input that is not JSON is
			// shown as it is.
			String message = "";

			if(errorObject.has("message"))
			{
				message = errorObject.getString("message");
			}

			new CustomToastNotification(this,message);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			new CustomToastNotification(this,error);
		}
	}

	@Override
	public Context getContext()
	{
		return this;
	}

	@Override
	public void onOauthSuccess(ResponseOauthLogin response)
	{
		// The new token must be saved first, because updateNotificationStatus reads the token
		// again from SessionManager.
		SessionManager.saveTokenDetail(this,response);

		updateNotificationStatus();
	}

	@Override
	public void onErrorToast(String message)
	{
		// Nothing is shown here; the method only lets the next back press close the screen.
		leaveOnBack = true;
	}

	/**
	 * This screen does not use these interface callbacks, so they do nothing.
	 */
	@Override
	public void onLanguageListSuccess(ResponseLanguageList responseLanguageList)   {   }

	@Override
	public void onLanguageAddSuccess(ResponseDefault response)   {   }

	@Override
	public void onSendEmailVerificationSuccess(ResponseDefault response)   {   }

	@Override
	public void onSocialLoginRegister(String phone)   {   }
}
