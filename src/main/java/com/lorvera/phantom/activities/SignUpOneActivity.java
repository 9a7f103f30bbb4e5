/*
 * First sign-up step: the user picks a profile image and then types a first name, and both go on
 * to SignUpThreeActivity. Until an image is chosen, Next opens the camera or gallery chooser.
 * onActivityResult shows the image and switches the screen to name entry. The image URI is kept in
 * captureMediaFile, which is inherited from BaseActivity. The Firebase user and the country and
 * phone extras from the incoming intent are passed on unchanged.
 */
package com.lorvera.phantom.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.lorvera.phantom.R;
import com.lorvera.phantom.custom.BottomSheetImageChooserDialog;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivitySignUpOneBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.google.firebase.auth.FirebaseUser;

public class SignUpOneActivity extends BaseActivity implements View.OnClickListener,BottomSheetImageChooserDialog.BottomSheetListener
{
	private ActivitySignUpOneBinding binding;
	private FirebaseUser user;
	private String firstName;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setStatusBarGradient(this,R.drawable.bg_status_bar_solid_new);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_one);

		// The user is read here and sent on to the next step; this class does not use it
		// otherwise.
		user = getIntent().getParcelableExtra("firebase_user");

		// The heading shows the name as it is typed. When the field is empty, the heading goes
		// back to the default first-name text.
		binding.etFirstName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)   {     }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)  {      }

			@Override
			public void afterTextChanged(Editable s)
			{
				String name = s.toString();

				if(name.isEmpty())
				{
					binding.tvFirstName.setText(R.string.text_first_name);
				}
				else
				{
					binding.tvFirstName.setText(name);
				}
			}
		});

		binding.rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// The listener removes itself first, so the keyboard is hidden only after the
				// first layout and not on every later layout pass.
				binding.rlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				InputMethodManager mImm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				mImm.hideSoftInputFromWindow(binding.etFirstName.getWindowToken(),0);
			}
		});
	}

	@Override
	public void onClick(View view)
	{
		BottomSheetImageChooserDialog bottomSheetImageChooserDialog = new BottomSheetImageChooserDialog();

		switch (view.getId())
		{
			case R.id.btnNext:
				firstName = binding.etFirstName.getText().toString();

				// The image is checked before the name. With no image, Next opens the chooser even
				// when a name has been typed.
				if(captureMediaFile == null)
				{
					bottomSheetImageChooserDialog.show(getSupportFragmentManager(), "chooseImageBottomSheet");
				}
				else if(firstName.isEmpty())
				{
					new CustomToastNotification(this,getString(R.string.text_error_empty_first_name));
				}
				else
				{
					Intent intent = new Intent(SignUpOneActivity.this,SignUpThreeActivity.class);
					intent.putExtra("firebase_user",user);
					intent.putExtra("first_name",firstName);
					// Each value is copied as it came in, so a missing extra is passed on as null.
					intent.putExtra("country_code",getIntent().getStringExtra("country_code"));
					intent.putExtra("country_prefix",getIntent().getStringExtra("country_prefix"));
					intent.putExtra("phone_number",getIntent().getStringExtra("phone_number"));
					startActivity(intent);
				}
				break;

			case R.id.ivUserImage:
				bottomSheetImageChooserDialog.show(getSupportFragmentManager(), "chooseImageBottomSheet");
				break;

			case R.id.ivBack:
				onBackPressed();
				break;
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		finish();
	}

	@Override
	public void onButtonClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.textCamera:
				openCamera();
				break;

			case R.id.textGallery:
				openGallery();
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// 1001: camera capture, 1002: gallery pick
		if (requestCode == 1001)
		{
			if (resultCode == RESULT_OK)
			{
				try
				{
					// The camera branch uses captureMediaFile as it is and reads no URI from data.
					// The gallery branch instead sets captureMediaFile from the returned URI.
					ImageLoadInView.setUserImageURI(binding.ivUserImage,captureMediaFile);

					// These steps put the screen into name entry: a larger label, a visible name
					// field with focus, and new button text.
					binding.tvFirstName.setText(R.string.lbl_first_name);

					binding.tvFirstName.setTextSize(28);

					binding.etFirstName.setVisibility(View.VISIBLE);

					binding.btnNext.setText(R.string.btn_following);

					binding.etFirstName.requestFocus();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		else if (requestCode == 1002)
		{
			if (resultCode == RESULT_OK)
			{
				Uri selectedMediaUri = data.getData();

				// Storing the URI makes the image check in onClick pass on the next press of Next.
				captureMediaFile = selectedMediaUri;

				ImageLoadInView.setUserImageURI(binding.ivUserImage,captureMediaFile);

				binding.tvFirstName.setText(R.string.lbl_first_name);

				binding.tvFirstName.setTextSize(28);

				binding.etFirstName.setVisibility(View.VISIBLE);

				binding.btnNext.setText(R.string.btn_following);

				binding.etFirstName.requestFocus();
			}
		}
	}
}
